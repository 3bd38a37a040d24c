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

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BrandingManagerTest {

    private BrandingConfiguration configuration;

    @Before
    public void setUp() {
        configuration = new BrandingManager((AppContext) RuntimeEnvironment.getApplication()).getBrandingConfiguration();
    }

    @Test
    public void buildsTheRootConfigurationFromTheShippedJson() {
        assertNotNull(configuration.getColorByName("primary"));
        assertNotNull(configuration.getFontByName("bold"));
        assertNotNull(configuration.getLayerByName("fancyButtonBaseDesign"));
        assertTrue(configuration.isCalibrationEnabled());
        assertTrue(configuration.isPurchasingEnabled());
        assertEquals(2, configuration.getBrands().size());
        assertEquals(2, configuration.getBrandingFeatures().get("containerMetadataTypes").size());
    }

    @Test
    public void everyScreenGetterReturnsItsConfiguration() {
        List<Object> screens = Arrays.asList(configuration.getSplashBrandingConfiguration(),
                configuration.getLoginBrandingConfiguration(), configuration.getSignUpBrandingConfiguration(),
                configuration.getIntroViewBrandingConfiguration(), configuration.getMyInstrumentListBrandingConfiguration(),
                configuration.getPurchasingBrandingConfiguration(), configuration.getSummaryBrandingConfiguration(),
                configuration.getMyInstrumentLeftMenuBrandingConfiguration(), configuration.getInstrumentDetailsBrandingConfiguration(),
                configuration.getInstrumentSettingsBrandingConfiguration(), configuration.getAddNewInstrumentBrandingConfiguration(),
                configuration.getCalibrationBrandingConfiguration());
        for (Object screen : screens) {
            assertNotNull(screen);
        }
        // A child starts from its parent's style.
        assertEquals(configuration.getColorByName("primary").value,
                configuration.getLoginBrandingConfiguration().getColorByName("primary").value);
    }

    @Test
    public void homeViewAndMenuBuildTheScreensTheyOpen() {
        configuration.getMyInstrumentLeftMenuBrandingConfiguration();
        assertTrue(configuration.getNestedBrandingFragmentConfiguration("historyView") instanceof HistoryBrandingConfiguration);
        assertTrue(configuration.getNestedBrandingFragmentConfiguration("learnView") instanceof LearnMoreBrandingConfiguration);
        assertTrue(configuration.getNestedBrandingFragmentConfiguration("accountView") instanceof MyAccountBrandingConfiguration);
        assertTrue(configuration.getNestedBrandingFragmentConfiguration("shopView") instanceof ShopBrandingConfiguration);

        BrandingMenuSection section = configuration.getInstrumentSettingsBrandingConfiguration().getMenuSections().get(0);
        assertEquals(5, section.getMenuItems().size());
        IBrandingConfiguration page = section.getMenuItems().get(0).subView.mBrandingConfigurationObject;
        assertTrue(page instanceof InstrumentSettingsPageBrandingConfiguration);
        assertEquals("maxTemperature", ((InstrumentSettingsPageBrandingConfiguration) page).getMenuSections().get(0).getMenuItems().get(0).cellType);
    }

    @Test
    public void everyFontAndImageTheJsonNamesIsShipped() throws Exception {
        for (BrandingFont font : configuration.getBrandingFonts().values()) {
            Typeface typeface = font.getFontTypeface(RuntimeEnvironment.getApplication());
            assertNotNull(font.fontName, typeface);
        }
        assertImagesResolve(configuration.getJsonConfiguration());
    }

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
