/*
 * Holds one optional setting, whether the data type selector's separator is dashed, and applies it
 * to a selector in applyBranding.
 */
package com.almero.humiditrak.ui.history.mappers;

import com.almero.humiditrak.ui.branding.mappers.BaseBuilder;
import com.almero.humiditrak.ui.history.IHistoryDataTypeSelectorView;

public class HistoryDataTypeSelectorViewMapper {

    private final Builder mBuilder;

    private HistoryDataTypeSelectorViewMapper(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void applyBranding(IHistoryDataTypeSelectorView selector) {
        // Skips both a null selector and a never-set flag, so an untouched builder leaves the
        // separator as the view has it.
        if (selector != null && mBuilder.separatorDashed != null) {
            selector.setSeparatorDashed(mBuilder.separatorDashed);
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        private Boolean separatorDashed;

        public Builder setSeparatorDashed(boolean separatorDashed) {
            this.separatorDashed = separatorDashed;
            return this;
        }

        public HistoryDataTypeSelectorViewMapper build() {
            return new HistoryDataTypeSelectorViewMapper(this);
        }
    }
}
