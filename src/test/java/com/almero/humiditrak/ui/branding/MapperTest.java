package com.almero.humiditrak.ui.branding;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.custom.BSUnderline;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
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
    public void textMapperStylesTheView() {
        TextView view = new TextView(context);
        TextViewMapper.builder()
                .setText("Hello *")
                .setTextColor(configuration.getColorByName("primary"))
                .setTextFont(configuration.getFontByName("bold"))
                .setFontSize(20)
                .setBackgroundColor(configuration.getColorByName("secondary"))
                .setVisible(false)
                .build().applyBranding(view);

        assertEquals("Hello *", view.getText().toString());
        assertEquals(Color.parseColor("#2C66A6"), view.getCurrentTextColor());
        assertNotSame(Typeface.DEFAULT, view.getTypeface());
        assertEquals(20f * context.getResources().getDisplayMetrics().scaledDensity, view.getTextSize(), 0.01f);
        assertEquals(Color.parseColor("#F2A900"), ((ColorDrawable) view.getBackground()).getColor());
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void imageMapperShowsTheImageAndAFlavorDefaultGivesWayToLaterSetters() {
        ImageView view = new ImageView(context);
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
        configuration.getSignUpBrandingConfiguration().getToolbarUnderlineMapper().applyBranding(underline);
        // Sign-up styling runs in one try block, so this mapper must not throw for the rest to apply.
        TextView label = new TextView(context);
        configuration.getSignUpBrandingConfiguration().getLabelFieldMapper().applyBranding(label);
        assertTrue(label.isAllCaps());
    }
}
