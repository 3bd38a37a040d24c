/*
 * Lets a page in a WebView show full screen. When the page asks, the view it supplies is added
 * over the activity's decor view at full size, and it is removed again on hide. At most one such
 * view is attached at a time, together with the callback that must be told when it goes.
 */
package com.almero.humiditrak.ui.learn_more;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Lets a page's video (e.g. an embedded player) go full screen over the activity, and back.
 */
public class YoutubeFullScreenWebClient extends WebChromeClient {

    private final Activity mActivity;
    private View mCustomView;
    private CustomViewCallback mCustomViewCallback;

    public YoutubeFullScreenWebClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show request first hides the current view, so its callback is told and only one
        // custom view stays attached.
        if (mCustomView != null) {
            onHideCustomView();
        }
        mCustomView = view;
        mCustomViewCallback = callback;
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            // Nothing is shown, so there is no view to remove and no callback to notify; repeated
            // hides are ignored.
            return;
        }
        ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(mCustomView);
        mCustomView = null;
        // Tells the WebView the custom view is gone so the page can leave full screen.
        mCustomViewCallback.onCustomViewHidden();
    }
}
