/*
 * Binds a BaseInstrumentRecyclerViewFragment's view fields to the views found under a root view
 * and wires the three toolbar views to the fragment's click handlers. The constructor does all
 * lookups and listener setup in one pass, keeping the clicked views in the three view7f0a… fields.
 * unbind() later uses those fields to detach the listeners and nulls every field it set on the
 * fragment. One instance serves one binding: after unbind() the target is gone, and a second
 * unbind() throws.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

public class BaseInstrumentRecyclerViewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills; set to null by unbind(), which is how a repeated
   * unbind() is detected.
   */
  private BaseInstrumentRecyclerViewFragment target;

  /**
   * Toolbar title view, kept only so unbind() can remove its click listener.
   */
  private View view7f0a02f5;

  private View view7f0a02f1;

  private View view7f0a02f3;

  /**
   * Must run on the UI thread. Each findRequired… call throws if its id is missing under source or
   * the view has the wrong type, so construction fails on the first such view and the later fields
   * stay unset.
   */
  @UiThread
  public BaseInstrumentRecyclerViewFragment_ViewBinding(final BaseInstrumentRecyclerViewFragment target, View source) {
    this.target = target;

    View view;
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // The toolbar ids come from the com.ralrovo.safesound R class, not the app's own R, so that
    // layout must contain views with those ids.
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'tv_toolbar_title' and method 'onToolbarTitleClick'");
    target.tv_toolbar_title = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarTitleTextView, "field 'tv_toolbar_title'", TextView.class);
    view7f0a02f5 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished,
    // which guards against double taps opening screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onToolbarTitleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_left', method 'onToolbarLeft', and method 'onToolbarBack'");
    target.iv_toolbar_left = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_left'", ImageView.class);
    view7f0a02f1 = view;
    // One left-icon tap runs two handlers in a fixed order: onToolbarLeft first, then
    // onToolbarBack, both with the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onToolbarLeft(clickedView);
        target.onToolbarBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarRightImageView, "field 'iv_toolbar_right' and method 'onToolbarRight'");
    target.iv_toolbar_right = Utils.castView(view, R.id.toolbarRightImageView, "field 'iv_toolbar_right'", ImageView.class);
    view7f0a02f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onToolbarRight(clickedView);
      }
    });
    target.rl_instrument_brief_list = Utils.findRequiredViewAsType(source, R.id.rl_instrument_brief_list, "field 'rl_instrument_brief_list'", RelativeLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tb_menu = Utils.findRequiredView(source, R.id.tb_menu, "field 'tb_menu'");
    // Unlike the other lookups, these two are optional: if the layout lacks the id, the field is
    // set to null instead of throwing, so fragment code must null-check tv_list_empty and
    // tv_list_empty_tip.
    target.tv_list_empty = Utils.findOptionalViewAsType(source, R.id.tv_list_empty, "field 'tv_list_empty'", BSKerningTextView.class);
    target.tv_list_empty_tip = Utils.findOptionalViewAsType(source, R.id.tv_list_empty_tip, "field 'tv_list_empty_tip'", BSKerningTextView.class);
    target.iv_sensor = Utils.findRequiredViewAsType(source, R.id.iv_sensor, "field 'iv_sensor'", ImageView.class);
    target.valuables_list_empty = Utils.findRequiredViewAsType(source, R.id.valuables_list_empty, "field 'valuables_list_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInstrumentRecyclerViewFragment target = this.target;
    // Guards against a second unbind(), which would otherwise hit the listener calls below on
    // fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_container = null;
    target.rl_content = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;
    target.iv_toolbar_right = null;
    target.rl_instrument_brief_list = null;
    target.rv_list = null;
    target.tb_menu = null;
    target.tv_list_empty = null;
    target.tv_list_empty_tip = null;
    target.iv_sensor = null;
    target.valuables_list_empty = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it reachable after unbinding.
    view7f0a02f5.setOnClickListener(null);
    view7f0a02f5 = null;
    view7f0a02f1.setOnClickListener(null);
    view7f0a02f1 = null;
    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
  }
}
