/*
 * Styles image views and other views from one builder. BaseMapper.applyView handles the
 * BaseBuilder settings first, then the image, tint, background tint and vertical centring are
 * applied in that order. centerVertically edits the view's layout params according to their parent
 * layout type and writes them back.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.almero.humiditrak.ui.branding.BrandingColor;

public class ImageViewMapper {

    private final Builder mBuilder;

    private ImageViewMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The builder's image is the picture an ImageView shows, and the background of any other view. */
    public void applyBranding(View view) {
        if (view == null) {
            return;
        }
        BaseMapper.applyView(view, mBuilder);
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            // backgroundImage comes from BaseBuilder; 0 means none, and the current picture stays.
            if (mBuilder.backgroundImage != 0) {
                imageView.setImageResource(mBuilder.backgroundImage);
            }
            if (mBuilder.imageTintColor != null) {
                // setColorFilter with a single colour tints in SRC_ATOP mode, so the picture keeps
                // its shape and takes on the colour.
                imageView.setColorFilter(BaseMapper.color(mBuilder.imageTintColor));
            }
        }
        if (mBuilder.imageBackgroundTintColor != null) {
            // This colour is a ready int rather than a BrandingColor, so it is used without
            // BaseMapper.color, and it applies to any view type.
            view.setBackgroundTintList(ColorStateList.valueOf(mBuilder.imageBackgroundTintColor));
        }
        if (mBuilder.centeredVertically) {
            centerVertically(view);
        }
    }

    private static void centerVertically(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only RelativeLayout, FrameLayout and LinearLayout params are handled. The LinearLayout
        // case sets full CENTER, which also centres horizontally and replaces any earlier gravity.
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            // Keeps the horizontal bits and swaps the vertical ones for CENTER_VERTICAL. With no
            // gravity set, CENTER_HORIZONTAL is assumed. For example, UNSPECIFIED_GRAVITY becomes
            // CENTER_HORIZONTAL|CENTER_VERTICAL, and TOP|END becomes END|CENTER_VERTICAL.
            frameParams.gravity = (frameParams.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY ? Gravity.CENTER_HORIZONTAL : frameParams.gravity & ~Gravity.VERTICAL_GRAVITY_MASK) | Gravity.CENTER_VERTICAL;
        } else if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER;
        } else {
            // Other or missing params are left alone and not written back.
            return;
        }
        // Writing the params back makes the view request a new layout, so the change takes effect.
        view.setLayoutParams(params);
    }

    public static class Builder extends BaseBuilder<Builder> {

        private boolean centeredVertically;
        /**
         * Boxed so null means not set; holds a colour int as given.
         */
        private Integer imageBackgroundTintColor;
        private BrandingColor imageTintColor;

        /**
         * Exposes the inherited backgroundImage id; 0 when none was set.
         */
        public int getBackgroundImage() {
            return backgroundImage;
        }

        public Builder setCenteredVertically(boolean centeredVertically) {
            this.centeredVertically = centeredVertically;
            return this;
        }

        public Builder setImageBackgroundTintColor(int imageBackgroundTintColor) {
            this.imageBackgroundTintColor = imageBackgroundTintColor;
            return this;
        }

        public Builder setImageTintColor(BrandingColor imageTintColor) {
            this.imageTintColor = imageTintColor;
            return this;
        }

        public ImageViewMapper build() {
            return new ImageViewMapper(this);
        }
    }
}
