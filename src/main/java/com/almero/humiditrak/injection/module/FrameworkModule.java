/*
 * Exposes the process-wide SystemManager to the graph by returning SystemManager.shared() on each
 * request; the binding is @Nullable, so injected users must handle a null manager.
 */
package com.almero.humiditrak.injection.module;

import androidx.annotation.Nullable;

import com.ralrovo.Config;
import com.ralrovo.SystemManager;

import dagger.Module;
import dagger.Provides;

@Module
public class FrameworkModule {

    private final Config mConfig;

    public FrameworkModule(Config config) {
        mConfig = config;
    }

    /**
     * Null when SystemManager.startWithConfig refused the config.
     */
    @Provides
    @Nullable
    public SystemManager provideSystemManager() {
        return SystemManager.shared();
    }
}
