/*
 * Shows the shop page in a JavaScript-enabled web view, with a progress bar that follows page
 * loading. Each onStart asks the presenter for branding. The presenter calls back into
 * applyBranding, which styles the host ShopActivity and the container, and loads the page URL only
 * the first time. goBack lets the host activity send back presses into the page history.
 */
package com.almero.humiditrak.ui.shop.views;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseFragment;
import com.almero.humiditrak.ui.shop.ShopActivity;
import com.almero.humiditrak.ui.shop.ShopBrandingConfiguration;
import com.almero.humiditrak.ui.shop.base.IShopFragment;
import com.almero.humiditrak.ui.shop.base.IShopPresenter;

import io.ralrovo.logger.Log;

/**
 * The store page, in a web view, at the address the shop branding gives.
 */
public class ShopFragment extends BaseFragment implements IShopFragment {
    private LinearLayout ll_shop_container;
    private WebView wv_shop;
    private ProgressBar progressBar;
    private IShopPresenter presenter;

    public static ShopFragment newInstance(String containerId) {
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        args.putString("container_id", containerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fetched before the base onCreate runs. onStart calls this presenter without a null
        // check.
        presenter = fragmentComponent().provideShopPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop, viewGroup, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        ll_shop_container = getView().findViewById(R.id.ll_shop_container);
        wv_shop = getView().findViewById(R.id.wv_shop);
        progressBar = getView().findViewById(R.id.progressBar);
        wv_shop.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this web view instead of handing off to
        // another app.
        wv_shop.setWebViewClient(new WebViewClient());
        wv_shop.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible while loading and disappears only at 100 percent.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Branding is requested again on every start, not only the first one.
        presenter.onStart();
    }

    @Override
    public void applyBranding(ShopBrandingConfiguration configuration) {
        try {
            if (getActivity() instanceof ShopActivity) {
                ((ShopActivity) getActivity()).applyBranding(configuration);
            }
            configuration.getContainerMapper().applyBranding(ll_shop_container);
            // The page loads only on the first branding. Later starts keep the current page and
            // its back history instead of reloading the shop's start page.
            if (wv_shop.getUrl() == null) {
                wv_shop.loadUrl(configuration.getUrl());
            }
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
    }

    /**
     * Returns true when one page of history was consumed. ShopActivity uses false to close itself.
     */
    public boolean goBack() {
        if (wv_shop.canGoBack()) {
            wv_shop.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDialogCancel() {

    }
}
