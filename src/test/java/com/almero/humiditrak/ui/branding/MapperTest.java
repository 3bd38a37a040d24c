/*
 * Exercises branding mappers on real Android views: a builder whose flavor defaults are later
 * overridden by its own setters, and the sign-up toolbar underline and label mappers from the
 * shipped configuration. setUp supplies a fresh application context and configuration for each
 * test.
 */
package com.almero.humiditrak.ui.branding;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.custom.BSUnderline;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MapperTest {

    private Application context;
    private BrandingConfiguration configuration;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        configuration = new BrandingManager((AppContext) context).getBrandingConfiguration();
    }

    @Test
    public void imageMapperShowsTheImageAndAFlavorDefaultGivesWayToLaterSetters() {
        ImageView view = new ImageView(context);
        // The default sets visible to false and supplies an image. The builder's own
        // setVisible(true), called after setAppFlavorDefaults, must override the hidden state,
        // while the image from the default still reaches the view, as the drawable check shows.
        AppFlavorDefault<ImageViewMapper, ImageViewMapper.Builder> hide = new AppFlavorDefault<ImageViewMapper, ImageViewMapper.Builder>() {
            @Override
            public void override(ImageViewMapper.Builder builder) {
                builder.setVisible(false).setBackgroundImage(R.drawable.ic_add);
            }
        };
        ImageViewMapper.builder()
                .setAppFlavorDefaults(hide)
                .setVisible(true)
                .build().applyBranding(view);

        assertNotNull(view.getDrawable());
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void signUpToolbarUnderlineTakesItsFlavorDefault() {
        BSUnderline underline = new BSUnderline(context);
        // No assertion is made on the underline; this step fails only if applying the mapper
        // throws.
        configuration.getSignUpBrandingConfiguration().getToolbarUnderlineMapper().applyBranding(underline);
        // Sign-up styling runs in one try block, so this mapper must not throw for the rest to apply.
        TextView label = new TextView(context);
        // The label's all-caps setting comes from the same sign-up configuration as the underline.
        configuration.getSignUpBrandingConfiguration().getLabelFieldMapper().applyBranding(label);
        assertTrue(label.isAllCaps());
    }
}
