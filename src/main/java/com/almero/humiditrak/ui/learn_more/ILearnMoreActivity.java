/*
 * Contract for the learn-more screen, which accepts branding and an untyped presenter.
 */
package com.almero.humiditrak.ui.learn_more;

public interface ILearnMoreActivity {

    void applyBranding(LearnMoreBrandingConfiguration configuration);

    void setPresenter(Object presenter);
}
