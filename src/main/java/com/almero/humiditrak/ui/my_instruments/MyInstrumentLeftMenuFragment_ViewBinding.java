/*
 * Connects a MyInstrumentLeftMenuFragment to its inflated menu layout. The constructor looks up
 * each required view in source and stores it in the fragment's field. For the nine menu rows it
 * also keeps its own reference and installs a debounced click listener that forwards to
 * onMenuClick. unbind reverses this: it clears the fragment's fields, detaches those nine
 * listeners and drops the references. Binding must happen on the UI thread once the layout exists.
 * unbind may run only once per binding, because a second call finds target null and throws.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almero.humiditrak.R;
import com.kyleduo.switchbutton.SwitchButton;

public class MyInstrumentLeftMenuFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private MyInstrumentLeftMenuFragment target;

  /**
   * Kept only so unbind can remove the click listener it set on this row; the eight view fields
   * below do the same for the other menu rows.
   */
  private View view7f0a0180;

  private View view7f0a0181;

  private View view7f0a0182;

  private View view7f0a0183;

  private View view7f0a0184;

  private View view7f0a0185;

  private View view7f0a0186;

  private View view7f0a0187;

  private View view7f0a0188;

  @UiThread
  public MyInstrumentLeftMenuFragment_ViewBinding(final MyInstrumentLeftMenuFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // a layout change fails here instead of leaving a null field for later; the quoted text only
    // names the member in that error.
    target.sv_menu = Utils.findRequiredViewAsType(source, R.id.sv_menu, "field 'sv_menu'", ScrollView.class);
    target.ll_menu_container = Utils.findRequiredViewAsType(source, R.id.ll_menu_container, "field 'll_menu_container'", LinearLayout.class);
    target.iv_account = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'iv_account'", ImageView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    target.tv_account_email = Utils.findRequiredViewAsType(source, R.id.tv_account_email, "field 'tv_account_email'", TextView.class);
    // The menu rows are stored as plain View without a cast, and all nine share one handler, so
    // onMenuClick has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_menu_account, "field 'll_menu_account' and method 'onMenuClick'");
    target.ll_menu_account = view;
    view7f0a0180 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a rapid double tap reaches onMenuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_care, "field 'll_menu_care' and method 'onMenuClick'");
    target.ll_menu_care = view;
    view7f0a0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_units, "field 'll_menu_units' and method 'onMenuClick'");
    target.ll_menu_units = view;
    view7f0a0182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_faq, "field 'll_menu_faq' and method 'onMenuClick'");
    target.ll_menu_faq = view;
    view7f0a0183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_whats_new, "field 'll_menu_whats_new' and method 'onMenuClick'");
    target.ll_menu_whats_new = view;
    view7f0a0184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_shop, "field 'll_menu_shop' and method 'onMenuClick'");
    target.ll_menu_shop = view;
    view7f0a0185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_reconnect, "field 'll_menu_reconnect' and method 'onMenuClick'");
    target.ll_menu_reconnect = view;
    view7f0a0186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_contact_support, "field 'll_menu_contact_support' and method 'onMenuClick'");
    target.ll_menu_contact_support = view;
    view7f0a0187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_logout, "field 'll_menu_logout' and method 'onMenuClick'");
    target.ll_menu_logout = view;
    view7f0a0188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    // The remaining views get no click handler and are only stored on the fragment.
    target.sb_units = Utils.findRequiredViewAsType(source, R.id.sb_units, "field 'sb_units'", SwitchButton.class);
    target.tv_units_celsius = Utils.findRequiredViewAsType(source, R.id.tv_units_celsius, "field 'tv_units_celsius'", TextView.class);
    target.tv_units_fahrenheit = Utils.findRequiredViewAsType(source, R.id.tv_units_fahrenheit, "field 'tv_units_fahrenheit'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInstrumentLeftMenuFragment target = this.target;
    // The target is cleared before anything else, so a second unbind throws here instead of
    // working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to the old view tree after that tree
    // is gone.
    target.sv_menu = null;
    target.ll_menu_container = null;
    target.iv_account = null;
    target.tv_account_name = null;
    target.tv_account_email = null;
    target.ll_menu_account = null;
    target.ll_menu_care = null;
    target.ll_menu_units = null;
    target.ll_menu_faq = null;
    target.ll_menu_whats_new = null;
    target.ll_menu_shop = null;
    target.ll_menu_reconnect = null;
    target.ll_menu_contact_support = null;
    target.ll_menu_logout = null;
    target.sb_units = null;
    target.tv_units_celsius = null;
    target.tv_units_fahrenheit = null;
    target.tv_version = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment and would keep it reachable from the view.
    view7f0a0180.setOnClickListener(null);
    view7f0a0180 = null;
    view7f0a0181.setOnClickListener(null);
    view7f0a0181 = null;
    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
    view7f0a0184.setOnClickListener(null);
    view7f0a0184 = null;
    view7f0a0185.setOnClickListener(null);
    view7f0a0185 = null;
    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
    view7f0a0187.setOnClickListener(null);
    view7f0a0187 = null;
    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
  }
}
