/*
 * Fills one instrument row from a container. Optional branding is applied to every view first.
 * Then the name, the link and connection status, and the latest humidity and temperature are
 * written on top, and a tap on the avatar is routed to the fragment. The views are looked up once
 * in the constructor and reused, so each bind has to overwrite what the previous container left
 * behind.
 */
package com.almero.humiditrak.ui.my_instruments.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.Container;
import com.ralrovo.DataPoint;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.ui.my_instruments.InstrumentBaseFragment;
import com.almero.humiditrak.ui.my_instruments.MyInstrumentListBrandingConfiguration;
import com.almero.humiditrak.utils.Common;
import com.almero.humiditrak.utils.DeviceConnectionUtils;
import com.almero.humiditrak.utils.calibration.CalibrationUtil;

import io.ralrovo.logger.Log;

/**
 * One row of the instrument list: name, sensor status, last humidity and temperature, avatar and
 * brand image. Used by both the recycler and the list view adapters.
 */
public class BaseMyInstrumentsViewHolder extends RecyclerView.ViewHolder {

    public enum HolderType {
        DEFAULT
    }

    private final TextView tv_container_name;
    private final TextView tv_status;
    private final TextView tv_humidity;
    private final TextView tv_temperature;
    private final ImageView iv_avatar;
    private final ImageView iv_brand;
    private final View v_separator;

    public BaseMyInstrumentsViewHolder(View itemView) {
        super(itemView);
        tv_container_name = itemView.findViewById(R.id.tv_container_name);
        tv_status = itemView.findViewById(R.id.tv_status);
        tv_humidity = itemView.findViewById(R.id.tv_humidity);
        tv_temperature = itemView.findViewById(R.id.tv_temperature);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        iv_brand = itemView.findViewById(R.id.iv_brand);
        v_separator = itemView.findViewById(R.id.v_separator);
    }

    public void bind(final Container container, MyInstrumentListBrandingConfiguration configuration, final InstrumentBaseFragment fragment) {
        // A container without a device counts as unlinked; this one flag chooses both the status
        // mapper and the status text.
        boolean linked = container.getDevice() != null;
        if (configuration != null) {
            // Any failure while branding is logged and swallowed, so a bad configuration leaves
            // the views styled as before while the row still gets its text below.
            try {
                configuration.getInstrumentNameMapper().applyBranding(tv_container_name);
                (linked ? configuration.getContainerConnectionStatusMapper() : configuration.getUnlinkedTextMapper()).applyBranding(tv_status);
                configuration.getHumidityLabelFieldMapper().applyBranding(tv_humidity);
                configuration.getTemperatureLabelFieldMapper().applyBranding(tv_temperature);
                configuration.getAvatarImageMapper().applyBranding(iv_avatar);
                configuration.getSeparatorMapper().applyBranding(v_separator);
                // The brand image is branded only when brands are configured, keyed by the
                // container's BRAND metadata with an empty default.
                if (configuration.getBrands() != null) {
                    configuration.getBrandImageMapper(container.getMetadataString("BRAND", "")).applyBranding(iv_brand);
                }
            } catch (Exception e) {
                Log.e("Error applying branding", e);
            }
        }
        // Text is written after branding, so it takes precedence over any text the mappers set.
        tv_container_name.setText(container.getName());
        if (!linked) {
            tv_status.setText(R.string.list_sensor_unlinked);
        } else {
            tv_status.setText(DeviceConnectionUtils.isConnected(container.getDevice()) ? R.string.list_sensor_connected : R.string.list_sensor_disconnected);
        }

        // A container with no tag, or a tag with no stored reading, gets the placeholder value in
        // both fields.
        DataPoint.EnvironmentalDataPoint dataPoint = container.getTag() == null ? null : container.getTag().getLastEnvironmentalDataPoint();
        if (dataPoint == null) {
            tv_humidity.setText(R.string.list_no_value);
            tv_temperature.setText(R.string.list_no_value);
        } else {
            // Humidity goes through the container's calibration and is then rounded to a whole
            // number; for example, a calibrated 45.6 is shown as 46 through the percent string.
            tv_humidity.setText(itemView.getContext().getString(R.string.percent,
                    Math.round(CalibrationUtil.getCalibratedHumidity(container, dataPoint.getHumidity()))));
            // The reading is converted to the current unit and rounded, and the unit string is
            // picked by BaseConfig.in_celsius; for example, a converted 21.5 shows as 22, because
            // Math.round rounds halves up.
            tv_temperature.setText(itemView.getContext().getString(BaseConfig.in_celsius ? R.string.celsius : R.string.fahrenheit,
                    Math.round(Common.getCelsiusInCurrentUnits(dataPoint.getTemperature()))));
        }
        // Set again on every bind, so a recycled row never reports the container it showed before.
        iv_avatar.setOnClickListener(v -> fragment.onContainerImageTapAction(container));
    }
}
