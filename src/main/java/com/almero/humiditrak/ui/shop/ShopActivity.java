/*
 * Hosts the web-based shop page in a toolbar-framed screen. It passes the optional "container_id"
 * extra to a new ShopFragment. The fragment calls back into applyBranding to style this activity's
 * toolbar and menu, and the back key first steps back through the page's history.
 */
package com.almero.humiditrak.ui.shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrovo.safesound.R;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.shop.views.ShopFragment;

/**
 * Hosts the store page for the container in the "container_id" extra (may be absent).
 */
public class ShopActivity extends BaseActivity {

    @BindView(com.almero.humiditrak.R.id.menu_include) protected View menu_include;
    @BindView(R.id.toolbarLeftImageView) protected ImageView iv_toolbar_left;
    @BindView(R.id.toolbarTitleTextView) protected BSKerningTextView tv_toolbar_title;

    private ShopFragment shopFragment;

    /**
     * Called by ShopFragment with the shop branding. The configuration must not be null, since its
     * mappers are read without a check.
     */
    public void applyBranding(ShopBrandingConfiguration configuration) {
        configuration.getTitleMapper().applyBranding(menu_include);
        configuration.getToolbarMenuMapper().applyBranding(menu_include);
        configuration.getTitleLabelMapper().applyBranding(tv_toolbar_title);
        configuration.getLeftToolbarImageMapper().applyBranding(iv_toolbar_left);
    }

    @Override
    public void initContentView() {
        setContentView(com.almero.humiditrak.R.layout.activity_shop);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setStatusBar();
        tv_toolbar_title.setText(com.almero.humiditrak.R.string.shop_title);
        // The extra may be absent. A null id is passed to the fragment as is.
        shopFragment = ShopFragment.newInstance(getIntent().getStringExtra("container_id"));
        blockUi();
        getSupportFragmentManager().beginTransaction().replace(com.almero.humiditrak.R.id.rl_content, shopFragment).commit();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onBackPressed() {
        // A back press that the web history can absorb stays in the page. The activity closes only
        // when there is no fragment or no page to go back to.
        if (shopFragment == null || !shopFragment.goBack()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.toolbarLeftImageView)
    public void onCloseClick(View v) {
        finishActivity();
    }

    @Override
    public void onDialogCancel() {

    }
}
