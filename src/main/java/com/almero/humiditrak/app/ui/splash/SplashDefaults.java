/*
 * Supplies splash-screen flavor defaults: the spinner is made visible, and both the container and
 * the image container get the same background choice, an image when the configuration names one
 * and a solid color otherwise.
 */
package com.almero.humiditrak.app.ui.splash;

import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.mappers.IOSSpinnerMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewGroupMapper;
import com.almero.humiditrak.ui.splash.SplashBrandingConfiguration;

public class SplashDefaults {

    /**
     * Set by the constructor and read on every override call, so overrides must run after
     * construction.
     */
    SplashBrandingConfiguration mBrandingConfiguration;

    public SplashDefaults(SplashBrandingConfiguration brandingConfiguration) {
        mBrandingConfiguration = brandingConfiguration;
    }

    public AppFlavorDefault spinnerMapper = new AppFlavorDefault<IOSSpinnerMapper, IOSSpinnerMapper.Builder>() {
        @Override
        public void override(IOSSpinnerMapper.Builder builder) {
            builder.setVisible(true);
        }
    };

    public AppFlavorDefault containerMapper = new AppFlavorDefault<ViewGroupMapper, ViewGroupMapper.Builder>() {
        @Override
        public void override(ViewGroupMapper.Builder builder) {
            // A nonzero resource id means an image is configured and is applied; zero falls to the
            // color branch, so exactly one of image or color is set. The id is looked up twice,
            // once to test and once to apply.
            if (mBrandingConfiguration.getImageResourceId("backgroundImageName") != 0) {
                builder.setBackgroundImage(mBrandingConfiguration.getImageResourceId("backgroundImageName"));
            }
            else {
                builder.setBackgroundColor(mBrandingConfiguration.getColor("backgroundColor"));
            }
        }
    };

    /**
     * Same image-or-color rule as containerMapper, applied to the image view builder instead of
     * the view group.
     */
    public AppFlavorDefault imageContainerMapper = new AppFlavorDefault<ImageViewMapper, ImageViewMapper.Builder>() {
        @Override
        public void override(ImageViewMapper.Builder builder) {
            if (mBrandingConfiguration.getImageResourceId("backgroundImageName") != 0) {
                builder.setBackgroundImage(mBrandingConfiguration.getImageResourceId("backgroundImageName"));
            }
            else {
                builder.setBackgroundColor(mBrandingConfiguration.getColor("backgroundColor"));
            }
        }
    };
}
