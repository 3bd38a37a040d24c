/*
 * Hosts a single learn-more web page screen. The static startActivity overloads pack a URL,
 * container id, title and back-button drawable into an Intent. initView reads them back, sets up
 * the toolbar and swaps a LearnMoreFragment into the content area. The fragment's presenter later
 * calls back into applyBranding, which relies on configureToolbar having already read backButton.
 * Tapping the toolbar's left image closes the screen.
 */
package com.almero.humiditrak.ui.learn_more;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrovo.safesound.R;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

public class LearnMoreActivity extends BaseActivity implements ILearnMoreActivity {
    /**
     * Intent extra keys shared by startActivity and the readers in configureToolbar and initView;
     * "container_id" is written as a literal in both places and must stay spelled the same.
     */
    private static final String EXTRA_BACK_BUTTON = "back_button";
    private static final String EXTRA_LEARN_MORE_TITLE = "title";
    private static final String EXTRA_LEARN_MORE_URL = "url";

    @BindView(com.almero.humiditrak.R.id.menu_include) protected View menu_include;
    @BindView(R.id.toolbarLeftImageView) protected ImageView iv_toolbar_left;
    @BindView(R.id.toolbarTitleTextView) protected BSKerningTextView tv_toolbar_title;

    /**
     * Drawable for the left toolbar image; 0 when none was passed, which
     * LearnMoreBrandingConfiguration treats as "keep the flavor's default image".
     */
    @DrawableRes private int backButton;

    private void configureToolbar() {
        // Check to see if a title has been passed in through the intent
        String title = getIntent().getStringExtra(EXTRA_LEARN_MORE_TITLE);
        // An empty or missing title leaves whatever text the layout already gives the toolbar
        // title.
        if (!TextUtils.isEmpty(title)) {
            tv_toolbar_title.setText(title);
        }

        // A missing extra yields 0, which equals
        // LearnMoreBrandingConfiguration.DEFAULT_IMAGE_VALUE.
        backButton = getIntent().getIntExtra(EXTRA_BACK_BUTTON, 0);
    }

    /**
     * The shorter overloads fill the trailing arguments with null, and finally with 0 for the
     * back-button drawable.
     */
    public static void startActivity(Activity activity, String containerId) {
        startActivity(activity, null, containerId);
    }

    public static void startActivity(Activity activity, String url, String containerId) {
        startActivity(activity, url, containerId, null);
    }

    public static void startActivity(Activity activity, String url, String containerId, String title) {
        startActivity(activity, url, containerId, title, 0);
    }

    public static void startActivity(Activity activity, String url, String containerId, String title, @DrawableRes int backButtonRes) {
        Intent intent = new Intent(activity, LearnMoreActivity.class);
        // A null or empty url is left out, so the fragment falls back to the URL from branding.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra(EXTRA_LEARN_MORE_URL, url);
        }

        intent.putExtra("container_id", containerId);

        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(EXTRA_LEARN_MORE_TITLE, title);
        }

        // Only -1 suppresses this extra; the shorter overloads pass 0, so they store 0, which
        // configureToolbar reads the same as an absent extra.
        if (backButtonRes != -1) {
            intent.putExtra(EXTRA_BACK_BUTTON, backButtonRes);
        }

        activity.startActivity(intent);
    }

    @Override
    public void applyBranding(LearnMoreBrandingConfiguration configuration) {
        configuration.getTitleMapper().applyBranding(menu_include);
        configuration.getTitleLabelMapper().applyBranding(tv_toolbar_title);
        // backButton must already be set by configureToolbar in initView; a nonzero value replaces
        // the flavor's left image.
        configuration.getLeftToolbarImageMapper(backButton).applyBranding(iv_toolbar_left);
    }

    @Override
    public void initContentView() {
        setContentView(com.almero.humiditrak.R.layout.activity_summary);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setStatusBar();
        configureToolbar();
        String containerId = getIntent().getStringExtra("container_id");
        // A missing url extra gives null here, and the fragment then resolves the URL from the
        // branding configuration.
        LearnMoreFragment learnMoreFragment = LearnMoreFragment.newInstance(getIntent().getStringExtra(EXTRA_LEARN_MORE_URL), containerId);

        FragmentManager fragmentManager = getSupportFragmentManager();
        blockUi();
        fragmentManager.beginTransaction().replace(com.almero.humiditrak.R.id.rl_content, learnMoreFragment).commit();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @OnClick(R.id.toolbarLeftImageView)
    public void onCloseClick(View v) {
        finishActivity();
    }
}
