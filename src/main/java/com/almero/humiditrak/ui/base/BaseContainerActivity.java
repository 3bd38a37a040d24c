package com.almero.humiditrak.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.app.AppContext;

/**
 * A screen of the container named by the "container_id" extra, titled with its name, with a back
 * button.
 */
public abstract class BaseContainerActivity extends BaseActivity {

    protected String containerId;

    @Override
    public void initListener() {
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Reads the container and shows its name in the title; false, doing nothing, when the screen
     * can't be shown.
     */
    protected boolean initContainerView(TextView title) {
        if (!safeCheck()) {
            // A notification's tap opens this screen in a fresh process: the SDK starts as the splash starts it.
            ((AppContext) getApplication()).initializeFramework();
            ((AppContext) getApplication()).initSystemManger();
        }
        if (!safeCheck()) return false;
        setStatusBar();
        containerId = getIntent().getStringExtra("container_id");
        Container container = SystemManager.shared().getContainerManager().getContainerById(containerId);
        if (container != null) {
            title.setText(container.getName());
        }
        return true;
    }

    @OnClick(com.ralrovo.safesound.R.id.toolbarLeftImageView)
    public void onBack(View v) {
        finishActivity();
    }

    @Override
    public void onDialogCancel() {
    }
}
