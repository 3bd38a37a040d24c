/*
 * Hands out the mappers that style each element of the intro screen. Each getter builds a new
 * mapper on every call from the flavor defaults in IntroViewDefaults, and nothing is cached. Only
 * the sign-up button mapper also takes a branding layer from this screen's JSON. The constructor
 * sets the three inherited fields, runs parseCommonObjects, and only then creates the defaults,
 * passing them this object.
 */
package com.almero.humiditrak.ui.intro;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.intro.IntroViewDefaults;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.PageIndicatorViewMapper;
import com.almero.humiditrak.ui.branding.mappers.RelativeLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;

import org.json.JSONObject;

/**
 * Branding of the intro pager: texts, pages, page dots and the sign-up / log-in buttons.
 */
public class IntroViewBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {

    /**
     * Set once at the end of the constructor and read by every mapper getter.
     */
    private IntroViewDefaults defaults;

    public IntroViewBrandingConfiguration(IBrandingConfiguration parent, JSONObject configuration, AppContext appContext) {
        mJsonConfiguration = configuration;
        mAppContext = appContext;
        mBrandingConfigurationParent = parent;

        // Runs after the JSON, the app context and the parent are assigned, and before
        // IntroViewDefaults receives this object.
        parseCommonObjects();

        defaults = new IntroViewDefaults(this);
    }

    public TextViewMapper getTitleTextMapper() {
        // A fresh builder on each call, so two calls return two separate mapper objects.
        return TextViewMapper.builder().setAppFlavorDefaults(defaults.titleTextMapper).build();
    }

    public TextViewMapper getDescriptionTextMapper() {
        return TextViewMapper.builder().setAppFlavorDefaults(defaults.descriptionTextMapper).build();
    }

    /** The sign-up button in the "signupButton" layer. */
    public ButtonMapper getSingUpButtonMapper() {
        // Unlike the other getters, this one also passes the layer named "signupButton" along with
        // the defaults.
        return ButtonMapper.builder()
                .setBrandingLayer(getLayer("signupButton"))
                .setAppFlavorDefaults(defaults.singUpButtonMapper)
                .build();
    }

    public TextViewMapper getLoginButtonBrandingMapper() {
        return TextViewMapper.builder().setAppFlavorDefaults(defaults.loginButtonBrandingMapper).build();
    }

    public ImageViewMapper getPagerImageViewMapper() {
        return ImageViewMapper.builder().setAppFlavorDefaults(defaults.pagerImageViewMapper).build();
    }

    public TextViewMapper getPagerTextMapper() {
        return TextViewMapper.builder().setAppFlavorDefaults(defaults.pagerTextMapper).build();
    }

    public RelativeLayoutMapper getRelativeLayoutMapper() {
        return RelativeLayoutMapper.builder().setAppFlavorDefaults(defaults.relativeLayoutMapper).build();
    }

    public PageIndicatorViewMapper getPageIndicatorViewMapper() {
        return PageIndicatorViewMapper.builder().setAppFlavorDefaults(defaults.pageIndicatorViewMapper).build();
    }

    @Override
    public JSONObject getStyleNode() {
        // The style node is the "style" child of this screen's own JSON configuration.
        return getJsonObjectByName(getJsonConfiguration(), "style");
    }
}
