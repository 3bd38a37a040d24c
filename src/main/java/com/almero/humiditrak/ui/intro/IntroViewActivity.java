/*
 * Shows the intro pages from the intro_pages string array in a ViewPager kept in step with a page
 * indicator. On every onStart it brands the screen when an intro view configuration exists. Page
 * branding works through the adapter: applyBranding stores the configuration and calls
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the pager then rebuilds
 * every page and applies the pager image and text mappers to it. Both login and sign-up finish
 * this screen and open LoginActivity, and only sign-up passes a request code.
 */
package com.almero.humiditrak.ui.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.login.LoginActivity;
import com.rd.PageIndicatorView;

import io.ralrovo.logger.Log;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * First screen for a signed-out user: a few pages about the app, then sign up or log in. Both
 * go through the login screen, which opens sign-up itself when asked with request code 89.
 */
public class IntroViewActivity extends BaseActivity {

    private static final int RC_SIGN_UP = 89;

    @BindView(R.id.rl_intro_container)
    RelativeLayout rl_intro_container;

    @BindView(R.id.tv_intro_title)
    TextView tv_intro_title;

    @BindView(R.id.tv_intro_description)
    TextView tv_intro_description;

    @BindView(R.id.vp_intro)
    ViewPager vp_intro;

    @BindView(R.id.piv_intro)
    PageIndicatorView piv_intro;

    @BindView(R.id.btn_intro_sign_up)
    FancyButton btn_intro_sign_up;

    @BindView(R.id.tv_intro_login)
    TextView tv_intro_login;

    /**
     * Null until the first applyBranding, and pages built before that stay unbranded. The adapter
     * reads it each time it creates a page.
     */
    private IntroViewBrandingConfiguration mBrandingConfiguration;

    /**
     * If a mapper throws, the mappers after it are skipped and the error is only logged. The pager
     * refresh below still runs.
     */
    public void applyBranding(IntroViewBrandingConfiguration brandingConfiguration) {
        mBrandingConfiguration = brandingConfiguration;
        try {
            brandingConfiguration.getRelativeLayoutMapper().applyBranding(rl_intro_container);
            brandingConfiguration.getTitleTextMapper().applyBranding(tv_intro_title);
            brandingConfiguration.getDescriptionTextMapper().applyBranding(tv_intro_description);
            brandingConfiguration.getPageIndicatorViewMapper().applyBranding(piv_intro);
            brandingConfiguration.getSingUpButtonMapper().applyBranding(btn_intro_sign_up);
            brandingConfiguration.getLoginButtonBrandingMapper().applyBranding(tv_intro_login);
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
        // Needs the adapter that initView set; without it getAdapter() returns null. This call
        // makes the pager recreate its pages with the new configuration.
        vp_intro.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_intro_view);
    }

    @Override
    public void initListener() {
        vp_intro.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                piv_intro.setSelection(position);
            }
        });
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setStatusBar();
        String[] pages = getResources().getStringArray(R.array.intro_pages);
        vp_intro.setAdapter(new IntroPagerAdapter(pages));
        // The dot count follows the array length, so adding a string to the array adds both a page
        // and a dot.
        piv_intro.setCount(pages.length);
    }

    @Override
    public void onDialogCancel() {
    }

    @OnClick(R.id.tv_intro_login)
    protected void onLogin(View view) {
        finishAndOpenActivity(LoginActivity.class);
    }

    @OnClick(R.id.btn_intro_sign_up)
    protected void onSignUp(View view) {
        Bundle bundle = new Bundle();
        // Sent under the "requestCode" key, which is how the login screen knows to open sign-up.
        bundle.putInt("requestCode", RC_SIGN_UP);
        finishAndOpenActivity(LoginActivity.class, bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, so the screen is rebranded every time it becomes visible. Without an
        // intro configuration the default look is kept.
        IntroViewBrandingConfiguration brandingConfiguration = applicationComponent().provideBrandingManager()
                .getBrandingConfiguration().getIntroViewBrandingConfiguration();
        if (brandingConfiguration != null) {
            applyBranding(brandingConfiguration);
        }
    }

    private class IntroPagerAdapter extends PagerAdapter {

        private final String[] mPages;

        IntroPagerAdapter(String[] pages) {
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mPages.length;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page instead of
            // keeping the views that exist.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_intro_page, container, false);
            ImageView image = page.findViewById(R.id.iv_intro_page);
            TextView text = page.findViewById(R.id.tv_intro_page);
            text.setText(mPages[position]);
            // The text is set before branding, so a mapper that throws still leaves the page
            // readable.
            if (mBrandingConfiguration != null) {
                try {
                    mBrandingConfiguration.getPagerImageViewMapper().applyBranding(image);
                    mBrandingConfiguration.getPagerTextMapper().applyBranding(text);
                } catch (Exception e) {
                    Log.e("Error applying branding", e);
                }
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view itself is the key object, so destroyItem removes it directly and
            // isViewFromObject compares it by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
