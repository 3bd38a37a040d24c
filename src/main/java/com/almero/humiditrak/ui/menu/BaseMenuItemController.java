/*
 * Base for handlers that react to the support menu entry, given a context.
 */
package com.almero.humiditrak.ui.menu;

import android.content.Context;

public abstract class BaseMenuItemController {

    public abstract void onSupportClicked(Context context);
}
