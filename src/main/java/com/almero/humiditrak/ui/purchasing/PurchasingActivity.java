/*
 * Hosts the purchasing flow for one container. initPresenter reads the container id from the
 * identifier extra, builds the shared presenter, brands the toolbar and shows the store fragment.
 * showItem records the chosen item on the presenter and swaps in the item fragment on the back
 * stack. The fragments read presenter and getConfiguration from this activity, so both must be set
 * before a fragment is committed.
 */
package com.almero.humiditrak.ui.purchasing;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrovo.SystemManager;
import com.ralrovo.purchasing.models.StoreItem;
import com.ralrovo.safesound.R;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

/**
 * The store for the container in the "identifier" extra: the store list, then one item with its
 * quantity, price, order and reorder profile.
 */
public class PurchasingActivity extends BaseActivity {

    @BindView(com.almero.humiditrak.R.id.menu_include) protected View menu_include;
    @BindView(R.id.toolbarLeftImageView) protected ImageView iv_toolbar_left;
    @BindView(R.id.toolbarTitleTextView) protected BSKerningTextView tv_toolbar_title;

    /**
     * Package-private so that the fragments use this one presenter and see its selected item.
     */
    PurchasingPresenter presenter;
    private PurchasingBrandingConfiguration configuration;

    @Override
    public void initContentView() {
        setContentView(com.almero.humiditrak.R.layout.activity_purchasing);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setStatusBar();
        tv_toolbar_title.setText(com.almero.humiditrak.R.string.purchasing_title);
    }

    @Override
    public void initPresenter() {
        String containerId = getIntent().getStringExtra("identifier");
        presenter = new PurchasingPresenter(SystemManager.shared().getContainerManager().getContainerById(containerId));
        configuration = applicationComponent().provideBrandingManager().getBrandingConfiguration().getPurchasingBrandingConfiguration();
        // Without a purchasing configuration, the toolbar keeps the styling from its layout.
        if (configuration != null) {
            configuration.getTitleMapper().applyBranding(menu_include);
            configuration.getToolbarMenuMapper().applyBranding(menu_include);
            configuration.getTitleLabelMapper().applyBranding(tv_toolbar_title);
            configuration.getLeftToolbarImageMapper().applyBranding(iv_toolbar_left);
        }
        blockUi();
        // The store list is placed without addToBackStack, unlike an item page, so it is the
        // bottom of this activity's fragment history.
        getSupportFragmentManager().beginTransaction()
                .replace(com.almero.humiditrak.R.id.rl_content, PurchasingStoreFragment.newInstance(containerId)).commit();
    }

    PurchasingBrandingConfiguration getConfiguration() {
        return configuration;
    }

    void showItem(StoreItem item) {
        // Stored first, because the item fragment reads the selection from the presenter when it
        // starts.
        presenter.setSelectedItem(item);
        getSupportFragmentManager().beginTransaction()
                .replace(com.almero.humiditrak.R.id.rl_content, new PurchasingItemFragment())
                .addToBackStack(null).commit();
    }

    @OnClick(R.id.toolbarLeftImageView)
    public void onCloseClick(View v) {
        // The toolbar's left image triggers the same back action as the system back button, so on
        // an item page it pops back to the store list.
        onBackPressed();
    }

    @Override
    public void onDialogCancel() {

    }
}
