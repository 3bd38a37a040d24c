/*
 * Shows the settings of one container under a branded toolbar by hosting
 * InstrumentSettingsFragment. initView first lets the base class set up the container and the
 * title, and stops when that returns false. Otherwise it calls blockUi and adds the fragment for
 * the base class's containerId. The toolbar is styled later through applyBranding.
 */
package com.almero.humiditrak.ui.instrument_settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseContainerActivity;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

import io.ralrovo.logger.Log;

/**
 * Settings of the container named by the "container_id" extra: hosts InstrumentSettingsFragment.
 */
public abstract class BaseInstrumentDetailsSettingsActivity extends BaseContainerActivity {
    @BindView(R.id.menu_include) protected View menu_include;
    @BindView(com.ralrovo.safesound.R.id.toolbarLeftImageView) protected ImageView iv_toolbar_left;
    @BindView(com.ralrovo.safesound.R.id.toolbarTitleTextView) protected BSKerningTextView tv_toolbar_title;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_summary);
    }

    @Override
    public void initView() {
        // A false return from initContainerView means the container could not be set up, so no
        // fragment is added.
        if (!initContainerView(tv_toolbar_title)) return;
        blockUi();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_content, InstrumentSettingsFragment.newInstance(containerId)).commit();
    }

    public void applyBranding(InstrumentSettingsBrandingConfiguration configuration) {
        try {
            // Any exception from a mapper is logged and ends the method, so the mappers after the
            // failing one are not applied while the screen stays open.
            configuration.getTitleMapper().applyBranding(menu_include);
            configuration.getLeftToolbarImageMapper().applyBranding(iv_toolbar_left);
            configuration.getTitleLabelMapper().applyBranding(tv_toolbar_title);
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
    }

    /**
     * Called when a details field of the container changes; the rows here save on their own, so
     * nothing is pending.
     */
    public void onSettingsChanged() {
    }
}
