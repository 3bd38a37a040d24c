package com.almero.humiditrak.ui.branding.mappers;

import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.BrandingLayer;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Styles a FancyButton from a layer (colours, border, radius, disabled look) and the explicit
 * values, which win over the layer's.
 */
public class ButtonMapper {

    private final Builder mBuilder;

    private ButtonMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(View view) {
        if (view == null) {
            return;
        }
        Builder b = mBuilder;
        BrandingLayer layer = b.brandingLayer;
        if (view instanceof FancyButton) {
            FancyButton button = (FancyButton) view;
            if (layer != null) {
                if (layer.backgroundColor != null) {
                    button.setBackgroundColor(layer.getColorAsIntWithAlpha(layer.backgroundColor, layer.backgroundColorAlpha));
                }
                if (layer.borderColor != null) {
                    button.setBorderColor(layer.getColorAsIntWithAlpha(layer.borderColor, layer.borderColorAlpha));
                }
                if (layer.textColor != null) {
                    button.setTextColor(layer.getColorAsIntWithAlpha(layer.textColor, layer.textColorAlpha));
                }
                if (layer.disabledBackgroundColor != null) {
                    button.setDisableBackgroundColor(layer.getColorAsIntWithAlpha(layer.disabledBackgroundColor, layer.disabledBackgroundColorAlpha));
                }
                if (layer.disabledBorderColor != null) {
                    button.setDisableBorderColor(layer.getColorAsIntWithAlpha(layer.disabledBorderColor, layer.disabledBorderColorAlpha));
                }
                if (layer.disabledTextColor != null) {
                    button.setDisableTextColor(layer.getColorAsIntWithAlpha(layer.disabledTextColor, layer.disabledTextColorAlpha));
                }
                if (layer.cornerRadious > 0) {
                    button.setRadius(BaseMapper.dp(view, layer.cornerRadious));
                }
            }
            int borderWidth = b.borderWidth >= 0 ? b.borderWidth : (layer != null ? layer.borderWidth : -1);
            if (borderWidth >= 0) {
                button.setBorderWidth(BaseMapper.dp(view, borderWidth));
            }
            if (b.backgroundColor != null) {
                button.setBackgroundColor(BaseMapper.color(b.backgroundColor));
            }
            if (b.borderColor != null) {
                button.setBorderColor(BaseMapper.color(b.borderColor));
            }
            if (b.disabledBackgroundColor != null) {
                button.setDisableBackgroundColor(BaseMapper.color(b.disabledBackgroundColor));
            }
            if (b.disabledBorderColor != null) {
                button.setDisableBorderColor(BaseMapper.color(b.disabledBorderColor));
            }
        } else if (layer != null || b.backgroundColor != null) {
            view.setBackground(BaseMapper.layerDrawable(view, layer, b.backgroundColor, b.borderColor, b.borderWidth));
        }
        if (b.backgroundImageNotPressed != 0) {
            StateListDrawable images = new StateListDrawable();
            if (b.backgroundImagePressed != 0) {
                images.addState(new int[]{android.R.attr.state_pressed}, view.getContext().getDrawable(b.backgroundImagePressed));
            }
            images.addState(new int[]{}, view.getContext().getDrawable(b.backgroundImageNotPressed));
            view.setBackground(images);
        }
        BaseMapper.applyHeight(view, b.height);
        if (view instanceof TextView) {
            BaseMapper.applyText((TextView) view, b);
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        private int backgroundImageNotPressed;
        private int backgroundImagePressed;
        private BrandingColor disabledBackgroundColor;
        private BrandingColor disabledBorderColor;

        public BrandingLayer getBrandingLayer() {
            return brandingLayer;
        }

        public Builder setBackgroundImageNotPressed(int backgroundImageNotPressed) {
            this.backgroundImageNotPressed = backgroundImageNotPressed;
            return this;
        }

        public Builder setBackgroundImagePressed(int backgroundImagePressed) {
            this.backgroundImagePressed = backgroundImagePressed;
            return this;
        }

        public Builder setDisabledBackgroundColor(BrandingColor disabledBackgroundColor) {
            this.disabledBackgroundColor = disabledBackgroundColor;
            return this;
        }

        public Builder setDisabledBorderColor(BrandingColor disabledBorderColor) {
            this.disabledBorderColor = disabledBorderColor;
            return this;
        }

        public ButtonMapper build() {
            return new ButtonMapper(this);
        }
    }
}
