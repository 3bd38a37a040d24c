/*
 * Sets the whats_new layout. In initView it puts a close icon and the title on the shared toolbar
 * views, and in initListener it makes the left toolbar image finish the screen.
 */
package com.almero.humiditrak.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseActivity;

/**
 * Lists what this version brings; the close image leaves.
 */
public class WhatsNewActivity extends BaseActivity {

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_whats_new);
    }

    @Override
    public void initListener() {
        // The view is looked up by id here rather than through a bound field; the toolbar ids come
        // from the library's R class.
        findViewById(com.ralrovo.safesound.R.id.toolbarLeftImageView).setOnClickListener(v -> finishActivity());
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setStatusBar();
        ((ImageView) findViewById(com.ralrovo.safesound.R.id.toolbarLeftImageView)).setImageResource(R.drawable.ic_close_navigation);
        ((TextView) findViewById(com.ralrovo.safesound.R.id.toolbarTitleTextView)).setText(R.string.whats_new);
    }

    @Override
    public void onDialogCancel() {
    }
}
