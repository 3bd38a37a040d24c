package com.almero.humiditrak.injection.component;

import dagger.Component;

/**
 * Kept by AppContext for fragment-wide singletons; none are provided yet.
 */
@Component(dependencies = ApplicationComponent.class)
public interface FragmentSingletonsComponent {
}
