/*
 * Shows one container's name, its humidity and temperature dials and the time of its last reading,
 * and refreshes them while started. initView resolves the container from the "container_id"
 * argument and applies branding. onStart draws the values and then listens for the
 * environmental-sync broadcast, which redraws them until onStop unregisters. Dial ranges come from
 * the container's metadata limits and fall back to the SpecificSettingMeta defaults.
 */
package com.almero.humiditrak.ui.summary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.ralrovo.BroadcastManager;
import com.ralrovo.Container;
import com.ralrovo.DataPoint.EnvironmentalDataPoint;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.app.utils.SpecificSettingMeta;
import com.almero.humiditrak.ui.base.BaseFragment;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.custom.DialView;
import com.almero.humiditrak.utils.SettingMeta;
import com.almero.humiditrak.utils.CalendarUtil;
import com.almero.humiditrak.utils.Common;
import com.almero.humiditrak.utils.DateFormat;
import com.almero.humiditrak.utils.calibration.CalibrationUtil;

import io.ralrovo.logger.Log;

/**
 * The last humidity and temperature reading of one container and when it was taken.
 */
public class SummaryFragment extends BaseFragment {
    @BindView(R.id.iv_brand_image) protected ImageView iv_brand_image;
    @BindView(R.id.tv_item_description) protected BSKerningTextView tv_item_description;
    @BindView(R.id.tv_humidity_value) protected DialView tv_humidity_value;
    @BindView(R.id.tv_temperature_value) protected DialView tv_temperature_value;
    @BindView(R.id.tv_last_updated_label) protected BSKerningTextView tv_last_updated_label;
    @BindView(R.id.tv_last_updated) protected BSKerningTextView tv_last_updated;

    /**
     * Supplies the default humidity and temperature limits used when the container's metadata has
     * none.
     */
    private final SettingMeta settingMeta = new SpecificSettingMeta();
    /**
     * Stays null if getContainer finds nothing, which turns showValues into a no-op.
     */
    private Container selectedContainer;

    /**
     * A single fixed instance, so onStop unregisters exactly the receiver that onStart registered;
     * each sync broadcast redraws from the container's latest reading.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showValues();
        }
    };

    /**
     * The id travels in the arguments bundle under "container_id", the key initView reads back.
     */
    public static SummaryFragment newInstance(String containerId) {
        SummaryFragment fragment = new SummaryFragment();
        Bundle args = new Bundle();
        args.putString("container_id", containerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_summary, viewGroup, false);
    }

    @Override
    public void initView() {
        selectedContainer = getContainer(getArguments().getString("container_id"));
        // The cast assumes the "summaryView" entry is a SummaryBrandingConfiguration; a null entry
        // means no branding, and the layout's look stays.
        SummaryBrandingConfiguration configuration = (SummaryBrandingConfiguration) applicationComponent()
                .provideBrandingManager().getBrandingConfiguration().getNestedBrandingFragmentConfiguration("summaryView");
        if (configuration != null) {
            applyBranding(configuration);
        }
    }

    private void applyBranding(SummaryBrandingConfiguration configuration) {
        try {
            configuration.getBrandImageMapper().applyBranding(iv_brand_image);
            configuration.getItemDescriptionLabelMapper().applyBranding(tv_item_description);
            // Both dials get the same two mappers, main first and summary second, so the summary
            // mapper's settings are applied last.
            for (DialView dial : new DialView[]{tv_humidity_value, tv_temperature_value}) {
                configuration.getMainDialMapper().applyBranding(dial);
                configuration.getSummaryDialMapper().applyBranding(dial);
            }
            configuration.getLastUpdatedLabelMapper().applyBranding(tv_last_updated_label);
            configuration.getLastUpdatedMapper().applyBranding(tv_last_updated);
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
    }

    private void showValues() {
        if (selectedContainer == null) return;
        tv_item_description.setText(selectedContainer.getName());
        // Metadata limits are fractions and the dial is in percent, e.g. LHMD 0.35 and HHMD 0.65
        // give marks at 35 and 65 on a 0 to 100 dial.
        tv_humidity_value.setRange(0, 100,
                Common.getPercent((float) selectedContainer.getMetadataDouble("LHMD", settingMeta.getDefaultMinimumHumidity())),
                Common.getPercent((float) selectedContainer.getMetadataDouble("HHMD", settingMeta.getDefaultMaximumHumidity())), false);
        // The dial spans -10 to 50 °C in the shown units, which is 14 to 122 in Fahrenheit; the
        // LTEMP and HTEMP limits are stored in Celsius and converted the same way.
        tv_temperature_value.setRange((float) Common.getCelsiusInCurrentUnits(-10), (float) Common.getCelsiusInCurrentUnits(50),
                (float) Common.getCelsiusInCurrentUnits(selectedContainer.getMetadataDouble("LTEMP", settingMeta.getMinTemperatureCelsius())),
                (float) Common.getCelsiusInCurrentUnits(selectedContainer.getMetadataDouble("HTEMP", settingMeta.getMaxTemperatureCelsius())), true);
        EnvironmentalDataPoint reading = selectedContainer.getTag().getLastEnvironmentalDataPoint();
        // With no reading yet, the ranges stay drawn but the values and date keep whatever they
        // showed before.
        if (reading == null) return;
        float humidity = CalibrationUtil.getCalibratedHumidity(selectedContainer, reading.getHumidity());
        // The label shows the rounded value, e.g. 47.6 displays as 48 through the percent string.
        tv_humidity_value.setValue(humidity, getString(R.string.percent, Math.round(humidity)));
        double temperature = Common.getCelsiusInCurrentUnits(reading.getTemperature());
        tv_temperature_value.setValue((float) temperature,
                getString(BaseConfig.in_celsius ? R.string.celsius : R.string.fahrenheit, (int) Math.round(temperature)));
        tv_last_updated.setText(CalendarUtil.getUIStringByFormat(getActivity(), reading.getDate(), DateFormat.BASE_INCIDENT_DATE_FORMAT));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Drawing first fills the screen at once instead of waiting for the next sync broadcast.
        showValues();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver,
                new IntentFilter(BroadcastManager.CONTAINER_ENV_DATA_SYNCED_ACTION));
    }

    @Override
    public void onStop() {
        // Unregistering here stops redraws while the fragment is not visible.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        super.onStop();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onDialogCancel() {
    }
}
