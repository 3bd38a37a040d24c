/*
 * Backs ViewModelProvider. create looks the requested class up in the injected class-to-provider
 * map and returns what that provider makes.
 */
package com.almero.humiditrak.newarchitecture.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes the view models of the view-model screens from their Dagger providers.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> mCreators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> creators) {
        mCreators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The lookup uses the exact class, so a subclass or superclass of a registered view model
        // is not found.
        Provider<? extends ViewModel> creator = mCreators.get(modelClass);
        if (creator == null) {
            // An unregistered class fails here instead of yielding null.
            throw new IllegalArgumentException("Unknown view model " + modelClass);
        }
        // The cast is unchecked; it holds as long as each provider in the map makes instances of
        // its key class.
        return (T) creator.get();
    }
}
