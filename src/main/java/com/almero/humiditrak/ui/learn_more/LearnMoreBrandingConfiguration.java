/*
 * Reads the "learnView" branding JSON and turns it into view mappers and the page URL for the
 * learn-more screen. Each getter builds a new mapper that combines values from this JSON, such as
 * colors and images, with flavor defaults held in LearnMoreDefaults. LearnMoreDefaults is created
 * only after parseCommonObjects has run. getLearnMoreUrl either matches a per-brand URL on the
 * container's BRAND metadata, or uses a configured or default URL with account parameters
 * appended.
 */
package com.almero.humiditrak.ui.learn_more;

import android.net.Uri;

import androidx.annotation.DrawableRes;

import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.ralrovo.User;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.learn_more.LearnMoreDefaults;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.BrandingFeatureContainerMetadataBrandField;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ConstraintLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;

import io.ralrovo.logger.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnMoreBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {
    /**
     * Sentinel meaning "no drawable given"; Android never assigns 0 as a resource id.
     */
    public static final int DEFAULT_IMAGE_VALUE = 0;
    private LearnMoreDefaults defaults;

    public LearnMoreBrandingConfiguration(IBrandingConfiguration parent, JSONObject configuration, AppContext appContext) {
        mJsonConfiguration = configuration;
        mAppContext = appContext;
        mBrandingConfigurationParent = parent;

        // Parsing reads mJsonConfiguration and the parent, so the three fields above must be
        // assigned first.
        parseCommonObjects();

        // Built last and handed this object, so it sees the already parsed common objects.
        defaults = new LearnMoreDefaults(this);
    }

    public ConstraintLayoutMapper getContainerMapper() {
        return ConstraintLayoutMapper.builder()
                .setAppFlavorDefaults(defaults.containerMapper)
                .build();
    }

    public String getLearnMoreUrl(Container selectedContainer) {
        String baseUrl;
        // Attempt to use the url specified from branding
        if (getBrands() != null && getBrands().size() > 0) {
            // A null container or missing BRAND metadata skips matching; the comparison ignores
            // case, so BRAND "abc" matches an entry named "ABC", and the first match wins.
            String brandName = selectedContainer == null ? null : selectedContainer.getMetadataString("BRAND", null);

            if (brandName != null) {
                for (BrandingFeatureContainerMetadataBrandField brand : getBrands()) {
                    if (brandName.equalsIgnoreCase(brand.brandName)) {
                        return brand.learnMoreUrl;
                    }
                }
            }

            // Default to the url specified by the flavor
            return defaults.getLearnMoreUrl();
        }

        else {
            User user = SystemManager.shared().getCloud().getUser();
            // Takes the "url" key from this JSON; null or empty falls back to the flavor default.
            baseUrl = getString("url");
            if (baseUrl == null || baseUrl.isEmpty()) baseUrl = defaults.getLearnMoreUrl();
            // Account parameters are added only when the user has external tokens; they are joined
            // with "&", so the base URL is expected to already carry a query, as in the example.
            if (user.getExternalTokens() != null) {
                // Example: base "h?a=1", key K, user E gives
                // "h?a=1&api_token=K&api_token_user_email=E", each value URL-encoded, and then
                // "&code=BLU" is added below.
                baseUrl = String.format("%s&api_token=%s&api_token_user_email=%s", baseUrl, Uri.encode(user.getExternalTokens().getBovedaKey()), Uri.encode(user.getUsername()));
            }
        }
        // Only the non-brand path reaches this line.
        return baseUrl + "&code=BLU";
    }

    public ImageViewMapper getLeftToolbarImageMapper() {
        return getLeftToolbarImageMapper(DEFAULT_IMAGE_VALUE);
    }

    public ImageViewMapper getLeftToolbarImageMapper(@DrawableRes int defaultImage){
        ImageViewMapper.Builder imageViewMapperBuilder = ImageViewMapper.builder()
                .setAppFlavorDefaults(defaults.toolbarLeftImageMapper);
        // Check to see if we specified a default Image
        if (defaultImage != DEFAULT_IMAGE_VALUE) {
            imageViewMapperBuilder.setBackgroundImage(defaultImage);
        }

        return imageViewMapperBuilder.build();
    }

    public ImageViewMapper getRightToolbarImageMapper() {
        return ImageViewMapper.builder()
                .setBackgroundImage(getImageResourceId("rightBarButtonImage"))
                .setAppFlavorDefaults(defaults.toolbarRightImageMapper)
                .build();
    }

    @Override
    public JSONObject getStyleNode() {
        // Returns null when "style" is missing or not an object; the JSONException is logged
        // rather than thrown.
        JSONObject styleNode = null;

        try {
            styleNode =  getJsonConfiguration().getJSONObject("style");
        } catch (JSONException e) {
            Log.e("Error reading LoginBrandingConfiguration value from Json", e);
        }

        return styleNode;
    }

    public BSKerningTextViewMapper getTitleLabelMapper() {
        return BSKerningTextViewMapper.builder()
                .setAppFlavorDefaults(defaults.titleLabelMapper)
                .build();
    }

    public ViewMapper getTitleMapper() {
        return ViewMapper.builder()
                .setBackgroundColor(getColorByName("primary"))
                .setAppFlavorDefaults(defaults.titleMapper)
                .build();
    }
    public ViewMapper getWebNavBackgroundContainerMapper() {
        return ViewMapper.builder()
                .setAppFlavorDefaults(defaults.webNavBackgroundContainerMapper)
                .build();
    }

    public ImageViewMapper getWebNavImageButtonMapper() {
        return ImageViewMapper.builder()
                .setAppFlavorDefaults(defaults.webNavImageButtonMapper)
                .build();
    }
}
