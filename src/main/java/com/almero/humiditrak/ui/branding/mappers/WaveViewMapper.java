/*
 * Offers a fluent Builder, made by builder(), whose setters each store one value on the builder
 * and return that same builder so calls can be chained; build() then returns a new WaveViewMapper.
 * Builder takes its shared behaviour from BaseBuilder, typed with Builder itself.
 */
package com.almero.humiditrak.ui.branding.mappers;

import com.almero.humiditrak.ui.branding.BrandingColor;

/**
 * Holds the look of the link-point wave that AddNewUserDefaults describes.
 */
public class WaveViewMapper {

    /**
     * Each call gives a fresh builder, so values set on one builder never carry over to another.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends BaseBuilder<Builder> {

        private BrandingColor centerColor;
        private BrandingColor fillColor;
        private BrandingColor waveColor;
        /**
         * A float or flag that is never set keeps Java's field default: 0 for the floats and false
         * for emptyWave.
         */
        private float stireStep;
        private float waveWidth;
        private float centerRadius;
        private boolean emptyWave;

        public Builder setCenterColor(BrandingColor centerColor) {
            this.centerColor = centerColor;
            return this;
        }

        public Builder setFillColor(BrandingColor fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public Builder setWaveColor(BrandingColor waveColor) {
            this.waveColor = waveColor;
            return this;
        }

        public Builder setStireStep(float stireStep) {
            this.stireStep = stireStep;
            return this;
        }

        public Builder setWaveWidth(float waveWidth) {
            this.waveWidth = waveWidth;
            return this;
        }

        public Builder setCenterRadius(float centerRadius) {
            this.centerRadius = centerRadius;
            return this;
        }

        public Builder setEmptyWave(boolean emptyWave) {
            this.emptyWave = emptyWave;
            return this;
        }

        public WaveViewMapper build() {
            return new WaveViewMapper();
        }
    }
}
