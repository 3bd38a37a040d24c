/*
 * Hosts the account screen: it sets the activity layout, puts a single MyAccountFragment into the
 * content container, and styles the toolbar once the fragment passes it the branding
 * configuration. Fields and the back handler are bound through the ButterKnife annotations.
 * Tapping the toolbar's left image closes the activity.
 */
package com.almero.humiditrak.ui.my_account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrovo.safesound.R;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

import io.ralrovo.logger.Log;

public class MyAccountActivity extends BaseActivity implements IMyAccountActivity{

    @BindView(R.id.toolbarLeftImageView)
    protected ImageView iv_toolbar_back;
    @BindView(R.id.toolbarTitleTextView)
    protected BSKerningTextView tv_toolbar_title;
    @BindView(com.almero.humiditrak.R.id.menu_include)
    protected View menu_include;
    MyAccountFragment fragment;

    /**
     * Called from MyAccountFragment.applyBranding. All four mappers share one try block, so an
     * exception in one is logged and the mappers after it are skipped.
     */
    @Override
    public void applyBranding(MyAccountBrandingConfiguration myAccountBrandingConfiguration) {

        try {
            // The title mapper and the toolbar menu mapper are both applied to the same included
            // menu view.
            myAccountBrandingConfiguration.getTitleMapper().applyBranding(menu_include);
            myAccountBrandingConfiguration.getLeftToolbarImageMapper().applyBranding(iv_toolbar_back);
            myAccountBrandingConfiguration.getTitleLabelMapper().applyBranding(tv_toolbar_title);
            myAccountBrandingConfiguration.getToolbarMenuMapper().applyBranding(menu_include);

        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
    }

    @Override
    public void initContentView() {
        setContentView(com.almero.humiditrak.R.layout.activity_my_account);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setStatusBar();

        // Each initView call builds a new fragment that replaces whatever is in rl_content.
        fragment = MyAccountFragment.newInstance();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        blockUi();
        supportFragmentManager.beginTransaction()
                .replace(com.almero.humiditrak.R.id.rl_content, fragment)
                .commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDialogCancel() {

    }

    @OnClick(R.id.toolbarLeftImageView)
    protected void onBack(View view){
        // Back closes the whole activity; it does not step back through the web page history.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


}
