/*
 * Turns the splash section of the branding JSON into mapper objects that SplashActivity applies to
 * its background, logo, powered-by image and spinner. The constructor stores the JSON, app context
 * and parent configuration, builds SplashDefaults from this instance and parses common objects.
 * After that, each getter looks up image resource ids, colors or booleans by key, and
 * SplashDefaults supplies flavor fallbacks. The class also carries a flag that the presenter sets
 * once the launch sync has completed.
 */
package com.almero.humiditrak.ui.splash;

import android.content.Context;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.splash.SplashDefaults;
import com.almero.humiditrak.ui.branding.BrandingButtonStyle;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.IOSSpinnerMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewGroupMapper;

import io.ralrovo.logger.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {

    // region Attributes

    private BrandingButtonStyle buttonStyle;
    /**
     * Stays false until the presenter's sync-completed callback sets it, just before the UI sync
     * manager is initialized.
     */
    private boolean isFrameworkSynced = false;
    private SplashDefaults defaults;

    // endregion

    // region Constructors

    public SplashBrandingConfiguration(IBrandingConfiguration brandingConfigurationParent, JSONObject jsonConfiguration, AppContext appContext) {
        // The inherited fields are assigned before SplashDefaults receives this and before
        // parseCommonObjects runs, so both run with them already set.
        super();
        mJsonConfiguration = jsonConfiguration;
        mAppContext = appContext;
        mBrandingConfigurationParent = brandingConfigurationParent;
        defaults = new SplashDefaults(this);
        parseCommonObjects();
    }

    // endregion

    // region Public Methods

    /*** Brand Image Style
     * @return ImageViewMapper
     */
    public ImageViewMapper getBrandImageMapper() {

        ImageViewMapper.Builder builder = ImageViewMapper.builder();

        // A resource id of 0 is treated as no image, and the builder is then left without a
        // background.
        if (getImageResourceId("brandImageName") != 0) {
            builder.setBackgroundImage(getImageResourceId("brandImageName"));
        }

        // The brand logo is always centered vertically, whatever the JSON says.
        builder.setCenteredVertically(true);

        return builder.build();

    }

    /*** Container Style
     * @return ViewGroupMapper
     */
    public ViewGroupMapper getContainerMapper() {

        // Unlike the brand image, the id and color are passed on even when the lookup gives 0,
        // with the flavor container defaults alongside.
        return ViewGroupMapper.builder()
                             .setBackgroundImage(getImageResourceId("backgroundImageName"))
                             .setBackgroundColor(getColor("backgroundColor"))
                             .setAppFlavorDefaults(defaults.containerMapper)
                             .build();

    }

    /*** IOS Spinner Style
     * @return IOSSpinnerMapper
     */
    public IOSSpinnerMapper getIOSSpinnerMapper(Context context) {

        // Spinner styling reads no JSON keys; it comes only from the flavor defaults and the given
        // context.
        return IOSSpinnerMapper.builder()
                               .setContext(context)
                               .setAppFlavorDefaults(defaults.spinnerMapper)
                               .build();

    }

    /***
     * Image Container Style
     * @return ImageViewMapper
     */
    public ImageViewMapper getImageContainerMapper() {

        // Uses the same keys as the container mapper, but builds an image-view mapper with its own
        // flavor defaults and is always visible.
        return ImageViewMapper.builder()
                             .setBackgroundImage(getImageResourceId("backgroundImageName"))
                             .setBackgroundColor(getColor("backgroundColor"))
                             .setAppFlavorDefaults(defaults.imageContainerMapper)
                             .setVisible(true)
                             .build();

    }

    /*** Powered By Style
     * @return ImageViewMapper
     */
    public ImageViewMapper getPoweredByRalrovoMapper() {

        ImageViewMapper.Builder builder = ImageViewMapper.builder();

    // region Background Image

        int backgroundImageResourceId = getImageResourceId("poweredByRalrovoImageName");
        // As with the brand image, an id of 0 leaves the builder without a background.
        if (backgroundImageResourceId != 0) {
            builder.setBackgroundImage(backgroundImageResourceId);
        }

    // endregion

        return builder.build();

    }

    public boolean getShowBrand() {
        // Reads the "showBrand" boolean key.
        return getBoolean("showBrand");
    }

    // endregion

    // region Overrides

    @Override
    public JSONObject getStyleNode() {
        // Returns null after logging when the "style" key is missing or is not an object, so
        // callers must handle null.
        JSONObject styleNode = null;
        try {
            styleNode = getJsonConfiguration().getJSONObject("style");
        } catch (JSONException e) {
            Log.e("Error reading LoginBrandingConfiguration value from Json", e);
        }
        return styleNode;
    }

    public boolean isFrameworkSynced() {
        return isFrameworkSynced;
    }

    /**
     * Set to true by the presenter after launch sync.
     */
    public void setFrameworkSynced(boolean frameworkSynced) {
        isFrameworkSynced = frameworkSynced;
    }

    // endregion

}
