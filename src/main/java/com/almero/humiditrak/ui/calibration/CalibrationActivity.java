/*
 * Screen that hosts calibration for one container, chosen by the id that newInstance puts into the
 * Intent. initPresenter looks that container up, hands it to the presenter and registers the
 * activity with it. The presenter later calls applyBranding, which styles the toolbar views once
 * per creation. Back presses from the toolbar image and from the system both go to the presenter
 * first.
 */
package com.almero.humiditrak.ui.calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.ralrovo.safesound.R;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

public class CalibrationActivity extends BaseActivity implements ICalibrationActivity {

    ICalibrationPresenter presenter;
    private boolean appliedBranding;

    @BindView(R.id.toolbarTitleTextView)
    protected BSKerningTextView tv_toolbar_title;
    @BindView(R.id.toolbarLeftImageView)
    protected ImageView iv_toolbar_back;
    @BindView(com.almero.humiditrak.R.id.menu_include)
    protected View menu_include;

    @OnClick(R.id.toolbarLeftImageView)
    protected void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // onToolbarBack returns true when the presenter has consumed the press; only when it
        // returns false does the activity handle back normally.
        if (!presenter.onToolbarBack()) super.onBackPressed();
    }

    /**
     * The container id goes in the "container_id" extra, the same key initPresenter reads back.
     */
    static public Intent newInstance(Context context, String containerId) {
        Intent intent = new Intent(context, CalibrationActivity.class);
        intent.putExtra("container_id", containerId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter must already be set when super.onCreate returns, because reset is called on it
        // here; appliedBranding is cleared alongside it so that branding can be applied once after
        // this creation.
        presenter.reset();
        appliedBranding = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showAlertMessageAndFinish(String title, String message) {

    }

    @Override
    public void initUI(String error) {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initContentView() {
        setContentView(com.almero.humiditrak.R.layout.activity_calibration);

    }

    @Override
    public void initPresenter() {
        presenter = applicationComponent().provideCalibrationPresenter();
        Intent intent = getIntent();
        String containerId = intent.getStringExtra("container_id");
        // The container is looked up in the shared SystemManager, so the Intent carries only its
        // id and not the object.
        Container container = SystemManager.shared().getContainerManager().getContainerById(containerId);
        presenter.setContainer(container);
        presenter.init(this);
    }

    @Override
    public void initView() {
        setStatusBar();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void applyBranding(CalibrationBrandingConfiguration calibrationBrandingConfiguration) {
        // The flag makes repeated calls do nothing. A null configuration leaves the flag unset, so
        // a later non-null configuration still applies. menu_include is styled twice, first by the
        // title mapper and then by the toolbar menu mapper.
        if(!appliedBranding && calibrationBrandingConfiguration != null){
            appliedBranding = true;
            calibrationBrandingConfiguration.getTitleMapper().applyBranding(menu_include);
            calibrationBrandingConfiguration.getLeftToolbarImageMapper().applyBranding(iv_toolbar_back);
            calibrationBrandingConfiguration.getTitleLabelMapper().applyBranding(tv_toolbar_title);
            calibrationBrandingConfiguration.getToolbarMenuMapper().applyBranding(menu_include);
        }
    }
}
