/*
 * Binds a MyInstrumentBriefListFragment's view fields to the views under a root view and attaches
 * toolbar click handlers. The constructor looks up each view, stores the three clickable toolbar
 * views in the view7f0a… fields, and sets debounced listeners that call the fragment's handlers.
 * unbind() clears every fragment field it set, removes those listeners, and can run only once per
 * instance.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyInstrumentBriefListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; nulled by unbind() and used to reject a second call.
   */
  private MyInstrumentBriefListFragment target;

  private View view7f0a02f1;

  private View view7f0a02f3;

  private View view7f0a02f5;

  /**
   * Must be called on the UI thread. Every lookup here is required, so a missing id or wrong view
   * type throws, and fields after the failing lookup stay unset.
   */
  @UiThread
  public MyInstrumentBriefListFragment_ViewBinding(final MyInstrumentBriefListFragment target, View source) {
    this.target = target;

    View view;
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // The toolbar ids are taken from the com.ralrovo.safesound R class, so the inflated layout
    // must contain views with those ids.
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_left', method 'onToolbarLeft', and method 'onToolbarBack'");
    target.iv_toolbar_left = Utils.castView(view, com.ralrovo.safesound.R.id.toolbarLeftImageView, "field 'iv_toolbar_left'", ImageView.class);
    view7f0a02f1 = view;
    // Debouncing drops clicks that arrive before the previous one has been handled, so a fast
    // double tap runs the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onToolbarLeft always runs before onToolbarBack on the same tap.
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
    target.lv_instrument_list = Utils.findRequiredViewAsType(source, R.id.lv_instrument_list, "field 'lv_instrument_list'", ListView.class);
    target.rl_sensor = Utils.findRequiredViewAsType(source, R.id.rl_sensor, "field 'rl_sensor'", RelativeLayout.class);
    target.tb_menu = Utils.findRequiredView(source, R.id.tb_menu, "field 'tb_menu'");
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", FancyButton.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btn_retry'", FancyButton.class);
    // Here the empty-list text views are required, so this fragment's layout must include
    // tv_list_empty and tv_list_empty_tip or binding fails.
    target.tv_list_empty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tv_list_empty'", BSKerningTextView.class);
    target.tv_list_empty_tip = Utils.findRequiredViewAsType(source, R.id.tv_list_empty_tip, "field 'tv_list_empty_tip'", BSKerningTextView.class);
    target.iv_sensor = Utils.findRequiredViewAsType(source, R.id.iv_sensor, "field 'iv_sensor'", ImageView.class);
    // valuables_list_empty is bound as a LinearLayout in this layout; a different view type under
    // that id makes the cast fail.
    target.valuables_list_empty = Utils.findRequiredViewAsType(source, R.id.valuables_list_empty, "field 'valuables_list_empty'", LinearLayout.class);
    // The title view gets only a click handler and no field, so the fragment cannot reach it
    // through this binding; it is kept in view7f0a02f5 only so unbind() can remove the listener.
    view = Utils.findRequiredView(source, com.ralrovo.safesound.R.id.toolbarTitleTextView, "method 'onToolbarTitleClick'");
    view7f0a02f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onToolbarTitleClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInstrumentBriefListFragment target = this.target;
    // Without this guard, a second unbind() would fail on the null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_container = null;
    target.rl_content = null;
    target.iv_toolbar_left = null;
    target.iv_toolbar_right = null;
    target.rl_instrument_brief_list = null;
    target.lv_instrument_list = null;
    target.rl_sensor = null;
    target.tb_menu = null;
    target.btn_cancel = null;
    target.btn_retry = null;
    target.tv_list_empty = null;
    target.tv_list_empty_tip = null;
    target.iv_sensor = null;
    target.valuables_list_empty = null;

    // Clearing the listeners releases the anonymous classes that still point at the fragment, so
    // the views no longer keep it reachable.
    view7f0a02f1.setOnClickListener(null);
    view7f0a02f1 = null;
    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
    view7f0a02f5.setOnClickListener(null);
    view7f0a02f5 = null;
  }
}
