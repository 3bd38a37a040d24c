/*
 * Overrides the base menu controller's support action so that it opens the FAQ page at a fixed URL
 * in the app's web view activity, with the user_profile_faq string as the title.
 */
package com.almero.humiditrak.app.menu;

import android.content.Context;
import android.view.Gravity;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.menu.BaseMenuItemController;
import com.almero.humiditrak.ui.model.WebViewModel;
import com.almero.humiditrak.utils.BaseWebViewActivity;

public class MenuItemController extends BaseMenuItemController {

    private static final String SUPPORT_LINK = "https://help.example/faq";

    @Override
    public void onSupportClicked(Context context) {
        // A new WebViewModel is built on each click, with a centered title and the back-button
        // flag set to true, and the intent from newInstance is started from the caller's context.
        context.startActivity(BaseWebViewActivity.newInstance(
                context,
                WebViewModel.builder()
                        .setTitle(context.getString(R.string.user_profile_faq))
                        .setUrl(SUPPORT_LINK)
                        .setTitleAlignment(Gravity.CENTER)
                        .setBackButtonInfluenceContent(true)
                        .build()));
    }
}
