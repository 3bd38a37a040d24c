/*
 * Turns one JSON branding node for the instrument details screen into view mappers that style its
 * cells, toolbar, dialogs and avatar images. The constructor fills the inherited JSON, context and
 * parent fields, parses shared objects, creates the flavor defaults from this instance, then reads
 * the "cellConfig" cell and overwrites three of its font sizes from integer resources. Each public
 * getter builds a new mapper on every call. It mixes values from that cell, keys looked up in the
 * JSON node, named colors and fonts, and a matching defaults mapper. The cell and the defaults are
 * the state the getters share, so both have to be set before any getter runs, and the constructor
 * sets them.
 */
package com.almero.humiditrak.ui.instrument_details;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.instrument_details.DetailsBrandingConfigurationDefaults;
import com.almero.humiditrak.ui.branding.BrandingCell;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.branding.IBrandingConfiguration;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.CircleImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.EditTextMapper;
import com.almero.humiditrak.ui.branding.mappers.FrameLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.LinearLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.RelativeLayoutMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewGroupMapper;

import io.ralrovo.logger.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class InstrumentDetailsBrandingConfiguration extends BrandingConfiguration implements IBrandingConfiguration {
    /**
     * Public and mutable: getters read its fields at call time, so a change made after
     * construction shows up in every mapper built later.
     */
    public BrandingCell brandingCellConfiguration;
    /**
     * Built in the constructor from this instance after the common objects are parsed; most
     * getters pass one of its mappers to setAppFlavorDefaults.
     */
    private DetailsBrandingConfigurationDefaults defaults;

    public InstrumentDetailsBrandingConfiguration(IBrandingConfiguration mBrandingConfigurationParent, JSONObject mJsonConfiguration, AppContext mAppContext) {
        // The inherited fields are filled first so that parseCommonObjects and the defaults, which
        // receive this instance, run against this node, context and parent.
        this.mJsonConfiguration = mJsonConfiguration;
        this.mAppContext = mAppContext;
        this.mBrandingConfigurationParent = mBrandingConfigurationParent;
        parseCommonObjects();
        // Created only after parseCommonObjects, so anything the defaults read back from this
        // instance has already been parsed.
        defaults = new DetailsBrandingConfigurationDefaults(this);
        // The cell comes from the "cellConfig" key of this node; it must be non-null or the next
        // three assignments throw a NullPointerException.
        brandingCellConfiguration = getCell(mJsonConfiguration, "cellConfig");

        // These sizes come from integer resources and replace whatever getCell stored in the cell,
        // so the JSON cannot change them; the label and value getters below read these values.
        brandingCellConfiguration.titleFontSize = getIntRes(R.integer.details_info_title_size);
        brandingCellConfiguration.subtitleFontSize = getIntRes(R.integer.details_info_subtitle_size);
        brandingCellConfiguration.infoTitleFontSize = getIntRes(R.integer.details_info_title_info_size);

    }

    /**
     * Left unbuilt so each caller adds its own size: getCellLabelIndicatesReqMapper uses 12.0f,
     * getCellLabelMapper titleFontSize and getInfoCellLabelMapper infoTitleFontSize, all sharing
     * the cell's title font and color and the cellLabelMapper defaults.
     */
    private TextViewMapper.Builder getCommonCellLabelMapper() {
        return TextViewMapper.builder()
            .setTextFont(brandingCellConfiguration.titleFont)
            .setTextColor(brandingCellConfiguration.titleColor)
            .setAppFlavorDefaults(defaults.cellLabelMapper);
    }

    public Integer[] getAvatarImageCollection() {
        return defaults.getAvatarImageCollection();
    }

    /**
     * The edit overlay flag is read from the "editOverlayEnabled" key each time the mapper is
     * built.
     */
    public CircleImageViewMapper getAvatarImageMapper() {
        return CircleImageViewMapper.builder()
            .setShowEditOverlayEnabled(getBoolean("editOverlayEnabled"))
            .setAppFlavorDefaults(defaults.avatarImageMapper)
            .build();
    }

    public CircleImageViewMapper getAvatarImageSelectorMapper() {
        return CircleImageViewMapper.builder()
            .setAppFlavorDefaults(defaults.avatarImageSelectorMapper)
            .build();
    }

    public TextViewMapper getCancelButtonMapper() {
        return TextViewMapper.builder()
            .setAppFlavorDefaults(defaults.cancelButtonMapper)
            .build();
    }

    /**
     * Mixes the cell's subtitle font with the device-name text color key, and sets no size or
     * flavor defaults.
     */
    public TextViewMapper getCellBrandTextViewMapper() {
        return TextViewMapper.builder()
                .setTextFont(brandingCellConfiguration.subtitleFont)
                .setTextColor(getColor("deviceNameTextFieldTextColor"))
                .build();
    }

    public TextViewMapper getCellLabelIndicatesReqMapper() {
        return getCommonCellLabelMapper()
            .setFontSize(12.0f)
            .build();
    }

    public TextViewMapper getCellLabelMapper() {
        return getCommonCellLabelMapper()
            .setFontSize(brandingCellConfiguration.titleFontSize)
            .build();
    }

    public LinearLayoutMapper getCellMapper() {
        return getCellMapper(true);
    }

    /**
     * Uses the title size rather than the subtitle size, together with the subtitle font and the
     * named "secondary" color.
     */
    public TextViewMapper getCellTypeValueTextViewMapper() {
        return TextViewMapper.builder()
                .setTextFont(brandingCellConfiguration.subtitleFont)
                .setFontSize(brandingCellConfiguration.titleFontSize)
                .setTextColor(getColorByName("secondary"))
                .build();
    }

    /**
     * Carries the same settings as getCellValueTextMapper, including the shared cellValueMapper
     * defaults, but for an editable field, so the two only stay alike if both are changed
     * together.
     */
    public EditTextMapper getCellValueMapper() {
        return EditTextMapper.builder()
            .setTextFont(brandingCellConfiguration.subtitleFont)
            .setTextColor(brandingCellConfiguration.subtitleColor)
            .setFontSize(brandingCellConfiguration.subtitleFontSize)
            .setBackgroundColor(brandingCellConfiguration.subtitleBackgroundColor)
            .setHeight(brandingCellConfiguration.height)
            .setAppFlavorDefaults(defaults.cellValueMapper)
            .build();
    }

    public TextViewMapper getCellValueTextMapper() {
        return TextViewMapper.builder()
            .setTextFont(brandingCellConfiguration.subtitleFont)
            .setTextColor(brandingCellConfiguration.subtitleColor)
            .setFontSize(brandingCellConfiguration.subtitleFontSize)
            .setBackgroundColor(brandingCellConfiguration.subtitleBackgroundColor)
            .setHeight(brandingCellConfiguration.height)
            .setAppFlavorDefaults(defaults.cellValueMapper)
            .build();
    }

    /**
     * Sets only font and color; size, background, height and flavor defaults are left unset.
     */
    public TextViewMapper getCellValueTextViewMapper() {
        return TextViewMapper.builder()
                .setTextFont(brandingCellConfiguration.subtitleFont)
                .setTextColor(brandingCellConfiguration.subtitleColor)
                .build();
    }

    public ViewGroupMapper getContentContainerMapper() {
        return ViewGroupMapper.builder()
            .setAppFlavorDefaults(defaults.contentContainerMapper)
            .build();
    }

    /**
     * Returns the "defaultType" string from this node.
     */
    public String getDefaultItem() {
        return getString("defaultType");
    }

    /**
     * adjustBorderWidth works on the builder, so it has to run before build for its change to
     * reach the returned mapper; getDialogButtonMapper follows the same order.
     */
    public ButtonMapper getDialogButtonCancelMapper() {
        ButtonMapper.Builder builder = ButtonMapper.builder()
            .setBrandingLayer(getLayerByName("noticeDialogCancelButton"));
        adjustBorderWidth(builder);
        return builder.build();
    }

    public ButtonMapper getDialogButtonMapper() {
        ButtonMapper.Builder builder = ButtonMapper.builder()
            .setBrandingLayer(getLayerByName("noticeDialogButton"));
        adjustBorderWidth(builder);
        return builder.build();
    }

    /**
     * Both done button colors come straight from the flavor defaults.
     */
    public int getDoneButtonDisabledColor() {
        return defaults.getDoneButtonDisabledColor();
    }

    public int getDoneButtonEnabledColor() {
        return defaults.getDoneButtonEnabledColor();
    }

    public ButtonMapper getDoneButtonMapper() {
        return ButtonMapper.builder()
            .setAppFlavorDefaults(defaults.doneButtonMapper)
            .build();
    }

    public TextViewMapper getEditButtonMapper() {
        return TextViewMapper.builder()
            .setAppFlavorDefaults(defaults.editButtonMapper)
            .build();
    }

    /**
     * Unlike getInstrumentNameMapper, whose field is always hidden, this label's visibility
     * follows the "deviceNameVisible" key.
     */
    public TextViewMapper getFakeInstrumentNameMapper() {
        return TextViewMapper.builder()
                .setTextFont(getFont("deviceNameTextFieldFont"))
                .setTextColor(getColor("deviceNameTextFieldTextColor"))
                .setVisible(getBoolean("deviceNameVisible"))
                .build();
    }

    /**
     * Uses the same background color and height as the cell value mappers, so the container
     * matches the field it holds.
     */
    public FrameLayoutMapper getFieldContainerMapper() {
        return FrameLayoutMapper.builder()
            .setBackgroundColor(brandingCellConfiguration.subtitleBackgroundColor)
            .setHeight(brandingCellConfiguration.height)
            .build();
    }

    public ButtonMapper getImagePickerButtonMapper() {
        return ButtonMapper.builder()
            .setAppFlavorDefaults(defaults.imagePickerButtonMapper)
            .build();
    }

    public TextViewMapper getInfoCellLabelMapper() {
        return getCommonCellLabelMapper()
            .setFontSize(brandingCellConfiguration.infoTitleFontSize)
            .build();
    }

    public EditTextMapper getInstrumentNameMapper() {
        return EditTextMapper.builder()
                .setTextFont(getFont("deviceNameTextFieldFont"))
                .setTextColor(getColor("deviceNameTextFieldTextColor"))
                .setVisible(false)
                .build();
    }

    /**
     * The back arrow drawable is set explicitly, alongside the toolbar flavor defaults.
     */
    public ImageViewMapper getLeftToolbarImageMapper() {
        return ImageViewMapper.builder()
            .setBackgroundImage(R.drawable.ic_arrow_back)
            .setAppFlavorDefaults(defaults.toolbarLeftImageMapper)
            .build();
    }

    public ViewGroupMapper getNavigationContainerMapper() {
        return ViewGroupMapper.builder()
                .setAppFlavorDefaults(defaults.navigationContainerMapper)
                .build();
    }

    /**
     * Builds a mapper with no settings at all.
     */
    public RelativeLayoutMapper getRelativeCellMapper() {
        return RelativeLayoutMapper.builder().build();
    }

    public TextViewMapper getRequiredIndicatorMapper() {
        return TextViewMapper.builder()
            .setAppFlavorDefaults(defaults.requiredIndicatorMapper)
            .build();
    }

    /**
     * Passes false, so visibility here depends only on the "typeCellRequired" key.
     */
    public TextViewMapper getRequiredLabelMapper() {
        return getRequiredLabelMapper(false);
    }

    public TextViewMapper getRightButtonMapper() {
        return TextViewMapper.builder()
            .setAppFlavorDefaults(defaults.rightButtonMapper)
            .build();
    }

    /**
     * Sets the named "mediumGreen" text color next to the enabled-button defaults.
     */
    public TextViewMapper getRightGreenButtonMapper() {
        return TextViewMapper.builder()
            .setTextColor(getColorByName("mediumGreen"))
            .setAppFlavorDefaults(defaults.rightEnabledButtonMapper)
            .build();
    }

    /**
     * Sets only the toolbar menu drawable, with no flavor defaults.
     */
    public ImageViewMapper getRightToolbarImageMapper() {
        return ImageViewMapper.builder()
            .setBackgroundImage(R.drawable.toolbar_menu_selector)
            .build();
    }

    /**
     * Dash style and height scalar both come from JSON keys, read on every call.
     */
    public BSUnderlineMapper getSeparatorMapper() {
        return BSUnderlineMapper.builder()
            .setDashed(getBoolean("separatorDashed"))
            .setHeightPercentage(getFloat("separatorHeightScalar"))
            .setAppFlavorDefaults(defaults.underlineMapper)
            .build();
    }

    /**
     * getJSONObject throws JSONException when "style" is absent or not an object; the error is
     * logged and null is returned, so callers must check for null.
     */
    @Override
    public JSONObject getStyleNode() {
        try {
            return getJsonConfiguration().getJSONObject("style");
        } catch (JSONException e) {
            Log.e("Error reading DetailsBrandingConfiguration value from Json", e);
        }

        return null;
    }

    /**
     * The font name is first read from the "bold" key and then resolved through getFontByName; the
     * size comes from the 18 sp integer resource.
     */
    public BSKerningTextViewMapper getTitleDialogMapper() {
        return BSKerningTextViewMapper.builder()
            .setTextFont(getFontByName(getString("bold")))
            .setFontSize(getIntRes(R.integer.text_size_18_sp))
            .setAppFlavorDefaults(defaults.titleDialogMapper)
            .build();
    }

    public BSKerningTextViewMapper getTitleLabelMapper() {
        return BSKerningTextViewMapper.builder()
            .setAppFlavorDefaults(defaults.titleLabelMapper)
            .build();
    }

    /**
     * Background uses the named "primary" color.
     */
    public ToolbarMenuMapper getTitleMapper() {
        return ToolbarMenuMapper.builder()
            .setBackgroundColor(getColorByName("primary"))
            .setAppFlavorDefaults(defaults.titleMapper)
            .build();
    }

    /**
     * Read from the "typeCellVisible" key on every call.
     */
    public boolean shouldDisplayTypeField() {
        return getBoolean("typeCellVisible");
    }

    /**
     * Callers choose visibility; the no-argument getCellMapper passes true.
     */
    public LinearLayoutMapper getCellMapper(boolean visible) {
        return LinearLayoutMapper.builder()
            .setAppFlavorDefaults(defaults.cellMapper)
            .setVisible(visible)
            .build();
    }

    /**
     * Visible when either input is true: with alwaysVisible false and "typeCellRequired" false it
     * is hidden, while alwaysVisible true shows it whatever the key says.
     */
    public TextViewMapper getRequiredLabelMapper(boolean alwaysVisible) {
        return TextViewMapper.builder()
            .setAppFlavorDefaults(defaults.requiredLabelMapper)
            .setVisible(alwaysVisible || getBoolean("typeCellRequired"))
            .build();
    }

}
