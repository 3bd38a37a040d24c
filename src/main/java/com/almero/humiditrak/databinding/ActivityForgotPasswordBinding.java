/*
 * Data-binding holder for the forgot-password screen. bind looks up the email field and the send
 * button by id in an inflated view and keeps them as final fields. The view model is a separate
 * slot, written by setViewModel and read by getViewModel.
 */
package com.almero.humiditrak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almero.humiditrak.R;
import com.almero.humiditrak.newarchitecture.forgotpassword.ForgotPasswordViewModel;

public class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final Button sendButton;

  @Nullable
  protected ForgotPasswordViewModel mViewModel;

  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailEditText, Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.sendButton = sendButton;
  }

  public void setViewModel(@Nullable ForgotPasswordViewModel viewModel) {
    // Only stores the reference; nothing here refreshes the views.
    mViewModel = viewModel;
  }

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // Passes no binding component and zero local fields. If an id is absent from the view,
    // findViewById yields null and that null is stored as is.
    return new ActivityForgotPasswordBinding(null, view, 0,
        (EditText) view.findViewById(R.id.emailEditText), (Button) view.findViewById(R.id.sendButton));
  }
}
