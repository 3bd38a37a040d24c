package com.almero.humiditrak.repository;

/**
 * Told when the start-up permission check has finished.
 */
public class PermissionsCallback {

    public void onPermissionCheckComplete() {
    }
}
