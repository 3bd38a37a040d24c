/*
 * Builds the account screen's branding from its JSON node: container background, toolbar title,
 * left image and menu mappers, plus the address of the account web page. Construction follows the
 * same order as the other branding configurations: store the JSON, context and parent, parse the
 * common objects, then create MyAccountDefaults from this object. Each getter returns a newly
 * built mapper, and getUrl builds a new string on every call.
 */
package com.almero.humiditrak.ui.my_account;

import android.net.Uri;

import com.ralrovo.SystemManager;
import com.ralrovo.User;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.my_account.MyAccountDefaults;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;

import io.ralrovo.logger.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccountBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {

    private MyAccountDefaults defaults;

    public MyAccountBrandingConfiguration(IBrandingConfiguration parent, JSONObject jsonBranding, AppContext appContext) {
        this.mJsonConfiguration = jsonBranding;
        this.mAppContext = appContext;
        this.mBrandingConfigurationParent = parent;

        parseCommonObjects();

        // Created after parseCommonObjects, so MyAccountDefaults receives a configuration whose
        // common objects are already parsed.
        defaults = new MyAccountDefaults(this);
    }


    public LinearLayoutMapper getContainerMapper() {
        return LinearLayoutMapper.builder()
                .setBackgroundImage(getImageResourceId("backgroundImageName"))
                .setBackgroundColor(getColor("backgroundColor"))
                .build();
    }

    public ImageViewMapper getLeftToolbarImageMapper() {
        return ImageViewMapper.builder()
                .setAppFlavorDefaults(defaults.toolbarLeftImageMapper)
                .build();
    }

    @Override
    public JSONObject getStyleNode() {
        try {
            return getJsonConfiguration().getJSONObject("style");
        } catch (JSONException jsonException) {
            Log.e("Error reading LoginBrandingConfiguration value from Json", jsonException);
            return null;
        }
    }

    /**
     * Title text comes from the my_account string resource, then the flavour defaults are added.
     */
    public BSKerningTextViewMapper getTitleLabelMapper() {
        return BSKerningTextViewMapper.builder()
                .setText(mAppContext.getResources().getString(R.string.my_account))
                .setAppFlavorDefaults(defaults.titleLabelMapper)
                .build();
    }

    /**
     * Background is the named "primary" color from the branding.
     */
    public ViewMapper getTitleMapper() {
        return ViewMapper.builder()
                .setBackgroundColor(getColorByName("primary"))
                .setAppFlavorDefaults(defaults.titleMapper)
                .build();
    }

    public ToolbarMenuMapper getToolbarMenuMapper() {
        return ToolbarMenuMapper.builder()
                .setAppFlavorDefaults(defaults.toolbarMenuMapper)
                .build();
    }

    /**
     * Starts from the url-prod JSON value, or the flavour default when that is null or empty. When
     * the current user has external tokens, the getBovedaKey value and the username are
     * URL-encoded and appended as api_token and api_token_user_email; "&code=BLU" is appended in
     * every case. Example: base P?x=1, key "k 1", user ann gives
     * P?x=1&api_token=k%201&api_token_user_email=ann&code=BLU.
     */
    public String getUrl(){

        User u = SystemManager.shared().getCloud().getUser();

        // Branding url, falling back to the flavour default
        String url = getString(mJsonConfiguration, "url-prod");
        if(url == null || url.isEmpty()){
            url = defaults.getUrl();
        }

        if(u.getExternalTokens() != null){
            url = String.format("%s&api_token=%s&api_token_user_email=%s",
                    url, Uri.encode(u.getExternalTokens().getBovedaKey()), Uri.encode(u.getUsername()));
        }

        url = url + "&code=BLU";

        return url;
    }

}
