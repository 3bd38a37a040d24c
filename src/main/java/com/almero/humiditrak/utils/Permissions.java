package com.almero.humiditrak.utils;

import androidx.fragment.app.Fragment;

/**
 * Kept by BaseFragment as humiPermissions, with the fragment it belongs to.
 */
public class Permissions {

    private final Fragment mFragment;

    public Permissions(Fragment fragment) {
        mFragment = fragment;
    }
}
