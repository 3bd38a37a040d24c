/*
 * Holds a parsed branding JSON configuration and turns its named entries into colors, fonts,
 * layers, feature flags, Android resource ids and per-screen sub-configurations. The no-argument
 * constructor fills the image and string name-conversion tables and the view and fragment
 * registries. The JSON constructor then stores the node and context and calls parseCommonObjects,
 * which merges the "style" node's colors, fonts and layers and the root "features" into shared
 * maps and flags. When a parent is set at that point, those maps and flags start as copies of the
 * parent's before local entries overlay them. Screen sub-configurations are built on first request
 * from keys under "userInterface" and cached in fields. Nested views are resolved by their
 * "viewType" against the root parent's registries.
 */
package com.almero.humiditrak.ui.branding;

import android.graphics.Color;
import android.util.DisplayMetrics;

import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.almero.humiditrak.app.AppConfig;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.instrument_details.InstrumentDetailsActivity;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.calibration.CalibrationBrandingConfiguration;
import com.almero.humiditrak.ui.calibration.CalibrationStartFragment;
import com.almero.humiditrak.ui.history.HistoryActivity;
import com.almero.humiditrak.ui.history.HistoryBrandingConfiguration;
import com.almero.humiditrak.ui.history.HistoryFragment;
import com.almero.humiditrak.ui.instrument_details.InstrumentDetailsBrandingConfiguration;
import com.almero.humiditrak.ui.instrument_settings.InstrumentDetailsSettingsActivity;
import com.almero.humiditrak.ui.instrument_settings.InstrumentSettingsBrandingConfiguration;
import com.almero.humiditrak.ui.instrument_settings.InstrumentSettingsFragment;
import com.almero.humiditrak.ui.instrument_settings_page.InstrumentSettingsPageActivity;
import com.almero.humiditrak.ui.instrument_settings_page.InstrumentSettingsPageBrandingConfiguration;
import com.almero.humiditrak.ui.instrument_tabs.InstrumentTabsActivity;
import com.almero.humiditrak.ui.instrument_tabs.InstrumentTabsBrandingConfiguration;
import com.almero.humiditrak.ui.intro.IntroViewBrandingConfiguration;
import com.almero.humiditrak.ui.learn_more.LearnMoreBrandingConfiguration;
import com.almero.humiditrak.ui.learn_more.LearnMoreFragment;
import com.almero.humiditrak.ui.login.LoginBrandingConfiguration;
import com.almero.humiditrak.ui.my_account.MyAccountActivity;
import com.almero.humiditrak.ui.my_account.MyAccountBrandingConfiguration;
import com.almero.humiditrak.ui.my_account.MyAccountFragment;
import com.almero.humiditrak.ui.my_instruments.AddNewInstrumentBrandingConfiguration;
import com.almero.humiditrak.ui.my_instruments.MyInstrumentLeftMenuBrandingConfiguration;
import com.almero.humiditrak.ui.my_instruments.MyInstrumentListBrandingConfiguration;
import com.almero.humiditrak.ui.purchasing.IPurchasingFragment;
import com.almero.humiditrak.ui.purchasing.PurchasingBrandingConfiguration;
import com.almero.humiditrak.ui.shop.ShopActivity;
import com.almero.humiditrak.ui.shop.ShopBrandingConfiguration;
import com.almero.humiditrak.ui.shop.views.ShopFragment;
import com.almero.humiditrak.ui.signup.SignUpBrandingConfiguration;
import com.almero.humiditrak.ui.splash.SplashBrandingConfiguration;
import com.almero.humiditrak.ui.summary.SummaryActivity;
import com.almero.humiditrak.ui.summary.SummaryBrandingConfiguration;
import com.almero.humiditrak.ui.summary.SummaryFragment;
import com.almero.humiditrak.utils.DensityUtil;

import io.ralrovo.logger.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for every branding node; sub-configurations receive this instance as their parent
 * argument and read the same maps and helpers.
 */
public abstract class BaseBrandingConfiguration implements IBrandingConfiguration {

    /**
     * Root JSON node of this configuration; the single-argument readers such as getString(String),
     * getInt and getBoolean look only at its top-level keys.
     */
    protected JSONObject mJsonConfiguration;
    /**
     * Supplies resources and the package name for every resource lookup; it is null during the
     * no-argument constructor, so nothing called from there may touch it.
     */
    protected AppContext mAppContext;

    /**
     * Feature flag read from the "mta" entry under "features", or copied from the parent in
     * parseCommonObjects; false when neither supplies it.
     */
    private boolean mta = false;
    private boolean linkDialog = false;
    private boolean calibration = false;
    /**
     * Set by the "purchasing" feature and forced to true whenever reorderProfileOnly is true, so
     * it can end up true even when "purchasing" itself is false.
     */
    private boolean purchasing = false;
    /**
     * Read from the feature key spelled "purchsingReorderProfileOnly", or inherited from the
     * parent; a true value always carries purchasing with it.
     */
    private boolean reorderProfileOnly = false;
    /**
     * Stays null until a "defaultContainerName" feature is read or a parent supplies one; null
     * makes both getConfigDefaultContainerNameOrFlavorDefault overloads return their fallback.
     */
    private String defaultContainerName;
    private boolean isSettingsAtTheEndOfLinkingEnabled = false;
    private boolean isConfirmLogoutEnabled = false;
    private boolean otau = false;

    /**
     * Maps keyed by the style node's entry names; the load methods update an existing entry in
     * place, so a key copied from the parent keeps its object and gets local values merged into
     * it.
     */
    protected HashMap<String, BrandingColor> brandingColors;
    protected HashMap<String, BrandingFont> brandingFonts;
    protected HashMap<String, BrandingLayer> brandingLayers;
    /**
     * Feature lists keyed by the JSON key exactly as written, such as "containerBrands"; only
     * array-valued features are stored here, while scalar features go to the flag fields.
     */
    protected HashMap<String, ArrayList<BrandingFeature>> brandingFeatures;
    /**
     * Registry from a "viewType" string to a BrandingView that pairs an activity class with a
     * configuration class; getBrandingViewByName re-initializes these entries on the root
     * instance.
     */
    protected HashMap<String, BrandingView> brandingViews;
    /**
     * Same kind of registry as brandingViews, but it pairs each "viewType" with a fragment class;
     * the fragment argument of getBrandingViewByName selects it.
     */
    protected HashMap<String, BrandingView> brandingFragments;
    /**
     * Converts configuration image names to drawable resource names; names not listed here are
     * only lower-cased by convertImageName.
     */
    protected HashMap<String, String> imageNameConversion;
    /**
     * Converts configuration string keys to string resource names for getStringByName; several
     * keys can lead to the same resource.
     */
    protected HashMap<String, String> stringNameConversion;

    /**
     * Lazily built, cached screen configurations; each stays null until its getter finds the
     * matching "userInterface" key, and a failed build is retried on the next call.
     */
    protected SplashBrandingConfiguration splashBrandingConfiguration;
    protected LoginBrandingConfiguration loginBrandingConfiguration;
    protected IntroViewBrandingConfiguration introViewBrandingConfiguration;
    protected PurchasingBrandingConfiguration purchasingBrandingConfiguration;
    protected MyInstrumentListBrandingConfiguration myInstrumentListBrandingConfiguration;
    protected SummaryBrandingConfiguration summaryBrandingConfiguration;
    protected MyInstrumentLeftMenuBrandingConfiguration myInstrumentLeftMenuBrandingConfiguration;
    protected InstrumentDetailsBrandingConfiguration instrumentDetailsBrandingConfiguration;
    protected InstrumentSettingsBrandingConfiguration instrumentSettingsBrandingConfiguration;
    protected CalibrationBrandingConfiguration calibrationBrandingConfiguration;
    protected SignUpBrandingConfiguration signUpBrandingConfiguration;
    protected AddNewInstrumentBrandingConfiguration addNewInstrumentBrandingConfiguration;

    /**
     * Parent in the configuration tree; getRootParent follows these links, and parseCommonObjects
     * copies the parent's maps and flags when this is non-null at the time it runs.
     */
    protected IBrandingConfiguration mBrandingConfigurationParent;

    /**
     * Needs no JSON or context, so it is also usable on its own; the JSON constructor chains to it
     * so the tables exist before parseCommonObjects runs.
     */
    public BaseBrandingConfiguration() {
        initializeImageMapping();
    }

    /**
     * Follows parent links until a node has none and returns that node, or this when there is no
     * parent; each link must be a BrandingConfiguration for the cast to succeed.
     */
    private BaseBrandingConfiguration getRootParent() {
        BaseBrandingConfiguration rootParent = this;
        while (rootParent.mBrandingConfigurationParent != null) {
            rootParent = (BrandingConfiguration) rootParent.mBrandingConfigurationParent;
        }
        return rootParent;
    }

    /**
     * Order matters here: the tables come from this() first, and mJsonConfiguration must be set
     * before parseCommonObjects, because getStyleNode and loadFeatures read it.
     */
    public BaseBrandingConfiguration(JSONObject jsonConfiguration, AppContext appContext) {
        this();
        mJsonConfiguration = jsonConfiguration;
        mAppContext = appContext;
        parseCommonObjects();
    }

    /**
     * Hook that does nothing in this class; subclasses can override it to change a button
     * builder's border width.
     */
    public void adjustBorderWidth(ButtonMapper.Builder builder) {
    }

    /**
     * Every block is guarded by a null check, so a second call leaves filled tables alone. Because
     * it runs from the base constructor, an override of initBrandingViews or initBrandingFragments
     * runs before the subclass's own field initializers, and it cannot rely on them.
     */
    private void initializeImageMapping() {
        if (imageNameConversion == null) {
            imageNameConversion = new HashMap<>();
            imageNameConversion.put("SplashPoweredByRalrovo", "login_logo");
            imageNameConversion.put("brandImageName", "login_bg");

            imageNameConversion.put("HumiditrakAccountDefaultImage", "my_instrument_menu_default_avatar");
            imageNameConversion.put("HumiditrakLeftSideBackground", "my_instrument_menu_bg");
            imageNameConversion.put("LeftSideMenuUnitsIcon", "my_instrument_menu_f_c");
            imageNameConversion.put("LeftSideMenuFAQIcon", "my_instrument_menu_help");
            imageNameConversion.put("LeftSideMenuContactSupportIcon", "ic_contact_support");
            imageNameConversion.put("LeftSideMenuWhatsNewIcon", "ic_whats_new_menu_item");
            imageNameConversion.put("LeftSideMenuLogoutIcon", "my_instrument_menu_logout");

            imageNameConversion.put("BovedaSplashGradient", "boveda_my_instrument_menu_bg");
            imageNameConversion.put("BovedaAccountDefaultImage", "my_instrument_menu_default_avatar");

            imageNameConversion.put("SafeAndSoundAccountDefaultImage", "my_instrument_menu_default_avatar");

            // Tab icon keys; both auto-renewal entries map to the same generic "tab_default"
            // image.
            imageNameConversion.put("TabSummaryBoveda", "tab_summary_boveda");
            imageNameConversion.put("TabSummarySelectedBoveda", "tab_summary_selected_boveda");
            imageNameConversion.put("TabHistoryBoveda", "tab_history_boveda");
            imageNameConversion.put("TabHistorySafeAndSound", "tab_history_safe_and_sound");
            imageNameConversion.put("TabHistorySelectedBoveda", "tab_history_selected_boveda");
            imageNameConversion.put("TabLearnBoveda", "tab_learn_boveda");
            imageNameConversion.put("TabLearnSelectedBoveda", "tab_learn_selected_boveda");
            imageNameConversion.put("TabAutoRenewalBoveda", "tab_default");
            imageNameConversion.put("TabAutoRenewalSelectedBoveda", "tab_default");

            imageNameConversion.put("impactDisabledImage", "ic_impact_disabled_placeholder");
            imageNameConversion.put("impactNotDetectedImage", "ic_no_impact_detected_placeholder");
        }
        if (stringNameConversion == null) {
            stringNameConversion = new HashMap<>();
            stringNameConversion.put("Humiditrak_Menu_units_title", "units");
            stringNameConversion.put("Humiditrak_Menu_faqs_title", "contact_support");
            stringNameConversion.put("Humiditrak_Menu_contact_support_title", "contact_support");
            stringNameConversion.put("Humiditrak_Menu_whats_new_title", "whats_new");
            stringNameConversion.put("Humiditrak_Menu_logout_title", "logout");

            stringNameConversion.put("Boveda_Menu_units_title", "units");
            stringNameConversion.put("Boveda_Menu_account_title", "my_account");
            stringNameConversion.put("Boveda_Menu_shop_title", "shop");
            stringNameConversion.put("Boveda_Menu_faqs_title", "contact_support");
            stringNameConversion.put("Boveda_Menu_contact_support_title", "contact_support");
            stringNameConversion.put("Boveda_Menu_whats_new_title", "whats_new");
            stringNameConversion.put("Boveda_Menu_logout_title", "logout");
            stringNameConversion.put("Menu_reconnect_title", "reconnect");

            stringNameConversion.put("noImpactPlaceholderTitleText", "no_impact_detected");
            stringNameConversion.put("noImpactPlaceholderDescriptionText", "no_impact_detected_description");
            stringNameConversion.put("impactDisabledPlaceholderTitleText", "impact_detection_disabled");
            stringNameConversion.put("impactDisabledPlaceholderDescriptionText", "impact_detection_disabled_description");
        }
        // The registries are built through overridable methods, so a subclass can register its own
        // viewType entries in place of these.
        if (getBrandingViews() == null) {
            initBrandingViews();
        }
        if (getBrandingFragments() == null) {
            initBrandingFragments();
        }
    }

    /**
     * Null input is not accepted, because an unmatched name is lower-cased directly;
     * getImageResourceIdByName filters null before calling. For example, "impactDisabledImage"
     * becomes "ic_impact_disabled_placeholder", and the unlisted "MyIcon" becomes "myicon".
     */
    protected String convertImageName(String instaReadyName) {
        String response;

        if (imageNameConversion.containsKey(instaReadyName)) {
            response = imageNameConversion.get(instaReadyName).toLowerCase();
        } else {
            response = instaReadyName.toLowerCase();
        }
        return response;
    }

    /**
     * Works like convertImageName but uses the string table: "noImpactPlaceholderTitleText"
     * becomes "no_impact_detected", and the unlisted "Help" becomes "help". Both the converted and
     * the fallback results are lower-cased.
     */
    protected String convertStringName(String instaReadyName) {
        String response;

        if (stringNameConversion.containsKey(instaReadyName)) {
            response = stringNameConversion.get(instaReadyName).toLowerCase();
        } else {
            response = instaReadyName.toLowerCase();
        }

        return response;
    }

    /**
     * Define screen density
     */
    protected int defineScreenDensity() {
        // define screen density
        DisplayMetrics metrics = mAppContext.getResources().getDisplayMetrics();
        // densityDpi is the bucket value in dots per inch, such as 480 on an xxhdpi screen; this
        // needs mAppContext, so it works only after the JSON constructor has run.
        return metrics.densityDpi;
    }

    /**
     * Returns the cached instance when present. Otherwise it builds one from
     * userInterface.addNewSensorView. A missing key only logs and returns null. A missing
     * "userInterface" throws JSONException, which is caught and also gives null. A null result is
     * not cached, so the next call tries again. The other screen getters follow this same pattern.
     */
    public AddNewInstrumentBrandingConfiguration getAddNewInstrumentBrandingConfiguration() {
        if (addNewInstrumentBrandingConfiguration != null) {
            return addNewInstrumentBrandingConfiguration;
        }

        try {
            if (getJsonConfiguration().getJSONObject("userInterface").has("addNewSensorView")) {
                addNewInstrumentBrandingConfiguration = new AddNewInstrumentBrandingConfiguration(this, getJsonConfiguration().getJSONObject("userInterface").getJSONObject("addNewSensorView"), getAppContext());
            } else
                Log.e("addNewInstrumentBrandingConfiguration view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading addNewInstrumentBrandingConfiguration value from Json", e);
        }
        return addNewInstrumentBrandingConfiguration;
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    /**
     * Returns false both when the key is absent and when its value cannot be read as a boolean, so
     * callers cannot tell a missing flag from an explicit false.
     */
    public boolean getBoolean(String propertyName) {
        Boolean value = false;
        try {
            if (getJsonConfiguration().has(propertyName)) {
                value = getJsonConfiguration().getBoolean(propertyName);
            }
        } catch (JSONException e) {
            Log.e("Error reading boolean value from Json", e);
        }
        return value;
    }

    /**
     * Names come out in the same order as the "containerBrands" array in the configuration.
     */
    public List<String> getBrandNames() {
        List<String> result = new ArrayList<>();
        // Without a containerBrands feature getBrands returns null, and the list stays empty.
        List<BrandingFeatureContainerMetadataBrandField> brands = getBrands();
        if (brands != null) {
            for(BrandingFeatureContainerMetadataBrandField brand : brands) {
                result.add(brand.brandName);
            }
        }
        return result;
    }

    @Override
    public HashMap<String, BrandingColor> getBrandingColors() {
        return brandingColors;
    }

    /**
     * Each color is deep-cloned, so when loadColorsCollection updates a child's entry in place,
     * the parent's object stays unchanged; a null source gives an empty map, not null.
     */
    @Override
    public HashMap<String, BrandingColor> getBrandingColorsClone(HashMap<String, BrandingColor> brandingColors) {
        HashMap<String, BrandingColor> clone = new HashMap<>();
        if (brandingColors == null) {
            return clone;
        }

        for (String key : brandingColors.keySet()) {
            clone.put(key, brandingColors.get(key).deepClone());
        }
        return clone;
    }

    @Override
    public HashMap<String, ArrayList<BrandingFeature>> getBrandingFeatures() {
        return brandingFeatures;
    }

    /**
     * ArrayList.clone copies only the list, so the child can add or replace whole feature lists on
     * its own, but the BrandingFeature objects inside are still shared with the source.
     */
    @SuppressWarnings("unchecked")
    public HashMap<String, ArrayList<BrandingFeature>> getBrandingFeaturesClone(HashMap<String, ArrayList<BrandingFeature>> brandingFeatures) {
        HashMap<String, ArrayList<BrandingFeature>> clone = new HashMap<>();
        if (brandingFeatures == null) {
            return clone;
        }

        for (String key : brandingFeatures.keySet()) {
            clone.put(key, (ArrayList) brandingFeatures.get(key).clone());
        }
        return clone;
    }

    @Override
    public HashMap<String, BrandingFont> getBrandingFonts() {
        return brandingFonts;
    }

    /**
     * Same deep copy as the color clone, applied to fonts; a null source map gives an empty map.
     */
    @Override
    public HashMap<String, BrandingFont> getBrandingFontsClone(HashMap<String, BrandingFont> fonts) {
        HashMap<String, BrandingFont> clone = new HashMap<>();
        if (fonts == null) {
            return clone;
        }

        for (String key : fonts.keySet()) {
            clone.put(key, fonts.get(key).deepClone());
        }
        return clone;
    }

    public HashMap<String, BrandingView> getBrandingFragments() {
        return brandingFragments;
    }

    @Override
    public HashMap<String, BrandingLayer> getBrandingLayers() {
        return brandingLayers;
    }

    /**
     * Deep-copies each layer so a child's in-place updates do not reach the parent's layers; a
     * null source gives an empty map.
     */
    @Override
    public HashMap<String, BrandingLayer> getBrandingLayersClone(HashMap<String, BrandingLayer> layersToClone) {
        HashMap<String, BrandingLayer> clone = new HashMap<>();
        if (layersToClone == null) {
            return clone;
        }

        for (String key : layersToClone.keySet()) {
            clone.put(key, layersToClone.get(key).deepClone());
        }
        return clone;
    }

    /**
     * Returns null on a root configuration (no parent) and for a null node. Otherwise it reads the
     * child object called name, takes its "viewType", and looks that up in the root's fragment or
     * activity registry. The shared BrandingView is re-initialized with this instance and the
     * child node, so the most recent caller's settings win. For example,
     * {"subView":{"viewType":"historyView"}} with fragment true resolves to the HistoryFragment
     * entry.
     */
    protected BrandingView getBrandingViewByName(JSONObject jsonObject, String name, Boolean fragment) {
        BrandingView result = null;
        if (jsonObject == null || mBrandingConfigurationParent == null)
            return result;

        BaseBrandingConfiguration rootParent = getRootParent();

        JSONObject brandingViewObject = getJsonObjectByName(jsonObject, name);
        if (brandingViewObject != null) {
            HashMap<String, BrandingView> brandingViews;
            String viewName = getString(brandingViewObject, "viewType");
            if (fragment) {
                brandingViews = rootParent.getBrandingFragments();
            } else {
                brandingViews = rootParent.getBrandingViews();
            }

            // A child without "viewType" gives a null viewName; containsKey(null) is false on
            // these maps, so the method returns null without logging.
            if (brandingViews.containsKey(viewName)) {
                BrandingView tempBrandingView = brandingViews.get(viewName);
                if (tempBrandingView != null) {
                    tempBrandingView.init(this, brandingViewObject, mAppContext);

                    // The object put back is the one that was fetched, so the map ends up with the
                    // same entry; the effective change is the init call above.
                    brandingViews.put(viewName, tempBrandingView);
                    result = tempBrandingView;
                } else {
                    Log.i("Cannot find view " + name);
                }
            }
        }
        return result;
    }

    public HashMap<String, BrandingView> getBrandingViews() {
        return brandingViews;
    }

    /**
     * The casts hold because loadFeatures stores only BrandingFeatureContainerMetadataBrandField
     * objects under this key. An absent key returns null rather than an empty list, while an empty
     * array returns an empty list. The lookup is case-sensitive, although loadFeatures matches the
     * key in any case and stores it as spelled in the JSON.
     */
    public ArrayList<BrandingFeatureContainerMetadataBrandField> getBrands() {
        ArrayList<BrandingFeature> featurebrands = getBrandingFeatures().get("containerBrands");
        ArrayList<BrandingFeatureContainerMetadataBrandField> brands = new ArrayList<>();
        if (featurebrands != null) {
            for (BrandingFeature brand : featurebrands) {
                brands.add((BrandingFeatureContainerMetadataBrandField) brand);
            }
            return brands;
        }
        return null;
    }

    /**
     * Same lazy, cached build as the other screen getters, read from
     * userInterface.calibrationView.
     */
    public CalibrationBrandingConfiguration getCalibrationBrandingConfiguration() {
        if (calibrationBrandingConfiguration != null) {
            return calibrationBrandingConfiguration;
        }

        try {
            if (getJsonConfiguration().getJSONObject("userInterface").has("calibrationView")) {
                calibrationBrandingConfiguration = new CalibrationBrandingConfiguration(this, getJsonConfiguration().getJSONObject("userInterface").getJSONObject("calibrationView"), getAppContext());
            } else
                Log.e("calibration view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading CalibrationBrandingConfiguration value from Json", e);
        }
        return calibrationBrandingConfiguration;
    }

    /**
     * Builds a new BrandingCell each time, with no caching; it returns null when name is absent or
     * its value is not an object. jsonObject must be non-null.
     */
    public BrandingCell getCell(JSONObject jsonObject, String name) {
        BrandingCell result = null;
        try {
            if (jsonObject.has(name)) {
                result = new BrandingCell(this, jsonObject.getJSONObject(name));
            } else
                Log.i("Cell config view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading cell config value from Json", e);
        }
        return result;
    }

    /**
     * The top-level property holds a color name, not a color value; that name is resolved through
     * brandingColors. An absent property gives a null name, which no entry matches, so the result
     * is null.
     */
    public BrandingColor getColor(String propertyName) {
        String colorName = getString(propertyName);
        return getColorByName(colorName);
    }

    /**
     * Falls back to Color.WHITE when the property is absent or names no known color. Only
     * JSONException is caught, so the stored value must be a string Color.parseColor accepts. For
     * example, "#FF0000" gives 0xFFFF0000.
     */
    public int getColorAsInt(String propertyName) {
        int colorValue = Color.WHITE;
        try {
            if (getJsonConfiguration().has(propertyName)) {
                String colorName = getJsonConfiguration().getString(propertyName);
                BrandingColor brandingColor = getColorByName(colorName);
                if (brandingColor != null) {
                    colorValue = Color.parseColor(brandingColor.value);
                }
            }
        } catch (JSONException e) {
            Log.e("Error reading color value from Json", e);
        }
        return colorValue;
    }

    public BrandingColor getColorByName(String colorName) {
        BrandingColor result = null;
        if (brandingColors.containsKey(colorName)) {
            result = brandingColors.get(colorName);
        }
        return result;
    }

    /**
     * A configured default container name always wins over the caller's fallback.
     */
    public String getConfigDefaultContainerNameOrFlavorDefault(String containerName) {
        if (defaultContainerName != null) {
            return defaultContainerName;
        }
        return containerName;
    }

    @Override
    public String getDefaultContainerName() {
        return defaultContainerName;
    }

    /**
     * Returns -1 when DensityUtil throws for any reason, such as an unknown id; the exception is
     * logged.
     */
    public float getDimension(int id) {
        float value = -1;
        try {
            value = DensityUtil.getDimension(mAppContext, id);
        } catch (Exception e) {
            Log.e("Error getting dimension " + id, e);
        }
        return value;
    }

    /**
     * Returns -1 when the key is absent or its value is not numeric; the double is narrowed to
     * float, so very precise values lose digits.
     */
    public float getFloat(String propertyName) {
        float value = -1;
        try {
            if (getJsonConfiguration().has(propertyName)) {
                double doubleValue = getJsonConfiguration().getDouble(propertyName);
                value = (float) doubleValue;
            }
        } catch (JSONException e) {
            Log.e("Error reading float value from Json", e);
        }
        return value;
    }

    public BrandingFont getFont(String propertyName) {
        String fontName = getString(propertyName);
        return getFontByName(fontName);
    }

    public BrandingFont getFontByName(String fontName) {
        BrandingFont result = null;
        if (brandingFonts.containsKey(fontName)) {
            result = brandingFonts.get(fontName);
        }

        return result;
    }

    /**
     * Reads the image name from a top-level key of this configuration's own node.
     */
    public int getImageResourceId(String propertyName) {
        return getImageResourceId(getJsonConfiguration(), propertyName);
    }

    /**
     * Each Resources.getIdentifier call passes a "type/name" form, so the prefix sets the resource
     * type. For "impactDisabledImage" it first tries mipmap/ic_impact_disabled_placeholder, then
     * drawable/ic_impact_disabled_placeholder. It returns 0 when neither exists, when the name is
     * null, or when any exception is thrown.
     */
    public int getImageResourceIdByName(String name) {
        if (name == null) {
            return 0;
        }

        try {
            String finalName = "mipmap/" + convertImageName(name);
            int resourceId = getAppContext().getResources().getIdentifier(finalName, "drawable", getAppContext().getPackageName());
            if (resourceId == 0) {
                finalName = "drawable/" + convertImageName(name);
                resourceId = getAppContext().getResources().getIdentifier(finalName, "drawable", getAppContext().getPackageName());
            }

            return resourceId;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Lazily builds and caches the details screen configuration from userInterface.detailsView,
     * with the same null-and-retry behaviour as the other screen getters.
     */
    public InstrumentDetailsBrandingConfiguration getInstrumentDetailsBrandingConfiguration() {
        if (instrumentDetailsBrandingConfiguration != null) {
            return instrumentDetailsBrandingConfiguration;
        }

        try {
            if (getJsonConfiguration().getJSONObject("userInterface").has("detailsView")) {
                instrumentDetailsBrandingConfiguration = new InstrumentDetailsBrandingConfiguration(this, getJsonConfiguration().getJSONObject("userInterface").getJSONObject("detailsView"), getAppContext());
            } else
                Log.e("instrumentDetailsBrandingConfiguration view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading instrumentDetailsBrandingConfiguration value from Json", e);
        }
        return instrumentDetailsBrandingConfiguration;
    }

    /**
     * Has two sources. The first is the nested path
     * userInterface.homeView.subView.settingsButton.subView. The second is
     * userInterface.menuItems, which is checked even when the first succeeded and replaces it when
     * present. A failure in either path is logged and does not stop the other. When neither exists
     * the field stays null and the next call tries both again.
     */
    public InstrumentSettingsBrandingConfiguration getInstrumentSettingsBrandingConfiguration() {
        if (instrumentSettingsBrandingConfiguration != null) {
            return instrumentSettingsBrandingConfiguration;
        }
        JSONObject settingsObj = null;
        try {
            settingsObj = getJsonConfiguration().getJSONObject("userInterface").getJSONObject("homeView").getJSONObject("subView").getJSONObject("settingsButton").getJSONObject("subView");
        } catch (JSONException e) {
            Log.e("Failed to get settings menu items...", e);
        }

        if (settingsObj != null) {
            Log.i("Got settings menu items....");
            instrumentSettingsBrandingConfiguration = new InstrumentSettingsBrandingConfiguration(this, settingsObj, getAppContext());
        }

        try {
            if (getJsonConfiguration().getJSONObject("userInterface").has("menuItems")) {
                instrumentSettingsBrandingConfiguration = new InstrumentSettingsBrandingConfiguration(this, getJsonConfiguration().getJSONObject("userInterface").getJSONObject("menuItems"), getAppContext());
            } else
                Log.i("instrumentDetailsBrandingConfiguration view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading instrumentDetailsBrandingConfiguration value from Json", e);
        }
        return instrumentSettingsBrandingConfiguration;
    }

    /**
     * Returns -1 when the key is absent or not an int, so -1 cannot also serve as a real
     * configured value.
     */
    public int getInt(String propertyName) {
        int value = -1;
        try {
            if (getJsonConfiguration().has(propertyName)) {
                value = getJsonConfiguration().getInt(propertyName);
            }
        } catch (JSONException e) {
            Log.e("Error reading int value from Json", e);
        }
        return value;
    }

    /**
     * Reads an integer resource directly; an unknown id throws Resources.NotFoundException, which
     * is not caught here.
     */
    public int getIntRes(@IntegerRes int intId) {
        return mAppContext.getResources().getInteger(intId);
    }

    /**
     * Built from userInterface.introView and cached after the first successful build.
     */
    public IntroViewBrandingConfiguration getIntroViewBrandingConfiguration() {
        if (introViewBrandingConfiguration != null) {
            return introViewBrandingConfiguration;
        }

        try {
            if (getJsonConfiguration().getJSONObject("userInterface").has("introView")) {
                introViewBrandingConfiguration = new IntroViewBrandingConfiguration(this, getJsonConfiguration().getJSONObject("userInterface").getJSONObject("introView"), getAppContext());
            } else
                Log.e("login view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading LoginBrandingConfiguration value from Json", e);
        }
        return introViewBrandingConfiguration;
    }

    /**
     * Returns null for a null node or name, an absent key, or a value that is not an array; the
     * JSONException for the last case is swallowed without logging.
     */
    protected JSONArray getJsonArrayByName(JSONObject jsonObject, String name) {
        JSONArray result = null;
        try {
            if (jsonObject != null && name != null) {
                if (jsonObject.has(name)) {
                    result = jsonObject.getJSONArray(name);
                }
            }
        } catch (JSONException e) {
        }
        return result;
    }

    @Override
    public JSONObject getJsonConfiguration() {
        return this.mJsonConfiguration;
    }

    /**
     * Same contract as getJsonArrayByName, but for object values: it returns null for every
     * missing or mismatched case.
     */
    protected JSONObject getJsonObjectByName(JSONObject jsonObject, String name) {
        JSONObject result = null;
        try {
            if (jsonObject != null && name != null) {
                if (jsonObject.has(name)) {
                    result = jsonObject.getJSONObject(name);
                }
            }
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * Unlike getColor and getFont, this uses propertyName itself as the layer key, without reading
     * a name from the JSON first.
     */
    public BrandingLayer getLayer(String propertyName) {
        return getLayerByName(propertyName);
    }

    /**
     * Returns null when no layer with that name was loaded from the style node or copied from the
     * parent.
     */
    public BrandingLayer getLayerByName(String layerName) {
        BrandingLayer layer = null;
        if (brandingLayers.containsKey(layerName)) {
            layer = brandingLayers.get(layerName);
        }
        return layer;
    }

    /**
     * Built from userInterface.loginView on the first successful call; a missing view or
     * "userInterface" leaves it null.
     */
    public LoginBrandingConfiguration getLoginBrandingConfiguration() {
        if (loginBrandingConfiguration != null) {
            return loginBrandingConfiguration;
        }

        try {
            if (getJsonConfiguration().getJSONObject("userInterface").has("loginView")) {
                loginBrandingConfiguration = new LoginBrandingConfiguration(this, getJsonConfiguration().getJSONObject("userInterface").getJSONObject("loginView"), getAppContext());
            } else
                Log.e("login view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading LoginBrandingConfiguration value from Json", e);
        }

        return loginBrandingConfiguration;
    }

    /**
     * Built from userInterface.leftSideView on the first successful call and cached in its field.
     */
    public MyInstrumentLeftMenuBrandingConfiguration getMyInstrumentLeftMenuBrandingConfiguration() {
        if (myInstrumentLeftMenuBrandingConfiguration != null) {
            return myInstrumentLeftMenuBrandingConfiguration;
        }

        try {
            if (getJsonConfiguration().getJSONObject("userInterface").has("leftSideView")) {
                myInstrumentLeftMenuBrandingConfiguration = new MyInstrumentLeftMenuBrandingConfiguration(this, getJsonConfiguration().getJSONObject("userInterface").getJSONObject("leftSideView"), getAppContext());
            } else
                Log.e("login view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading MyInstrumentLeftMenuBrandingConfiguration value from Json", e);
        }
        return myInstrumentLeftMenuBrandingConfiguration;
    }

    /**
     * Built from userInterface.homeView; purchasing and summary configurations are also built from
     * this same node, each as its own object.
     */
    public MyInstrumentListBrandingConfiguration getMyInstrumentListBrandingConfiguration() {
        if (myInstrumentListBrandingConfiguration != null) {
            return myInstrumentListBrandingConfiguration;
        }

        try {
            if (getJsonConfiguration().getJSONObject("userInterface").has("homeView")) {
                myInstrumentListBrandingConfiguration = new MyInstrumentListBrandingConfiguration(this, getJsonConfiguration().getJSONObject("userInterface").getJSONObject("homeView"), getAppContext());
            } else
                Log.e("Home view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading MyInstrumentListBrandingConfiguration value from Json", e);
        }
        return myInstrumentListBrandingConfiguration;
    }

    /**
     * Looks in this instance's own view registry. If the entry has no configuration object yet, it
     * builds the home-view configuration first and then reads the field again. The result can
     * still be null when that build does not fill it in. An unregistered name returns null.
     */
    public IBrandingConfiguration getNestedBrandingConfiguration(String name) {
        if (getBrandingViews().containsKey(name)) {

            if (getBrandingViews().get(name).mBrandingConfigurationObject == null)
                reinitializeBrandingHomeViewConfig();

            return getBrandingViews().get(name).mBrandingConfigurationObject;
        }
        return null;
    }

    /**
     * Fragment-registry counterpart of getNestedBrandingConfiguration, with the same
     * rebuild-then-reread step when the entry's configuration object is still null.
     */
    public IBrandingConfiguration getNestedBrandingFragmentConfiguration(String name) {
        if (getBrandingFragments().containsKey(name)) {

            if (getBrandingFragments().get(name).mBrandingConfigurationObject == null)
                reinitializeBrandingHomeViewConfig();

            return getBrandingFragments().get(name).mBrandingConfigurationObject;
        }
        return null;
    }

    /**
     * Reads the same homeView node as the list and summary configurations, but builds and caches
     * its own object.
     */
    public PurchasingBrandingConfiguration getPurchasingBrandingConfiguration() {
        if (purchasingBrandingConfiguration != null) {
            return purchasingBrandingConfiguration;
        }

        try {
            if (getJsonConfiguration().getJSONObject("userInterface").has("homeView")) {
                purchasingBrandingConfiguration = new PurchasingBrandingConfiguration(this, getJsonConfiguration().getJSONObject("userInterface").getJSONObject("homeView"), getAppContext());
            } else
                Log.e("purchasing view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading PurchasingBrandingConfiguration value from Json", e);
        }

        return purchasingBrandingConfiguration;
    }

    /**
     * Built from userInterface.signupView and cached after the first successful build.
     */
    public SignUpBrandingConfiguration getSignUpBrandingConfiguration() {
        if (signUpBrandingConfiguration != null) {
            return signUpBrandingConfiguration;
        }

        try {
            if (getJsonConfiguration().getJSONObject("userInterface").has("signupView")) {
                signUpBrandingConfiguration = new SignUpBrandingConfiguration(this, getJsonConfiguration().getJSONObject("userInterface").getJSONObject("signupView"), getAppContext());
            } else
                Log.e("SignUp view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading SignUpBrandingConfiguration value from Json", e);
        }

        return signUpBrandingConfiguration;
    }

    /**
     * Built from userInterface.splashView; a missing view only logs, so callers must handle null.
     */
    public SplashBrandingConfiguration getSplashBrandingConfiguration() {
        if (splashBrandingConfiguration != null) {
            return splashBrandingConfiguration;
        }

        try {
            if (getJsonConfiguration().getJSONObject("userInterface").has("splashView")) {
                splashBrandingConfiguration = new SplashBrandingConfiguration(this, getJsonConfiguration().getJSONObject("userInterface").getJSONObject("splashView"), getAppContext());
            } else
                Log.e("Splash view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading SplashBrandingConfiguration value from Json", e);
        }

        return splashBrandingConfiguration;
    }

    /**
     * Returns null when the top-level key is absent; getStringOrDefault builds on this to supply
     * fallbacks.
     */
    public String getString(String propertyName) {
        return getString(getJsonConfiguration(), propertyName);
    }

    /**
     * Converts the key through stringNameConversion, then looks up a string resource with that
     * name. For example, "Menu_reconnect_title" looks up "reconnect". It returns an empty string,
     * never null, when no such resource exists.
     */
    public String getStringByName(String name) {
        String packageName = mAppContext.getPackageName();
        int stringId = mAppContext.getResources().getIdentifier(convertStringName(name), "string", packageName);
        return stringId == 0 ? "" : mAppContext.getString(stringId);
    }

    public String getStringOrDefault(String propertyName, String defaultValue) {
        String response = getString(propertyName);
        if (response == null) {
            response = defaultValue;
        }
        return response;
    }

    public String getStringResource(@StringRes int stringId) {
        return getAppContext().getResources().getString(stringId);
    }

    /**
     * Returns userInterface.style, or null when either level is missing; parseCommonObjects then
     * skips every loader, including loadFeatures.
     */
    @Override
    public JSONObject getStyleNode() {
        try {
            return getJsonConfiguration().getJSONObject("userInterface").getJSONObject("style");
        } catch (JSONException e) {
            Log.e("Error reading LoginBrandingConfiguration value from Json", e);
        }

        return null;
    }

    /**
     * Always resolves the child named "subView" against the activity registry of the root
     * configuration.
     */
    protected BrandingView getSubView(JSONObject jsonObject) {
        return getBrandingViewByName(jsonObject, "subView", false);
    }

    /**
     * Resolves the "subView" child against the root's fragment registry instead of the activity
     * registry.
     */
    public BrandingView getSubViewFragment(JSONObject jsonObject) {
        return getBrandingViewByName(jsonObject, "subView", true);
    }

    /**
     * Built from the homeView node, like the instrument list configuration, and cached on the
     * first successful build.
     */
    public SummaryBrandingConfiguration getSummaryBrandingConfiguration() {
        if (summaryBrandingConfiguration != null) {
            return summaryBrandingConfiguration;
        }

        try {
            if (getJsonConfiguration().getJSONObject("userInterface").has("homeView")) {
                summaryBrandingConfiguration = new SummaryBrandingConfiguration(this, getJsonConfiguration().getJSONObject("userInterface").getJSONObject("homeView"), getAppContext());
            } else
                Log.e("summary view not found in configuration");
        } catch (JSONException e) {
            Log.e("Error reading SummaryBrandingConfiguration value from Json", e);
        }

        return summaryBrandingConfiguration;
    }

    /**
     * Each key is a "viewType" string as it appears in the configuration. Calling this again
     * replaces the whole map, which discards entries already initialized through
     * getBrandingViewByName.
     */
    protected void initBrandingFragments() {
        brandingFragments = new HashMap<>();
        brandingFragments.put("historyView", new BrandingView(HistoryFragment.class, HistoryBrandingConfiguration.class));
        brandingFragments.put("summaryView", new BrandingView(SummaryFragment.class, SummaryBrandingConfiguration.class));
        brandingFragments.put("learnView", new BrandingView(LearnMoreFragment.class, LearnMoreBrandingConfiguration.class));
        brandingFragments.put("shopView", new BrandingView(ShopFragment.class, ShopBrandingConfiguration.class));
        brandingFragments.put("accountView", new BrandingView(MyAccountFragment.class, MyAccountBrandingConfiguration.class));
        brandingFragments.put("calibrationView", new BrandingView(CalibrationStartFragment.class, CalibrationBrandingConfiguration.class));
        brandingFragments.put("settingsView", new BrandingView(InstrumentSettingsFragment.class, InstrumentSettingsBrandingConfiguration.class));
        brandingFragments.put("purchasingView", new BrandingView(IPurchasingFragment.class, PurchasingBrandingConfiguration.class));
    }

    /**
     * Several alert-page types share InstrumentSettingsPageActivity and its configuration class;
     * "addNewSensorView" opens InstrumentDetailsActivity with the add-instrument configuration.
     */
    protected void initBrandingViews() {
        brandingViews = new HashMap<>();
        brandingViews.put("historyView", new BrandingView(HistoryActivity.class, HistoryBrandingConfiguration.class));
        brandingViews.put("tabView", new BrandingView(InstrumentTabsActivity.class, InstrumentTabsBrandingConfiguration.class));
        brandingViews.put("shopView", new BrandingView(ShopActivity.class, ShopBrandingConfiguration.class));
        brandingViews.put("accountView", new BrandingView(MyAccountActivity.class, MyAccountBrandingConfiguration.class));
        brandingViews.put("addNewSensorView", new BrandingView(InstrumentDetailsActivity.class, AddNewInstrumentBrandingConfiguration.class));
        brandingViews.put("temperatureAlertView", new BrandingView(InstrumentSettingsPageActivity.class, InstrumentSettingsPageBrandingConfiguration.class));
        brandingViews.put("humidityAlertView", new BrandingView(InstrumentSettingsPageActivity.class, InstrumentSettingsPageBrandingConfiguration.class));
        brandingViews.put("lowBatteryView", new BrandingView(InstrumentSettingsPageActivity.class, InstrumentSettingsPageBrandingConfiguration.class));
        brandingViews.put("impactAlertsView", new BrandingView(InstrumentSettingsPageActivity.class, InstrumentSettingsPageBrandingConfiguration.class));
        brandingViews.put("temperatureAlertView", new BrandingView(InstrumentSettingsPageActivity.class, InstrumentSettingsPageBrandingConfiguration.class));
        brandingViews.put("humidityAlertView", new BrandingView(InstrumentSettingsPageActivity.class, InstrumentSettingsPageBrandingConfiguration.class));
        brandingViews.put("lowBatteryView", new BrandingView(InstrumentSettingsPageActivity.class, InstrumentSettingsPageBrandingConfiguration.class));
        brandingViews.put("impactAlertsView", new BrandingView(InstrumentSettingsPageActivity.class, InstrumentSettingsPageBrandingConfiguration.class));
        brandingViews.put("settingsView", new BrandingView(InstrumentDetailsSettingsActivity.class, InstrumentSettingsBrandingConfiguration.class));
        brandingViews.put("motionAlertsView", new BrandingView(InstrumentSettingsPageActivity.class, InstrumentSettingsPageBrandingConfiguration.class));
        brandingViews.put("summaryView", new BrandingView(SummaryActivity.class, SummaryBrandingConfiguration.class));
    }

    /**
     * Comes from the build-time AppConfig constant, not from the JSON, so no configuration or
     * parent can change it.
     */
    @Override
    public boolean isBetaApp() {
        return AppConfig.APP_IS_BETA;
    }

    @Override
    public boolean isCalibrationEnabled() {
        return calibration;
    }

    @Override
    public boolean isConfirmLogoutEnabled() {
        return isConfirmLogoutEnabled;
    }

    @Override
    public boolean isLinkDialog() {
        return linkDialog;
    }

    @Override
    public boolean isMtaEnabled() {
        return mta;
    }

    @Override
    public boolean isOTAUEnabled() {
        return otau;
    }

    @Override
    public boolean isPurchasingEnabled() {
        return purchasing;
    }

    /**
     * Reads subView.tabs[0].subView.purchasingSubView.quantityAvailable from this configuration's
     * own node. Any failure, such as a missing level, an empty tabs array or a wrong type, is
     * logged and gives true, so the selector counts as available by default.
     */
    public boolean isQuantitySelectorAvailable() {
        boolean result;
        try {
            JSONObject tabView = (JSONObject) getJsonConfiguration().getJSONObject("subView").getJSONArray("tabs").get(0);
            JSONObject purchaseObj = tabView.getJSONObject("subView").getJSONObject("purchasingSubView");
            result = purchaseObj.getBoolean("quantityAvailable");
        } catch (Exception e) {
            Log.e("getQuantitySelectorMapper", e);
            result = true;
        }
        return result;
    }

    @Override
    public boolean isSettingsAtTheEndOfLinkingEnabled() {
        return isSettingsAtTheEndOfLinkingEnabled;
    }

    /**
     * Merges rather than replaces: a known key, such as one cloned from the parent, is updated in
     * place, and a new key is added. Every value must be an object. A JSONException stops the loop
     * and propagates, so parseCommonObjects then skips the fonts, layers and features.
     */
    protected void loadColorsCollection(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        if (jsonObject.has("colors")) {
            JSONObject jsonColors = jsonObject.getJSONObject("colors");
            Iterator<String> keys = jsonColors.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jsonColor = jsonColors.getJSONObject(key);
                if (getBrandingColors().containsKey(key)) {
                    BrandingColor currentBrandingColor = getBrandingColors().get(key);
                    currentBrandingColor.update(jsonColor);
                } else {
                    BrandingColor brandingColor = new BrandingColor(jsonColor);
                    getBrandingColors().put(key, brandingColor);
                }
            }
        }
    }

    /**
     * Reads "features" from the root node passed in, not from the style node. Keys match in any
     * letter case, but each read uses the exact spelling shown, so the JSON key must be spelled
     * the same way. Keys that are not recognized are ignored.
     */
    protected void loadFeatures(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }

        if (jsonObject.has("features")) {
            JSONObject jsonFeatures = jsonObject.getJSONObject("features");
            Iterator<String> keys = jsonFeatures.keys();
            while (keys.hasNext()) {
                String keyString = keys.next();

                // The array's elements must be objects; each becomes a metadata-type feature, and
                // the key is stored in brandingFeatures as spelled in the JSON.
                if (keyString.equalsIgnoreCase("containerMetadataTypes")) {
                    JSONArray featureArray = jsonFeatures.getJSONArray(keyString);
                    ArrayList<BrandingFeature> features = new ArrayList<>();

                    for (int i = 0; i < featureArray.length(); i++) {
                        features.add(new BrandingFeatureContainerMetadataType(featureArray.getJSONObject(i)));
                    }
                    getBrandingFeatures().put(keyString, features);

                } else if (keyString.equalsIgnoreCase("containerBrands")) {
                    JSONArray featureArray = jsonFeatures.getJSONArray(keyString);
                    ArrayList<BrandingFeature> features = new ArrayList<>();

                    for (int i = 0; i < featureArray.length(); i++) {
                        features.add(new BrandingFeatureContainerMetadataBrandField(featureArray.getJSONObject(i)));
                    }
                    getBrandingFeatures().put(keyString, features);

                } else if (keyString.equalsIgnoreCase("mta")) {
                    mta = jsonFeatures.getBoolean("mta");

                } else if (keyString.equalsIgnoreCase("otau")) {
                    otau = jsonFeatures.getBoolean("otau");

                } else if (keyString.equalsIgnoreCase("linkDialog")) {
                    linkDialog = jsonFeatures.getBoolean("linkDialog");

                } else if (keyString.equalsIgnoreCase("calibration")) {
                    calibration = jsonFeatures.getBoolean("calibration");

                } else if (keyString.equalsIgnoreCase("purchasing")) {
                    // Key order does not change the outcome when the reorder flag is true. If it
                    // comes first, this expression is true. If it comes later, it sets purchasing
                    // true itself. A reorder flag inherited from the parent also turns
                    // "purchasing": false into true.
                    purchasing = reorderProfileOnly || jsonFeatures.getBoolean("purchasing");

                } else if (keyString.equalsIgnoreCase("purchsingReorderProfileOnly")) {
                    reorderProfileOnly = jsonFeatures.getBoolean("purchsingReorderProfileOnly");
                    if (reorderProfileOnly == true) {
                        purchasing = true;
                    }

                } else if (keyString.equalsIgnoreCase("defaultContainerName")) {
                    // getString throws on a JSON null or a missing value only through
                    // JSONException, which ends the feature loop for the remaining keys.
                    defaultContainerName = jsonFeatures.getString("defaultContainerName");

                } else if (keyString.equalsIgnoreCase("settingsAtTheEndOfLinking")) {
                    isSettingsAtTheEndOfLinkingEnabled = jsonFeatures.getBoolean("settingsAtTheEndOfLinking");
                } else if (keyString.equalsIgnoreCase("confirmLogout")) {
                    isConfirmLogoutEnabled = jsonFeatures.getBoolean("confirmLogout");
                }
            }
        }
    }

    protected void loadFontsCollection(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        if (jsonObject.has("fonts")) {
            JSONObject jsonFonts = jsonObject.getJSONObject("fonts");
            Iterator<String> keys = jsonFonts.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jsonFont = jsonFonts.getJSONObject(key);
                if (getBrandingFonts().containsKey(key)) {
                    BrandingFont currentBrandingFont = getBrandingFonts().get(key);
                    currentBrandingFont.update(jsonFont);
                } else {
                    BrandingFont brandingFont = new BrandingFont(jsonFont);
                    getBrandingFonts().put(key, brandingFont);
                }
            }
        }
    }

    protected void loadLayers(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        if (jsonObject.has("layers")) {
            JSONObject jsonLayers = jsonObject.getJSONObject("layers");
            Iterator<String> keys = jsonLayers.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jsonLayer = jsonLayers.getJSONObject(key);
                if (getBrandingLayers().containsKey(key)) {
                    BrandingLayer currentBrandingLayer = getBrandingLayers().get(key);
                    currentBrandingLayer.update(jsonLayer);
                } else {
                    BrandingLayer brandingLayer = new BrandingLayer(jsonLayer);
                    getBrandingLayers().put(key, brandingLayer);
                }
            }
        }
    }

    /**
     * Ensures all four maps exist. When a parent is set, it swaps them for copies of the parent's
     * and takes the parent's flags. It then overlays the local style entries and features. That
     * order lets local keys win over inherited ones. Without a style node nothing local is loaded,
     * not even the features.
     */
    @Override
    public void parseCommonObjects() {
        if (getBrandingColors() == null) {
            brandingColors = new HashMap<>();
        }

        if (getBrandingFonts() == null) {
            brandingFonts = new HashMap<>();
        }

        if (getBrandingLayers() == null) {
            brandingLayers = new HashMap<>();
        }

        if (getBrandingFeatures() == null) {
            brandingFeatures = new HashMap<>();
        }

        if (mBrandingConfigurationParent != null) {
            brandingColors = getBrandingColorsClone(mBrandingConfigurationParent.getBrandingColors());
            brandingFonts = getBrandingFontsClone(mBrandingConfigurationParent.getBrandingFonts());
            brandingLayers = getBrandingLayersClone(mBrandingConfigurationParent.getBrandingLayers());
            brandingFeatures = getBrandingFeaturesClone(mBrandingConfigurationParent.getBrandingFeatures());
            calibration = mBrandingConfigurationParent.isCalibrationEnabled();
            purchasing = mBrandingConfigurationParent.isPurchasingEnabled();
            reorderProfileOnly = mBrandingConfigurationParent.useReorderProfileOnly();
            mta = mBrandingConfigurationParent.isMtaEnabled();
            linkDialog = mBrandingConfigurationParent.isLinkDialog();
            otau = mBrandingConfigurationParent.isOTAUEnabled();
            defaultContainerName = mBrandingConfigurationParent.getDefaultContainerName();
            isSettingsAtTheEndOfLinkingEnabled = mBrandingConfigurationParent.isSettingsAtTheEndOfLinkingEnabled();
            isConfirmLogoutEnabled = mBrandingConfigurationParent.isConfirmLogoutEnabled();
        }

        try {
            JSONObject styleNode = getStyleNode();

            if (styleNode != null) {
                // load colors
                loadColorsCollection(styleNode);

                // load fonts
                loadFontsCollection(styleNode);

                // load layers
                loadLayers(styleNode);

                // load features
                loadFeatures(getJsonConfiguration());
            }

        } catch (JSONException e) {
            // Reached when any loader meets a malformed entry; whatever was loaded before the
            // error stays in the maps.
            Log.e("Error reading LoginBrandingConfiguration value from Json", e);
        }
    }

    /**
     * Builds the instrument list configuration from homeView only when it is not cached yet; after
     * a successful build, further calls do nothing.
     */
    public void reinitializeBrandingHomeViewConfig() {
        getMyInstrumentListBrandingConfiguration();
    }

    /**
     * Overrides the flag at run time; a later parseCommonObjects that reads a "linkDialog" feature
     * or a parent's flag sets it again.
     */
    public void setLinkDialog(boolean value) {
        linkDialog = value;
    }

    @Override
    public boolean useReorderProfileOnly() {
        return reorderProfileOnly;
    }


    /**
     * Like getColor(String), but it reads the color name from the given node; jsonObject must be
     * non-null, because getString calls has on it directly.
     */
    public BrandingColor getColor(JSONObject jsonObject, String propertyName) {
        String colorName = getString(jsonObject, propertyName);
        return getColorByName(colorName);
    }

    /**
     * The string resource is read only when no default container name is configured, so an unused
     * id is never resolved.
     */
    public String getConfigDefaultContainerNameOrFlavorDefault(@StringRes int flavorDefaultStringId) {
        return (defaultContainerName == null) ? getStringResource(flavorDefaultStringId) : defaultContainerName;
    }


    /**
     * Reads a font name from the given node and resolves it through brandingFonts; an absent
     * property or unknown name gives null.
     */
    public BrandingFont getFont(JSONObject jsonObject, String propertyName) {
        String fontName = getString(jsonObject, propertyName);
        return getFontByName(fontName);
    }

    /**
     * Returns 0 for a null node, an absent property, an unreadable value, or a name with no
     * matching mipmap or drawable resource.
     */
    public int getImageResourceId(JSONObject jsonObject, String propertyName) {
        int imageResourceId = 0;
        if (jsonObject == null)
            return imageResourceId;

        try {
            if (jsonObject.has(propertyName)) {
                String name = jsonObject.getString(propertyName);
                imageResourceId = getImageResourceIdByName(name);
            }
        } catch (JSONException e) {
            Log.e("Error reading image value from Json", e);
        }
        return imageResourceId;
    }

    /**
     * Returns null when the key is absent or unreadable; the node itself must be non-null.
     */
    public String getString(JSONObject jsonObject, String propertyName) {
        String value = null;
        try {
            if (jsonObject.has(propertyName)) {
                value = jsonObject.getString(propertyName);
            }

        } catch (JSONException e) {
            Log.e("Error reading string value from Json", e);
        }
        return value;
    }

    /**
     * Final, so subclasses keep this fallback rule: the resource string is used only when the
     * property is absent.
     */
    public
    @NonNull
    final String getStringOrDefault(String propertyName, @StringRes int defaultValue) {
        String response = getString(propertyName);
        if (response == null) {
            response = mAppContext.getString(defaultValue);
        }
        return response;
    }

}
