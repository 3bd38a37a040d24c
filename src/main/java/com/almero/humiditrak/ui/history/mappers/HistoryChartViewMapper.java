/*
 * Collects optional chart styling in a chained Builder and, in applyBranding, pushes each value
 * that was set into an IHistoryChartView. Callers chain Builder setters, call build, then
 * applyBranding. "Unset" means null for colours, fonts and the visibility flag, 0 for indicator
 * ids, and a negative value for the pixel sizes, with item width also treating 0 as unset.
 */
package com.almero.humiditrak.ui.history.mappers;

import com.almero.humiditrak.ui.branding.BrandingColor;
import com.almero.humiditrak.ui.branding.BrandingFont;
import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.history.IHistoryChartView;

/**
 * Hands the chart its colours, indicator images, fonts and sizes; unset values are left alone.
 */
public class HistoryChartViewMapper {

    /**
     * The builder itself, not a copy of its fields, so applyBranding reads whatever the builder
     * holds at call time, including changes made after build.
     */
    private final Builder mBuilder;

    private HistoryChartViewMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Converts a set colour through getColorAsIntWithAlpha and hands the int to the given chart
     * setter; a null colour means no setter is called and the chart keeps its current colour.
     */
    private static void color(BrandingColor color, ColorSetter setter) {
        if (color != null) {
            setter.set(color.getColorAsIntWithAlpha());
        }
    }

    /**
     * Lets one helper serve all ten colour setters through method references such as
     * chart::setChartViewHumidityLineColor.
     */
    private interface ColorSetter {
        void set(int value);
    }

    /**
     * A null chart makes this a no-op. Each field is checked on its own, so one unset value never
     * blocks the others; the builder is not changed, so the mapper can be applied to several
     * charts or again to the same one.
     */
    public void applyBranding(IHistoryChartView chart) {
        if (chart == null) {
            return;
        }
        Builder b = mBuilder;
        color(b.temperatureLineColor, chart::setChartViewTemperatureLineColor);
        color(b.humidityLineColor, chart::setChartViewHumidityLineColor);
        color(b.averageTemperatureLabelColor, chart::setChartViewAverageTemperatureLabelColor);
        color(b.averageHumidityLabelColor, chart::setChartViewAveragehumididtyLabelColor);
        color(b.itemPrimaryBackgroundColor, chart::setChartViewItemPrimaryBackgroundColor);
        color(b.itemSecondaryBackgroundColor, chart::setChartViewItemSecondaryBackgroundColor);
        color(b.itemSelectedBackgroundColor, chart::setChartViewItemSelectedBackgroundColor);
        color(b.dateInfoLabelNormalColor, chart::setChartViewDateInfoLabelNormalColor);
        color(b.dateInfoLabelSelectedHumidityColor, chart::setChartViewDateInfoLabelSelectedHumidityColor);
        color(b.dateInfoLabelSelectedTemperatureColor, chart::setChartViewDateInfoLabelSelectedTemperatureColor);
        // Indicator fields default to 0, so only ids set to something else reach the chart.
        if (b.averageTemperatureNormalIndicator != 0) {
            chart.setChartViewAverageTemperatureNormalIndicator(b.averageTemperatureNormalIndicator);
        }
        if (b.averageTemperatureAlertIndicator != 0) {
            chart.setChartViewAverageTemperatureAlertIndicator(b.averageTemperatureAlertIndicator);
        }
        if (b.averageHumidityNormalIndicator != 0) {
            chart.setChartViewAverageHumidityNormalIndicator(b.averageHumidityNormalIndicator);
        }
        if (b.averageHumidityAlertIndicator != 0) {
            chart.setChartViewAverageHumidityAlertIndicator(b.averageHumidityAlertIndicator);
        }
        // Position and side margin default to -1, and any value of zero or more is sent, so 0 is a
        // real setting. Example: after setChartViewAverageNumberPositionTop(0) the chart gets 0,
        // while an untouched builder sends nothing.
        if (b.averageNumberPositionTop >= 0) {
            chart.setChartViewAverageNumberPositionTop(b.averageNumberPositionTop);
        }
        if (b.averageNumberLabelFont != null) {
            chart.setChartViewAverageNumberLabelFont(b.averageNumberLabelFont);
        }
        // Only null is skipped, so a visibility explicitly set to false is still sent and unboxed
        // here.
        if (b.fullDateInfoVisible != null) {
            chart.setChartViewFullDateInfoVisible(b.fullDateInfoVisible);
        }
        if (b.dateInfoLabelFont != null) {
            chart.setChartViewDateInfoLabelFont(b.dateInfoLabelFont);
        }
        if (b.sideMargin >= 0) {
            chart.setChartViewSideMargin(b.sideMargin);
        }
        // Unlike side margin, item width must be above zero: with -1 or 0 nothing is sent, with 48
        // the chart gets 48.
        if (b.itemWidth > 0) {
            chart.setChartViewItemWidth(b.itemWidth);
        }
    }

    /**
     * Every setter stores its argument and returns this for chaining; a second call overwrites the
     * first, and passing null for a colour or font puts it back to unset.
     */
    public static class Builder extends BaseBuilder<Builder> {

        private BrandingColor temperatureLineColor;
        private BrandingColor humidityLineColor;
        private BrandingColor averageTemperatureLabelColor;
        private BrandingColor averageHumidityLabelColor;
        private BrandingColor itemPrimaryBackgroundColor;
        private BrandingColor itemSecondaryBackgroundColor;
        private BrandingColor itemSelectedBackgroundColor;
        private BrandingColor dateInfoLabelNormalColor;
        private BrandingColor dateInfoLabelSelectedHumidityColor;
        private BrandingColor dateInfoLabelSelectedTemperatureColor;
        private int averageTemperatureNormalIndicator;
        private int averageTemperatureAlertIndicator;
        private int averageHumidityNormalIndicator;
        private int averageHumidityAlertIndicator;
        private int averageNumberPositionTop = -1;
        private BrandingFont averageNumberLabelFont;
        /**
         * Boxed so that null can stand for never set.
         */
        private Boolean fullDateInfoVisible;
        private BrandingFont dateInfoLabelFont;
        private int sideMargin = -1;
        private int itemWidth = -1;

        public Builder setChartViewTemperatureLineColor(BrandingColor color) {
            temperatureLineColor = color;
            return this;
        }

        public Builder setChartViewHumidityLineColor(BrandingColor color) {
            humidityLineColor = color;
            return this;
        }

        public Builder setChartViewAverageTemperatureLabelColor(BrandingColor color) {
            averageTemperatureLabelColor = color;
            return this;
        }

        public Builder setChartViewAverageHumididtyLabelColor(BrandingColor color) {
            averageHumidityLabelColor = color;
            return this;
        }

        public Builder setChartViewItemPrimaryBackgroundColor(BrandingColor color) {
            itemPrimaryBackgroundColor = color;
            return this;
        }

        public Builder setChartViewItemSecondaryBackgroundColor(BrandingColor color) {
            itemSecondaryBackgroundColor = color;
            return this;
        }

        public Builder setChartViewItemSelectedBackgroundColor(BrandingColor color) {
            itemSelectedBackgroundColor = color;
            return this;
        }

        public Builder setChartViewDateInfoLabelNormalColor(BrandingColor color) {
            dateInfoLabelNormalColor = color;
            return this;
        }

        public Builder setChartViewDateInfoLabelSelectedHumidityColor(BrandingColor color) {
            dateInfoLabelSelectedHumidityColor = color;
            return this;
        }

        public Builder setChartViewDateInfoLabelSelectedTemperatureColor(BrandingColor color) {
            dateInfoLabelSelectedTemperatureColor = color;
            return this;
        }

        public Builder setChartViewAverageTemperatureNormalIndicator(int imageId) {
            averageTemperatureNormalIndicator = imageId;
            return this;
        }

        public Builder setChartViewAverageTemperatureAlertIndicator(int imageId) {
            averageTemperatureAlertIndicator = imageId;
            return this;
        }

        public Builder setChartViewAverageHumidityNormalIndicator(int imageId) {
            averageHumidityNormalIndicator = imageId;
            return this;
        }

        public Builder setChartViewAverageHumidityAlertIndicator(int imageId) {
            averageHumidityAlertIndicator = imageId;
            return this;
        }

        public Builder setChartViewAverageNumberPositionTop(int pxFromTop) {
            averageNumberPositionTop = pxFromTop;
            return this;
        }

        public Builder setChartViewAverageNumberLabelFont(BrandingFont font) {
            averageNumberLabelFont = font;
            return this;
        }

        /**
         * Autoboxes into the Boolean field, so once this is called the value is never null again.
         */
        public Builder setChartViewFullDateInfoVisible(boolean visible) {
            fullDateInfoVisible = visible;
            return this;
        }

        public Builder setChartViewDateInfoLabelFont(BrandingFont font) {
            dateInfoLabelFont = font;
            return this;
        }

        public Builder setChartViewSideMargin(int pxMargin) {
            sideMargin = pxMargin;
            return this;
        }

        public Builder setChartViewItemWidth(int pxWidth) {
            itemWidth = pxWidth;
            return this;
        }

        /**
         * The new mapper shares this builder rather than copying it.
         */
        public HistoryChartViewMapper build() {
            return new HistoryChartViewMapper(this);
        }
    }
}
