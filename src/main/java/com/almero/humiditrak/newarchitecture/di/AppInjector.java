/*
 * Wires dependency injection by hand when the app starts. init puts only ForgotPasswordViewModel
 * into a class-to-provider map, wraps the map in a ViewModelFactory, and makes an injector that
 * sets that factory on ForgotPasswordActivity. The dispatching injector built from it is stored on
 * AppContext. A lifecycle callback then runs AndroidInjection on each BaseActivity as it is
 * created, and AndroidInjection looks the activity's class up in that injector. init must run
 * before the first such activity is created.
 */
package com.almero.humiditrak.newarchitecture.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.AppContext_MembersInjector;
import com.almero.humiditrak.newarchitecture.base.BaseActivity;
import com.almero.humiditrak.newarchitecture.forgotpassword.ForgotPasswordActivity;
import com.almero.humiditrak.newarchitecture.forgotpassword.ForgotPasswordRepository;
import com.almero.humiditrak.newarchitecture.forgotpassword.ForgotPasswordViewModel;
import com.almero.humiditrak.newarchitecture.forgotpassword.ForgotPasswordViewModel_Factory;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Sets AppContext's activity injector and injects each view-model screen as it is created.
 */
public class AppInjector {

    /**
     * Only the static init is meant to be used.
     */
    private AppInjector() {
    }

    public static void init(AppContext appContext) {
        // The provider is the constructor reference, so each ForgotPasswordViewModel the factory
        // makes gets a new ForgotPasswordRepository.
        Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> viewModels = Collections.singletonMap(
                ForgotPasswordViewModel.class, ForgotPasswordViewModel_Factory.create(ForgotPasswordRepository::new));
        ViewModelFactory viewModelFactory = new ViewModelFactory(viewModels);
        // The injector ignores the activity it was made for and sets the one shared factory on
        // whatever instance it injects.
        AndroidInjector.Factory<BaseActivity> baseActivityInjectorFactory =
                activity -> instance -> instance.setFactory(viewModelFactory);
        // Only ForgotPasswordActivity has an entry, so any other BaseActivity subclass reaching
        // AndroidInjection.inject finds no injector and fails.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = Collections.singletonMap(
                ForgotPasswordActivity.class, () -> baseActivityInjectorFactory);
        // The empty map means there are no injectors keyed by class name.
        AppContext_MembersInjector.injectDispatchingAndroidInjector(appContext,
                DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap()));

        appContext.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities outside the view-model base are skipped, so they need no injector
                // entry.
                if (activity instanceof BaseActivity) {
                    AndroidInjection.inject(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
