/*
 * Supplies default branding hooks for the instrument screen's left menu in the same
 * AppFlavorDefault form. Each hook takes a mapper builder, casts it to the builder type it expects
 * and sets colours, fonts, sizes or borders read from the left-menu branding configuration. Three
 * hooks are empty, and unitMapper reuses textViewMapper so unit labels and other menu text share
 * one style. Two getters turn the tertiary colour into an ARGB int for unit selection states.
 */
package com.almero.humiditrak.app.ui.my_instruments;

import android.graphics.Color;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.AppFlavorDefault;
import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.mappers.BSUnderlineMapper;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.branding.mappers.CircleImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.my_instruments.MyInstrumentLeftMenuBrandingConfiguration;

public class MyInstrumentsLeftMenuDefaults {
    /**
     * Null while the hook fields are initialized. The hooks read it only when override runs, which
     * must be after the constructor.
     */
    MyInstrumentLeftMenuBrandingConfiguration mBrandingConfiguration;

    public MyInstrumentsLeftMenuDefaults(MyInstrumentLeftMenuBrandingConfiguration configuration) {
        mBrandingConfiguration = configuration;
    }

    public AppFlavorDefault containerMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder){}
    };
    public AppFlavorDefault oddRawMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder){}
    };
    public AppFlavorDefault buttonMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder){}
    };
    /**
     * Delegates to textViewMapper, so any style change there also changes the unit labels.
     */
    public AppFlavorDefault unitMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder){
            // textViewMapper is declared further down and is read only at call time. Calling this
            // during construction, before that field is initialized, would hit null.
            textViewMapper.override(builder);
        }
    };
    public AppFlavorDefault accountImageMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            CircleImageViewMapper.Builder circleImageViewBuilder= (CircleImageViewMapper.Builder) builder;
            circleImageViewBuilder.setBorderColor(mBrandingConfiguration.getColorByName("tertiary"));
            // Border width is read under the key "borderSize", while the border colour is the
            // tertiary one.
            circleImageViewBuilder.setBorderWidth(mBrandingConfiguration.getInt("borderSize"));
        }
    };
    public AppFlavorDefault underlineMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            BSUnderlineMapper.Builder underlineBuilder= (BSUnderlineMapper.Builder) builder;
            // The underline is tertiary, and its offset is fixed at 25.0F here rather than taken
            // from configuration.
            underlineBuilder.setColor(mBrandingConfiguration.getColorByName("tertiary"))
                    .setOffset(25.0F);
        }
    };
    public AppFlavorDefault textViewMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder unitsTextBuilder= (TextViewMapper.Builder) builder;
            // Tertiary regular text at the 16 sp integer resource; unitMapper applies this exact
            // styling too.
            unitsTextBuilder.setTextColor(mBrandingConfiguration.getColorByName("tertiary"))
                    .setTextFont(mBrandingConfiguration.getFontByName("regular"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_16_sp));
        }
    };
    public AppFlavorDefault emailMapper=new AppFlavorDefault(){
        @Override
        public void override(BaseBuilder builder) {
            TextViewMapper.Builder emailTextBuilder= (TextViewMapper.Builder) builder;
            // No font is set here, so email text keeps the builder's font and only its colour and
            // size change.
            emailTextBuilder.setTextColor(mBrandingConfiguration.getColorByName("tertiary"))
                    .setFontSize(mBrandingConfiguration.getIntRes(R.integer.text_size_14_sp));
        }
    };

    private int unitsUnselectedColor;

    /**
     * Returns the tertiary colour as an ARGB int, or Color.TRANSPARENT when no such colour is
     * configured. Color.parseColor throws IllegalArgumentException if the value is not a colour
     * string it accepts.
     */
    public int getUnitsSelectedColor() {
        BrandingColor tertiaryColor= mBrandingConfiguration.getColorByName("tertiary");
        if (tertiaryColor != null) {
            return Color.parseColor(tertiaryColor.value);
        }
        return Color.TRANSPARENT;
    }

    /**
     * Reads the same tertiary colour as getUnitsSelectedColor, so selected and unselected units
     * currently share one colour. It has the same transparent fallback and parse exception.
     */
    public int getUnitsUnselectedColor() {
        BrandingColor tertiaryColor= mBrandingConfiguration.getColorByName("tertiary");
        if (tertiaryColor != null) {
            return Color.parseColor(tertiaryColor.value);
        }

        return Color.TRANSPARENT;
    }
}
