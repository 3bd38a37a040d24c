package com.almero.humiditrak.ui.branding.mappers;

import android.view.View;

import com.almero.humiditrak.ui.branding.BrandingLayer;
import com.almero.humiditrak.ui.custom.BSCalibrationButton;
import com.almero.humiditrak.ui.custom.BSCalibrationButton.Icon;

import java.util.EnumMap;
import java.util.Map;

/**
 * Styles a BSCalibrationButton: images of each kind, arrow, fill, border (or a layer) and text.
 */
public class BSCalibrationButtonMapper {

    private final Builder mBuilder;

    private BSCalibrationButtonMapper(Builder builder) {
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
        if (b.visible != null) {
            view.setVisibility(b.visible ? View.VISIBLE : View.GONE);
        }
        if (!(view instanceof BSCalibrationButton)) {
            return;
        }
        BSCalibrationButton button = (BSCalibrationButton) view;
        BrandingLayer layer = b.brandingLayer;
        if (layer != null) {
            if (layer.backgroundColor != null) {
                button.setFillColor(layer.getColorAsIntWithAlpha(layer.backgroundColor, layer.backgroundColorAlpha));
            }
            if (layer.borderColor != null) {
                button.setBorder(layer.getColorAsIntWithAlpha(layer.borderColor, layer.borderColorAlpha), BaseMapper.dp(view, Math.max(layer.borderWidth, 1)));
            }
            if (layer.textColor != null) {
                button.setTextColor(layer.getColorAsIntWithAlpha(layer.textColor, layer.textColorAlpha));
            }
        }
        if (b.backgroundColor != null) {
            button.setFillColor(BaseMapper.color(b.backgroundColor));
        }
        if (b.borderColor != null) {
            button.setBorder(BaseMapper.color(b.borderColor), BaseMapper.dp(view, 1));
        }
        for (Map.Entry<Icon, Integer> image : b.images.entrySet()) {
            button.setImage(image.getKey(), image.getValue());
        }
        if (b.arrowImageId != 0) {
            button.setArrowImage(b.arrowImageId);
        }
        if (b.allImageGone != null) {
            button.setAllImageGone(b.allImageGone);
        }
        BaseMapper.applyText(button, b);
    }

    public static class Builder extends BaseBuilder<Builder> {

        private final EnumMap<Icon, Integer> images = new EnumMap<>(Icon.class);
        private Boolean allImageGone;
        private int arrowImageId;

        public Builder set32PercentKitImageId(int imageId) {
            images.put(Icon.KIT_32_PERCENT, imageId);
            return this;
        }

        public Builder set75PercentKitImageId(int imageId) {
            images.put(Icon.KIT_75_PERCENT, imageId);
            return this;
        }

        public Builder setAllImageGone(boolean allImageGone) {
            this.allImageGone = allImageGone;
            return this;
        }

        public Builder setArrowImageId(int arrowImageId) {
            this.arrowImageId = arrowImageId;
            return this;
        }

        public Builder setCalibrationResetImageId(int imageId) {
            images.put(Icon.CALIBRATION_RESET, imageId);
            return this;
        }

        public Builder setCalibrationToolsImageId(int imageId) {
            images.put(Icon.CALIBRATION_TOOLS, imageId);
            return this;
        }

        public Builder setShoppingCartImageId(int imageId) {
            images.put(Icon.SHOPPING_CART, imageId);
            return this;
        }

        public Builder setStopWatchImageId(int imageId) {
            images.put(Icon.STOP_WATCH, imageId);
            return this;
        }

        public BSCalibrationButtonMapper build() {
            return new BSCalibrationButtonMapper(this);
        }
    }
}
