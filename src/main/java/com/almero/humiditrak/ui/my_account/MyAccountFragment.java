/*
 * Shows the account web page in a WebView, with back, forward and refresh buttons. applyBranding
 * forwards the configuration to the hosting MyAccountActivity, styles the container and stores the
 * account URL. onResume then loads that URL and configures the WebView, so the page appears only
 * if branding supplied a URL before resume. Back key presses inside the WebView step back through
 * its history before anything else handles them.
 */
package com.almero.humiditrak.ui.my_account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseFragment;

import io.ralrovo.logger.Log;

public class MyAccountFragment extends BaseFragment implements IMyAccountFragment{

    private String mMyAccountUrl;

    @BindView(R.id.ll_my_account_container)
    protected LinearLayout ll_my_account_container;
    @BindView(R.id.wv_my_account)
    protected WebView webView;
    private IMyAccountPresenter presenter;


    public static MyAccountFragment newInstance(){
        return new MyAccountFragment();
    }

    @Override
    public void applyBranding(MyAccountBrandingConfiguration myAccountBrandingConfiguration) {
        try {

            // The activity is styled only when this fragment sits in MyAccountActivity; in any
            // other host that step is skipped.
            if(getActivity() instanceof MyAccountActivity){
                ((IMyAccountActivity)getActivity()).applyBranding(myAccountBrandingConfiguration);
            }

            myAccountBrandingConfiguration.getContainerMapper().applyBranding(ll_my_account_container);

            // Stored for onResume; while it stays null, onResume loads nothing.
            mMyAccountUrl = myAccountBrandingConfiguration.getUrl();
            if(mMyAccountUrl == null){
                Log.e("Error getting my account url. mMyAccountUrl == null;");
            }

        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_account, container, false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Consumes the back key only when the WebView has history; otherwise it returns false, so
        // the key reaches the activity.
        webView.setOnKeyListener((view, keyCode, keyEvent) -> {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is taken from the fragment component before super.onCreate, so it is set
        // before onStart calls it.
        presenter = fragmentComponent().provideMyAccountPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDialogCancel() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        if(mMyAccountUrl != null) {

            webView.loadUrl(mMyAccountUrl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    view.loadUrl(request.getUrl().toString());
                    // Loaded above, so the WebView does not load it a second time.
                    return true;
                }
            });

            // JavaScript, saved form data, DOM storage and script-opened windows are enabled on
            // every resume that has a URL.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSaveFormData(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setWebChromeClient(new WebChromeClient());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @OnClick({R.id.back, R.id.forward, R.id.refresh})
    public void onViewClicked(View view) {
        // The three bound buttons share this handler and are told apart by their view id.
        switch (view.getId()) {
            case R.id.back:
                webView.goBack();
                break;
            case R.id.forward:
                webView.goForward();
                break;
            case R.id.refresh:
                webView.reload();
                break;
        }
    }

}
