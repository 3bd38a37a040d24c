/*
 * Of all the builder's settings, only visibility and the context are read. The context serves only
 * to check whether its Activity is finishing before the spinner is touched.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.gmail.samehadar.iosdialog.CamomileSpinner;

/**
 * Shows or hides the spinner of a screen; nothing is applied once that screen is finishing.
 */
public class IOSSpinnerMapper {

    private final Builder mBuilder;

    private IOSSpinnerMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(CamomileSpinner spinner) {
        // A context that is null or not an Activity skips the finishing check, so visibility is
        // applied anyway.
        if (spinner == null || (mBuilder.context instanceof Activity && ((Activity) mBuilder.context).isFinishing())) {
            return;
        }
        // A null visible leaves the spinner as it is; false uses GONE.
        if (mBuilder.visible != null) {
            spinner.setVisibility(mBuilder.visible ? View.VISIBLE : View.GONE);
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public IOSSpinnerMapper build() {
            return new IOSSpinnerMapper(this);
        }
    }
}
