package com.almero.humiditrak.ui.branding.mappers;

import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.custom.WaveView;

public class WaveViewMapper {

    private final Builder mBuilder;

    private WaveViewMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(WaveView waveView) {
        if (waveView == null) {
            return;
        }
        Builder b = mBuilder;
        if (b.centerColor != null) {
            waveView.setCenterColor(BaseMapper.color(b.centerColor));
        }
        if (b.fillColor != null) {
            waveView.setFillColor(BaseMapper.color(b.fillColor));
        }
        if (b.waveColor != null) {
            waveView.setWaveColor(BaseMapper.color(b.waveColor));
        }
        if (b.stireStep > 0) {
            waveView.setStep(b.stireStep);
        }
        if (b.waveWidth > 0) {
            waveView.setWaveWidth(b.waveWidth);
        }
        if (b.centerRadius > 0) {
            waveView.setCenterRadius(b.centerRadius);
        }
        waveView.setEmptyWave(b.emptyWave);
    }

    public static class Builder extends BaseBuilder<Builder> {

        private BrandingColor centerColor;
        private BrandingColor fillColor;
        private BrandingColor waveColor;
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
            return new WaveViewMapper(this);
        }
    }
}
