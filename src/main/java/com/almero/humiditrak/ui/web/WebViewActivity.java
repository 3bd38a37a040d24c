/*
 * Concrete web page screen; all behaviour is inherited from BaseWebViewActivity.
 */
package com.almero.humiditrak.ui.web;

import com.almero.humiditrak.utils.BaseWebViewActivity;

public class WebViewActivity extends BaseWebViewActivity {
}
