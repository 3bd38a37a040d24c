/*
 * Shows a web page described by a WebViewModel that arrives as a parcelable extra in the launching
 * intent. initView reads the model first and then uses it to show or hide the header and the
 * bottom controls and to style the toolbar. It then calls init, which attaches the WebView clients
 * and loads the model's URL. Every link stays inside the WebView except mailto links, which are
 * handed to another app as an intent. The toolbar's left icon either steps back through the
 * WebView history or closes the activity, depending on a model flag. Load progress drives the
 * progress bar.
 */
package com.almero.humiditrak.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.MailTo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.model.WebViewModel;
import com.almero.humiditrak.ui.web.WebViewActivity;
import io.ralrovo.logger.Log;

import java.net.URISyntaxException;

public abstract class BaseWebViewActivity extends BaseActivity {

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.navigationContainer)
    protected ViewGroup navigationContainer;
    @BindView(com.ralrovo.safesound.R.id.toolbarLeftImageView)
    protected ImageView toolbarLeftImageView;
    @BindView(com.ralrovo.safesound.R.id.toolbarTitleTextView)
    protected TextView toolbarTitleTextView;
    @BindView(R.id.webView)
    protected WebView webView;
    @BindView(R.id.controlContainer)
    protected LinearLayout controlContainer;
    @BindView(R.id.toolbarUnderline)
    protected View toolbarUnderline;
    /**
     * newInstance stores the model under this key and retrieveModel reads it back, so both must
     * use the same key.
     */
    private static final String EXTRA_WEB_VIEW_MODEL = "web_view_model";
    /**
     * Null until initView runs, and nearly every method reads it, so they must not be reached
     * before initView.
     */
    private WebViewModel model;

    /**
     * Subclasses can override this to change the back arrow. It is shown only when the model gives
     * no back image of its own and the WebView has history.
     */
    protected int getBackIconRes() {
        return R.drawable.ic_back_button;
    }

    /**
     * Parses the mailto URL as an intent URI and starts whichever app on the device handles it.
     */
    private void handleEmailSending(WebView view, String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Clearing the component and selector leaves the system to pick an app from the
            // intent's action and data alone, rather than any specific target named inside the
            // URL.
            intent.setComponent(null);
            intent.setSelector(null);
            view.getContext().startActivity(intent);
        } catch (URISyntaxException e) {
            // If the string can't be parsed as an intent URI, the WebView loads it as a normal URL
            // instead.
            view.loadUrl(url);
        } catch (ActivityNotFoundException e) {
            // No app on the device takes the link, so the page stays as it is.
            Log.e("No app to open " + url, e);
        }
    }

    private void init() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Forwards progress values from 0 to 100 to the activity's progress bar.
                BaseWebViewActivity.this.onProgressChanged(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This only applies when the icon steps through history. With history the icon
                // becomes the back arrow, where a back image of 0 means the default from
                // getBackIconRes. Without history it becomes the close icon.
                if (model.isBackButtonInfluenceContent()) {
                    toolbarLeftImageView.setImageDrawable(webView.canGoBack() ?
                            getDrawable(model.getBackButtonImage() == 0 ? getBackIconRes() : model.getBackButtonImage()) :
                            getDrawable(R.drawable.ic_close_navigation));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the app has handled the URL. Non-mail URLs are
                // then loaded into this same view, so navigation never leaves it.
                if (MailTo.isMailTo(url)) {
                    handleEmailSending(view, url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // Loads last, after both clients are attached, so the first load's progress and finish
        // callbacks reach them.
        webView.loadUrl(model.getUrl());
    }

    /**
     * Always targets WebViewActivity. The model must be Parcelable, because retrieveModel reads it
     * with getParcelable.
     */
    public static Intent newInstance(Context context, WebViewModel webViewModel){
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_WEB_VIEW_MODEL, webViewModel);
        return intent;
    }

    @OnClick({R.id.back, R.id.forward, R.id.refresh, com.ralrovo.safesound.R.id.toolbarLeftImageView})
    public void onViewClicked(View view) {
        // One handler serves four controls and branches on the clicked view's id. Any other id
        // does nothing.
        switch (view.getId()) {
            case com.ralrovo.safesound.R.id.toolbarLeftImageView:
                onCloseOrBackClicked();
                break;
            case R.id.back:
                webView.goBack();
                break;
            case R.id.forward:
                webView.goForward();
                break;
            case R.id.refresh:
                refreshPage();
                break;
        }
    }

    private void onCloseOrBackClicked() {
        // Example: the flag is true and the user is one page deep, so this goes back. On the first
        // page it closes the activity instead. If the flag is false, it always closes.
        if (model.isBackButtonInfluenceContent() && webView.canGoBack()) {
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    private void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        // The bar hides once a load reaches 100. Only refreshPage makes it visible again.
        if (newProgress >= 100) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void refreshPage() {
        // The bar is reset and shown before the reload so it restarts from empty.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        webView.reload();
    }

    private WebViewModel retrieveModel() {
        final Bundle extras = getIntent().getExtras();
        // Fails fast with IllegalArgumentException when the activity is launched without the
        // extra, for example when newInstance was not used.
        if (extras == null || !extras.containsKey(EXTRA_WEB_VIEW_MODEL)) {
            throw new IllegalArgumentException(BaseWebViewActivity.class.getSimpleName() + " requires " + WebViewModel.class.getSimpleName());
        }
        return extras.getParcelable(EXTRA_WEB_VIEW_MODEL);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_webview);
    }

    protected void configureToolbar(){
        // A null title, a size of 0 and a gravity of -1 each leave the layout's own value
        // unchanged.
        if (model.getTitle() != null) {
            toolbarTitleTextView.setText(model.getTitle());
        }
        if (model.getTitleSizeSp() != 0) {
            toolbarTitleTextView.setTextSize(model.getTitleSizeSp());
        }
        setToolbarTitleTextColor();

        if (model.getTitleGravity() != -1) {
            toolbarTitleTextView.setGravity(model.getTitleGravity());
        }
        // This sets the starting icon only. onPageFinished may swap it after each load.
        if (model.getBackButtonImage() != 0) {
            toolbarLeftImageView.setImageResource(model.getBackButtonImage());
        } else {
            setCloseIcon();
        }
    }

    protected void setCloseIcon() {
        toolbarLeftImageView.setImageDrawable(getDrawable(R.drawable.ic_close_navigation));
    }

    protected void setToolbarTitleTextColor(){
        if(model.getTitleColor() != null) {
            // Color.parseColor expects a string such as "#RRGGBB" and throws
            // IllegalArgumentException for a value it cannot parse.
            toolbarTitleTextView.setTextColor(Color.parseColor(model.getTitleColor()));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(){
        // The model is read first because every later step here uses it.
        model = retrieveModel();
        setStatusBar();
        navigationContainer.setBackgroundColor(getResources().getColor(R.color.status_bar));
        navigationContainer.setVisibility(model.isHeaderShown() ? View.VISIBLE : View.GONE);
        controlContainer.setVisibility(model.isNavigationShown() ? View.VISIBLE : View.GONE);
        configureToolbar();
        init();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDialogCancel() {

    }
}
