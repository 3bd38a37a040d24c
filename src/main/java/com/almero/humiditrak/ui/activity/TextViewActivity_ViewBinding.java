/*
 * Connects TextViewActivity's bound fields and its onBack handler to views found in the activity,
 * and undoes that in unbind. The one-argument constructor searches the whole decor view, so the
 * content view must already be set.
 */
package com.almero.humiditrak.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;

public class TextViewActivity_ViewBinding implements Unbinder {
  private TextViewActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View view2131362545;

  @UiThread
  public TextViewActivity_ViewBinding(TextViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextViewActivity_ViewBinding(final TextViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'tv_toolbar_title'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "method 'onBack'");
    view2131362545 = view;
    // The listener is debounced, so quick repeated taps lead to a single onBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. Clearing the fields and the listener leaves the views holding no
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_toolbar_title = null;
    target.tv_text = null;
    target = null;

    view2131362545.setOnClickListener(null);
    view2131362545 = null;
  }
}
