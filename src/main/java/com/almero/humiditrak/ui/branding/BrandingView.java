/*
 * Pairs a screen class with a configuration class and creates instances of both by reflection.
 * getAsFragment calls a static newInstance(String) on the screen class to obtain an IBaseView for
 * a container id. init builds the configuration object from a parent configuration, a JSON node
 * and the app context. Reflection failures are logged, and they leave null behind.
 */
package com.almero.humiditrak.ui.branding;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.view.IBaseView;

import io.ralrovo.logger.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class BrandingView extends BrandingConfigurationType {
    public Class<?> mActivityClass;
    public Class<?> mBrandingConfiguration;

    public String viewType;
    public IBrandingConfiguration mBrandingConfigurationObject;

    public BrandingView(Class<?> activityClass, Class<?> brandingConfiguration)
    {
        mActivityClass = activityClass;
        mBrandingConfiguration = brandingConfiguration;
    }

    /**
     * The clone carries only the two classes; its viewType and mBrandingConfigurationObject stay
     * null until init runs on it.
     */
    public BrandingView deepClone() {
        return new BrandingView(mActivityClass, mBrandingConfiguration);
    }

    public IBaseView getAsFragment(String containerId) {
        Method method;
        try {
            method = mActivityClass.getMethod("newInstance", String.class);
            if (method != null) {
                return (IBaseView) method.invoke(null, containerId);
            }
            else {
                return null;
            }
        } catch (Exception e) {
            Log.e("Cannot initialize Branding View", e);
            return null;
        }
    }

    public void init(IBrandingConfiguration parentConfiguration, JSONObject jsonObject, AppContext appContext) {
        Constructor<?> cnstr;

        // With no configuration class, init returns before it reads viewType as well.
        if (mBrandingConfiguration == null) return;

        this.viewType = getStringOrDefault(jsonObject, "viewType", viewType);

        try {
            // The configuration class needs a public constructor taking exactly
            // (IBrandingConfiguration, JSONObject, AppContext), which is the shape
            // CalibrationBrandingConfiguration provides.
            cnstr = mBrandingConfiguration.getConstructor(IBrandingConfiguration.class, JSONObject.class, AppContext.class);
            if (cnstr != null) {
                mBrandingConfigurationObject = (IBrandingConfiguration) cnstr.newInstance(parentConfiguration, jsonObject, appContext);
            }
            else {
                Log.i("Branding configuration object does not have proper constructor");
            }
        } catch (Exception e) {
            Log.e("Cannot initialize Branding View", e);
        }
    }
}
