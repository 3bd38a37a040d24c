/*
 * Holds branding defaults for the calibration screens. The default shown paints a view group's
 * background image and background color from mBrandingConfiguration, which must be set before the
 * default is applied.
 */
package com.almero.humiditrak.ui.calibration;

import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ViewGroupMapper;

public abstract class BaseCalibrationDefaults {

    protected CalibrationBrandingConfiguration mBrandingConfiguration;

    public AppFlavorDefault viewGroupContainerMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            // The cast requires this default to be handed to a ViewGroupMapper builder, as
            // CalibrationBrandingConfiguration.getViewGroupMapper does.
            ViewGroupMapper.Builder b = (ViewGroupMapper.Builder) builder;
            b
                    .setBackgroundImage(mBrandingConfiguration.getImageResourceId("backgroundImageName"))
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("background"));
        }
    };
}
