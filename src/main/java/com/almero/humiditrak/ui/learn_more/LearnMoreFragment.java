/*
 * Shows the learn-more page in a WebView, with optional back, forward and refresh buttons.
 * Arguments carry a container id and an optional URL, and initView resolves the container. The
 * presenter's onStart calls applyBranding, which styles the host activity and this layout and
 * settles mLearnMoreUrl: the argument URL first, otherwise the branding URL for the container.
 * onResume, which Android runs after onStart, loads that URL and installs clients that keep
 * navigation inside the WebView and drive the progress bar. The nav buttons and their background
 * are @Nullable because the layout may omit them.
 */
package com.almero.humiditrak.ui.learn_more;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseFragment;

import io.ralrovo.logger.Log;

public class LearnMoreFragment extends BaseFragment implements ILearnMoreFragment {
    @BindView(R.id.cl_learn_more_container) protected ConstraintLayout cl_learn_more_container;
    @BindView(R.id.wv_learn_more) protected WebView wv_learn_more;
    @BindView(R.id.progressBar) protected ProgressBar progressBar;
    @BindView(R.id.iv_webview_refresh) @Nullable protected ImageView iv_webview_refresh;
    @BindView(R.id.iv_webview_back) @Nullable  protected ImageView iv_webview_back;
    @BindView(R.id.iv_webview_forward) @Nullable  protected ImageView iv_webview_forward;
    /**
     * Found without a click binding and may be null when the layout lacks it.
     */
    @BindView(R.id.fl_nav_buttons_background) @Nullable  View fl_nav_buttons_background;
    private static final String ARG_URL = "url";

    /**
     * Null when the container id is missing or unknown; getLearnMoreUrl then skips brand matching.
     */
    @Nullable
    private Container selectedContainer;
    /**
     * Stays null until setLearnMoreUrl receives a non-null value.
     */
    private String mLearnMoreUrl;
    private ILearnMorePresenter presenter;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public LearnMoreFragment() {
        // Required empty public constructor
    }

    public static LearnMoreFragment newInstance(String containerId) {
        return newInstance(null, containerId);
    }

    public static LearnMoreFragment newInstance(String url, String containerId) {
        LearnMoreFragment fragment = new LearnMoreFragment();
        Bundle args = new Bundle();
        // The container id is always stored, even when null; the url is added only when non-null.
        args.putString("container_id", containerId);

        // Only store the url if one was provided
        if (url != null) {
            args.putString(ARG_URL, url);
        }
        
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void applyBranding(LearnMoreBrandingConfiguration configuration) {
        try {
            // Activity branding runs only when LearnMoreActivity is the host; any other host gets
            // just this fragment's own styling.
            if (getActivity() instanceof LearnMoreActivity) {
                ((ILearnMoreActivity) getActivity()).applyBranding(configuration);
            }

            getActivity().setTitle(R.string.title_learn_more);

            // The argument URL wins; the branding lookup further down runs only when it is null or
            // empty.
            String onLoadedUrl = getArguments() == null ? null : getArguments().getString(ARG_URL);


            // Apply Branding
            configuration.getContainerMapper().applyBranding(cl_learn_more_container);

            if(iv_webview_back != null){
                configuration.getWebNavImageButtonMapper().applyBranding(iv_webview_back);
            }

            if (iv_webview_forward != null) {
                configuration.getWebNavImageButtonMapper().applyBranding(iv_webview_forward);
            }

            if (iv_webview_refresh != null) {
                configuration.getWebNavImageButtonMapper().applyBranding(iv_webview_refresh);
            }

            if (fl_nav_buttons_background != null) {
                configuration.getWebNavBackgroundContainerMapper().applyBranding(fl_nav_buttons_background);
            }

            if (onLoadedUrl == null || onLoadedUrl.isEmpty() ) {
                onLoadedUrl = configuration.getLearnMoreUrl(selectedContainer);
            }

            // Set the url on the view
            setLearnMoreUrl(onLoadedUrl);
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
    }

    public String getLearnMoreUrl() {
        return mLearnMoreUrl;
    }

    public void goBack() {
        wv_learn_more.goBack();
    }

    @Override public View initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_learn_more, viewGroup, false);
    }

    @Override public void initListener() {

    }

    @Override public void initView() {
        // Assumes arguments exist, which holds when the fragment is created through newInstance.
        String containerID = getArguments().getString("container_id");
        selectedContainer = SystemManager.shared().getContainerManager().getContainerById(containerID);

        // Back button
        wv_learn_more.setOnKeyListener((View view, int keyCode, KeyEvent keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && wv_learn_more.canGoBack()) {
                wv_learn_more.goBack();
                return true;
            }
            return false;
        });
    }

    @Override public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the presenter is ready for onStart, which calls it.
        presenter = fragmentComponent().provideLearnMorePresenter();
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override public void onResume() {
        super.onResume();

        // mLearnMoreUrl comes from applyBranding, which the presenter triggers in onStart before
        // onResume runs.
        wv_learn_more.loadUrl(getLearnMoreUrl());
        // Every resume reloads the page and clears the cache and back history.
        wv_learn_more.clearCache(true);
        wv_learn_more.clearHistory();

        WebSettings webSettings = wv_learn_more.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        wv_learn_more.setWebViewClient(new HelpClient());
        wv_learn_more.setWebChromeClient(new YoutubeFullScreenWebClient(getActivity()){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar becomes visible on each update and hides at 100; the null check covers
                // callbacks after unbind has cleared the field.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @OnClick(R.id.iv_webview_back)
    @Optional
    public void onWebViewBack(View view){
        // Back and forward do nothing at the ends of the history.
        if(wv_learn_more.canGoBack())
            wv_learn_more.goBack();
    }

    @OnClick(R.id.iv_webview_forward)
    @Optional
    public void onWebViewForward(View view){
        if(wv_learn_more.canGoForward())
            wv_learn_more.goForward();
    }

    @OnClick(R.id.iv_webview_refresh)
    @Optional
    public void onWebViewRefresh(View view){
        wv_learn_more.reload();
    }

    /**
     * True when the WebView has no earlier page to go back to.
     */
    public boolean isRoot() {
        return !wv_learn_more.canGoBack();
    }

    @Override public void onDialogCancel() {

    }

    public void setLearnMoreUrl(String mLearnMoreUrl) {
        // A null argument keeps the previous URL and only logs.
        if (mLearnMoreUrl != null) {
            this.mLearnMoreUrl = mLearnMoreUrl;
        }
        else {
            Log.i("Error getting learn more url. mLearnMoreUrl == null;");
        }
    }

    private class HelpClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Every link, off-site ones included, loads in this WebView rather than in an external
            // browser; returning true marks the load as handled here.
            view.loadUrl(request.getUrl().toString());
            progressBar.setVisibility(View.VISIBLE);
            return true;
        }
    }
}
