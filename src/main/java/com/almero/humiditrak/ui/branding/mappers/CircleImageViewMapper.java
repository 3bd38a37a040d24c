/*
 * Styles a round avatar image from branding settings gathered by the nested builder: picture,
 * tint, circle fill, border and an optional foreground band labelled with the edit string.
 * applyBranding reads the builder's fields and changes only the properties whose value is set; the
 * rest of the view stays as it was. The band is a private Drawable installed as the view's
 * foreground and sized to the view's bounds. The mapper keeps the builder object itself, so
 * setters called on it after build() change what later applyBranding calls apply.
 */
package com.almero.humiditrak.ui.branding.mappers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.BrandingFont;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Styles a round avatar: image, tint, fill, border, and an optional "Edit" band over its lower
 * part.
 */
public class CircleImageViewMapper {

    private final Builder mBuilder;

    private CircleImageViewMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Builder b = mBuilder;
        // Zero means no image was set, so the view keeps its current picture.
        if (b.backgroundImage != 0) {
            imageView.setImageResource(b.backgroundImage);
        }
        if (b.colorFilter != null) {
            // SRC_IN keeps the image's alpha and replaces every visible pixel with the branding
            // color, so the picture becomes a one-color silhouette.
            imageView.setColorFilter(new PorterDuffColorFilter(BaseMapper.color(b.colorFilter), PorterDuff.Mode.SRC_IN));
        }
        // Circle fill and border exist only on CircleImageView; a plain ImageView gets the fill as
        // a rectangular background, and its border settings are ignored.
        if (imageView instanceof CircleImageView) {
            CircleImageView circle = (CircleImageView) imageView;
            if (b.backgroundColor != null) {
                circle.setCircleBackgroundColor(BaseMapper.color(b.backgroundColor));
            }
            if (b.borderColor != null) {
                circle.setBorderColor(BaseMapper.color(b.borderColor));
            }
            // A negative width leaves the view's border alone, while zero removes it.
            if (b.borderWidth >= 0) {
                circle.setBorderWidth(BaseMapper.dp(imageView, b.borderWidth));
            }
        } else if (b.backgroundColor != null) {
            imageView.setBackgroundColor(BaseMapper.color(b.backgroundColor));
        }
        if (b.showEditOverlayEnabled) {
            Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Without a branding color, the band falls back to a translucent black.
            background.setColor(b.editOverlayBackgroundColor != null ? BaseMapper.color(b.editOverlayBackgroundColor) : 0x80000000);
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(b.editOverlayTextColor != null ? BaseMapper.color(b.editOverlayTextColor) : Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
            if (b.editOverlayFont != null) {
                text.setTypeface(b.editOverlayFont.getFontTypeface(imageView.getContext()));
            }
            // A new overlay with fresh paints is built on each call; the else branch clears any
            // band from an earlier call, so reapplying with the overlay off removes it.
            imageView.setForeground(new EditOverlay(imageView.getContext().getString(R.string.edit), background, text));
        } else {
            imageView.setForeground(null);
        }
    }

    /** The lower quarter of the circle filled and labelled. */
    private static class EditOverlay extends Drawable {

        private final String mLabel;
        private final Paint mBackground;
        private final Paint mText;

        EditOverlay(String label, Paint background, Paint text) {
            mLabel = label;
            mBackground = background;
            mText = text;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            // For 100×100 bounds the radius is 50 and the center is at y 50, so top is 75 and the
            // band covers y 75 to 100, the lower quarter of the height.
            float top = bounds.exactCenterY() + radius / 2;
            // Save and restore keep the clip to the band's drawing, so later drawing on this
            // canvas is not clipped.
            canvas.save();
            canvas.clipRect(bounds.left, top, bounds.right, bounds.bottom);
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, mBackground);
            canvas.restore();
            // With radius 50, the text size is about 16.7 and its baseline sits near y 91.7,
            // inside the band.
            mText.setTextSize(radius / 3);
            canvas.drawText(mLabel, bounds.exactCenterX(), top + radius / 3, mText);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the color filter reach only the band's paint; the label keeps its own
            // color.
            mBackground.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mBackground.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The result is translucent because the band covers only part of the bounds and its
            // default color is not opaque.
            return PixelFormat.TRANSLUCENT;
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        private BrandingColor colorFilter;
        private BrandingColor editOverlayBackgroundColor;
        private BrandingFont editOverlayFont;
        private BrandingColor editOverlayTextColor;
        /**
         * This is false until it is set, so by default applyBranding removes any foreground.
         */
        private boolean showEditOverlayEnabled;

        public Builder setColorFilter(BrandingColor colorFilter) {
            this.colorFilter = colorFilter;
            return this;
        }

        public Builder setEditOverlayBackgroundColor(BrandingColor color) {
            editOverlayBackgroundColor = color;
            return this;
        }

        public Builder setEditOverlayFont(BrandingFont font) {
            editOverlayFont = font;
            return this;
        }

        public Builder setEditOverlayTextColor(BrandingColor color) {
            editOverlayTextColor = color;
            return this;
        }

        public Builder setShowEditOverlayEnabled(boolean enabled) {
            showEditOverlayEnabled = enabled;
            return this;
        }

        public CircleImageViewMapper build() {
            return new CircleImageViewMapper(this);
        }
    }
}
