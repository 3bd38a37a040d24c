/*
 * Declares string constants and no methods, grouped by name prefix into a FEATURES_ part and a
 * USER_INTERFACE_ part, with sub-groups for colors, fonts, layers and many per-view settings, and
 * a short block of capitalized single-word values near the end. The prefix nesting exists only in
 * the constant names: most values are bare words such as "calibration" or "titleFont", with no
 * parent key folded in. Many constants in different groups therefore hold the same text. All
 * fields are compile-time constants, so javac copies their values into every class that uses them,
 * and the only shared state is these fixed strings.
 */
package com.almero.humiditrak.ui.branding;

/**
 * An interface with only fields makes each one implicitly public static final, so a class that
 * implements it can use the names unqualified, and any other class writes BrandingStrings.NAME.
 * Because every value is a constant expression, a changed value reaches other classes only after
 * they are recompiled.
 */
public interface BrandingStrings {

    /**
     * Heads the FEATURES_ group. The other values in the group do not start with "features", so
     * FEATURES_CALIBRATION is "calibration", not a dotted or prefixed path; any nesting must come
     * from where the caller looks the word up.
     */
    String FEATURES = "features";
    String FEATURES_SETTINGS_AT_THE_END_OF_LINKING = "settingsAtTheEndOfLinking";
    String FEATURES_TAYLOR_STYLE = "taylorStyle";
    String FEATURES_CALIBRATION = "calibration";
    String FEATURES_OTAU = "otau";
    String FEATURES_MTA = "mta";
    String FEATURES_LOW_BATTERY_TYPE_INSTRUCTION = "lowBatteryInstructions";
    String FEATURES_CONFIRM_LOGOUT = "confirmLogout";
    String FEATURES_PURCHASING = "purchasing";
    /**
     * The value is the exact text below, which does not spell out the words of the constant name,
     * so code should use the constant rather than retyping a string built from the name.
     */
    String FEATURES_USE_REORDER_PROFILE_ONLY = "purchsingReorderProfileOnly";
    String FEATURES_LINK_DIALOG = "linkDialog";
    String FEATURES_QUANTITY_AVAILABLE = "quantityAvailable";
    /**
     * Starts the CONTAINER_METADATA sub-group. It mixes two kinds of value: field-style names
     * (typeFields, typeName, fieldName, fieldType, placeholder, required) and short words tagged
     * FIELD_TYPE_ or FIELDS_TYPE_ in their names (switch, brand, instruction, spacer,
     * stringWithButton, selection, number, string, date).
     */
    String FEATURES_CONTAINER_METADATA_TYPES = "containerMetadataTypes";
    /**
     * This constant and the five after it hold the words tempHigh, tempLow, humidityHigh,
     * humidityLow, proximityEnabled and motionEnabled. The high and low pairs differ only in their
     * last word.
     */
    String FEATURES_CONTAINER_METADATA_TYPES_TEMP_HIGH = "tempHigh";
    String FEATURES_CONTAINER_METADATA_TYPES_TEMP_LOW = "tempLow";
    String FEATURES_CONTAINER_METADATA_TYPES_HUMIDITY_HIGH = "humidityHigh";
    String FEATURES_CONTAINER_METADATA_TYPES_HUMIDITY_LOW = "humidityLow";
    String FEATURES_CONTAINER_METADATA_TYPES_PROXIMITY = "proximityEnabled";
    String FEATURES_CONTAINER_METADATA_TYPES_MOTION = "motionEnabled";
    /**
     * This constant and the three after it share the BY_CONFIG ending in their names, and each
     * value ends in "Default". Temperature and humidity each get an averaging-window and a
     * reminder-time entry.
     */
    String FEATURES_CONTAINER_METADATA_TYPES_TEMPERATURE_AVERAGING_WINDOW_DEFAULT_BY_CONFIG = "temperatureAveragingWindowDefault";
    String FEATURES_CONTAINER_METADATA_TYPES_HUMIDITY_AVERAGING_WINDOW_DEFAULT_BY_CONFIG = "humidityAveragingWindowDefault";
    String FEATURES_CONTAINER_METADATA_TYPES_TEMPERATURE_REMINDER_TIME_DEFAULT_BY_CONFIG = "temperatureReminderTimeDefault";
    String FEATURES_CONTAINER_METADATA_TYPES_HUMIDITY_REMINDER_TIME_DEFAULT_BY_CONFIG = "humidityReminderTimeDefault";
    /**
     * The BRAND_ constants, including BAEND_ and BRAND_SHOULD_ in their names, run from here to
     * FEATURES_CONTAINER_METADATA_BRAND_TYPE_FIELDS. Their values are plain names such as
     * brandName or shopURL, with no brand prefix.
     */
    String FEATURES_CONTAINER_METADATA_BRAND_NAME = "brandName";
    String FEATURES_CONTAINER_METADATA_BRAND_SHOP_URL = "shopURL";
    String FEATURES_CONTAINER_METADATA_BRAND_CONTAINER_ICONE_NAME = "containerIconName";
    String FEATURES_CONTAINER_METADATA_BRAND_IMAGE_NAME = "logoImageName";
    String FEATURES_CONTAINER_METADATA_BRAND_HEX = "containerIconBackgroundColorHex";
    String FEATURES_CONTAINER_METADATA_BAEND_LEARN_MORE_URL = "learnMoreUrl";
    String FEATURES_CONTAINER_METADATA_BRAND_ITEM_TIRLE_NAME = "shopItemTitle";
    String FEATURES_CONTAINER_METADATA_BRAND_ITEM_IMAGE_NAME = "shopItemImageName";
    String FEATURES_CONTAINER_METADATA_BRAND_SHOP_ITEM_SUBTITLE = "shopItemSubtitle";
    String FEATURES_CONTAINER_METADATA_BRAND_SHOULD_REFRESH = "shouldRefreshOnChange";
    String FEATURES_CONTAINER_METADATA_BRAND_SHOULD_IS_DEF_ORDER_EDITABLE = "isDefaultOrderEditable";
    /**
     * Despite the TYPE_FIELDS ending shared with the next constant, the two values differ: this
     * one is "containerBrands" and the next is "typeFields".
     */
    String FEATURES_CONTAINER_METADATA_BRAND_TYPE_FIELDS = "containerBrands";
    String FEATURES_CONTAINER_METADATA_TYPES_TYPE_FIELDS = "typeFields";
    String FEATURES_CONTAINER_METADATA_TYPES_TYPE_NAME = "typeName";
    /**
     * Two name spellings appear in this block: FIELDS_TYPE_ (switch, instruction, spacer) and
     * FIELD_TYPE_ (brand, stringWithButton, selection, number, string, date). A search on one
     * prefix misses the constants under the other.
     */
    String FEATURES_CONTAINER_METADATA_TYPES_FIELDS_TYPE_SWITCH = "switch";
    String FEATURES_CONTAINER_METADATA_TYPES_FIELD_TYPE_BRAND = "brand";
    String FEATURES_CONTAINER_METADATA_TYPES_FIELDS_TYPE_INSTRUCTION = "instruction";
    String FEATURES_CONTAINER_METADATA_TYPES_FIELDS_TYPE_SPACER = "spacer";
    String FEATURES_CONTAINER_METADATA_TYPES_FIELD_NAME = "fieldName";
    String FEATURES_CONTAINER_METADATA_TYPES_FIELD_TYPE = "fieldType";
    String FEATURES_CONTAINER_METADATA_TYPES_FIELD_TYPE_STRING_WITH_BUTTON = "stringWithButton";
    String FEATURES_CONTAINER_METADATA_TYPES_FIELD_TYPE_SELECTION = "selection";
    String FEATURES_CONTAINER_METADATA_TYPES_FIELD_TYPE_NUMBER = "number";
    String FEATURES_CONTAINER_METADATA_TYPES_FIELD_TYPE_STRING = "string";
    String FEATURES_CONTAINER_METADATA_TYPES_FIELD_TYPE_DATE = "date";
    String FEATURES_CONTAINER_METADATA_TYPES_PLACEHOLDER = "placeholder";
    String FEATURES_CONTAINER_METADATA_TYPES_REQUIRED = "required";
    String FEATURES_DEFAULT_CONTAINER_NAME = "defaultContainerName";

    /**
     * Heads the USER_INTERFACE_ group, which runs to the end of the interface. Its sub-groups are
     * marked by section constants such as USER_INTERFACE_FONTS or USER_INTERFACE_HOME_VIEW, whose
     * values are the section words ("fonts", "homeView").
     */
    String USER_INTERFACE = "userInterface";
    String USER_INTERFACE_STYLE = "style";
    /**
     * These cell-config values are generic words. USER_INTERFACE_CELL_CONFIG_SUBTITLE_FONT_SIZE
     * holds "subtitleFontSize", the same text as
     * USER_INTERFACE_SETTINGS_MENU_ITEM_SUBTITLE_FONT_SIZE further down.
     */
    String USER_INTERFACE_CELL_CONFIG_TITLE_FONT = "titleFont";
    String USER_INTERFACE_CELL_CONFIG_TITLE_FONT_SIZE = "titleFontSize";
    String USER_INTERFACE_CELL_CONFIG_TITLE_COLOR = "titleColor";
    String USER_INTERFACE_CELL_CONFIG_SUBTITLE_FONT = "subtitleFont";
    String USER_INTERFACE_CELL_CONFIG_SUBTITLE_FONT_SIZE = "subtitleFontSize";
    String USER_INTERFACE_CELL_CONFIG_SUBTITLE_COLOR = "subtitleColor";
    String USER_INTERFACE_CELL_CONFIG_SUBTITLE_BACKGROUND_COLOR = "subtitleBackgroundColor";
    String USER_INTERFACE_CELL_CONFIG_SUBTITLE_RIGHT_ALIGNED = "subtitleRightAligned";
    String USER_INTERFACE_CELL_CONFIG_HEIGHT = "height";
    String USER_INTERFACE_CELL_CONFIG_INFO_TITLE_FONT_SIZE = "infoTitleFontSize";
    String USER_INTERFACE_LOGIN_BACKGROUND_IMAGE_HEIGHT = "brandImageHeight";
    /**
     * The settings-button block: USER_INTERFACE_SETTINGS_BUTTON and
     * USER_INTERFACE_TAB_VIEW_SETTINGS_BUTTON both hold "settingsButton", and
     * USER_INTERFACE_SETTINGS_BUTTON_MENU_ITEMS and USER_INTERFACE_LEFT_SIDE_VIEW_MENU_ITEMS both
     * hold "menuItems".
     */
    String USER_INTERFACE_SETTINGS_TYPE = "settingsType";
    String USER_INTERFACE_SETTINGS_BUTTON = "settingsButton";
    /**
     * The two BUTTON_TYPE_ values, standardSettingsButton and popoverMenu, are the only constants
     * named as settings-button kinds. Code comparing against them should use these constants,
     * since the two texts share no common part.
     */
    String USER_INTERFACE_SETTINGS_BUTTON_TYPE_STANDARD = "standardSettingsButton";
    String USER_INTERFACE_SETTINGS_BUTTON_TYPE_POPOVER = "popoverMenu";
    String USER_INTERFACE_SETTINGS_BUTTON_MENU_ITEMS = "menuItems";
    String USER_INTERFACE_SETTINGS_MENU_ITEM_BUTTON_TEXT = "buttonText";
    String USER_INTERFACE_SETTINGS_MENU_ITEM_TITLE = "title";
    /**
     * Holds "cellType", as do USER_INTERFACE_HOME_VIEW_CELL_TYPE and
     * USER_INTERFACE_LEFT_SIDE_VIEW_MENU_CELL_TYPE. These three equal constants cannot serve as
     * separate case labels in one switch, because javac rejects a duplicate case label.
     */
    String USER_INTERFACE_SETTINGS_MENU_ITEM_CELL_TYPE = "cellType";
    String USER_INTERFACE_SETTINGS_MENU_ITEM_SUBTITLE = "subtitle";
    String USER_INTERFACE_SETTINGS_MENU_ITEM_SUBTITLE_FONT_SIZE = "subtitleFontSize";

    /**
     * Heads the fonts sub-group. The font, size and kerning entries are property names. The
     * constants after USER_INTERFACE_FONT_CAPITALIZE_TEXT hold style words in several forms: camel
     * case (semiBold, regularLight), hyphenated (bold-button, regularLight-small, dincond-bold)
     * and single words (bold, heavy, italic).
     */
    String USER_INTERFACE_FONTS = "fonts";
    String USER_INTERFACE_FONT_NAME = "font";
    String USER_INTERFACE_FONT_SIZE = "size";
    String USER_INTERFACE_FONT_KERNING = "kerning";
    String USER_INTERFACE_FONT_CAPITALIZE_TEXT = "capitalizeText";
    String USER_INTERFACE_FONT_BOLD = "bold";
    String USER_INTERFACE_FONT_HEAVY = "heavy";
    String USER_INTERFACE_FONT_SEMI_BOLD = "semiBold";
    /**
     * The hyphen is part of the text. String.equals on "boldButton" or "bold_button" would not
     * match this value.
     */
    String USER_INTERFACE_FONT_BOLD_BUTTON = "bold-button";
    String USER_INTERFACE_FONT_REGULAR = "regular";
    String USER_INTERFACE_FONT_REGULAR_LIGHT = "regularLight";
    String USER_INTERFACE_FONT_REGULAR_LIGHT_SMALL = "regularLight-small";
    String USER_INTERFACE_FONT_CONDNSED_LIGHT = "condensedLight";
    String USER_INTERFACE_FONT_DINCOND_BOLD = "dincond-bold";
    String USER_INTERFACE_FONT_OSWALD_EXTRA_LIGHT = "oswaldExtraLight";
    String USER_INTERFACE_FONT_OSWALD_LIGHT = "oswaldLight";
    String USER_INTERFACE_FONT_ITALIC = "italic";

    /**
     * Holds "viewType". USER_INTERFACE_HOME_VIEW_VIEW_TYPE, USER_INTERFACE_LEFT_SIDE_VIEW_TYPE and
     * USER_INTERFACE_SUMMARY_VIEW_TYPE hold the same text, and as equal string literals all four
     * refer to one interned String instance.
     */
    String USER_INTERFACE_VIEW_TYPE = "viewType";

    /**
     * Heads the colors sub-group. The next three are property names whose values differ from their
     * name endings: COLOR_TYPE is "type", COLOR_VALUE is "hex" and COLOR_ALPHA is "alpha". The
     * constants after them hold color words.
     */
    String USER_INTERFACE_COLORS = "colors";
    String USER_INTERFACE_COLOR_TYPE = "type";
    String USER_INTERFACE_COLOR_VALUE = "hex";
    String USER_INTERFACE_COLOR_ALPHA = "alpha";
    String USER_INTERFACE_COLOR_PRIMARY = "primary";
    String USER_INTERFACE_COLOR_SECONDARY = "secondary";
    String USER_INTERFACE_COLOR_SECONDARY_LIGHT = "secondaryLight";
    String USER_INTERFACE_COLOR_BACKGROUND_LIGHT = "backgroundLight";
    String USER_INTERFACE_COLOR_TERTIARY = "tertiary";
    String USER_INTERFACE_COLOR_TAYLOR_PIRATE_BLACK = "pirateBlack";
    String USER_INTERFACE_COLOR_TAYLOR_TEXT_DARK_GREY = "taylorTextDarkGray";
    String USER_INTERFACE_COLOR_DISABLED_TEXT = "disabledText";
    String USER_INTERFACE_COLOR_ORANGE_ALERT = "orangeAlert";
    String USER_INTERFACE_COLOR_BACKGROUND = "background";
    String USER_INTERFACE_COLOR_LIGHT_GREY = "lightGrey";
    /**
     * The value is "dGrey", which shares no text with the LIGHT_GREY part of the name and differs
     * from USER_INTERFACE_COLOR_LIGHT_GREY ("lightGrey").
     */
    String USER_INTERFACE_COLOR_LIGHT_GREY_D = "dGrey";
    /**
     * USER_INTERFACE_COLOR_GREY_36 and USER_INTERFACE_COLOR_GREY2 hold the same text as
     * USER_INTERFACE_GRAY_36_COLOR and USER_INTERFACE_GRAY_2_COLOR further down, so either name of
     * a pair yields the same value.
     */
    String USER_INTERFACE_COLOR_GREY_36 = "grey36";
    String USER_INTERFACE_COLOR_GREY_8E = "grey8E";
    String USER_INTERFACE_COLOR_GREY2 = "grey2";
    String USER_INTERFACE_COLOR_RED = "red";
    String USER_INTERFACE_COLOR_GREEN = "green";
    String USER_INTERFACE_COLOR_BLUE = "blue";
    String USER_INTERFACE_COLOR_DARK_BLUE = "darkBlue";
    String USER_INTERFACE_COLOR_MEDIUM_BLUE = "mediumBlue";
    String USER_INTERFACE_COLOR_MEDIUM_GREEN = "mediumGreen";
    String USER_INTERFACE_COLOR_WHITE = "white";
    String USER_INTERFACE_COLOR_DARK_GREY = "darkGrey";
    /**
     * The underscore is part of the value. This is the only color value written this way; the
     * others are camel case or single words.
     */
    String USER_INTERFACE_COLOR_UNITS_NOR = "units_nor";
    String USER_INTERFACE_COLOR_BLACK = "black";

    /**
     * Heads the layers sub-group. USER_INTERFACE_LAYER_BASE_BUTTON through
     * USER_INTERFACE_SIMPLE_BUTTON_STYLE hold named styles, and the TEXT, BACKGROUND and BORDER
     * constants hold property names.
     */
    String USER_INTERFACE_LAYERS = "layers";
    String USER_INTERFACE_LAYER_BASE_BUTTON = "fancyButtonBaseDesign";
    String USER_INTERFACE_LAYER_SEND_RESET_EMAIL_BUTOTN = "sendResetEmailButton";
    /**
     * From here through USER_INTERFACE_LAYER_DISABLED_BORDER_COLOR_ALPHA the values come in six
     * pairs, where the second of each pair is the first with "Alpha" appended. For example,
     * "borderColor" pairs with "borderColorAlpha". Changing one value of a pair leaves its partner
     * unchanged.
     */
    String USER_INTERFACE_LAYER_TEXT_COLOR = "textColor";
    String USER_INTERFACE_LAYER_TEXT_COLOR_ALPHA = "textColorAlpha";
    String USER_INTERFACE_LAYER_DISABLED_TEXT_COLOR = "disabledTextColor";
    String USER_INTERFACE_LAYER_DISABLED_TEXT_COLOR_ALPHA = "disabledTextColorAlpha";
    String USER_INTERFACE_LAYER_BACKGROUND_COLOR = "backgroundColor";
    String USER_INTERFACE_LAYER_BACKGROUND_COLOR_ALPHA = "backgroundColorAlpha";
    String USER_INTERFACE_LAYER_DISABLED_BACKGROUND_COLOR = "disabledBackgroundColor";
    String USER_INTERFACE_LAYER_DISABLED_BACKGROUND_COLOR_ALPHA = "disabledBackgroundColorAlpha";
    String USER_INTERFACE_LAYER_BORDER_COLOR = "borderColor";
    String USER_INTERFACE_LAYER_BORDER_COLOR_ALPHA = "borderColorAlpha";
    String USER_INTERFACE_LAYER_DISABLED_BORDER_COLOR = "disabledBorderColor";
    String USER_INTERFACE_LAYER_DISABLED_BORDER_COLOR_ALPHA = "disabledBorderColorAlpha";
    /**
     * The value is "cornerRadious", spelled as shown. A lookup must use this exact text, since
     * String.equals is exact and case-sensitive.
     */
    String USER_INTERFACE_LAYER_BORDER_CORNER_RADIOUS = "cornerRadious";
    String USER_INTERFACE_LAYER_BORDER_WIDTH = "borderWidth";
    String USER_INTERFACE_LAYER_NOTICE_DIALOG_BUTTON = "noticeDialogButton";
    String USER_INTERFACE_LAYER_NOTICE_DIALOG_CANCEL_BUTTON = "noticeDialogCancelButton";
    String USER_INTERFACE_LAYER_LINK_DIALOG_BUTTON = "linkDialogButton";
    String USER_INTERFACE_LAYER_LINK_DIALOG_CANCEL_BUTTON = "linkDialogCancelButton";
    String USER_INTERFACE_LAYER_NEW_SENSOR_DIALOG = "newSensorDialog";
    String USER_INTERFACE_LAYER_LINK_SENSOR_BUTTON_STYLE = "linkSensorButtonStyle";
    String USER_INTERFACE_LAYER_METADATA = "metadata";
    String USER_INTERFACE_SIMPLE_BUTTON_STYLE = "simpleButton";

    /**
     * The navigation sub-group holds only the two tab-background entries that follow.
     */
    String USER_INTERFACE_NAVIGATION_VIEW = "navigation";
    String USER_INTERFACE_SELECTED_TAB_BACKGROUND = "selectedTabBackground";
    String USER_INTERFACE_UNSELECTED_TAB_BACKGROUND = "unselectedTabBackground";

    /**
     * Heads the home-view sub-group. Its "cellType" and "viewType" values repeat texts used by
     * other sub-groups, so only the section word "homeView" sets it apart.
     */
    String USER_INTERFACE_HOME_VIEW = "homeView";
    String USER_INTERFACE_HOME_VIEW_CELL_TYPE = "cellType";
    String USER_INTERFACE_HOME_VIEW_TITLE_COLOR = "titleTextColor";
    String USER_INTERFACE_HOME_VIEW_IMAGE_COLOR = "imageTextColor";
    String USER_INTERFACE_HOME_VIEW_TEMPERATURE_LABEL_FONT = "temperatureLabelFont";
    String USER_INTERFACE_HOME_VIEW_HUMIDITY_LABEL_FONT = "humidityLabelFont";
    String USER_INTERFACE_HOME_VIEW_LEFT_BAR_BUTTON_IMAGE = "leftBarButtonImage";
    String USER_INTERFACE_HOME_VIEW_RIGHT_BAR_BUTTON_IMAGE = "rightBarButtonImage";
    String USER_INTERFACE_HOME_VIEW_VIEW_TYPE = "viewType";

    /**
     * Heads the left-side-view sub-group. Its textColor and borderColor values equal
     * USER_INTERFACE_LAYER_TEXT_COLOR and USER_INTERFACE_LAYER_BORDER_COLOR, and its
     * "backgroundImageName" equals the splash, login and signup background-image constants.
     */
    String USER_INTERFACE_LEFT_SIDE_VIEW = "leftSideView";
    String USER_INTERFACE_LEFT_SIDE_VIEW_TYPE = "viewType";
    String USER_INTERFACE_LEFT_SIDE_VIEW_BACKGROUND_IMAGE_NAME = "backgroundImageName";
    String USER_INTERFACE_LEFT_SIDE_VIEW_TEXT_COLOR = "textColor";
    String USER_INTERFACE_LEFT_SIDE_VIEW_BORDER_SIZE = "borderSize";
    String USER_INTERFACE_LEFT_SIDE_VIEW_BORDER_COLOR = "borderColor";
    String USER_INTERFACE_LEFT_SIDE_VIEW_DEFAULT_ACCOUNT_IMAGE = "defaultAccountImage";
    String USER_INTERFACE_LEFT_SIDE_VIEW_DEFAULT_ACCOUNT_IMAGE_COLOR_FILTER = "defaultAccountImageColorFilter";
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_CELL_TYPE = "cellType";
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_ITEMS = "menuItems";
    /**
     * These ten constants, account through units, hold single camel-case words tagged MENU_ in
     * their names. None of them equals another, so all ten can appear together as case labels in
     * one switch.
     */
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_MY_ACCOUNT = "account";
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_SHOP = "shop";
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_FAQ = "faq";
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_CONTACT_SUPPORT = "contactSupport";
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_CARE = "care";
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_RECONNECT = "reconnect";
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_LOGOUT = "logout";
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_TAGS = "tags";
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_WHATS_NEW = "whatsNew";
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_UNITS = "units";
    /**
     * "title" and "imageName" also appear as USER_INTERFACE_SETTINGS_MENU_ITEM_TITLE and
     * USER_INTERFACE_IMAGE_NAME, so the menu and other sections use identical words for these
     * entries.
     */
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_TITLE = "title";
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_IMAGE_NAME = "imageName";
    /**
     * The separator trio (visible, height, dashed) recurs under login and signup.
     * "separatorDashed" alone is shared by five constants across the details, history, left-side,
     * login and signup groups.
     */
    String USER_INTERFACE_LEFT_SIDE_VIEW_MENU_ODD_ROW_BACKGROUND = "oddRowBackground";
    String USER_INTERFACE_LEFT_SIDE_VIEW_SEPARATOR_VISIBLE = "separatorVisible";
    String USER_INTERFACE_LEFT_SIDE_VIEW_SEPARATOR_HEIGHT = "separatorHeight";
    String USER_INTERFACE_LEFT_SIDE_VIEW_SEPARATOR_DASHED = "separatorDashed";
    String USER_INTERFACE_LEFT_SIDE_VIEW_SECTIONS = "sections";

    /**
     * This block holds color words named in a GRAY_..._COLOR or ..._COLOR pattern rather than the
     * USER_INTERFACE_COLOR_ prefix, so a search on that prefix misses these eight constants.
     */
    String USER_INTERFACE_LEFT_SIDE_SEPARATOR_COLOR = "separatorColor";
    String USER_INTERFACE_DIVIDER_GRAY_COLOR = "dividerGray";
    String USER_INTERFACE_GRAY_2_COLOR = "grey2";
    String USER_INTERFACE_GRAY_36_COLOR = "grey36";
    String USER_INTERFACE_GRAY_86_COLOR = "grey86";
    String USER_INTERFACE_TAYLOR_GRAY_COLOR = "taylorGray";
    String USER_INTERFACE_TAYLOR_DARK_GRAY_COLOR = "taylorDarkGray";
    String USER_INTERFACE_TAYLOR_GREEN_COLOR = "taylorGreen";
    String USER_INTERFACE_TAYLOR_RED_COLOR = "taylorRed";

    /**
     * The account and shop sub-groups both use "url-prod" and "url-dev". The hyphenated pair is
     * told apart only by the section word, "accountView" or "shopView".
     */
    String USER_INTERFACE_MY_ACCOUNT_VIEW = "accountView";
    String USER_INTERFACE_MY_ACCOUNT_PROD_URL = "url-prod";
    String USER_INTERFACE_MY_ACCOUNT_DEV_URL = "url-dev";

    String USER_INTERFACE_SHOP_VIEW = "shopView";
    String USER_INTERFACE_SHOP_PROD_URL = "url-prod";
    String USER_INTERFACE_SHOP_DEV_URL = "url-dev";
    /**
     * The value is "isShopCanBeHidden", which matches the words of the constant name.
     */
    String USER_INTERFACE_IS_SHOP_CAN_BE_HIDDEN = "isShopCanBeHidden";

    /**
     * USER_INTERFACE_IS_CALIBRATION_ICON_VISIBLE and VENDOR_ID_STRING follow the purchasing-view
     * constant. VENDOR_ID_STRING has neither the FEATURES_ nor the USER_INTERFACE_ prefix, and its
     * value is "storeVendor".
     */
    String USER_INTERFACE_PURCHASING_VIEW = "purchasingView";
    String USER_INTERFACE_IS_CALIBRATION_ICON_VISIBLE = "isCalibrationIconVisible";
    String VENDOR_ID_STRING = "storeVendor";

    String USER_INTERFACE_CALIBRATION_VIEW = "calibrationView";
    /**
     * These seven names begin with USER_INTERFACT_ rather than USER_INTERFACE_, so search or
     * completion on the longer common prefix does not list them. The values pair alert and normal
     * icon names for temperature, impact and battery, plus one general alert icon.
     */
    String USER_INTERFACT_SUMMARY_INCIDENT_GENERAL_ALERT_ICON = "incidentGeneralAlertIcon";
    String USER_INTERFACT_SUMMARY_INCIDENT_TEMPERATURE_ALERT_ICON = "temperatureIncidentIcon";
    String USER_INTERFACT_SUMMARY_INCIDENT_IMPACT_ALERT_ICON = "impactIncidentIcon";
    String USER_INTERFACT_SUMMARY_INCIDENT_BATTERY_ALERT_ICON = "batteryIncidentIcon";
    String USER_INTERFACT_SUMMARY_INCIDENT_TEMPERATURE_NORMAL_ICON = "temperatureNormalIcon";
    String USER_INTERFACT_SUMMARY_INCIDENT_IMPACT_NORMAL_ICON = "impactNormalIcon";
    String USER_INTERFACT_SUMMARY_INCIDENT_BATTERY_NORMAL_ICON = "batteryNormalIcon";

    /**
     * Heads the dial sub-group. Its two SCALAR values, shadowOpacityScalar and shadowRadiusScalar,
     * are the only dial entries whose names end in Scalar.
     */
    String USER_INTERFACE_DIAL_VIEW = "dialView";
    String USER_INTERFACE_DIAL_BAD_COLOR = "badColor";
    String USER_INTERFACE_DIAL_GOOD_COLOR = "goodColor";
    String USER_INTERFACE_DIAL_TICK_FONT = "tickFont";
    String USER_INTERFACE_DIAL_LARGE_DIAL_LABEL_TEXT_COLOR = "largeDialLabelTextColor";
    String USER_INTERFACE_DIAL_LARGE_DIAL_FONT = "largeDialLabelFontConfig";
    String USER_INTERFACE_DIAL_ONE_RING_DIAL = "oneRingDial";
    String USER_INTERFACE_DIAL_SHADOW_OPACITY_SCALAR = "shadowOpacityScalar";
    String USER_INTERFACE_DIAL_SHADOW_RADIUS_SCALAR = "shadowRadiusScalar";

    /**
     * Holds "settingsView". The summary sub-group starts with the next constant, and its
     * brandImageName and viewType values are shared with other sections.
     */
    String USER_INTERFACE_INSTRUMENT_SETTINGS_VIEW = "settingsView";
    String USER_INTERFACE_SUMMARY_VIEW = "summaryView";
    String USER_INTERFACE_SUMMARY_BRAND_IMAGE_NAME = "brandImageName";
    String USER_INTERFACE_SUMMARY_VIEW_TYPE = "viewType";
    String USER_INTERFACE_SUMMARY_PACK_STATUS_LABEL_FONT = "statusLabelFontConfig";
    String USER_INTERFACE_SUMMARY_PACK_STATUS_LABEL_TEXT_COLOR = "statusLabelTextColor";
    String USER_INTERFACE_SUMMARY_PACK_STATUS_LABEL_WARNING_TEXT_COLOR = "warningMessageTextColor";
    String USER_INTERFACE_SUMMARY_LAST_UPDATE_LABEL_FONT = "lastUpdateLabelFontConfig";
    String USER_INTERFACE_SUMMARY_LAST_UPDATE_LABEL_TEXT_COLOR = "lastUpdateLabelTextColor";
    String USER_INTERFACE_SUMMARY_DIAL_NEEDLE_IMAGE = "dialNeedleImage";
    String USER_INTERFACE_SUMMARY_DIAL_STYLE = "dialStyle";

    /**
     * Heads the details sub-group. USER_INTERFACE_DETAILS_VIEW_TYPE holds "details", not
     * "viewType", so it differs from the VIEW_TYPE constants of the home, left-side and summary
     * groups.
     */
    String USER_INTERFACE_DETAILS_VIEW = "detailsView";

    String USER_INTERFACE_DETAILS_VIEW_TYPE = "details";
    String USER_INTERFACE_DETAILS_VIEW_SEPARATOR_DASHED = "separatorDashed";
    String USER_INTERFACE_DETAILS_VIEW_NAVIGATION_TITLE = "navigationTitle";
    String USER_INTERFACE_DETAILS_VIEW_SEPARATOR_HEIGHT_SCALAR = "separatorHeightScalar";
    String USER_INTERFACE_DETAILS_VIEW_SEPARATOR_SIDE_OFFSET = "separatorSideOffset";
    String USER_INTERFACE_DETAILS_VIEW_DEFAULT_TYPE = "defaultType";
    String USER_INTERFACE_DETAILS_VIEW_CELL_CONFIG = "cellConfig";
    String USER_INTERFACE_DETAILS_VIEW_AVATAR_BACKGROUND_COLOR = "avatarBackgroundColor";
    String USER_INTERFACE_DETAILS_VIEW_AVATAR_BORDER_COLOR = "avatarBorderColor";
    String USER_INTERFACE_DETAILS_VIEW_AVATAR_BORDER_WIDTH = "avatarBorderWidth";
    String USER_INTERFACE_DETAILS_VIEW_AVATAR_IMAGE_TINT_COLOR = "avatarImageTintColor";
    String USER_INTERFACE_DETAILS_VIEW_DEVICE_IMAGE_TOP_MARGIN = "deviceImageTopMargin";
    /**
     * The constant name ends in SIDE_MARGIN, but the value is "deviceImageSideLenght", spelled as
     * shown. A lookup must use this exact text.
     */
    String USER_INTERFACE_DETAILS_VIEW_DEVICE_IMAGE_SIDE_MARGIN = "deviceImageSideLenght";
    String USER_INTERFACE_DETAILS_VIEW_PENCIL_IMAGE_NAME = "pencilImageName";
    String USER_INTERFACE_DETAILS_DEVICE_NAME_VISIBLE = "deviceNameVisible";
    String USER_INTERFACE_DETAILS_EDIT_OVERLAY_ENABLED = "editOverlayEnabled";
    /**
     * USER_INTERFACE_IMAGE_NAME lacks the DETAILS_ part that its neighbours carry, and it holds
     * the same "imageName" as USER_INTERFACE_LEFT_SIDE_VIEW_MENU_IMAGE_NAME.
     */
    String USER_INTERFACE_IMAGE_NAME = "imageName";
    String USER_INTERFACE_DETAILS_VIEW_TYPE_DEVICE_IMAGE_BACKGROUND_COLOR = "deviceImageBackgroundColor";
    String USER_INTERFACE_DETAILS_VIEW_TYPE_SHOW_BACKGROUND_COLOR_IF_DEVICE_IMAGE_SELECTED = "showBackgroundColorIfDeviceImageSelected";
    String USER_INTERFACE_DETAILS_VIEW_TYPE_DEVICE_NAME_TEXT_FIELD_COLOR = "deviceNameTextFieldTextColor";
    String USER_INTERFACE_DETAILS_VIEW_TYPE_DEVICE_NAME_TEXT_FIELD_FONT = "deviceNameTextFieldFont";
    String USER_INTERFACE_DETAILS_TYPE_CELL_REQUIRED = "typeCellRequired";
    String USER_INTERFACE_DETAILS_VIEW_TYPE_CELL_VISIBLE = "typeCellVisible";
    String USER_INTERFACE_DETAILS_REQUIRED_FIELD_LABEL_TEXT_COLOR = "requiredFieldLabelTextColor";
    String USER_INTERFACE_DETAILS_AVATAR_POP_UP_COLOR = "chooseAvatarPopUpColor";
    String USER_INTERFACE_DETAILS_AVATAR_BUTTON_TEXT_ALL_CAPS = "chooseAvatarButtonTextAllCaps";
    String USER_INTERFACE_DETAILS_AVATAR_IN_PICKER_COLOR = "avatarInPickerColor";
    String USER_INTERFACE_DETAILS_AVATAR_IN_PICKER_BACKGROUND_COLOR = "avatarInPickerBackgroundColor";
    String USER_INTERFACE_DETAILS_AVATAR_BUTTON_COLOR = "chooseAvatarButtonColor";
    String USER_INTERFACE_DETAILS_AVATAR_BUTTON_FONT = "chooseAvatarButtonFont";
    /**
     * Starts the details-info sub-group. Its headerFont, descriptionFont and textColor values are
     * the same texts used by the incidents, linking and layer groups.
     */
    String USER_INTERFACE_DETAILS_INFO_VIEW = "detailsInfoView";
    String USER_INTERFACE_DETAILS_INFO_CONNECTION_FONT = "connectionFont";
    String USER_INTERFACE_DETAILS_INFO_CONNECTION_STATUS_FONT = "connectionStatusFont";
    String USER_INTERFACE_DETAILS_INFO_DESCRIPTION_FONT = "descriptionFont";
    String USER_INTERFACE_DETAILS_INFO_HEADER_FONT = "headerFont";
    String USER_INTERFACE_DETAILS_INFO_TEXT_COLOR = "textColor";
    String USER_INTERFACE_DETAILS_INFO_BUTTON_FONT_SIZE = "buttonFontSize";
    /**
     * Heads the history and history-details sub-groups. The segmented-control and chart-view
     * constants that follow share long camel-case prefixes, so a typing slip in one of these
     * values would not be caught by the compiler.
     */
    String USER_INTERFACE_HISTORY_VIEW = "historyView";
    String USER_INTERFACE_HISTORY_DETAILS_VIEW = "historyDetailsView";
    String USER_INTERFACE_HISTORY_SEGMENTED_CONTROL_SIDE_MARGIN = "segmentedControlSideMargin";
    String USER_INTERFACE_HISTORY_SEGMENTED_CONTROL_BACKGROUND_COLOR = "segmentedControlBackgroundColor";
    String USER_INTERFACE_HISTORY_SEGMENTED_CONTROL_TITLE_NORMAL_TEMPERATURE_COLOR = "segmentedControlTitleNormalTemperatureColor";
    String USER_INTERFACE_HISTORY_SEGMENTED_CONTROL_TITLE_NORMAL_HUMIDITY_COLOR = "segmentedControlTitleNormalHumidityColor";
    String USER_INTERFACE_HISTORY_SEGMENTED_CONTROL_TITLE_SELECTED_COLOR = "segmentedControlTitleSelectedColor";
    String USER_INTERFACE_HISTORY_SEGMENTED_CONTROL_SELECTED_TINT_COLOR = "segmentedControlSelectedTintColor";
    String USER_INTERFACE_HISTORY_SEGMENTED_CONTROL_NORMAL_TINT_COLOR = "segmentedControlNormalTintColor";
    String USER_INTERFACE_HISTORY_SEGMENTED_CONTROL_TITLE_FONT = "segmentedControlTitleFont";
    String USER_INTERFACE_HISTORY_SEGMENTED_CONTROL_HEIGHT = "segmentedControlHeight";
    String USER_INTERFACE_HISTORY_CHART_VIEW_ITEM_WIDTH = "chartViewItemWidth";
    String USER_INTERFACE_HISTORY_CHART_VIEW_ITEM_PRIMARY_BACKGROUND_COLOR = "chartViewItemPrimaryBackgroundColor";
    String USER_INTERFACE_HISTORY_CHART_VIEW_ITEM_SECONDARY_BACKGROUND_COLOR = "chartViewItemSecondaryBackgroundColor";
    String USER_INTERFACE_HISTORY_CHART_VIEW_ITEM_SELECTED_BACKGROUND_COLOR = "chartViewItemSelectedBackgroundColor";
    String USER_INTERFACE_HISTORY_CHART_VIEW_SIDE_MARGIN = "chartViewSideMargin";
    String USER_INTERFACE_HISTORY_CHART_VIEW_TEMPERATURE_LINE_COLOR = "chartViewTemperatureLineColor";
    String USER_INTERFACE_HISTORY_CHART_VIEW_HUMIDITY_LINE_COLOR = "chartViewHumidityLineColor";
    String USER_INTERFACE_HISTORY_CHART_VIEW_DATE_INFO_LABEL_FONT = "chartViewDateInfoLabelFont";
    String USER_INTERFACE_HISTORY_CHART_VIEW_DATE_INFO_LABEL_NORMAL_COLOR = "chartViewDateInfoLabelNormalColor";
    String USER_INTERFACE_HISTORY_CHART_VIEW_DATE_INFO_LABEL_SELECTED_TEMPERATURE_COLOR = "chartViewDateInfoLabelSelectedTemperatureColor";
    String USER_INTERFACE_HISTORY_CHART_VIEW_DATE_INFO_LABEL_SELECTED_HUMIDITY_COLOR = "chartViewDateInfoLabelSelectedHumidityColor";
    String USER_INTERFACE_HISTORY_CHART_VIEW_AVERAGE_NUMBER_LABEL_FONT = "chartViewAverageNumberLabelFont";
    String USER_INTERFACE_HISTORY_CHART_VIEW_AVERAGE_TEMPERATURE_LABEL_COLOR = "chartViewAverageTemperatureLabelColor";
    /**
     * The value is "chartViewAveragehumididtyLabelColor", with a lowercase h and spelled as shown.
     * Because String.equals is case-sensitive, "chartViewAverageHumidityLabelColor" would not
     * match it.
     */
    String USER_INTERFACE_HISTORY_CHART_VIEW_AVERAGE_HUMIDIDTY_LABEL_COLOR = "chartViewAveragehumididtyLabelColor";
    String USER_INTERFACE_HISTORY_CHART_VIEW_AVERAGE_TEMPERATURE_ALERT_INDICATOR = "chartViewAverageTemperatureAlertIndicator";
    String USER_INTERFACE_HISTORY_CHART_VIEW_AVERAGE_TEMPERATURE_NORMAL_INDICATOR = "chartViewAverageTemperatureNormalIndicator";
    String USER_INTERFACE_HISTORY_CHART_VIEW_AVERAGE_HUMIDITY_ALERT_INDICATOR = "chartViewAverageHumidityAlertIndicator";
    String USER_INTERFACE_HISTORY_CHART_VIEW_AVERAGE_HUMIDITY_NORMAL_INDICATOR = "chartViewAverageHumidityNormalIndicator";
    String USER_INTERFACE_HISTORY_CHART_VIEW_FULL_DATE_INFO_VISIBLE = "chartViewFullDateInfoVisible";
    String USER_INTERFACE_HISTORY_CHART_VIEW_AVERAGE_NUMBER_POSITION_TOP = "chartViewAverageNumberPositionTop";
    String USER_INTERFACE_HISTORY_IMPACT_PLACEHOLDER_TEXT_COLOR = "impactPlaceholderTextColor";
    String USER_INTERFACE_HISTORY_IMPACT_PLACEHOLDER_TITLE_FONT = "impactPlaceholderTitleFont";
    String USER_INTERFACE_HISTORY_IMPACT_PLACEHOLDER_DESCRIPTION_FONT = "impactPlaceholderDescriptionFont";
    String USER_INTERFACE_HISTORY_NO_IMPACT_PLACEHOLDER_TITLE_TEXT = "noImpactPlaceholderTitleText";
    String USER_INTERFACE_HISTORY_NO_IMPACT_PLACEHOLDER_DESCRIPTION_TEXT = "noImpactPlaceholderDescriptionText";
    String USER_INTERFACE_HISTORY_IMPACT_DISABLED_PLACEHOLDER_TITLE_TEXT = "impactDisabledPlaceholderTitleText";
    String USER_INTERFACE_HISTORY_IMPACT_DISABLED_PLACEHOLDER_DESCRIPTION_TEXT = "impactDisabledPlaceholderDescriptionText";
    String USER_INTERFACE_HISTORY_IMPACT_NOT_DETECTED_IMAGE = "impactNotDetectedImage";
    String USER_INTERFACE_HISTORY_IMPACT_DISABLED_IMAGE = "impactDisabledImage";
    /**
     * The constant named USER_INTERFACE_IS_IMPACT_PLACEHOLDER_BACKGROUND_COLOR is on the next
     * line. Its value, "impactPlaceholderBackgroundColor", carries no "is" part, unlike the
     * boolean-style value here.
     */
    String USER_INTERFACE_IS_IMPACT_PLACEHOLDER_ENABLED = "isImpactPlaceholderEnabled";
    String USER_INTERFACE_IS_IMPACT_PLACEHOLDER_BACKGROUND_COLOR = "impactPlaceholderBackgroundColor";
    String USER_INTERFACE_HISTORY_LAST_CALIBRATED_DATE_LABEL_FONT = "lastCalibratedDateLabelFont";
    String USER_INTERFACE_HISTORY_LAST_CALIBRATED_DATE_VISIBLE = "lastCalibratedDateVisible";
    String USER_INTERFACE_HISTORY_BUTTONS_HEIGHT = "buttonsHeight";
    String USER_INTERFACE_HISTORY_SLANTED_BUTTONS = "slantedButtons";
    String USER_INTERFACE_HISTORY_SEPARATOR_DASHED = "separatorDashed";
    String USER_INTERFACE_HISTORY_SEPARATOR_HEIGHT_SCALAR = "separatorHeightScalar";
    /**
     * Heads the splash sub-group. Its brandImageName, poweredByRalrovoImageName,
     * backgroundImageName, backgroundColor and showBrand values all recur under the login
     * sub-group.
     */
    String USER_INTERFACE_SPLASH_VIEW = "splashView";
    String USER_INTERFACE_SPLASH_BRAND_IMAGE_NAME = "brandImageName";
    String USER_INTERFACE_SPLASH_POWERED_BY_RALROVO_IMAGE_NAME = "poweredByRalrovoImageName";
    String USER_INTERFACE_SPLASH_BACKGROUND_IMAGE_NAME = "backgroundImageName";
    String USER_INTERFACE_SPLASH_BACKGROUND_COLOR = "backgroundColor";
    String USER_INTERFACE_SPLASH_SHOW_BRAND = "showBrand";
    /**
     * Heads the tab-view sub-group. USER_INTERFACE_TAB_VIEW_TABS holds "tabs", and the constants
     * after it hold per-tab entries: defaultTab, name, settingsButton, image and selectedImage.
     */
    String USER_INTERFACE_TAB_VIEW = "tabView";
    String USER_INTERFACE_TAB_VIEW_TABS = "tabs";

    String USER_INTERFACE_TAB_VIEW_DEFAULT_TAB = "defaultTab";
    String USER_INTERFACE_TAB_VIEW_NAME = "name";
    String USER_INTERFACE_TAB_VIEW_SETTINGS_BUTTON = "settingsButton";
    String USER_INTERFACE_TAB_VIEW_IMAGE = "image";
    String USER_INTERFACE_TAB_VIEW_SELECTED_IMAGE = "selectedImage";

    /**
     * Heads the login sub-group. USER_INTERFACE_LOGIN_BACKGROUND_IMAGE_HEIGHT sits far earlier,
     * next to the cell-config constants, and holds "brandImageHeight".
     */
    String USER_INTERFACE_LOGIN_VIEW = "loginView";
    String USER_INTERFACE_LOGIN_BACKGROUND_IMAGE_NAME = "backgroundImageName";
    String USER_INTERFACE_LOGIN_FIELD_HINT_COLOR = "textFieldPlaceholderColor";
    String USER_INTERFACE_LOGIN_FORGOT_PASSWORD_COLOR = "forgotPasswordColor";
    String USER_INTERFACE_LOGIN_BACKGROUND_COLOR = "backgroundColor";
    /**
     * The value is "textFieldColor" with a capital F, while USER_INTERFACE_SIGNUP_TEXT_FIELD_COLOR
     * is "textfieldColor" in lowercase. The two are different strings under equals, so login and
     * signup must each use their own constant.
     */
    String USER_INTERFACE_LOGIN_FIELD_TEXT_COLOR = "textFieldColor";
    String USER_INTERFACE_LOGIN_SEPARATOR_COLOR = "separatorColor";
    String USER_INTERFACE_LOGIN_SEPARATOR_DASHED = "separatorDashed";
    String USER_INTERFACE_LOGIN_SEPARATOR_HEIGHT = "separatorHeight";
    String USER_INTERFACE_LOGIN_BRAND_IMAGE_NAME = "brandImageName";
    String USER_INTERFACE_LOGIN_POWERED_BY_RALROVO_IMAGE_NAME = "poweredByRalrovoImageName";
    String USER_INTERFACE_LOGIN_EMAIL_ICON_IMAGE_NAME = "emailIconImageName";
    String USER_INTERFACE_LOGIN_PASSWORD_ICON_IMAGE_NAME = "passwordIconImageName";
    String USER_INTERFACE_LOGIN_SHOW_BRAND = "showBrand";

    /**
     * Heads the signup sub-group. Its text-field entries use lowercase "textfield" in every value
     * (color, hint color, font), unlike the login sub-group.
     */
    String USER_INTERFACE_SIGNUP_VIEW = "signupView";
    String USER_INTERFACE_SIGNUP_TEXT_FIELD_COLOR = "textfieldColor";
    String USER_INTERFACE_SIGNUP_TEXT_FIELD_HINT_COLOR = "textfieldHintColor";
    String USER_INTERFACE_SIGNUP_TEXT_FIELD_FONT = "textfieldFont";
    String USER_INTERFACE_SIGNUP_CHECKBOX_COLOR = "checkboxColor";
    String USER_INTERFACE_SIGNUP_SEPARATOR_COLOR = "separatorColor";
    String USER_INTERFACE_SIGNUP_SEPARATOR_DASHED = "separatorDashed";
    String USER_INTERFACE_SIGNUP_SEPARATOR_HEIGHT = "separatorHeight";
    String USER_INTERFACE_SIGNUP_BACKGROUND_COLOR = "backgroundColor";
    String USER_INTERFACE_SIGNUP_LABEL_COLOR = "labelColor";
    String USER_INTERFACE_SIGNUP_LABEL_FONT = "labelFont";
    String USER_INTERFACE_SIGNUP_TERMS_OF_USE_LINK_COLOR = "termsOfUseLabelTextLinkColor";
    String USER_INTERFACE_SIGNUP_TERMS_OF_USE_TEXT_COLOR = "termsOfUseLabelTextColor";
    String USER_INTERFACE_SIGNUP_TERMS_OF_USE_FONT = "termsOfUseLabelTextFont";
    String USER_INTERFACE_SIGNUP_IS_TOS_UNDERLINED = "isTosUnderlined";
    String USER_INTERFACE_SIGNUP_DONE_BUTTON_TEXT_COLOR = "doneButtonTextColor";
    String USER_INTERFACE_SIGNUP_DONE_BUTTON_BACKGROUND_COLOR = "doneButtonBackgroundColor";
    String USER_INTERFACE_SIGNUP_DONE_BUTTON_BORDER_COLOR = "doneButtonBorderColor";
    String USER_INTERFACE_SIGNUP_DONE_BUTTON_DISABLED_BACKGROUND_COLOR = "doneButtonDisabledBackgroundColor";
    String USER_INTERFACE_SIGNUP_DONE_BUTTON_DISABLED_BORDER_COLOR = "doneButtonDisabledBorderColor";
    String USER_INTERFACE_SIGNUP_DONE_BUTTON_SIDE_OFFSET = "doneButtonSideOffset";
    String USER_INTERFACE_SIGNUP_DONE_BUTTON_HEIGHT = "doneButtonHeight";
    /**
     * These three layer names, termsOfUseButton, nextButton and signupDoneButton, are named styles
     * like those in the layers sub-group, though their constants carry the SIGNUP_ prefix.
     */
    String USER_INTERFACE_SIGNUP_BUTTON_TERMS_OF_USE_LAYER= "termsOfUseButton";
    String USER_INTERFACE_SIGNUP_BUTTON_NEXT_LAYER = "nextButton";
    String USER_INTERFACE_SIGNUP_BUTTON_DONE_LAYER = "signupDoneButton";
    String USER_INTERFACE_SIGNUP_HEADER_TEXT = "headerText";
    String USER_INTERFACE_SIGNUP_HEADER_TEXT_COLOR = "headerTextColor";
    String USER_INTERFACE_SIGNUP_HEADER_FONT = "headerFont";
    String USER_INTERFACE_SIGNUP_HEADER_IMAGE_HEIGHT = "headerImageHeight";
    String USER_INTERFACE_SIGNUP_HEADER_IMAGE_NAME = "headerImageName";
    String USER_INTERFACE_SIGNUP_BACKGROUND_IMAGE_NAME = "backgroundImageName";

    /**
     * Heads the intro sub-group. The pager constants after it have no INTRO_ in their names, but
     * their values begin with "pager".
     */
    String USER_INTERFACE_INTRO_VIEW = "introView";
    String USER_INTERFACE_INTRO_LOGIN_BUTTON_TEXT_COLOR = "loginButtonTextColor";

    String USER_INTERFACE_PAGER_VIEW_TEXT_COLOR = "pagerViewTextColor";
    String USER_INTERFACE_PAGER_DOT_RADIUS = "pagerViewDotRadius";
    String USER_INTERFACE_PAGER_SELECTED_COLOR = "pagerSelectedColor";
    String USER_INTERFACE_PAGER_UNSELECTED_COLOR = "pagerUnSelectedColor";
    String USER_INTERFACE_PAGER_BACKGROUND_COLOR = "pagerBackgroundColor";

    /**
     * USER_INTERFACE_LEARN_VIEW and USER_INTERFACE_LEARN_MORE_VIEW both hold "learnView", so the
     * two names are interchangeable wherever a value is compared. USER_INTERFACE_LEARN_MORE_URL
     * holds the bare word "url".
     */
    String USER_INTERFACE_LEARN_VIEW = "learnView";
    String USER_INTERFACE_LEARN_MORE_URL = "url";

    String USER_INTERFACE_LEARN_MORE_VIEW = "learnView";

    /**
     * USER_INTERFACE_PURCHASING_SUB_VIEW and USER_INTERFACE_SUB_VIEW differ only in the
     * "purchasing" part of their values.
     */
    String USER_INTERFACE_PURCHASING_SUB_VIEW = "purchasingSubView";

    /**
     * Heads the linking sub-group. Its titleFont and descriptionFont values equal the incidents
     * and details-info constants, and its titleTextColor equals
     * USER_INTERFACE_HOME_VIEW_TITLE_COLOR.
     */
    String USER_INTERFACE_LINKING_VIEW = "linkingView";
    String USER_INTERFACE_LINK_VIEW_TITLE_FONT = "titleFont";
    String USER_INTERFACE_LINK_VIEW_TITLE_TEXT_COLOR = "titleTextColor";
    String USER_INTERFACE_LINK_VIEW_DESCRIPTION_FONT = "descriptionFont";
    String USER_INTERFACE_LINK_VIEW_DESCRIPTION_TEXT_COLOR = "descriptionTextColor";
    String USER_INTERFACE_LINK_VIEW_WAVE_COLOR = "waveColor";
    String USER_INTERFACE_LINK_VIEW_BUTTON_TEXT_COLOR = "buttonTextColor";
    String USER_INTERFACE_LINK_VIEW_SUCCESS_TEXT_COLOR = "successTextColor";

    String USER_INTERFACE_SUB_VIEW = "subView";

    /**
     * Heads the add-new-sensor sub-group. Its error-view and success-view constants encode their
     * layout role in long camel-case values, such as successViewInfoLabelToCenterOffset.
     */
    String USER_INTERFACE_ADD_NEW_SENSOR_VIEW = "addNewSensorView";
    String USER_INTERFACE_ADD_SENSOR_LINK_ERROR_IMAGE = "linkErrorImage";
    String USER_INTERFACE_ADD_SENSOR_LINK_ERROR_DETAIL_LABEL_SIDE_MARGIN = "linkErrorDetailLabelSideMargin";
    String USER_INTERFACE_ADD_SENSOR_LINK_ERROR_IMAGE_SIDE_SIZE = "linkErrorImageSideSize";
    String USER_INTERFACE_ADD_SENSOR_ERROR_VIEW_BUTTONS_HEIGHT = "errorViewButtonsHeight";
    String USER_INTERFACE_ADD_SENSOR_ERROR_VIEW_BUTTONS_WIDTH = "errorViewButtonsWidth";
    String USER_INTERFACE_ADD_SENSOR_ERROR_CANCEL_BUTTON_TITLE_COLOR = "errorViewCancelButtonTitleColor";
    String USER_INTERFACE_ADD_SENSOR_ERROR_RETRY_BUTTON_TITLE_COLOR = "errorViewRetryButtonTitleColor";
    String USER_INTERFACE_ADD_SENSOR_LINK_POINT_BACKGROUND_COLOR = "linkPointBackgroundColor";
    String USER_INTERFACE_ADD_SENSOR_LINK_POINT_SIDE_SIZE = "linkPointSideSize";
    String USER_INTERFACE_ADD_SENSOR_HINT_LABEL_COLOR = "hintLabelColor";
    /**
     * The name ends in hINT_lABEL_FONT with mixed case, but the value is "hintLabelFont". Java
     * names are case-sensitive, so code must reference the name exactly as declared.
     */
    String USER_INTERFACE_ADD_SENSOR_HINT_lABEL_FONT = "hintLabelFont";
    String USER_INTERFACE_ADD_SENSOR_SUCCESS_VIEW_IMAGE_NAME = "successViewImageName";
    String USER_INTERFACE_ADD_SENSOR_SUCCESS_VIEW_CONTINUE_BUTTON_TITLE = "successViewContinueButtonTitle";
    String USER_INTERFACE_ADD_SENSOR_SUCCESS_VIEW_CONTINUE_BUTTON_TITLE_FONT = "successViewContinueButtonTitleFont";
    String USER_INTERFACE_ADD_SENSOR_SUCCESS_VIEW_CONTINUE_BUTTON_TITLE_COLOR = "successViewContinueButtonTitleColor";
    /**
     * The name has no SUCCESS_ part, but the value still begins with "successView".
     */
    String USER_INTERFACE_ADD_SENSOR_VIEW_CONTINUE_BUTTON_ICON = "successViewContinueButtonIcon";
    String USER_INTERFACE_ADD_SENSOR_SUCCESS_VIEW_INFO_LABEL_TITLE = "successViewInfoLabelTitle";
    String USER_INTERFACE_ADD_SENSOR_SUCCESS_VIEW_INFO_LABEL_TITLE_FONT = "successViewInfoLabelTitleFont";
    String USER_INTERFACE_ADD_SENSOR_SUCCESS_VIEW_INFO_LABEL_TITLE_COLOR = "successViewInfoLabelTitleColor";
    String USER_INTERFACE_ADD_SENSOR_SUCCESS_VIEW_IMAGE_VIEW_TO_CONNECTED_LABEL_OFFSET = "successViewImageViewToConnectedLabelOffset";
    String USER_INTERFACE_ADD_SENSOR_SUCCESS_VIEW_INFO_LABEL_TO_CENTER_OFFSET = "successViewInfoLabelToCenterOffset";
    String USER_INTERFACE_ADD_SENSOR_SUCCESS_VIEW_INFO_LABEL_TO_CUSTOMIZE_BUTTON_OFFSET = "successViewInfoLabelToCustomizeButtonOffset";

    /**
     * These two values begin with digits. They are plain strings, so the rule that Java
     * identifiers cannot start with a digit does not apply to them.
     */
    String USER_INTERFACE_CALIBRATION_32_PERCENT_IMAGE_NAME = "32PercentImageName";
    String USER_INTERFACE_CALIBRATION_75_PERCENT_IMAGE_NAME = "75PercentImageName";
    String USER_INTERFACE_CALIBRATION_CALIBRATE_ICON_IMAGE_NAME = "calibrateIconImageName";
    String USER_INTERFACE_CALIBRATION_CALIBRATION_KIT_75_IMAGE_NAME = "calibrationKit75ImageName";
    String USER_INTERFACE_CALIBRATION_CALIBRATION_KIT_32_IMAGE_NAME = "calibrationKit32ImageName";
    /**
     * Holds "dashedSeparator", with the words in the reverse order of the "separatorDashed" used
     * by five other constants. The two texts are not equal.
     */
    String USER_INTERFACE_CALIBRATION_DASHED_SEPERATOR = "dashedSeparator";
    String USER_INTERFACE_CALIBRATION_CALIBRATE_ARROW_IMAGE_NAME = "calibrateArrowImageName";
    String USER_INTERFACE_CALIBRATION_SHOPPING_CART_IMAGE_NAME = "shoppingCartImageName";
    String USER_INTERFACE_CALIBRATION_COMPLETION_IMAGE_NAME = "completionImageName";
    String USER_INTERFACE_CALIBRATION_ERROR_IMAGE_NAME = "errorImageName";
    String USER_INTERFACE_CALIBRATION_START_TIMER_IMAGE_NAME = "startTimerImageName";
    String USER_INTERFACE_CALIBRATION_RESET_DEFAULTS_IMAGE_NAME = "resetDefaultsImageName";

    /**
     * USER_INTERFACE_ALERT_COLOR and USER_INTERFACE_ALERT_SETTINGS_BACKGROUND_COLOR do not belong
     * to any section constant.
     */
    String USER_INTERFACE_ALERT_COLOR = "alertColor";
    String USER_INTERFACE_ALERT_SETTINGS_BACKGROUND_COLOR = "alertSettingsBackgroundColor";
    /**
     * This block and the six constants after it hold single words. All begin with a capital letter
     * except the last, which is all lowercase. "Humiditrak" is a prefix of "Humiditrak2", so a
     * startsWith test with the shorter value matches both, while equals tells them apart.
     */
    String BOVEDA = "Boveda";
    String HUMIDITRAK = "Humiditrak";
    String TAYLOR = "Taylor";
    String REVELLE = "Revelle";
    String SAFEANDSOUND = "SafeAndSound";
    String HUMIDITRAK_2 = "Humiditrak2";
    String RALROVO = "ralrovo";
    /**
     * The low-battery, temperature-alert and humidity-alert view constants end in "View", but the
     * motion and impact ones end in "AlertsView".
     */
    String USER_INTERFACE_LOW_BATTERY_VIEW = "lowBatteryView";

    String USER_INTERFACE_TEMPERATURE_ALERT_VIEW = "temperatureAlertView";
    String USER_INTERFACE_HUMIDITY_ALERT_VIEW = "humidityAlertView";
    String USER_INTERFACE_MOTION_VIEW = "motionAlertsView";

    String USER_INTERFACE_IMPACT_VIEW = "impactAlertsView";

    /**
     * Heads the incidents sub-group. Its headerFont, titleFont and descriptionFont values also
     * appear elsewhere (details-info, linking, signup), while the incidentDate, incidentValue and
     * incidentViewed values appear only here.
     */
    String USER_INTERFACE_INCIDENTS_VIEW = "incidentsView";
    String USER_INTERFACE_INCIDENTS_HEADER_FONT = "headerFont";
    String USER_INTERFACE_INCIDENTS_HEADER_COLOR = "headerTextColor";
    String USER_INTERFACE_INCIDENTS_TITLE_FONT = "titleFont";
    String USER_INTERFACE_INCIDENTS_TITLE_COLOR = "titleTextColor";
    String USER_INTERFACE_INCIDENTS_DESCRIPTION_FONT = "descriptionFont";
    String USER_INTERFACE_INCIDENTS_DESCRIPTION_COLOR = "descriptionTextColor";
    String USER_INTERFACE_INCIDENTS_STATUS_FONT = "statusFont";
    String USER_INTERFACE_INCIDENTS_STATUS_COLOR = "statusTextColor";
    String USER_INTERFACE_INCIDENTS_DATE_FONT = "incidentDateFont";
    String USER_INTERFACE_INCIDENTS_DATE_TEXT_COLOR = "incidentDateTextColor";
    String USER_INTERFACE_INCIDENTS_VALUE_FONT = "incidentValueFont";
    String USER_INTERFACE_INCIDENTS_VALUE_TEXT_COLOR = "incidentValueTextColor";
    String USER_INTERFACE_INCIDENTS_VIEWED_TEXT_COLOR = "incidentViewedTextColor";
    /**
     * The two EMPTY_STATE constants hold emptyStateFont and emptyStateTextColor, the last
     * font-and-color pair in the incidents sub-group.
     */
    String USER_INTERFACE_INCIDENTS_EMPTY_STATE_FONT = "emptyStateFont";
    String USER_INTERFACE_INCIDENTS_EMPTY_STATE_TEXT_COLOR = "emptyStateTextColor";

}
