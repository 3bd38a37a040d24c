/*
 * Contract for a learn-more fragment, which only accepts branding.
 */
package com.almero.humiditrak.ui.learn_more;

public interface ILearnMoreFragment {

    void applyBranding(LearnMoreBrandingConfiguration configuration);
}
