/*
 * Declares the application-wide bindings. These are the AppContext passed in at construction,
 * @Singleton-scoped helpers such as SpCache, DatabaseUtil, BrandingManager and the
 * LinkSensorPresenter, and an unscoped SyncController and CalibrationPresenter. Firebase and
 * Branch start-up failures are caught and turned into null bindings rather than aborting the
 * graph.
 */
package com.almero.humiditrak.injection.module;

import androidx.annotation.Nullable;

import com.ralrovo.Foreground;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.synchronization.controllers.SyncController;
import com.almero.humiditrak.ui.branding.BrandingManager;
import com.almero.humiditrak.ui.calibration.CalibrationPresenter;
import com.almero.humiditrak.ui.calibration.ICalibrationPresenter;
import com.almero.humiditrak.ui.link_sensor.ILinkSensorPresenter;
import com.almero.humiditrak.ui.link_sensor.LinkSensorPresenter;
import com.almero.humiditrak.utils.DatabaseUtil;
import com.almero.humiditrak.utils.SpCache;
import com.google.firebase.FirebaseApp;

import dagger.Module;
import dagger.Provides;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;
import io.ralrovo.logger.Log;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    /**
     * Shared by every provider here that needs a context; provideAppContext exposes this same
     * object to the graph.
     */
    private final AppContext mAppContext;

    public ApplicationModule(AppContext appContext) {
        mAppContext = appContext;
    }

    @Provides
    @Singleton
    public AppContext provideAppContext() {
        return mAppContext;
    }

    @Provides
    @Singleton
    @Nullable
    public FirebaseApp provideFirebaseApp() {
        try {
            return FirebaseApp.initializeApp(mAppContext);
        } catch (RuntimeException e) {
            Log.e("Firebase not started", e);
            return null;
        }
    }

    @Provides
    @Singleton
    @Nullable
    public Branch provideBranch() {
        try {
            // Same pattern as Firebase: a RuntimeException from Branch start-up is logged and
            // yields null.
            return Branch.getAutoInstance(mAppContext);
        } catch (RuntimeException e) {
            Log.e("Branch not started", e);
            return null;
        }
    }

    @Provides
    @Singleton
    public Foreground provideForeground() {
        return new Foreground();
    }

    @Provides
    @Singleton
    public SpCache provideSpCache() {
        return new SpCache(mAppContext);
    }

    @Provides
    @Singleton
    public DatabaseUtil provideDatabaseUtil() {
        return new DatabaseUtil();
    }

    @Provides
    @Singleton
    public Fabric provideFabric() {
        return new Fabric();
    }

    @Provides
    @Singleton
    public BrandingManager provideBrandingManager() {
        return new BrandingManager(mAppContext);
    }

    @Provides
    public SyncController provideSyncController() {
        return new SyncController(mAppContext);
    }

    /**
     * Takes its context and BrandingManager as graph parameters rather than reading mAppContext,
     * so it receives the BrandingManager binding declared above.
     */
    @Provides
    @Singleton
    public ILinkSensorPresenter provideLinkSensorPresenter(AppContext appContext, BrandingManager brandingManager) {
        return new LinkSensorPresenter(appContext, brandingManager);
    }

    /**
     * Unscoped: every request creates a new CalibrationPresenter around the graph's
     * BrandingManager.
     */
    @Provides
    public ICalibrationPresenter provideCalibrationPresenter(BrandingManager brandingManager) {
        return new CalibrationPresenter(brandingManager);
    }
}
