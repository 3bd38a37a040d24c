/*
 * Declares what the sensor-linking screen expects from its presenter. It covers lifecycle hooks, a
 * back-reference to the ILinkSensorActivity it drives, branding for each step, and operations to
 * find, link, cancel or reconnect a Container, which report through
 * LinkSensorPresenter.LinkCallback. LinkSensorActivity sets the back-reference right after
 * obtaining the presenter, then calls onStart.
 */
package com.almero.humiditrak.ui.link_sensor;

import android.os.Handler;

import com.ralrovo.Container;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;

public interface ILinkSensorPresenter {
    void onStart();
    void onDestroy();
    void setLinkSensorActivity(ILinkSensorActivity linkSensorActivity);
    void setIsNewContainer(boolean isNewContainer);
    Container onCustomizeSensor();
    String initUnlinkedContainer();
    void putContainerToServer(LinkSensorPresenter.LinkCallback callback);
    Handler getBlinkingHandler();
    void startBlinkingSensor();
    void stopBlinkingSensor();
    BrandingConfiguration getBrandingConfiguration(int linkingFragment);
    void onFailRetry();
    void onFailCancel();
    void startLinking(LinkSensorPresenter.LinkCallback linkCallback);
    void linkContainer(Container container, LinkSensorPresenter.LinkCallback linkCallback);
    /**
     * Overload of onStart that takes a number; LinkSensorActivity calls only the no-argument form.
     */
    void onStart(int linkInstructionsNumber);
    void cancelSearch();

    void cancelLinkingContainer(final Container container, final LinkSensorPresenter.LinkCallback linkCallback);
    void reconnect(final Container container, final LinkSensorPresenter.LinkCallback linkCallback);

    void clearLinkingContainer();
    Container getLinkingContainer();
}
