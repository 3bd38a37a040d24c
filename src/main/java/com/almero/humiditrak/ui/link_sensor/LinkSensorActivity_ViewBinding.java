/*
 * Binds LinkSensorActivity's annotated view fields to views found under a root view, and routes
 * clicks on the toolbar arrow to onBack through a debouncing listener. unbind reverses this once,
 * nulling each field and detaching the stored click view's listener.
 */
package com.almero.humiditrak.ui.link_sensor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;

public class LinkSensorActivity_ViewBinding implements Unbinder {
    private LinkSensorActivity target;

    /**
     * Kept so that unbind can detach the click listener installed here.
     */
    private View view18bd;

    @UiThread
    public LinkSensorActivity_ViewBinding(LinkSensorActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkSensorActivity_ViewBinding(final LinkSensorActivity target, View source) {
        this.target = target;

        View view;
        target.timline = Utils.findRequiredViewAsType(source, R.id.iv_timeline, "field 'timline'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'tv_toolbar_title'", TextView.class);
        // One lookup serves both the field and the onBack click binding.
        view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_back' and method 'onBack'");
        target.iv_toolbar_back = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_back'", ImageView.class);
        view18bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        target.toolbarRightButton = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightButton'", TextView.class);
        // Optional lookup: container stays null instead of failing when main_container is absent,
        // whereas the other views are required.
        target.container = Utils.findOptionalViewAsType(source, R.id.main_container, "field 'container'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkSensorActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timline = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_back = null;
        target.toolbarRightButton = null;
        target.container = null;

        view18bd.setOnClickListener(null);
        view18bd = null;
    }
}
