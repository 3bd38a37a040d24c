package com.almero.humiditrak.ui.branding;

import com.almero.humiditrak.app.AppContext;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public interface IBrandingConfiguration {

    AppContext getAppContext();

    HashMap<String, BrandingColor> getBrandingColors();

    HashMap<String, BrandingColor> getBrandingColorsClone(HashMap<String, BrandingColor> brandingColors);

    HashMap<String, ArrayList<BrandingFeature>> getBrandingFeatures();

    HashMap<String, BrandingFont> getBrandingFonts();

    HashMap<String, BrandingFont> getBrandingFontsClone(HashMap<String, BrandingFont> fonts);

    HashMap<String, BrandingLayer> getBrandingLayers();

    HashMap<String, BrandingLayer> getBrandingLayersClone(HashMap<String, BrandingLayer> layersToClone);

    String getDefaultContainerName();

    JSONObject getJsonConfiguration();

    JSONObject getStyleNode();

    boolean isBetaApp();

    boolean isCalibrationEnabled();

    boolean isConfirmLogoutEnabled();

    boolean isLinkDialog();

    boolean isMtaEnabled();

    boolean isOTAUEnabled();

    boolean isPurchasingEnabled();

    boolean isSettingsAtTheEndOfLinkingEnabled();

    void parseCommonObjects();

    boolean useReorderProfileOnly();
}
