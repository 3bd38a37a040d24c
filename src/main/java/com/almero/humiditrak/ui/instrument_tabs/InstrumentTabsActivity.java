/*
 * Builds the tabs screen for one container. initView lets initContainerView set up the container
 * and title, then reads the "tabView" branding and styles the toolbar and the tab strip. It then
 * adds one equally weighted TextView for each tab that has a subView, sorted in the tabs' natural
 * order. selectTab recolours every tab, gives the chosen tab its selected icon and replaces the
 * content area with that tab's fragment for the current container. The right toolbar image opens
 * this container's settings screen, and it is hidden when the branding has no settings button.
 */
package com.almero.humiditrak.ui.instrument_tabs;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseContainerActivity;
import com.almero.humiditrak.ui.branding.BrandingTab;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.instrument_settings.InstrumentDetailsSettingsActivity;
import com.almero.humiditrak.ui.view.IBaseView;

import io.ralrovo.logger.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The screen of one container, chosen by the "container_id" extra: one tab per BrandingTab of the
 * "tabView" configuration, each showing its sub view fragment.
 */
public class InstrumentTabsActivity extends BaseContainerActivity {
    @BindView(R.id.menu_include) protected View menu_include;
    @BindView(com.ralrovo.safesound.R.id.toolbarLeftImageView) protected ImageView iv_toolbar_left;
    @BindView(com.ralrovo.safesound.R.id.toolbarTitleTextView) protected BSKerningTextView tv_toolbar_title;
    @BindView(R.id.toolbarRightImageView) protected ImageView iv_toolbar_right;
    @BindView(R.id.ll_tabs) protected LinearLayout ll_tabs;

    private InstrumentTabsBrandingConfiguration configuration;
    /**
     * Holds only tabs that have a subView, sorted. selectTab relies on child i of ll_tabs being
     * the view made for tabs.get(i).
     */
    private List<BrandingTab> tabs = new ArrayList<>();

    public static Intent newInstance(Context context, String containerId) {
        Intent intent = new Intent(context, InstrumentTabsActivity.class);
        intent.putExtra("container_id", containerId);
        return intent;
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_instrument_tabs);
    }

    @Override
    public void initView() {
        // If the base class cannot set up the container, nothing is branded and no tabs are added.
        if (!initContainerView(tv_toolbar_title)) return;

        // The cast assumes the "tabView" node was built as InstrumentTabsBrandingConfiguration.
        configuration = (InstrumentTabsBrandingConfiguration) applicationComponent().provideBrandingManager()
                .getBrandingConfiguration().getNestedBrandingConfiguration("tabView");
        if (configuration == null) {
            Log.i("No tabView configuration");
            return;
        }
        applyBranding();

        // Tabs without a subView are dropped before sorting. A branding whose tabs have no
        // subViews shows an empty strip and loads no fragment.
        if (configuration.getTabs() != null) {
            for (BrandingTab tab : configuration.getTabs()) {
                if (tab.subView != null) tabs.add(tab);
            }
            Collections.sort(tabs);
        }
        // Width 0 with weight 1 gives each tab an equal share of the strip. The index is copied
        // into a final local so the click lambda can capture it.
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView tabView = new TextView(this);
            tabView.setText(tabs.get(i).name);
            tabView.setGravity(Gravity.CENTER);
            tabView.setOnClickListener(v -> selectTab(index));
            ll_tabs.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (!tabs.isEmpty()) selectTab(0);
    }

    private void applyBranding() {
        try {
            configuration.getTitleMapper().applyBranding(menu_include);
            configuration.getToolbarMenuMapper().applyBranding(menu_include);
            configuration.getLeftToolbarImageMapper().applyBranding(iv_toolbar_left);
            configuration.getRightToolbarImageMapper().applyBranding(iv_toolbar_right);
            configuration.getTitleLabelMapper().applyBranding(tv_toolbar_title);
            configuration.getTabsViewMapper().applyBranding(ll_tabs);
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
        // Runs after the try, so the visibility follows the parsed settingsButton even when a
        // mapper above failed.
        iv_toolbar_right.setVisibility(configuration.getSettingsButton() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * For example, with three tabs and index 1, tab 1 gets its selectedImage and the navigation
     * color, and tabs 0 and 2 get their plain image and darker gray. Then tab 1's fragment
     * replaces rl_content. index must be within tabs.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            BrandingTab tab = tabs.get(i);
            TextView tabView = (TextView) ll_tabs.getChildAt(i);
            tabView.setCompoundDrawablesWithIntrinsicBounds(0, i == index ? tab.selectedImage : tab.image, 0, 0);
            if (i == index) {
                tabView.setTextColor(configuration.getTabNavigationColor());
            } else {
                tabView.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
        }
        // blockUi runs only when the subview really produces a Fragment. Otherwise the current
        // content stays as it is.
        IBaseView fragment = tabs.get(index).subView.getAsFragment(containerId);
        if (fragment instanceof Fragment) {
            blockUi();
            // commit() schedules the replacement asynchronously instead of performing it before
            // this method returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.rl_content, (Fragment) fragment).commit();
        }
    }

    @OnClick(R.id.toolbarRightImageView)
    public void onSettings(View v) {
        startActivity(InstrumentDetailsSettingsActivity.newInstance(this, containerId));
    }
}
