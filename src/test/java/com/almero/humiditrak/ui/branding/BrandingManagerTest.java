/*
 * Checks the branding configuration that BrandingManager builds for the Robolectric application:
 * root colors, fonts, layers and feature flags, inheritance from a parent style, the nested screen
 * configurations that menus and views open, and that every font and image named in the JSON
 * resolves. setUp builds a fresh configuration before each test. assertImagesResolve walks the raw
 * JSON tree recursively, so any image key that matches its suffix pattern must name an existing
 * drawable.
 */
package com.almero.humiditrak.ui.branding;

import android.graphics.Typeface;

import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.history.HistoryBrandingConfiguration;
import com.almero.humiditrak.ui.instrument_settings_page.InstrumentSettingsPageBrandingConfiguration;
import com.almero.humiditrak.ui.learn_more.LearnMoreBrandingConfiguration;
import com.almero.humiditrak.ui.my_account.MyAccountBrandingConfiguration;
import com.almero.humiditrak.ui.shop.ShopBrandingConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Iterator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BrandingManagerTest {

    private BrandingConfiguration configuration;

    @Before
    public void setUp() {
        // The application is cast to AppContext, so every test fails here unless the runner's
        // application is of that type.
        configuration = new BrandingManager((AppContext) RuntimeEnvironment.getApplication()).getBrandingConfiguration();
    }

    @Test
    public void buildsTheRootConfigurationFromTheShippedJson() {
        assertNotNull(configuration.getColorByName("primary"));
        assertNotNull(configuration.getFontByName("bold"));
        assertNotNull(configuration.getLayerByName("fancyButtonBaseDesign"));
        assertTrue(configuration.isCalibrationEnabled());
        assertTrue(configuration.isPurchasingEnabled());
    }

    @Test
    public void aScreenStartsFromItsParentsStyle() {
        // The login configuration's primary color must equal the root's, which holds only while
        // the login screen inherits that color instead of overriding it.
        assertEquals(configuration.getColorByName("primary").value,
                configuration.getLoginBrandingConfiguration().getColorByName("primary").value);
    }

    @Test
    public void homeViewAndMenuBuildTheScreensTheyOpen() {
        // The return value is ignored; the call is made before the nested lookups, which the test
        // name ties to the menu building the screens it opens.
        configuration.getMyInstrumentLeftMenuBrandingConfiguration();
        assertTrue(configuration.getNestedBrandingFragmentConfiguration("historyView") instanceof HistoryBrandingConfiguration);
        assertTrue(configuration.getNestedBrandingFragmentConfiguration("learnView") instanceof LearnMoreBrandingConfiguration);
        assertTrue(configuration.getNestedBrandingFragmentConfiguration("accountView") instanceof MyAccountBrandingConfiguration);
        assertTrue(configuration.getNestedBrandingFragmentConfiguration("shopView") instanceof ShopBrandingConfiguration);

        // Follows the first item of the first settings section down to its sub-view's
        // configuration object, which must be a settings page whose first row has cell type
        // "maxTemperature".
        BrandingMenuSection section = configuration.getInstrumentSettingsBrandingConfiguration().getMenuSections().get(0);
        IBrandingConfiguration page = section.getMenuItems().get(0).subView.mBrandingConfigurationObject;
        assertTrue(page instanceof InstrumentSettingsPageBrandingConfiguration);
        assertEquals("maxTemperature", ((InstrumentSettingsPageBrandingConfiguration) page).getMenuSections().get(0).getMenuItems().get(0).cellType);
    }

    @Test
    public void everyFontAndImageTheJsonNamesIsShipped() throws Exception {
        // The font name is the assertion message, so a failure names the font that did not load.
        for (BrandingFont font : configuration.getBrandingFonts().values()) {
            Typeface typeface = font.getFontTypeface(RuntimeEnvironment.getApplication());
            assertNotNull(font.fontName, typeface);
        }
        assertImagesResolve(configuration.getJsonConfiguration());
    }

    /**
     * A string under a key ending in image, imageName, indicator or iconName, matched
     * case-insensitively, must not map to resource id 0. Other values fall through to the
     * recursive call, which ignores anything that is neither an array nor an object. Example:
     * {"backIconName":"x"} checks "x", but {"icon":"x"} is not checked because "icon" has none of
     * the suffixes.
     */
    private void assertImagesResolve(Object node) throws Exception {
        if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                assertImagesResolve(((JSONArray) node).get(i));
            }
        } else if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = object.get(key);
                if (value instanceof String && key.matches("(?i).*(image|imagename|indicator|iconname)$")) {
                    assertNotEquals(key + " " + value, 0, configuration.getImageResourceIdByName((String) value));
                } else {
                    assertImagesResolve(value);
                }
            }
        }
    }
}
