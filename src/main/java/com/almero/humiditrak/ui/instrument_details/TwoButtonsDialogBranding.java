/*
 * Declares the four mappers a two-button dialog needs: cancel and confirm buttons, the confirm
 * container and the confirmation message text.
 */
package com.almero.humiditrak.ui.instrument_details;

import com.almero.humiditrak.ui.branding.mappers.ButtonMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.branding.mappers.ViewGroupMapper;

public interface TwoButtonsDialogBranding {

    ButtonMapper getCancelButtonMapper();

    ButtonMapper getConfirmButtonMapper();

    ViewGroupMapper getConfirmContainerMapper();

    TextViewMapper getConfirmDeleteMessageMapper();
}
