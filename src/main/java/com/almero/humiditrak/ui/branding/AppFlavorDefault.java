package com.almero.humiditrak.ui.branding;

import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;

/**
 * Flavor default for one mapper: applied to the builder when the configuration hands it over with
 * setAppFlavorDefaults.
 *
 * @param <M> the mapper the builder builds
 * @param <B> the builder type
 */
public abstract class AppFlavorDefault<M, B extends BaseBuilder> {

    public abstract void override(B builder);
}
