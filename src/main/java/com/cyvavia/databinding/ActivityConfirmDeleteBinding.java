/*
 * Binds the activity_confirm_delete layout, a RelativeLayout root holding a TextView and a
 * LinearLayout, to typed fields. inflate creates the tree and passes it to bind. bind finds both
 * children by id and throws with the resource name of the first missing one, so an instance always
 * holds both views.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class ActivityConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmDeleteAccountText;

  /**
   * Typed LinearLayout, not ProgressBar, so ProgressBar methods are not available on it.
   */
  @NonNull
  public final LinearLayout progressBar;

  private ActivityConfirmDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmDeleteAccountText, @NonNull LinearLayout progressBar) {
    this.rootView = rootView;
    this.confirmDeleteAccountText = confirmDeleteAccountText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent only supplies layout params and the check below attaches it
    // once.
    View root = inflater.inflate(R.layout.activity_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmDeleteBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming the view that was not found.
    missingId: {
      id = R.id.confirm_delete_account_text;
      TextView confirmDeleteAccountText = ViewBindings.findChildViewById(rootView, id);
      if (confirmDeleteAccountText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // If the view with id progressBar is not a LinearLayout, this assignment throws
      // ClassCastException rather than returning null.
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityConfirmDeleteBinding((RelativeLayout) rootView, confirmDeleteAccountText,
          progressBar);
    }
    // Reached only after a break, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
