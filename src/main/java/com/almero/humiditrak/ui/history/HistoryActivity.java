/*
 * Hosts the history screen for one container. The container id arrives as an intent extra, and
 * initView looks the container up and places a HistoryFragment for that id in rl_content. The
 * toolbar title can change two ways: through a local broadcast handled by mMessageReceiver, and
 * through updateContainerName on every resume, so whichever runs last wins. The receiver is
 * registered in initView and unregistered in onDestroy, and the right toolbar button forwards to
 * the fragment's popup.
 */
package com.almero.humiditrak.ui.history;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.ralrovo.safesound.R;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

import io.ralrovo.logger.Log;

public class HistoryActivity extends BaseActivity implements IHistoryActivity {

    @BindView(com.almero.humiditrak.R.id.menu_include)
    protected View menu_include;

    @BindView(R.id.toolbarLeftImageView)
    protected ImageView iv_toolbar_left;

    @BindView(R.id.toolbarTitleTextView)
    protected BSKerningTextView tv_toolbar_title;

    @BindView(com.almero.humiditrak.R.id.toolbarRightImageView)
    protected ImageView iv_toolbar_right;

    // Updates the toolbar title when a title change is broadcast
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action is skipped before the comparison, so an intent without an action is
            // ignored instead of failing.
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("com.ralrovo.title.changed")) {
                    tv_toolbar_title.setText(intent.getStringExtra("title"));
                }
            }
        }
    };

    /**
     * Looked up once in initView; while it is null or has no name, updateContainerName leaves the
     * title as it is.
     */
    private Container selectedContainer;

    /**
     * Kept so the right toolbar button can reach the fragment; it stays null until initView runs.
     */
    private HistoryFragment fragment;

    /**
     * Builds the launch intent only, and the caller still has to start it; initView reads
     * containerId back under the same "container_id" key.
     */
    public static Intent newInstance(Context context, String containerId) {
        Intent i = new Intent(context, HistoryActivity.class);
        i.putExtra("container_id", containerId);
        return i;
    }

    @Override
    public void initContentView() {
        setContentView(com.almero.humiditrak.R.layout.activity_history);
    }

    @Override
    public void initView() {
        String containerId = getIntent().getStringExtra("container_id");
        // updateContainerName guards against a null result here before reading the name.
        selectedContainer = SystemManager.shared().getContainerManager().getContainerById(containerId);
        fragment = HistoryFragment.newInstance(containerId);
        FragmentManager fm = getSupportFragmentManager();
        blockUi();
        // replace swaps out any fragment already in rl_content; commit schedules the transaction
        // instead of running it at once.
        fm.beginTransaction().replace(com.almero.humiditrak.R.id.rl_content, fragment).commit();

        registerReceiver();
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.toolbarLeftImageView)
    protected void onBack(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the title each time the screen comes to the foreground, overwriting any
        // broadcast title when the container has a name.
        updateContainerName();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initView so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick(com.almero.humiditrak.R.id.toolbarRightImageView)
    protected void onToolbarRight(View view) {
        if (fragment != null) {
            // Passes the content area view to the fragment for its popup; before initView sets
            // fragment, a tap does nothing.
            fragment.showPopup(findViewById(com.almero.humiditrak.R.id.rl_content));
        }
    }

    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralrovo.title.changed");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    @Override
    public void onDialogCancel() {

    }

    public void updateContainerName() {
        if (selectedContainer != null && selectedContainer.getName() != null ) {
            tv_toolbar_title.setText(selectedContainer.getName());
        }
    }

    @Override
    public void applyBranding(HistoryBrandingConfiguration brandingConfiguration) {

        // All four calls share one try, so a failing mapper skips the ones after it; the error is
        // logged rather than rethrown, so a branding problem does not crash the screen.
        try {
            brandingConfiguration.getTitleMapper().applyBranding(menu_include);
            brandingConfiguration.getLeftToolbarImageMapper().applyBranding(iv_toolbar_left);
            brandingConfiguration.getRightToolbarImageMapper().applyBranding(iv_toolbar_right);
            brandingConfiguration.getTitleLabelMapper().applyBranding(tv_toolbar_title);
        } catch(Exception exc) {
            Log.e("Error applying branding", exc);
        }
    }
}
