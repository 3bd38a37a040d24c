/*
 * Opens the details form of one container under a toolbar styled by the branding configuration.
 * newInstance packs the container identifier into the Intent, and onCreate reads it back and hands
 * it to BaseInstrumentDetailsFragment. The fragment forwards its own applyBranding call here for
 * the toolbar. The back image closes the screen.
 */
package com.almero.humiditrak.ui.instrument_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.ui.instrument_details.InstrumentDetailsActivity;
import com.almero.humiditrak.ui.base.BaseActivity;

/**
 * Hosts the details form of one container (extra "container_id") under a branded toolbar.
 */
public abstract class BaseInstrumentDetailsActivity extends BaseActivity implements IInstrumentDetailsActivity {
    /**
     * Key shared by newInstance and onCreate; the fragment keeps the value under its own
     * "container_id" argument.
     */
    private static final String EXTRA_CONTAINER_IDENTIFIER = "container_id";

    @BindView(R.id.menu_include)
    protected View menu_include;
    @BindView(com.ralrovo.safesound.R.id.toolbarTitleTextView)
    protected TextView tv_toolbar_title;
    @BindView(com.ralrovo.safesound.R.id.toolbarLeftImageView)
    protected ImageView iv_toolbar_back;

    /**
     * The Intent targets the app's InstrumentDetailsActivity, because this class is abstract and
     * cannot be started itself.
     */
    public static Intent newInstance(Context context, String containerIdentifier) {
        Intent intent = new Intent(context, InstrumentDetailsActivity.class);
        intent.putExtra(EXTRA_CONTAINER_IDENTIFIER, containerIdentifier);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would drop the restored form.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rl_content, BaseInstrumentDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_CONTAINER_IDENTIFIER)))
                    .commit();
        }
    }

    @OnClick(com.ralrovo.safesound.R.id.toolbarLeftImageView)
    protected void onBack(View view) {
        finishActivity();
    }

    @Override
    public void applyBranding(InstrumentDetailsBrandingConfiguration brandingConfiguration) {
        brandingConfiguration.getTitleMapper().applyBranding(menu_include);
        brandingConfiguration.getTitleLabelMapper().applyBranding(tv_toolbar_title);
        // The title is set after the label mapper has run, so this string is what the toolbar
        // shows.
        tv_toolbar_title.setText(R.string.instrument_details_title);
        brandingConfiguration.getLeftToolbarImageMapper().applyBranding(iv_toolbar_back);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_instrument_details);
    }

    @Override
    public void initView() {
        setStatusBar();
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
