/*
 * Shows one container's history and leaves all loading and formatting to HistoryPresenter. The
 * container id arrives in the arguments and is resolved in initView, and onStart asks the
 * presenter to load. The presenter calls back into applyBranding, showChart, showTopValues,
 * showImpacts, showImpactPlaceholder and showLastCalibrated. applyBranding stores the branding
 * configuration that the later show calls and the impact adapter use for styling; while it is
 * null, views are filled in unstyled. Chart, impact list and placeholder share one area, and each
 * show call makes one of them visible and hides the others.
 */
package com.almero.humiditrak.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.ui.history.HistoryDefaults;
import com.almero.humiditrak.ui.base.BaseFragment;
import com.almero.humiditrak.ui.branding.BrandingTab;
import com.almero.humiditrak.ui.branding.BrandingView;
import com.almero.humiditrak.ui.calibration.CalibrationActivity;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.custom.linechart.LineData;
import com.almero.humiditrak.ui.history.IHistoryDataTypeSelectorView.AvailableButtonsEnum;
import com.ralrovo.Container;
import com.ralrovo.DataPoint;
import com.ralrovo.SystemManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.ralrovo.logger.Log;

/**
 * History of one container: humidity, temperature or impacts over an hourly, daily or monthly
 * range, with the low/average/high values and the last calibration.
 */
public class HistoryFragment extends BaseFragment implements IHistoryFragment {

    /**
     * Root layout; every sub-view except the two nullable bound ones is found by id inside it.
     */
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Nullable because the layout may lack the calibration row; every use checks for null first.
     */
    @Nullable
    @BindView(R.id.last_calibrated_container)
    View last_calibrated_container;
    @Nullable
    @BindView(R.id.impactsRecyclerView)
    RecyclerView impactsRecyclerView;

    /**
     * Parallel to topValueIds and to the three-element arrays the presenter sends: index 0 is low,
     * 1 is average, 2 is high.
     */
    private final int[] topNameIds = {R.id.tv_top_low_name, R.id.tv_top_average_name, R.id.tv_top_high_name};
    private final int[] topValueIds = {R.id.tv_top_low_value, R.id.tv_top_average_value, R.id.tv_top_high_value};

    private IHistoryChartView chartView;
    private IHistoryDataTypeSelectorView dataTypeSelector;
    private IHistoryDateRangeSelectorView dateRangeSelector;
    private View impactPlaceholder;
    private HistoryPresenter presenter;
    private HistoryBrandingConfiguration configuration;
    private Container selectedContainer;
    /**
     * Mixes String day headers with accelerometer points. showImpacts replaces it and
     * ImpactAdapter reads it, so the two must change together.
     */
    private final List<Object> impactRows = new ArrayList<>();

    public static HistoryFragment newInstance(String containerId) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in initView.
        args.putString("container_id", containerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, viewGroup, false);
    }

    @Override
    public void initView() {
        // Requires the arguments that newInstance sets. The lookup may find no container, in which
        // case onStart skips loading.
        selectedContainer = SystemManager.shared().getContainerManager().getContainerById(getArguments().getString("container_id"));
        // These views are assigned to interface types, so the views in the layout must implement
        // those interfaces or the assignment fails at runtime.
        chartView = container.findViewById(R.id.history_chart_view);
        dataTypeSelector = container.findViewById(R.id.history_data_type_selector);
        dateRangeSelector = container.findViewById(R.id.history_date_range_selector);
        impactPlaceholder = container.findViewById(R.id.ll_impact_placeholder);
        chartView.setIncludeLabel(false);
        dataTypeSelector.setLabelText(AvailableButtonsEnum.AVAILABLE_BUTTONS_HUMIDITY, getString(R.string.history_humidity));
        dataTypeSelector.setLabelText(AvailableButtonsEnum.AVAILABLE_BUTTONS_TEMPERATURE, getString(R.string.history_temperature));
        dataTypeSelector.setLabelText(AvailableButtonsEnum.AVAILABLE_BUTTONS_IMPACT, getString(R.string.history_impact));
        String[] topNames = getResources().getStringArray(R.array.history_top_value_names);
        // Assumes the string array has at least as many entries as topNameIds.
        for (int i = 0; i < topNameIds.length; i++) {
            ((TextView) container.findViewById(topNameIds[i])).setText(topNames[i]);
        }
        if (impactsRecyclerView != null) {
            impactsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            impactsRecyclerView.setAdapter(new ImpactAdapter());
        }
    }

    @Override
    public void initListener() {
        // Each type's listener ignores the reported state, checks only its own type and unchecks
        // the rest, so the selector behaves like a radio group; the presenter then reloads for
        // that type.
        for (AvailableButtonsEnum type : AvailableButtonsEnum.values()) {
            dataTypeSelector.setOnStateChangeListener(type, isSelected -> {
                for (AvailableButtonsEnum other : AvailableButtonsEnum.values()) {
                    dataTypeSelector.setChecked(other, other == type);
                }
                presenter.setDataType(type);
            });
        }
        // The presenter stores the range and reloads.
        dateRangeSelector.setOnDateRangeSelectedListener(dateRange -> presenter.setDateRange(dateRange));
        if (last_calibrated_container != null) {
            ((IHistoryInfoTextView) last_calibrated_container).getCalibrateSensorButton().setOnClickListener(v -> openCalibration());
        }
    }

    @Override
    public void initPresenter() {
        // The presenter reads the branding configuration through this manager when it starts.
        presenter = new HistoryPresenter(this, applicationComponent().provideBrandingManager());
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no resolved container, nothing loads and no branding is applied.
        if (selectedContainer != null) {
            presenter.onStart(selectedContainer);
        }
    }

    @Override
    public void applyBranding(HistoryBrandingConfiguration configuration) {
        // Stored before the mappers run so that later show calls can style with it even if a
        // mapper below throws.
        this.configuration = configuration;
        // Any exception from a mapper is logged and the remaining branding steps in this block are
        // skipped.
        try {
            if (getActivity() instanceof IHistoryActivity) {
                ((IHistoryActivity) getActivity()).applyBranding(configuration);
            }
            configuration.getContainerMapper().applyBranding(container);
            configuration.getDataTypeSelectorViewMapper().applyBranding(dataTypeSelector);
            configuration.getDateRangeSelectorViewMapper().applyBranding(dateRangeSelector);
            configuration.getChartViewMapper().applyBranding(chartView);
            // The placeholder view must be a LinearLayout for this cast.
            configuration.getNoImpactContainerMapper().applyBranding((LinearLayout) impactPlaceholder);
            for (int id : topNameIds) {
                configuration.getTopValueNameMapper().applyBranding(container.findViewById(id));
            }
            if (last_calibrated_container != null) {
                IHistoryInfoTextView infoTextView = (IHistoryInfoTextView) last_calibrated_container;
                configuration.getInfoTextViewMapper().applyBranding(infoTextView);
                configuration.getCalibrateSensorButtonMapper().applyBranding(infoTextView.getCalibrateSensorButton());
                // The calibration row is shown only when the branding enables calibration.
                infoTextView.setViewVisibility(configuration.isCalibrationEnabled() ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
    }

    @Override
    public void showChart(LineData data) {
        ((View) chartView).setVisibility(View.VISIBLE);
        impactPlaceholder.setVisibility(View.GONE);
        if (impactsRecyclerView != null) impactsRecyclerView.setVisibility(View.GONE);
        chartView.setData(data);
        chartView.requestLayoutChart();
        chartView.invalidateChart();
        ((View) chartView).post(() -> chartView.fullScroll(View.FOCUS_RIGHT));
    }

    @Override
    public void showTopValues(String[] values, boolean[] alerts) {
        // Both arrays must have at least three entries; each alert flag picks the mapper that
        // styles its value.
        for (int i = 0; i < topValueIds.length; i++) {
            TextView valueView = container.findViewById(topValueIds[i]);
            valueView.setText(values[i]);
            if (configuration != null) {
                configuration.getTopValueMapper(alerts[i]).applyBranding(valueView);
            }
        }
    }

    @Override
    public void showImpacts(List<Object> rows) {
        ((View) chartView).setVisibility(View.GONE);
        impactPlaceholder.setVisibility(View.GONE);
        // The rows are copied into the adapter's list before the adapter is notified, so the
        // caller's list is not kept.
        impactRows.clear();
        impactRows.addAll(rows);
        if (impactsRecyclerView != null) {
            impactsRecyclerView.setVisibility(View.VISIBLE);
            // The adapter is set in initView whenever the list view exists, so it is present here.
            impactsRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showImpactPlaceholder(boolean impactsEnabled) {
        ((View) chartView).setVisibility(View.GONE);
        if (impactsRecyclerView != null) impactsRecyclerView.setVisibility(View.GONE);
        impactPlaceholder.setVisibility(View.VISIBLE);
        // The prefix picks the branding keys, e.g. impactsEnabled true gives
        // "history_no_impact_title" and "history_no_impact_description"; false gives the
        // "history_impact_disabled" pair and the disabled image.
        String prefix = impactsEnabled ? "history_no_impact" : "history_impact_disabled";
        BSKerningTextView title = impactPlaceholder.findViewById(R.id.tv_impact_placeholder_title);
        BSKerningTextView description = impactPlaceholder.findViewById(R.id.tv_impact_placeholder_description);
        if (configuration != null) {
            configuration.getPlaceholderTitleMapper(prefix + "_title").applyBranding(title);
            configuration.getPlaceholderDescriptionMapper(prefix + "_description").applyBranding(description);
            configuration.getImpactPlaceholderMapper(impactsEnabled ? "impactPlaceholderImageName" : "impactDisabledImageName")
                    .applyBranding((ImageView) impactPlaceholder.findViewById(R.id.iv_impact_placeholder));
        }
    }

    @Override
    public void showLastCalibrated(String text) {
        // Without the calibration row, the text is dropped.
        if (last_calibrated_container != null) {
            ((IHistoryInfoTextView) last_calibrated_container).setLastCalibratedText(text);
        }
    }

    /**
     * Opens the menu of the toolbar's right button: the tabs of the branding's settingsButton, or
     * its single sub view.
     */
    public void showPopup(View anchor) {
        // No branding or no settings button means no menu.
        if (configuration == null || configuration.settingsButton == null) return;
        List<BrandingView> views = new ArrayList<>();
        PopupMenu popup = new PopupMenu(getContext(), anchor);
        // Tabs are sorted by their natural order, and each item id is its index in views, so the
        // click handler maps straight back. For example, the third sorted tab gets id 2 and opens
        // views.get(2).
        if (configuration.settingsButton.getTabs() != null) {
            List<BrandingTab> tabs = new ArrayList<>(configuration.settingsButton.getTabs());
            Collections.sort(tabs);
            for (BrandingTab tab : tabs) {
                popup.getMenu().add(0, views.size(), views.size(), tab.name);
                views.add(tab.subView);
            }
        } else if (configuration.settingsButton.subView != null) {
            openSubView(configuration.settingsButton.subView);
            return;
        }
        popup.setOnMenuItemClickListener(item -> {
            openSubView(views.get(item.getItemId()));
            return true;
        });
        popup.show();
    }

    private void openSubView(BrandingView view) {
        if (view == null) return;
        // The calibration view type is handled locally; other types are looked up in the branding
        // views to find an activity class, and unknown types do nothing.
        if ("calibrationView".equals(view.viewType)) {
            openCalibration();
            return;
        }
        BrandingView activityView = configuration.getBrandingViews().get(view.viewType);
        if (activityView != null) {
            // The opened activity receives the container id under the same key that newInstance
            // uses.
            startActivity(new android.content.Intent(getContext(), activityView.mActivityClass)
                    .putExtra("container_id", selectedContainer.getIdentifier()));
        }
    }

    private void openCalibration() {
        // Reached from the calibrate button or the menu; it relies on selectedContainer having
        // been resolved.
        startActivity(CalibrationActivity.newInstance(getContext(), selectedContainer.getIdentifier()));
    }

    @Override
    public void onDialogCancel() {

    }

    /**
     * View type 0 is a String day header and type 1 is an impact row, decided by the runtime type
     * of each element in impactRows.
     */
    private class ImpactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return impactRows.get(position) instanceof String ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both layouts must contain tv_impact_time, since onBindViewHolder looks it up for
            // every row.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    viewType == 0 ? R.layout.history_impact_header : R.layout.history_impact_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass stands in as the
            // holder.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = impactRows.get(position);
            TextView time = holder.itemView.findViewById(R.id.tv_impact_time);
            // Header rows only show the day text; the value view is looked up only for impact
            // rows.
            if (row instanceof String) {
                time.setText((String) row);
                return;
            }
            DataPoint.AccelerometerDataPoint impact = (DataPoint.AccelerometerDataPoint) row;
            TextView value = holder.itemView.findViewById(R.id.tv_impact_value);
            // The date format comes from HistoryDefaults, and the g-force is placed into the
            // history_impact_value string.
            time.setText(String.format(Locale.getDefault(), HistoryDefaults.IMPACT_LIST_ITEM_DATE_FORMAT, impact.getDate()));
            value.setText(getString(R.string.history_impact_value, impact.getGForce()));
            if (configuration != null) {
                configuration.getImpactListMapper().applyBranding(time, value);
            }
        }

        @Override
        public int getItemCount() {
            return impactRows.size();
        }
    }
}
