package com.almero.humiditrak.repository;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.ralrovo.logger.Log;

/**
 * Asks for the location permission the sensor scan needs. The app also works from the cloud
 * without it, so the start goes on while the system dialog is shown.
 */
public class AndroidServices {

    public static final int REQUEST_LOCATION = 400;
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private Activity mActivity;

    public void confirmRequiredServices(Activity activity, PermissionsCallback callback) {
        mActivity = activity;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }
        callback.onPermissionCheckComplete();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Service request " + requestCode + " answered " + resultCode);
    }

    public void releaseActivity() {
        mActivity = null;
    }
}
