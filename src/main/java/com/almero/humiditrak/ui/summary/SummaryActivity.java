/*
 * Shows the summary screen for one container. After the base class accepts the container, it
 * brands the toolbar, blocks the UI and places a SummaryFragment in the content area. The
 * toolbar's right image opens the container's instrument settings, and SummaryActivity_ViewBinding
 * fills the view fields.
 */
package com.almero.humiditrak.ui.summary;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseContainerActivity;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.instrument_settings.InstrumentDetailsSettingsActivity;

import io.ralrovo.logger.Log;

/**
 * Hosts SummaryFragment for the container named by the "container_id" extra.
 */
public class SummaryActivity extends BaseContainerActivity {
    @BindView(R.id.menu_include) protected View menu_include;
    /**
     * These two ids come from a different R class than the others, so the layout must use those
     * ids.
     */
    @BindView(com.ralrovo.safesound.R.id.toolbarLeftImageView) protected ImageView iv_toolbar_left;
    @BindView(com.ralrovo.safesound.R.id.toolbarTitleTextView) protected BSKerningTextView tv_toolbar_title;
    @BindView(R.id.toolbarRightImageView) protected ImageView iv_toolbar_right;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_summary);
    }

    @Override
    public void initView() {
        // When initContainerView reports false, no branding is applied and no fragment is added.
        if (!initContainerView(tv_toolbar_title)) return;
        SummaryBrandingConfiguration configuration = applicationComponent().provideBrandingManager()
                .getBrandingConfiguration().getSummaryBrandingConfiguration();
        if (configuration != null) {
            // The mappers run in order inside one try, so a failure in one leaves the remaining
            // toolbar parts with their layout look; the error is only logged.
            try {
                configuration.getToolbarMenuMapper().applyBranding(menu_include);
                configuration.getLeftToolbarImageMapper().applyBranding(iv_toolbar_left);
                configuration.getRightToolbarImageMapper().applyBranding(iv_toolbar_right);
                configuration.getTitleLabelMapper().applyBranding(tv_toolbar_title);
            } catch (Exception e) {
                Log.e("Error applying branding", e);
            }
        }
        blockUi();
        // commit schedules the transaction, so the fragment's views appear asynchronously; replace
        // drops any fragment already in rl_content.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_content, SummaryFragment.newInstance(containerId)).commit();
    }

    @OnClick(R.id.toolbarRightImageView)
    public void onSettings(View v) {
        // Settings open for the same containerId the fragment shows.
        startActivity(InstrumentDetailsSettingsActivity.newInstance(this, containerId));
    }
}
