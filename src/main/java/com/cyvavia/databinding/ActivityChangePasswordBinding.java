/*
 * Binds the activity_change_password layout to typed fields: three EditText inputs, an error
 * TextView, a ProgressBar and a back ImageView. inflate builds the tree and calls bind. bind
 * checks each id in order and throws with the first missing id's resource name. The class only
 * holds references; reading or checking the entered text and showing progress or errors happen in
 * callers.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Like the other two inputs, no input type, listener or text is set here; those come from the
   * layout or callers.
   */
  @NonNull
  public final EditText confirmNewPasswordEt;

  @NonNull
  public final EditText currentPasswordEt;

  /**
   * Only found by id; its text and visibility are left to callers.
   */
  @NonNull
  public final TextView errorMessageTV;

  @NonNull
  public final EditText newPasswordEt;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Three parameters are EditTexts, so swapping arguments in bind would compile yet wire the wrong
   * input to a field.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull EditText confirmNewPasswordEt,
      @NonNull EditText currentPasswordEt, @NonNull TextView errorMessageTV,
      @NonNull EditText newPasswordEt, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.confirmNewPasswordEt = confirmNewPasswordEt;
    this.currentPasswordEt = currentPasswordEt;
    this.errorMessageTV = errorMessageTV;
    this.newPasswordEt = newPasswordEt;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root is detached and has no parent layout params.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is handled by the check below so it
    // happens once.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the code breaks out of this block with id still set, so the error names the
    // first missing view in this order.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_et;
      EditText confirmNewPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordEt == null) {
        break missingId;
      }

      id = R.id.current_password_et;
      EditText currentPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEt == null) {
        break missingId;
      }

      id = R.id.errorMessageTV;
      TextView errorMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTV == null) {
        break missingId;
      }

      id = R.id.new_password_et;
      EditText newPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, backIcon,
          confirmNewPasswordEt, currentPasswordEt, errorMessageTV, newPasswordEt, progressBar);
    }
    // For example, a layout without new_password_et fails here after backIcon through
    // errorMessageTV were found, naming new_password_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
