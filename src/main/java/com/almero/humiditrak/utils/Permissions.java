package com.almero.humiditrak.utils;

import androidx.fragment.app.Fragment;

/**
 * Permission checks made on behalf of a fragment.
 */
public class Permissions {

    private final Fragment mFragment;

    public Permissions(Fragment fragment) {
        mFragment = fragment;
    }
}
