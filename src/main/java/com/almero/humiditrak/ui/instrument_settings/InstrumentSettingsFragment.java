/*
 * Builds a container's settings list at runtime. initView reads the container id from the fragment
 * arguments, fetches the settings branding and lets a hosting settings activity brand itself. It
 * then inflates one row for each menu item of every section into ll_settings_container. Each row
 * is styled by the cell mappers, labelled with strings looked up by the item's title and subtitle
 * names, and wired to openSubView. openSubView opens InstrumentSettingsPageActivity with the
 * item's view type, or any other activity class with only the container id.
 */
package com.almero.humiditrak.ui.instrument_settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseFragment;
import com.almero.humiditrak.ui.branding.BrandingMenuSection;
import com.almero.humiditrak.ui.branding.BrandingSettingsItem;
import com.almero.humiditrak.ui.branding.BrandingView;
import com.almero.humiditrak.ui.instrument_settings_page.InstrumentSettingsPageActivity;

import io.ralrovo.logger.Log;

/**
 * The settings rows of a container, from the "sections" of the settings branding. A row opens its
 * subView for the container.
 */
public class InstrumentSettingsFragment extends BaseFragment {
    @BindView(R.id.ll_settings_container) protected LinearLayout ll_settings_container;

    /**
     * Read once in initView and used by every row click, so all rows open pages for this same
     * container.
     */
    private String containerId;

    /**
     * Only this factory sets the "container_id" argument. A fragment made with the plain
     * constructor has no arguments, and getArguments() returns null in initView.
     */
    public static InstrumentSettingsFragment newInstance(String containerId) {
        InstrumentSettingsFragment fragment = new InstrumentSettingsFragment();
        Bundle args = new Bundle();
        args.putString("container_id", containerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_instrument_settings, viewGroup, false);
    }

    @Override
    public void initView() {
        containerId = getArguments().getString("container_id");
        InstrumentSettingsBrandingConfiguration configuration = applicationComponent().provideBrandingManager()
                .getBrandingConfiguration().getInstrumentSettingsBrandingConfiguration();
        // Without settings branding the list stays empty and the host activity is not branded.
        if (configuration == null) return;

        // Only a host of this base type gets the configuration for its own branding; any other
        // host still gets the rows.
        if (getActivity() instanceof BaseInstrumentDetailsSettingsActivity) {
            ((BaseInstrumentDetailsSettingsActivity) getActivity()).applyBranding(configuration);
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (BrandingMenuSection section : configuration.getMenuSections()) {
            for (BrandingSettingsItem item : section.getMenuItems()) {
                View row = inflater.inflate(R.layout.instrument_settings_field_text, ll_settings_container, false);
                View ll_menu_item = row.findViewById(R.id.ll_menu_item);
                TextView title = row.findViewById(R.id.tv_field_text_label);
                TextView tip = row.findViewById(R.id.tv_field_text_tip);
                // If a mapper throws, the mappers after it are skipped for this row. The error is
                // only logged, and the row is still filled, wired and added.
                try {
                    configuration.getCellMapper().applyBranding(ll_menu_item);
                    configuration.getCellLabelMapper(section.getBrandingCellConfiguration()).applyBranding(title);
                    configuration.getCellTipLabelMapper(section.getBrandingCellConfiguration()).applyBranding(tip);
                    configuration.getSeparatorMapper().applyBranding(row.findViewById(R.id.bs_underline));
                } catch (Exception e) {
                    Log.e("Error applying branding", e);
                }
                title.setText(configuration.getStringByName(item.title));
                tip.setText(configuration.getStringByName(item.subtitle));
                // subtitle must be non-null here. An empty subtitle still sets the tip text and
                // then removes the tip from the layout with GONE.
                if (item.subtitle.isEmpty()) tip.setVisibility(View.GONE);
                // The lambda captures this loop's item, so each row opens its own subView.
                ll_menu_item.setOnClickListener(v -> openSubView(item.subView));
                ll_settings_container.addView(row);
            }
        }
    }

    /**
     * Returns without doing anything when the item has no subView or the subView names no activity
     * class.
     */
    private void openSubView(BrandingView subView) {
        if (subView == null || subView.mActivityClass == null) return;
        Intent intent;
        // Classes are compared by identity, so only this exact activity gets the view type through
        // its newInstance. Any other class, subclasses included, gets a plain intent with just the
        // "container_id" extra.
        if (subView.mActivityClass == InstrumentSettingsPageActivity.class) {
            intent = InstrumentSettingsPageActivity.newInstance(getActivity(), containerId, subView.viewType);
        } else {
            intent = new Intent(getActivity(), subView.mActivityClass);
            intent.putExtra("container_id", containerId);
        }
        startActivity(intent);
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
