package com.almero.humiditrak.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Lets a fragment block touches on its host while it starts another screen.
 */
public abstract class UIBlockerFragment extends Fragment {

    protected void blockUi() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).blockUi();
        }
    }
}
