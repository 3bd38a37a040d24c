/*
 * Standalone graph over FrameworkModule exposing a single SystemManager that may be null, so
 * callers must check it.
 */
package com.almero.humiditrak.injection.component;

import androidx.annotation.Nullable;

import com.ralrovo.SystemManager;
import com.almero.humiditrak.injection.module.FrameworkModule;

import dagger.Component;

@Component(modules = FrameworkModule.class)
public interface FrameworkComponent {

    @Nullable
    SystemManager provideSystemManager();
}
