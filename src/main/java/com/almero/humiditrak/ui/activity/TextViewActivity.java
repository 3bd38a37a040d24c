/*
 * Fills the toolbar title and a text view from the starting intent. initView runs after the base
 * onCreate has bound the views; it sets the status bar colour and loads the whole asset through
 * readAsset. Tapping the left toolbar image finishes the screen.
 */
package com.almero.humiditrak.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.ralrovo.logger.Log;

/**
 * Shows a text asset. Extras: "file" (asset name) and "title".
 */
public class TextViewActivity extends BaseActivity {

    @BindView(com.ralrovo.safesound.R.id.toolbarTitleTextView)
    TextView tv_toolbar_title;

    @BindView(R.id.tv_text)
    TextView tv_text;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_text_view);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setStatusBar();
        tv_toolbar_title.setText(getIntent().getStringExtra("title"));
        // A missing or unreadable asset leaves the text empty instead of stopping the screen.
        tv_text.setText(readAsset(getIntent().getStringExtra("file")));
    }

    @OnClick(com.ralrovo.safesound.R.id.toolbarLeftImageView)
    protected void onBack(View view) {
        finishActivity();
    }

    @Override
    public void onDialogCancel() {
    }

    /**
     * Reads the asset in 4 KB chunks into memory and decodes it as UTF-8; try-with-resources
     * closes the stream on every path.
     */
    private String readAsset(String file) {
        try (InputStream input = getAssets().open(file)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, and each chunk writes only the bytes
            // actually read.
            for (int read; (read = input.read(buffer)) != -1; ) {
                text.write(buffer, 0, read);
            }
            return text.toString("UTF-8");
        } catch (IOException | NullPointerException e) {
            // Both failures are logged with the asset name and return an empty string.
            Log.e("Cannot read asset " + file, e);
            return "";
        }
    }
}
