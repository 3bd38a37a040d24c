/*
 * Wires LearnMoreActivity's annotated fields to views found under a root view, and forwards clicks
 * on the left toolbar image to onCloseClick. unbind clears those fields and removes the listener
 * so the binding no longer references the views. It may run only once; a second call throws
 * IllegalStateException.
 */
package com.almero.humiditrak.ui.learn_more;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

public class LearnMoreActivity_ViewBinding implements Unbinder {
  private LearnMoreActivity target;

  private View view2131362545;

  @UiThread
  public LearnMoreActivity_ViewBinding(LearnMoreActivity target) {
    // The single-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnMoreActivity_ViewBinding(final LearnMoreActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent, using the quoted description in the
    // error message.
    target.menu_include = Utils.findRequiredView(source, R.id.menu_include, "field 'menu_include'");
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'tv_toolbar_title'", BSKerningTextView.class);
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_left' and method 'onCloseClick'");
    target.iv_toolbar_left = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_left'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    view2131362545 = view;
    // The debounced listener drops repeated clicks that arrive before it re-enables, so a quick
    // double tap calls onCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnMoreActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_include = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;

    view2131362545.setOnClickListener(null);
    view2131362545 = null;
  }
}
