/*
 * Declares the app-wide singleton graph built from ApplicationModule. Its accessors are also what
 * the activity and fragment components read from. FirebaseApp and Branch are marked @Nullable, so
 * callers must allow a null from those two. Dependent components check AppContext and
 * BrandingManager against null when they read them.
 */
package com.almero.humiditrak.injection.component;

import androidx.annotation.Nullable;

import com.ralrovo.Foreground;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.injection.module.ApplicationModule;
import com.almero.humiditrak.synchronization.controllers.SyncController;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.calibration.ICalibrationPresenter;
import com.almero.humiditrak.ui.link_sensor.ILinkSensorPresenter;
import com.almero.humiditrak.utils.DatabaseUtil;
import com.almero.humiditrak.utils.SpCache;
import com.google.firebase.FirebaseApp;

import dagger.Component;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    AppContext provideAppContext();

    @Nullable
    FirebaseApp provideFirebaseApp();

    @Nullable
    Branch provideBranch();

    Foreground provideForeground();

    SpCache provideSpCache();

    DatabaseUtil provideDatabaseUtil();

    Fabric provideFabric();

    BrandingManager provideBrandingManager();

    SyncController provideSyncController();

    ILinkSensorPresenter provideLinkSensorPresenter();

    ICalibrationPresenter provideCalibrationPresenter();
}
