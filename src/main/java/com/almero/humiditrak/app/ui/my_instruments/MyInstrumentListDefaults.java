/*
 * Supplies the default branding for the instrument list screen as public AppFlavorDefault hooks.
 * Each hook receives a mapper builder and adjusts its colours, fonts, sizes, text, images or
 * layers before that view is styled. Many hooks are empty and leave the builder untouched. The
 * rest cast the builder to the single builder type they expect and pull most values by name from
 * the branding configuration given to the constructor. The hooks are field initializers that run
 * before the constructor body, so they read mBrandingConfiguration only when override is called,
 * which must therefore happen after construction. The class also fixes the list's view holder type
 * and where a container image tap leads.
 */
package com.almero.humiditrak.app.ui.my_instruments;

import androidx.core.content.ContextCompat;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.branding.BrandingView;
import com.almero.humiditrak.ui.branding.mappers.BSCalibrationButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.BSKerningTextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.CircleImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ToolbarMenuMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewMapper;
import com.almero.humiditrak.ui.my_instruments.MyInstrumentListBrandingConfiguration;
import com.almero.humiditrak.ui.my_instruments.adapter.view_holder.BaseMyInstrumentsViewHolder;

public class MyInstrumentListDefaults {
    /**
     * Read by most non-empty hooks below. It is still null while the field initializers run and is
     * set only in the constructor body, so a hook called during construction would fail.
     */
    MyInstrumentListBrandingConfiguration mBrandingConfiguration;

    /**
     * Always returns DEFAULT; nothing in this class varies the holder type by configuration.
     */
    public BaseMyInstrumentsViewHolder.HolderType getMyInstrumentsViewHolderType(){
        return BaseMyInstrumentsViewHolder.HolderType.DEFAULT;
    }

    public MyInstrumentListDefaults(MyInstrumentListBrandingConfiguration configuration) {
        mBrandingConfiguration = configuration;
    }

    /**
     * Empty hooks like this one keep whatever values the builder already holds. Filling one in
     * changes only the view it is handed to.
     */
    public AppFlavorDefault containerMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder){}
    };
    public AppFlavorDefault editTextMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder){}
    };
    public AppFlavorDefault textViewMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder){}
    };
    /**
     * The cast assumes an ImageViewMapper builder, and any other builder type throws
     * ClassCastException. The back icon is set unconditionally, replacing any background image the
     * builder already had.
     */
    public AppFlavorDefault toolbarBackImageMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder){
            //Override image button background
            ImageViewMapper.Builder imageViewBuilder= (ImageViewMapper.Builder) builder;
            imageViewBuilder.setBackgroundImage(R.drawable.ic_back_button);
        }
    };
    /**
     * Needs no configuration lookup; it only switches the underline off on a ToolbarMenuMapper
     * builder.
     */
    public AppFlavorDefault toolbarMenuMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder){
            //Remove toolbar menu line
            ToolbarMenuMapper.Builder toolbarMenuBuilder= (ToolbarMenuMapper.Builder) builder;
            toolbarMenuBuilder.setUnderlineVisible(false);
        }
    };
    public AppFlavorDefault instrumentContainerNameMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder){}
    };
    public AppFlavorDefault instrumentContainerStatusNameMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder){}
    };
    public AppFlavorDefault containerConnectionStatusMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder){}
    };

    /**
     * The four empty-state hooks below are no-ops, so those views keep the builder's existing
     * styling.
     */
    public AppFlavorDefault emptyStateTitleMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
        }
    };
    public AppFlavorDefault emptyStateSubtitleMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
        }
    };
    public AppFlavorDefault emptyStateContentMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
        }
    };
    public AppFlavorDefault emptyStateLearnMoreMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
        }
    };
    public AppFlavorDefault addGuitarButtonMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
        }
    };
    public AppFlavorDefault footerTitleMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
        }
    };
    public AppFlavorDefault footerSuggestionsMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
        }
    };
    /**
     * No-op; container images keep their builder defaults, and taps on them are routed through
     * getOnContainerImageTapAction.
     */
    public AppFlavorDefault containerImageMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
        }
    };

    /**
     * Delegates on every call, so the result is whatever sub view the configuration holds at that
     * moment, not one captured at construction.
     */
    public BrandingView getOnContainerImageTapAction() {
        return this.mBrandingConfiguration.getSubView();
    }

    public AppFlavorDefault linkDialogTitleMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
        }
    };

    /**
     * Unlike most image hooks, this one only fills a gap and never replaces an image the builder
     * already has.
     */
    public AppFlavorDefault brandImageMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder imageViewBuilder= (ImageViewMapper.Builder) builder;

            // Android uses resource id 0 for "no resource", so the default brand image and its
            // tint are applied only when nothing was set. A builder already holding a brand
            // drawable keeps it and is not tinted.
            if(imageViewBuilder.getBackgroundImage()==0){
                imageViewBuilder.setBackgroundImage(R.mipmap.default_brand_tkl_labs);
                // ContextCompat.getColor resolves the colour resource against the configuration's
                // app context and yields an ARGB int for the tint.
                imageViewBuilder.setImageBackgroundTintColor(ContextCompat.getColor(mBrandingConfiguration.getAppContext(), R.color.customBrandBack));
            }
        }
    };

    public AppFlavorDefault underlineMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            BSUnderlineMapper.Builder underlineBuilder= (BSUnderlineMapper.Builder) builder;
            // The underline colour is the configuration's colour named "primary", looked up each
            // time the hook runs.
            underlineBuilder.setColor(mBrandingConfiguration.getColorByName("primary"));

        }
    };
    public AppFlavorDefault textMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder textBuilder= (TextViewMapper.Builder) builder;
            // Sets text as well as style, so whatever text the view had is replaced by the
            // connect-case intro string in bold dark blue, without forced capitals.
            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setText(mBrandingConfiguration.getStringResource(R.string.connect_case_intro_text))
                    .setAllCaps(false);
        }
    };
    public AppFlavorDefault linkSensorTipsSubTextMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder textBuilder= (TextViewMapper.Builder) builder;
            // Same style as textMapper; only the string resource differs.
            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setText(mBrandingConfiguration.getStringResource(R.string.sensor_connect_setup))
                    .setAllCaps(false);
        }
    };
    public AppFlavorDefault connectCaseIntroTextMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder textBuilder= (TextViewMapper.Builder) builder;
            // Reuses the intro string that textMapper sets, but in grey2 regular at the 20 sp
            // integer resource rather than bold dark blue.
            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("grey2"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setText(mBrandingConfiguration.getStringResource(R.string.connect_case_intro_text))
                    .setAllCaps(false);
        }
    };

    public AppFlavorDefault doItLaterButtonMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder textBuilder= (TextViewMapper.Builder) builder;
            // No setAllCaps call here, so the builder's existing caps setting is kept, unlike the
            // similar intro text hook.
            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("grey2"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setText(mBrandingConfiguration.getStringResource(R.string.do_it_later_button_text));
        }
    };

    public AppFlavorDefault textTopStartLabelMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder textBuilder= (TextViewMapper.Builder) builder;
            // Sets no text, so the label keeps its own content and only its colour, font and size
            // change.
            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("darkBlue"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setAllCaps(false);
        }
    };

    public AppFlavorDefault buttonMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            BSCalibrationButtonMapper.Builder buttonMapperBuilder= (BSCalibrationButtonMapper.Builder) builder;
            // Border and background both use "secondary" and the text uses "primary", so the
            // button looks borderless against its fill. Kerning is zeroed and every image on the
            // button is hidden.
            buttonMapperBuilder.setBorderColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setTextColor(mBrandingConfiguration.getColorByName("primary"))
                    .setBackgroundColor(mBrandingConfiguration.getColorByName("secondary"))
                    .setKerning(0.f)
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setAllImageGone(true)
                    .setAllCaps(false);
        }
    };

    public AppFlavorDefault connectCaseLetsGoButtonMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            ButtonMapper.Builder buttonMapperBuilder= (ButtonMapper.Builder) builder;
            // Takes a ButtonMapper builder rather than the calibration button builder used by
            // buttonMapper. It applies the shared "fancyButtonBaseDesign" layer, which the
            // learn-more button below also uses.
            buttonMapperBuilder
                    .setText(mBrandingConfiguration.getStringResource(R.string.connect_case_lets_go_text))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setBrandingLayer(mBrandingConfiguration.getLayerByName("fancyButtonBaseDesign"));
        }
    };
    public AppFlavorDefault connectCaseLearnMoreButtonMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            ButtonMapper.Builder buttonMapperBuilder= (ButtonMapper.Builder) builder;
            // Identical to the lets-go hook except for its string resource.
            buttonMapperBuilder
                    .setText(mBrandingConfiguration.getStringResource(R.string.connect_case_learn_more_text))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_18_sp))
                    .setBrandingLayer(mBrandingConfiguration.getLayerByName("fancyButtonBaseDesign"));
        }
    };

    public AppFlavorDefault instrumentNameMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder textBuilder= (TextViewMapper.Builder) builder;
            // Instrument names are forced to upper case in bold primary at 14 sp.
            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("primary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_14_sp))
                    .setAllCaps(true);
        }
    };

    public AppFlavorDefault emptyValuableListTextMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder= (BSKerningTextViewMapper.Builder) builder;
            // Expects the kerning-capable builder. Kerning is zeroed for this title, while the tip
            // hook below leaves kerning as the builder had it.
            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("tertiary"))
                    .setText(mBrandingConfiguration.getStringResource(R.string.my_valuables_list_empty))
                    .setTextFont(mBrandingConfiguration.getFontByName("bold"))
                    .setKerning(0.f)
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_22_sp));
        }
    };
    public AppFlavorDefault emptyValuableListTipTextMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            BSKerningTextViewMapper.Builder textBuilder= (BSKerningTextViewMapper.Builder) builder;
            textBuilder.setTextColor(mBrandingConfiguration.getColorByName("tertiary"))
                    .setText(mBrandingConfiguration.getStringResource(R.string.my_valuables_list_empty_tip))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp));
        }
    };
    public AppFlavorDefault emptyValuableListImageMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            ImageViewMapper.Builder imageBuilder= (ImageViewMapper.Builder) builder;
            // The image is resolved by name through the configuration each time the hook runs.
            imageBuilder.setBackgroundImage(mBrandingConfiguration.getImageResourceIdByName("bovedasensorlight"));
        }
    };
    /**
     * Mixes two lookup styles: getColor, getInt and getFont take keyed names such as
     * "avatarBorderColor", while the overlay colours use getColorByName.
     */
    public AppFlavorDefault avatarImageMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            CircleImageViewMapper.Builder circleImageViewBuilder= (CircleImageViewMapper.Builder) builder;
            circleImageViewBuilder.setBackgroundColor(mBrandingConfiguration.getColor("avatarBackgroundColor"));
            circleImageViewBuilder.setBorderColor(mBrandingConfiguration.getColor("avatarBorderColor"));
            circleImageViewBuilder.setBorderWidth(mBrandingConfiguration.getInt("avatarBorderWidth"));
            circleImageViewBuilder.setEditOverlayBackgroundColor(mBrandingConfiguration.getColorByName("avatarBorderColor"));
            circleImageViewBuilder.setEditOverlayTextColor(mBrandingConfiguration.getColorByName("white"));
            circleImageViewBuilder.setEditOverlayFont(mBrandingConfiguration.getFont("deviceNameTextFieldFont"));
            // The overlay colours and font are set just above, but the overlay itself is switched
            // off here.
            circleImageViewBuilder.setShowEditOverlayEnabled(false);
            // Calls build() on the builder inside the hook after all avatar fields are set.
            circleImageViewBuilder.build();
        }
    };
    public AppFlavorDefault toolbarMenuTitleLabelMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder textBuilder= (TextViewMapper.Builder) builder;
            // The font object returned by the lookup has capitalization turned off before it is
            // passed to the builder, matching setAllCaps(false) so the title keeps its own case.
            BrandingFont myInstrumentsToolbarTitle = mBrandingConfiguration.getFontByName("bold");
            myInstrumentsToolbarTitle.setCapitalizeText(false);
            // Text change tracking is enabled on the title, and kerning is zeroed, in addition to
            // the primary background.
            textBuilder.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"))
                    .setTextColor(mBrandingConfiguration.getColorByName("titleTextColor"))
                    .setAllCaps(false)
                    .setText(mBrandingConfiguration.getStringResource(R.string.my_instrument_screen_title))
                    .setTextFont(myInstrumentsToolbarTitle)
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0.f)
                    .setTrackTextChanges(true);
        }
    };
    public AppFlavorDefault toolbarBackTitleLabelMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder textBuilder= (TextViewMapper.Builder) builder;
            // Same styling as the menu title hook, but with the add-new-instrument string.
            BrandingFont myInstrumentsToolbarTitle = mBrandingConfiguration.getFontByName("bold");
            myInstrumentsToolbarTitle.setCapitalizeText(false);
            textBuilder.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"))
                    .setTextColor(mBrandingConfiguration.getColorByName("titleTextColor"))
                    .setAllCaps(false)
                    .setText(mBrandingConfiguration.getStringResource(R.string.add_new_instrument))
                    .setTextFont(myInstrumentsToolbarTitle)
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_20_sp))
                    .setKerning(0.f)
                    .setTrackTextChanges(true);
        }
    };
    public AppFlavorDefault titleMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            ViewMapper.Builder viewMapperBuilder=(ViewMapper.Builder) builder;
            // Only the background is set, using the same "primary" colour as the toolbar title
            // backgrounds.
            viewMapperBuilder.setBackgroundColor(mBrandingConfiguration.getColorByName("primary"));
        }
    };

    public AppFlavorDefault unlinkedTextMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder textBuilder= (TextViewMapper.Builder) builder;
            // Only the size changes, to the 12 sp integer resource; colour, font and text stay as
            // the builder had them.
            textBuilder
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_12_sp));
        }
    };

}
