/*
 * Builds the branding mappers for the my-instruments list screen from a JSON configuration node, a
 * parent configuration and per-flavor defaults. The constructor stores its three inputs, parses
 * the common objects, creates a MyInstrumentListDefaults around this instance and only then reads
 * the sub view, so the defaults receive this before subView is set. Each getter starts a mapper
 * builder, sets any explicit values looked up by name through inherited helpers, applies the
 * matching defaults mapper and builds the result. Most getters run their builder on every call.
 * The two toolbar title label getters build once and reuse the result.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.graphics.Color;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.my_instruments.MyInstrumentListDefaults;
import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.BrandingFeatureContainerMetadataBrandField;
import com.almero.humiditrak.ui.branding.BrandingView;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSCalibrationButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.CircleImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewGroupMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;
import com.almero.humiditrak.ui.my_instruments.adapter.view_holder.BaseMyInstrumentsViewHolder;

import io.ralrovo.logger.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInstrumentListBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {

    /**
     * Read once from the JSON configuration in the constructor and handed back unchanged by
     * getSubView().
     */
    private BrandingView subView;
    /**
     * Created in the constructor with this instance as its argument. Almost every getter reads one
     * of its mapper fields or delegates to it.
     */
    private MyInstrumentListDefaults defaults;
    /**
     * Lazy cache filled on the first call to getToolbarBackTitleLabelMapper(). Its companion field
     * below caches the menu title label in the same way.
     */
    private TextViewMapper toolbarBackTitleLabelMapper;
    private TextViewMapper toolbarMenuTitleLabelMapper;

    /**
     * The fields are assigned before parseCommonObjects() runs, which lets the parsing and the
     * defaults constructor read the JSON, app context and parent through this instance.
     */
    public MyInstrumentListBrandingConfiguration(IBrandingConfiguration mBrandingConfigurationParent, JSONObject mJsonConfiguration, AppContext mAppContext) {
        this.mJsonConfiguration = mJsonConfiguration;
        this.mAppContext = mAppContext;
        this.mBrandingConfigurationParent = mBrandingConfigurationParent;

        // Runs before the defaults are built, so anything it parses is already in place when
        // MyInstrumentListDefaults receives this.
        parseCommonObjects();
        defaults = new MyInstrumentListDefaults(this);
        subView = getSubView(mJsonConfiguration);
    }

    @Override
    public JSONObject getStyleNode() {
        // Stays null when the "style" key is missing or does not hold a JSON object. In that case
        // the exception is logged and callers get null, so they must handle it.
        JSONObject result = null;
        try {
            result = getJsonConfiguration().getJSONObject("style");

        } catch (JSONException e) {
            Log.e("Error reading LoginBrandingConfiguration value from Json", e);
        }
        return result;
    }

    /**
     * Uses only the flavor defaults, with no values taken from the JSON configuration; the other
     * empty-state getters below work the same way.
     */
    public TextViewMapper getEmptyStateTitleMapper() {
        return TextViewMapper.builder()
                .setAppFlavorDefaults(defaults.emptyStateTitleMapper)
                .build();
    }

    public TextViewMapper getEmptyStateSubtitleMapper() {
        return TextViewMapper.builder()
                .setAppFlavorDefaults(defaults.emptyStateSubtitleMapper)
                .build();
    }

    public TextViewMapper getEmptyStateContentMapper() {
        return TextViewMapper.builder()
                .setAppFlavorDefaults(defaults.emptyStateContentMapper)
                .build();
    }

    public TextViewMapper getEmptyStateLearnMoreMapper() {
        return TextViewMapper.builder()
                .setAppFlavorDefaults(defaults.emptyStateLearnMoreMapper)
                .build();
    }

    public ButtonMapper getAddGuitarButtonMapper() {
        return ButtonMapper.builder()
                .setAppFlavorDefaults(defaults.addGuitarButtonMapper)
                .build();
    }

    public ButtonMapper getLinkDialogButtonMapper() {

        // Takes its layer from "linkDialogButton" and fixes a bold font at size 15 with no forced
        // capitals.
        ButtonMapper.Builder builder = ButtonMapper.builder()
                .setBrandingLayer(getLayerByName("linkDialogButton"))
                .setTextFont(getFontByName("bold"))
                .setFontSize(15)
                .setAllCaps(false);
        // The inherited helper changes the builder in place, so it has to run after the builder is
        // configured and before build().
        adjustBorderWidth(builder);
        return builder.build();
    }

    public ButtonMapper getLinkDialogCancelButtonMapper() {

        // Matches the confirm button's font, size and capitalisation, but takes its layer from
        // "linkDialogCancelButton".
        ButtonMapper.Builder builder = ButtonMapper.builder()
                .setBrandingLayer(getLayerByName("linkDialogCancelButton"))
                .setTextFont(getFontByName("bold"))
                .setFontSize(15)
                .setAllCaps(false);
        adjustBorderWidth(builder);
        return builder.build();
    }

    public BSKerningTextViewMapper getTitleLinkDialogMapper() {
        // Sets the prompt text, bold font, "lightGrey" color and a size from the text_size_16_sp
        // integer resource, then applies the flavor defaults last.
        return BSKerningTextViewMapper.builder()
                .setText(getStringResource(R.string.would_you_like_to_link_sensor))
                .setTextFont(getFontByName("bold"))
                .setAllCaps(false)
                .setTextColor(getColorByName("lightGrey"))
                .setFontSize(getIntRes(R.integer.text_size_16_sp))
                .setAppFlavorDefaults(defaults.linkDialogTitleMapper)
                .build();
    }

    public TextViewMapper getFooterTitleMapper() {
        return TextViewMapper.builder()
                .setAppFlavorDefaults(defaults.footerTitleMapper)
                .build();
    }

    public TextViewMapper getFooterSuggestionsMapper() {
        return TextViewMapper.builder()
                .setAppFlavorDefaults(defaults.footerSuggestionsMapper)
                .build();
    }

    public ViewMapper getBorderMapper() {
        return ViewMapper.builder()
                .setBackgroundColor(getColorByName("dividerGray"))
                .build();
    }

    public ViewMapper getTitleMapper() {
        return ViewMapper.builder()
                .setBackgroundColor(getColorByName("primary"))
                .setAppFlavorDefaults(defaults.titleMapper)
                .build();

    }

    public ImageViewMapper getToolbarBackImageMapper() {
        // getColor returns null when the configuration has no "imageTextColor". The tint is set
        // only when a color exists, so the builder keeps its own tint otherwise.
        BrandingColor imageTextColor = getColor("imageTextColor");
        ImageViewMapper.Builder builder = ImageViewMapper.builder()
                .setBackgroundImage(R.drawable.selector_back_button)
                .setAppFlavorDefaults(defaults.toolbarBackImageMapper);
        if (imageTextColor != null)
            builder.setImageTintColor(imageTextColor);
        return builder.build();
    }

    public ImageViewMapper getLeftToolbarImageMapper() {
        BrandingColor imageTextColor = getColor("imageTextColor");
        // Takes its image from the resource named by "leftBarButtonImage" and, unlike the back
        // image, applies no flavor defaults.
        ImageViewMapper.Builder builder = ImageViewMapper.builder()
                .setBackgroundImage(getImageResourceId("leftBarButtonImage"));
        if (imageTextColor != null)
            builder.setImageTintColor(imageTextColor);
        return builder.build();
    }

    public ImageViewMapper getRightToolbarImageMapper() {
        BrandingColor imageTextColor = getColor("imageTextColor");
        ImageViewMapper.Builder builder = ImageViewMapper.builder()
                .setBackgroundImage(getImageResourceId("rightBarButtonImage"));
        if(imageTextColor != null)
            builder.setImageTintColor(imageTextColor);
        return builder.build();
    }

    public TextViewMapper getToolbarBackTitleLabelMapper() {
        // Built on the first call only; later calls return the same mapper instance.
        if (toolbarBackTitleLabelMapper == null) {
            this.toolbarBackTitleLabelMapper = TextViewMapper.builder()
                    .setAppFlavorDefaults(defaults.toolbarBackTitleLabelMapper)
                    .build();
        }
        return toolbarBackTitleLabelMapper;
    }

    public TextViewMapper getToolbarMenuTitleLabelMapper() {
        if (toolbarMenuTitleLabelMapper == null) {
            this.toolbarMenuTitleLabelMapper = TextViewMapper.builder()
                    .setAppFlavorDefaults(defaults.toolbarMenuTitleLabelMapper)
                    .build();
        }
        return toolbarMenuTitleLabelMapper;
    }

    public ToolbarMenuMapper getToolbarMenuMapper() {
        return ToolbarMenuMapper.builder().setAppFlavorDefaults(defaults.toolbarMenuMapper).build();
    }

    public ViewGroupMapper getContainerBackgroundMapper(boolean isViewHasDarkBackground) {
        ViewGroupMapper.Builder result = ViewGroupMapper.builder();

        // A true flag sets the named dark gray background. A false flag leaves the background
        // unset, so the mapper is built with no explicit values.
        if (isViewHasDarkBackground) {

            result.setBackgroundColor(getColorByName("taylorDarkGray"));
        }
        return result.build();
    }

    public TextViewMapper getContainerNameMapper() {
        return TextViewMapper.builder()
                .setAppFlavorDefaults(defaults.instrumentContainerNameMapper)
                .build();
    }

    public TextViewMapper getInstrumentNameMapper() {
        // Sets the text color from "primary" first, then applies the instrument-name defaults.
        return TextViewMapper.builder()
                .setTextColor(getColorByName("primary"))
                .setAppFlavorDefaults(defaults.instrumentNameMapper)
                .build();
    }

    public TextViewMapper getUnlinkedTextMapper() {
        return TextViewMapper.builder()
                .setTextFont(getFontByName("regular"))
                .setAppFlavorDefaults(defaults.unlinkedTextMapper)
                .build();
    }

    /**
     * Delegates to the defaults, so the holder type depends on the app flavor rather than on the
     * JSON.
     */
    public BaseMyInstrumentsViewHolder.HolderType getMyInstrumentsViewHolderType() {
        return defaults.getMyInstrumentsViewHolderType();
    }

    public TextViewMapper getContainerConnectionStatusMapper() {
        return TextViewMapper.builder()
                .setAppFlavorDefaults(defaults.containerConnectionStatusMapper)
                .build();
    }

    public ViewGroupMapper getContainerMapper() {
        return ViewGroupMapper.builder()
                .setBackgroundColor(getColorByName("background"))
                .build();
    }

    public BSUnderlineMapper getSeparatorMapper() {
        // Draws a dashed underline at a height percentage of 1.0 before the underline defaults are
        // applied.
        return BSUnderlineMapper.builder()
                .setDashed(true)
                .setHeightPercentage(1.f)
                .setAppFlavorDefaults(defaults.underlineMapper)
                .build();
    }

    public TextViewMapper getHumidityLabelFieldMapper() {
        return TextViewMapper.builder()
                .setTextFont(getFontByName(getString("humidityLabelFont")))
                .setFontSize(getIntRes(R.integer.text_size_14_sp))
                .setAppFlavorDefaults(defaults.textViewMapper)
                .build();
    }

    public TextViewMapper getTemperatureLabelFieldMapper() {
        return TextViewMapper.builder()
                .setTextFont(getFontByName(getString("temperatureLabelFont")))
                .setFontSize(getIntRes(R.integer.text_size_14_sp))
                .setAppFlavorDefaults(defaults.textViewMapper)
                .build();
    }

    public CircleImageViewMapper getContainerImageMapper() {
        return CircleImageViewMapper.builder()
                .setAppFlavorDefaults(defaults.containerImageMapper)
                .build();
    }

    /**
     * Comes straight from the defaults and is not read from the JSON configuration.
     */
    public BrandingView getOnContainerImageTapAction() {
        return defaults.getOnContainerImageTapAction();
    }

    public String getBuySensorLink() {
        // Returns the metadata string stored on the "newSensorDialog" layer. The caller treats it
        // as the purchase link.
        return getLayerByName("newSensorDialog").metadata;
    }

    public ImageViewMapper getBrandImageMapper(String brandName) {
        BrandingFeatureContainerMetadataBrandField brandField = null;
        // Matching ignores case and stops at the first match, so "ACME" selects a brand stored as
        // "acme" and later duplicates are never reached. brandName must not be null because
        // equalsIgnoreCase is called on it.
        for (BrandingFeatureContainerMetadataBrandField tempBrand : this.getBrands()) {
            if (brandName.equalsIgnoreCase(tempBrand.brandName)) {
                brandField = tempBrand;
                break;
            }
        }
        ImageViewMapper.Builder builder = ImageViewMapper.builder();
        if (brandField != null) {
            // The stored hex has no leading '#', so one is added before parsing; "1A2B3C" becomes
            // "#1A2B3C". A malformed value makes Color.parseColor throw IllegalArgumentException.
            builder.setImageBackgroundTintColor(Color.parseColor("#" + brandField.containerIconBackgroundColorHex))
                    .setBackgroundImage(getImageResourceIdByName(brandField.containerIconName));
        }
        // The defaults are applied whether or not a brand matched. With no match they supply the
        // whole mapper.
        return builder.setAppFlavorDefaults(defaults.brandImageMapper).build();
    }

    public CircleImageViewMapper getAvatarImageMapper() {
        return CircleImageViewMapper.builder()
                .setAppFlavorDefaults(defaults.avatarImageMapper)
                .build();
    }

    public ImageViewMapper getEmptyValuableListImageMapper() {
        return ImageViewMapper.builder()
                .setAppFlavorDefaults(defaults.emptyValuableListImageMapper)
                .build();
    }

    public BSKerningTextViewMapper getEmptyValuableListTextMapper() {
        return BSKerningTextViewMapper.builder()
                .setAppFlavorDefaults(defaults.emptyValuableListTextMapper)
                .build();
    }

    public BSKerningTextViewMapper getEmptyValuableListTipTextMapper() {
        return BSKerningTextViewMapper.builder()
                .setAppFlavorDefaults(defaults.emptyValuableListTipTextMapper)
                .build();
    }

    public TextViewMapper getContainerLinkedStatusNameMapper() {
        return TextViewMapper
                .builder()
                .setAppFlavorDefaults(defaults.instrumentContainerStatusNameMapper)
                .build();
    }

    /**
     * Uses the calibration button mapper type, with every value taken from the flavor defaults.
     */
    public BSCalibrationButtonMapper getButtonMapper() {
        return BSCalibrationButtonMapper.builder()
                .setAppFlavorDefaults(defaults.buttonMapper)
                .build();
    }

    /**
     * Returns the view read during construction; it is never reassigned after that.
     */
    public BrandingView getSubView() {
        return subView;
    }
}
