/*
 * Supplies default branding for summary screen views as public AppFlavorDefault callbacks. Each
 * non-empty callback casts the BaseBuilder it receives to one specific mapper builder type and
 * writes images, colors, fonts, sizes or text flags onto it. Colors, fonts, images and one size
 * are looked up through the SummaryBrandingConfiguration given to the constructor. Those lookups
 * run when override is called, not when this object is built, so the configuration must be ready
 * by then. Passing a builder of another type to any non-empty callback throws ClassCastException.
 */
package com.almero.humiditrak.app.ui.summary;

import android.view.Gravity;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.DialMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;
import com.almero.humiditrak.ui.summary.SummaryBrandingConfiguration;

/**
 * Brand mappable Views 
 */
public class SummaryDefaults {
    /**
     * The callbacks read this field at call time, so whatever configuration it holds when override
     * runs is the one used.
     */
    SummaryBrandingConfiguration mBrandingConfiguration;

    public SummaryDefaults(SummaryBrandingConfiguration brandingConfiguration) {
        mBrandingConfiguration = brandingConfiguration;
    }

    /**
     * Sets the fallback image only while the builder's background image is still 0, so an image
     * chosen earlier is kept; the two toolbar image callbacks below overwrite theirs
     * unconditionally.
     */
    public AppFlavorDefault brandImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder base = (ImageViewMapper.Builder)builder;
            if(base.getBackgroundImage()==0){
                base.setBackgroundImage(R.mipmap.tkl_labs);
            }
        }
    };

    public AppFlavorDefault toolbarRightImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder base = (ImageViewMapper.Builder)builder;
            base.setBackgroundImage(R.mipmap.bovedasettingsgearrightbarbuttonitem);
        }
    };

    public AppFlavorDefault toolbarLeftImageMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder base = (ImageViewMapper.Builder)builder;
            base.setBackgroundImage(R.drawable.ic_back_button);
        }
    };

    /**
     * Keeps the button text in its original casing at font size 18.
     */
    public AppFlavorDefault restockHumidityPackButtonMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            ButtonMapper.Builder base = (ButtonMapper.Builder)builder;
		    // Writes the border width straight onto the builder's branding layer object rather
		    // than through a chained setter, so that layer is changed in place.
		    base.getBrandingLayer().borderWidth = 6;
            base.setAllCaps(false)
                    .setFontSize(18);
        }
    };

    /**
     * This callback and the cell, last-reading and section callbacks after it leave the builder
     * unchanged.
     */
    public AppFlavorDefault nextButtonToolbarMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {

        }
    };

	public AppFlavorDefault cellMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
		}
	};

	public AppFlavorDefault lastCurrentReadingMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {

		}
	};

	public AppFlavorDefault sectionMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {

		}
	};

    /**
     * Configures the main dial: mask and needle images, unit ring, alert range, bezel and face
     * colors, and bold unit fonts, then turns off the description label and dynamic mode.
     */
    public AppFlavorDefault mainDialMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
            DialMapper.Builder base = (DialMapper.Builder)builder;

            // Set images

            if (BaseConfig.in_celsius)
            {
                base.setTemperatureDialMaskImageId(R.mipmap.dial_mask);
            }
            else
            {
                base.setTemperatureDialMaskImageId(R.mipmap.dial_mask);
            }

            // The needle image is resolved by name through the configuration at call time, while
            // the mask is a fixed resource.
            base.setNeedleImageId(mBrandingConfiguration.getImageResourceId("dialNeedleImage"));

            // Set Colors
            base.setCurrentValueLabelColor(mBrandingConfiguration.getColorByName("darkGrey"));

            base.setUnitsRingArcColor(mBrandingConfiguration.getColorByName("burgundy"));
            base.setUnitsRingNumberColor(mBrandingConfiguration.getColorByName("darkGrey"));

            base.setAlertRangeBaseColor(mBrandingConfiguration.getColorByName("burgundy"));
            base.setAlertRangeIdealColor(mBrandingConfiguration.getColorByName("secondary"));

            base.setDialBezelColor(mBrandingConfiguration.getColorByName("lightGrey"));
            base.setDialFaceColor(mBrandingConfiguration.getColorByName("white"));

            // Set Fonts
            base.setUnitFont(mBrandingConfiguration.getFontByName("bold"));
            base.setUnitLabelFont(mBrandingConfiguration.getFontByName("bold"));
            base.setShowDescriptionLabel(false);
            base.setDialIsDynamic(false);
        }
    };

	/**
	 * Touches only alignment, unit text colors and unit fonts; every other dial property keeps
	 * whatever the builder already holds.
	 */
	public AppFlavorDefault summaryDialMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			DialMapper.Builder base = (DialMapper.Builder)builder;
            base.setSummaryTextAlignment(Gravity.CENTER_VERTICAL);
			// Set Colors
			base.setUnitTextColor(mBrandingConfiguration.getColorByName("mediumBlue"));
			base.setUnitLabelTextColor(mBrandingConfiguration.getColorByName("mediumBlue"));

            // Set Fonts
            base.setUnitFont(mBrandingConfiguration.getFontByName(
					"dincond-bold"));
			base.setUnitLabelFont(mBrandingConfiguration.getFontByName(
							"dincond-bold"));
		}
	};

	/**
	 * Hides the toolbar underline and paints the toolbar in the configuration's primary color, the
	 * same color the title and title label backgrounds get.
	 */
	public AppFlavorDefault toolbarMenuMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			ToolbarMenuMapper.Builder base = (ToolbarMenuMapper.Builder)builder;

			base.setUnderlineVisible(false)
				.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
		}
	};

	public AppFlavorDefault titleMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			ViewMapper.Builder base = (ViewMapper.Builder)builder;

			base.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
		}
	};

	public AppFlavorDefault titleLabelMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			BSKerningTextViewMapper.Builder base = (BSKerningTextViewMapper.Builder)builder;

			// The font size comes from an integer resource read through the configuration rather
			// than a float literal as in the labels below; kerning 1.0 with all caps matches the
			// item labels.
			base.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"))
					.setTextColor(mBrandingConfiguration.getColorByName("white"))
					.setTextFont(mBrandingConfiguration.getFontByName("bold"))
					.setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(1.0f)
                    .setAllCaps(true);
		}
	};

	/**
	 * The item description and capacity labels get identical styling: primary color, bold font,
	 * size 16, kerning 1.0, all caps.
	 */
	public AppFlavorDefault itemDescriptionLabelMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			BSKerningTextViewMapper.Builder base = (BSKerningTextViewMapper.Builder)builder;

			base.setTextColor(mBrandingConfiguration.getColorByName("primary"))
					.setTextFont(mBrandingConfiguration.getFontByName("bold"))
					.setFontSize(16.0f)
					.setKerning(1.0f)
                    .setAllCaps(true);
		}
	};

	public AppFlavorDefault itemCapacityLabelMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			BSKerningTextViewMapper.Builder base = (BSKerningTextViewMapper.Builder)builder;

			base.setTextColor(mBrandingConfiguration.getColorByName("primary"))
					.setTextFont(mBrandingConfiguration.getFontByName("bold"))
					.setFontSize(16.0f)
					.setKerning(1.0f)
                    .setAllCaps(true);
		}
	};

	/**
	 * The last-updated text and its label in the next callback share light grey, the small bold
	 * font, size 14 and no kerning; the text keeps its casing while the label is all caps.
	 */
	public AppFlavorDefault lastUpdatedMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			BSKerningTextViewMapper.Builder base = (BSKerningTextViewMapper.Builder)builder;

			base.setTextColor(mBrandingConfiguration.getColorByName("lightGrey"))
					.setTextFont(mBrandingConfiguration.getFontByName("bold-small"))
					.setFontSize(14.0f)
					.setKerning(0.0f)
                    .setAllCaps(false);
		}
	};


	public AppFlavorDefault lastUpdatedLabelMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			BSKerningTextViewMapper.Builder base = (BSKerningTextViewMapper.Builder)builder;

			base.setTextColor(mBrandingConfiguration.getColorByName("lightGrey"))
					.setTextFont(mBrandingConfiguration.getFontByName("bold-small"))
					.setFontSize(14.0f)
					.setKerning(0.0f)
                    .setAllCaps(true);
		}
	};

	/**
	 * Same small bold size 14 style with no kerning as the last-updated text, but in the
	 * configuration's brown color.
	 */
	public AppFlavorDefault packExpiresTextMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			BSKerningTextViewMapper.Builder base = (BSKerningTextViewMapper.Builder)builder;

			base.setTextColor(mBrandingConfiguration.getColorByName("brown"))
					.setTextFont(mBrandingConfiguration.getFontByName("bold-small"))
					.setFontSize(14.0f)
					.setKerning(0.0f)
                    .setAllCaps(false);
		}
	};
}
