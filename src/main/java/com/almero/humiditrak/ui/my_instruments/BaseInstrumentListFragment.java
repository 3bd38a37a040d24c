/*
 * Takes the list presenter from the host activity and uses it for container taps, refreshes and
 * receiver registration. A tap opens whichever activity class the presenter names for that kind of
 * tap. The receiver is registered in onResume and unregistered in onPause, so updates arrive only
 * while the fragment is resumed. The host must be a BaseMyInstrumentBriefListActivity, and
 * initPresenter must run before any method that uses the presenter.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ralrovo.Container;

import java.util.List;

/**
 * What the list view and the recycler view variants of the instrument list share: the presenter,
 * opening a tapped container, the drawer button and the refreshes.
 */
public abstract class BaseInstrumentListFragment extends InstrumentBaseFragment implements IMyInstrumentBriefListFragment {

    private IMyInstrumentBriefListPresenter presenter;
    private OnDrawerClickListener drawerClickListener;

    @Override
    public void initPresenter() {
        // Casts the host activity, so any other host throws ClassCastException; the presenter
        // stays null until this runs.
        presenter = ((BaseMyInstrumentBriefListActivity) getActivity()).getPresenter();
    }

    @Override
    public void onContainerImageTapAction(Container container) {
        openContainer(presenter.getOnContainerImageTapAction(), container);
    }

    @Override
    public void onContainerTapAction(Container container) {
        openContainer(presenter.getOnContainerTapAction(), container);
    }

    private void openContainer(Class<?> activityClass, Container container) {
        // A null class from the presenter makes the tap do nothing; otherwise the container's
        // identifier is sent under "container_id".
        if (activityClass != null) {
            startActivity(new Intent(getActivity(), activityClass).putExtra("container_id", container.getIdentifier()));
        }
    }

    @Override
    public void onDialogCancel() {
    }

    @Override
    public void onPause() {
        presenter.unRegisterReceiver();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so each resume adds exactly one registration.
        presenter.registerReceiver();
        presenter.resume();
    }

    @OnClick(com.ralrovo.safesound.R.id.toolbarLeftImageView)
    void onToolbarLeft(View view) {
        // The drawer opens only when a listener is set and reports the drawer as unlocked.
        if (drawerClickListener != null && !drawerClickListener.isDrawerLocked()) {
            drawerClickListener.openDrawer();
        }
    }

    @OnClick(com.ralrovo.safesound.R.id.toolbarLeftImageView)
    void onToolbarBack(View view) {
    }

    @OnClick(com.ralrovo.safesound.R.id.toolbarTitleTextView)
    void onToolbarTitleClick(View view) {
    }

    @Override
    public void refreshList() {
        presenter.refreshData();
    }

    @Override
    public void setDrawerClickListener(OnDrawerClickListener onDrawerClickListener) {
        drawerClickListener = onDrawerClickListener;
    }

    @Override
    public void showRefreshBriefList(List<Container> list) {
        // Refreshed data is shown exactly like a first load.
        showBriefList(list);
    }

    @Override
    public void showTips(View view, String text1, String text2, String dismissMessage, boolean bolditemS5) {
    }
}
