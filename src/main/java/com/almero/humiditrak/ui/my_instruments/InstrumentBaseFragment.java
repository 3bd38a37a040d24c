/*
 * Base type for the two instrument list fragments, declaring the operations the hosting activity
 * calls: branding, list refresh, drawer listener wiring, container taps and tips. Its one concrete
 * behaviour clears the link-sensor presenter's linking container whenever a subclass fragment
 * resumes.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.view.View;

import com.ralrovo.Container;
import com.almero.humiditrak.ui.base.BaseFragment;

public abstract class InstrumentBaseFragment extends BaseFragment {

    public abstract void applyBranding(MyInstrumentListBrandingConfiguration myInstrumentListBrandingConfiguration);

    public abstract void onContainerImageTapAction(Container container);

    public abstract void onContainerTapAction(Container container);

    public abstract void refreshList();

    public abstract void setDrawerClickListener(OnDrawerClickListener onDrawerClickListener);

    public abstract void showTips(View view, String text1, String text2, String dismissMessage, boolean bolditemS5);

    public InstrumentBaseFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the list from any screen discards a pending
        // linking container held by the link-sensor presenter.
        applicationComponent().provideLinkSensorPresenter().clearLinkingContainer();
    }
}
