/*
 * Supplies the default styling hooks for the instrument details screen. Each public field is an
 * AppFlavorDefault whose override casts the given BaseBuilder to one mapper builder type and sets
 * properties on it. Many of those values are read from the InstrumentDetailsBrandingConfiguration
 * passed to the constructor, by name or by resource id. Several hooks are empty and leave their
 * builder as it is. Two helper methods resolve the done button colors from named branding colors,
 * falling back to white, and another returns a fixed avatar list.
 */
package com.almero.humiditrak.app.ui.instrument_details;

import android.graphics.Color;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.CircleImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.EditTextMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.RelativeLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.instrument_details.InstrumentDetailsBrandingConfiguration;

public class DetailsBrandingConfigurationDefaults {

	/**
	 * The hooks read this field only when an override runs, not when they are created. Field
	 * initializers run before the constructor body, so the value set there is still in place by
	 * the time any hook is invoked.
	 */
	private InstrumentDetailsBrandingConfiguration brandingConfiguration;
	
	public DetailsBrandingConfigurationDefaults(InstrumentDetailsBrandingConfiguration brandingConfiguration) {
		this.brandingConfiguration = brandingConfiguration;
	}
	
	/**
	 * Empty hook: the builder keeps whatever it already holds. The other empty hooks below behave
	 * the same way.
	 */
	public AppFlavorDefault navigationContainerMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
		}
	};
	
	public AppFlavorDefault contentContainerMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
		}
	};
	/**
	 * Hooks that cast without checking throw ClassCastException when given another builder type.
	 * The caller must pass the builder type that matches each hook.
	 */
	public AppFlavorDefault titleMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			((ToolbarMenuMapper.Builder) builder)
					.setUnderlineVisible(false);
		}
	};
	public AppFlavorDefault toolbarLeftImageMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
            ((ImageViewMapper.Builder) builder).setBackgroundImage(R.drawable.selector_back_button);
		}
	};
	public AppFlavorDefault cellMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
            ((LinearLayoutMapper.Builder) builder).setBackgroundColor(null);
		}
	};
	public AppFlavorDefault relativeCellMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
            RelativeLayoutMapper.Builder relativeBuilder = (RelativeLayoutMapper.Builder) builder;
        }
	};

	public AppFlavorDefault cellValueMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
            // Unlike the other hooks, this one checks the type first, so it accepts any builder.
            // Only an EditTextMapper.Builder is told to skip its background; any other builder is
            // left unchanged.
            if (builder instanceof EditTextMapper.Builder) {
                ((EditTextMapper.Builder) builder).skipBackground(true);
            }
		}
	};
	public AppFlavorDefault cellLabelMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
		}
	};
	
	
	public AppFlavorDefault rightButtonMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
		}
	};
	
	public AppFlavorDefault rightEnabledButtonMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
		}
	};
	
	public AppFlavorDefault editButtonMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
		}
	};
	
	public AppFlavorDefault cancelButtonMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
		}
	};
	
	
	/**
	 * The color comes from the "tertiary" branding entry, while the height of 0 and offset of 25
	 * are fixed here rather than taken from the configuration.
	 */
	public AppFlavorDefault underlineMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			((BSUnderlineMapper.Builder) builder)
				.setColor(brandingConfiguration.getColorByName("tertiary"))
				.setHeight(0)
				.setOffset(25);
		}
	};
	public AppFlavorDefault titleDialogMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			((BSKerningTextViewMapper.Builder)builder).setTextColor(brandingConfiguration.getColorByName("black"));
		}
	};
	
	/**
	 * The edit overlay background reuses the "avatarBorderColor" entry, so it always matches the
	 * border. Unlike most hooks here, this chain ends by calling build() on the builder.
	 */
	public AppFlavorDefault avatarImageMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			((CircleImageViewMapper.Builder)builder)
            .setBorderColor(brandingConfiguration.getColor("avatarBorderColor"))
            .setBorderWidth(brandingConfiguration.getInt("avatarBorderWidth"))
            .setEditOverlayBackgroundColor(brandingConfiguration.getColor("avatarBorderColor"))
            .setEditOverlayTextColor(brandingConfiguration.getColorByName("white"))
            .setEditOverlayFont(brandingConfiguration.getFont("deviceNameTextFieldFont"))
            .setShowEditOverlayEnabled(true)
            .build();
		}
	};
	/**
	 * Same border settings as the avatar hook, but with the edit overlay turned off and a
	 * background color from "avatarBackgroundColor" added.
	 */
	public AppFlavorDefault avatarImageSelectorMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			((CircleImageViewMapper.Builder)builder)
				.setBackgroundColor(brandingConfiguration.getColor("avatarBackgroundColor"))
				.setBorderColor(brandingConfiguration.getColor("avatarBorderColor"))
				.setBorderWidth(brandingConfiguration.getInt("avatarBorderWidth"))
                .setShowEditOverlayEnabled(false)
				.build();
		}
	};
	
	/**
	 * The border width is a fixed 6. Border and background both read "avatarBorderColor", so the
	 * two colors always match.
	 */
	public AppFlavorDefault imagePickerButtonMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			((ButtonMapper.Builder)builder)
				.setBorderWidth(6)
				.setBorderColor(brandingConfiguration.getColor("avatarBorderColor"))
				.setBackgroundColor(brandingConfiguration.getColor("avatarBorderColor"))
				.setTextFont(brandingConfiguration.getFontByName("regular"));
		}
	};

	/**
	 * The style comes from the "linkSensorButtonStyle" layer, the label from the finish string
	 * resource, and the font size is a fixed 20.
	 */
	public AppFlavorDefault doneButtonMapper = new AppFlavorDefault() {
		@Override
		public void override(BaseBuilder builder) {
			((ButtonMapper.Builder)builder)
			.setBrandingLayer(brandingConfiguration.getLayerByName("linkSensorButtonStyle"))
			.setText(brandingConfiguration.getStringResource(R.string.finish))
			.setFontSize(20);
		}
	};

    /**
     * Unlike the fixed sizes in other hooks, the font size is read from an integer resource
     * through the configuration.
     */
    public AppFlavorDefault titleLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
			((BSKerningTextViewMapper.Builder)builder)
			.setBackgroundColor(brandingConfiguration.getColorByName("primary"))
			.setTextColor(brandingConfiguration.getColorByName("darkBlue"))
			.setTextFont(brandingConfiguration.getFontByName("bold"))
			.setFontSize(brandingConfiguration.getIntRes(R.integer.text_size_20_sp))
            .setAllCaps(false);
        }
    };

    /**
     * The label text is a literal here, not a string resource. It is shown in all caps.
     */
    public AppFlavorDefault requiredLabelMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
			((TextViewMapper.Builder)builder)
			.setText("* Required")
			.setTextColor(brandingConfiguration.getColorByName("burgundy"))
			.setTextFont(brandingConfiguration.getFontByName("labelFont"))
			.setBackgroundColor(null)
            .setAllCaps(true);
        }
    };

    public AppFlavorDefault requiredIndicatorMapper = new AppFlavorDefault() {
        @Override
        public void override(BaseBuilder builder) {
			((TextViewMapper.Builder)builder)
			.setText("*")
			.setTextFont(brandingConfiguration.getFontByName("labelFont"))
			.setBackgroundColor(null)
			.setTextColor(brandingConfiguration.getColorByName("burgundy"))
            .setAllCaps(true);
        }
    };

	/**
	 * Builds a new array on every call, so a caller may change it without affecting other callers.
	 * It holds six mipmap ids in a fixed order, 1 through 6.
	 */
	public Integer[] getAvatarImageCollection() {
		return new Integer[] {
				R.mipmap.extras_avatar_1,
				R.mipmap.extras_avatar_2,
				R.mipmap.extras_avatar_3,
				R.mipmap.extras_avatar_4,
				R.mipmap.extras_avatar_5,
				R.mipmap.extras_avatar_6,
		};
	}
	
	/**
	 * If the configuration has no "secondary" entry (null), the result is white. Otherwise its
	 * value string is parsed, for example "#FF0000" gives 0xFFFF0000. Color.parseColor throws
	 * IllegalArgumentException if the string cannot be parsed.
	 */
	public int getDoneButtonEnabledColor() {
		final BrandingColor secondaryColor = brandingConfiguration.getColorByName("secondary");
		if (secondaryColor != null) {
			return Color.parseColor(secondaryColor.value);
		}
		return Color.WHITE;
	}
	
	/**
	 * Same lookup and fallback as the enabled color, but using the "lightGrey" entry.
	 */
	public int getDoneButtonDisabledColor() {
		final BrandingColor lightGreyColor = brandingConfiguration.getColorByName("lightGrey");
		if (lightGreyColor != null) {
			return Color.parseColor(lightGreyColor.value);
		}
		return Color.WHITE;
	}
}
