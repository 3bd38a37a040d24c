/*
 * Connects HistoryActivity's annotated fields and click handlers to the views in a layout. The
 * constructor finds each view by id, stores it in the activity, and attaches debouncing click
 * listeners that call onBack and onToolbarRight. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may be called only once.
 */
package com.almero.humiditrak.ui.history;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * Both clickable views are kept here so that unbind can still remove their listeners after the
   * activity's fields have been cleared.
   */
  private View leftToolbarView;

  private View rightToolbarView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every one of these views has to exist in the
    // layout.
    target.menu_include = Utils.findRequiredView(source, R.id.menu_include, "field 'menu_include'");
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_left' and method 'onBack'");
    target.iv_toolbar_left = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_left'", ImageView.class);
    leftToolbarView = view;
    // The debouncing listener stops a quick double tap from being delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'tv_toolbar_title'", BSKerningTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightImageView, "field 'iv_toolbar_right' and method 'onToolbarRight'");
    target.iv_toolbar_right = Utils.castView(view, R.id.toolbarRightImageView, "field 'iv_toolbar_right'", ImageView.class);
    rightToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarRight(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind fails fast, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_include = null;
    target.iv_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_right = null;

    leftToolbarView.setOnClickListener(null);
    leftToolbarView = null;
    rightToolbarView.setOnClickListener(null);
    rightToolbarView = null;
  }
}
