/*
 * Binds the activity_edit_profile layout to typed fields: the app id and email TextViews, the
 * telephone EditText, an error TextView and a ProgressBar under a RelativeLayout root. inflate
 * builds the tree and calls bind, which checks each id in order and throws with the first missing
 * id's resource name. Reading the telephone and showing progress or errors happen in callers.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appIdTv;

  @NonNull
  public final TextView emailIdTv;

  /**
   * Only found by id; its text and visibility are left to callers.
   */
  @NonNull
  public final TextView errorMessageTV;

  /**
   * The only editable field of the profile.
   */
  @NonNull
  public final EditText phoneIdTv;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView, @NonNull TextView appIdTv,
      @NonNull TextView emailIdTv, @NonNull TextView errorMessageTV, @NonNull EditText phoneIdTv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appIdTv = appIdTv;
    this.emailIdTv = emailIdTv;
    this.errorMessageTV = errorMessageTV;
    this.phoneIdTv = phoneIdTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is handled by the check below so it
    // happens once.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the code breaks out of this block with id still set, so the error names the
    // first missing view in this order.
    missingId: {
      id = R.id.app_id_tv;
      TextView appIdTv = ViewBindings.findChildViewById(rootView, id);
      if (appIdTv == null) {
        break missingId;
      }

      id = R.id.email_id_tv;
      TextView emailIdTv = ViewBindings.findChildViewById(rootView, id);
      if (emailIdTv == null) {
        break missingId;
      }

      id = R.id.errorMessageTV;
      TextView errorMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTV == null) {
        break missingId;
      }

      id = R.id.phone_id_tv;
      EditText phoneIdTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIdTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((RelativeLayout) rootView, appIdTv, emailIdTv,
          errorMessageTV, phoneIdTv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
