/*
 * Binds ConnectCaseIntroFragment's five annotated fields to views under the given root. It
 * attaches a debouncing click listener to each of the three buttons, forwarding to
 * onLetsGoBtnClick, onLearnMoreClick and onDoItLaterClick. The three clicked views are kept so
 * that unbind can detach their listeners after nulling the fields; unbind is valid once.
 */
package com.almero.humiditrak.ui.link_sensor.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

import mehdi.sakout.fancybuttons.FancyButton;

public class ConnectCaseIntroFragment_ViewBinding implements Unbinder {
    private ConnectCaseIntroFragment target;

    /**
     * Each of these three holds a view that received a click listener and is used only by unbind.
     */
    private View view2378;
    private View view237a;
    private View view245a;

    /**
     * Unlike the activity binding, there is no decor-view constructor; the caller supplies the
     * inflated root, as ButterKnife.bind(this, view) does in onCreateView.
     */
    @UiThread
    public ConnectCaseIntroFragment_ViewBinding(final ConnectCaseIntroFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup here is required, so a missing id or wrong view type throws during binding
        // rather than leaving a null field.
        target.tv_connect_case_intro_text = Utils.findRequiredViewAsType(source, R.id.tv_connect_case_intro_text, "field 'tv_connect_case_intro_text'", BSKerningTextView.class);
        target.iv_connect_case_intro_image = Utils.findRequiredViewAsType(source, R.id.iv_connect_case_intro_image, "field 'iv_connect_case_intro_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fb_lets_go, "field 'fb_lets_go' and method 'onLetsGoBtnClick'");
        target.fb_lets_go = Utils.castView(view, R.id.fb_lets_go, "field 'fb_lets_go'", FancyButton.class);
        view2378 = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after the previous one, so
        // a double tap does not advance the flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLetsGoBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fb_learn_more, "field 'fb_learn_more' and method 'onLearnMoreClick'");
        target.fb_learn_more = Utils.castView(view, R.id.fb_learn_more, "field 'fb_learn_more'", FancyButton.class);
        view237a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLearnMoreClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_do_it_later, "field 'tv_do_it_later' and method 'onDoItLaterClick'");
        target.tv_do_it_later = Utils.castView(view, R.id.tv_do_it_later, "field 'tv_do_it_later'", BSKerningTextView.class);
        view245a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through because onDoItLaterClick takes a View parameter,
                // unlike the other two handlers.
                target.onDoItLaterClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectCaseIntroFragment target = this.target;
        // target is cleared before the fields are nulled, so a repeated unbind fails here instead
        // of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_connect_case_intro_text = null;
        target.iv_connect_case_intro_image = null;
        target.fb_lets_go = null;
        target.fb_learn_more = null;
        target.tv_do_it_later = null;

        view2378.setOnClickListener(null);
        view2378 = null;
        view237a.setOnClickListener(null);
        view237a = null;
        view245a.setOnClickListener(null);
        view245a = null;
    }
}
