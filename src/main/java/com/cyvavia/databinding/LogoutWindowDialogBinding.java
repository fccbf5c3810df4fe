/*
 * Binds the logout confirmation dialog: a RelativeLayout root, also exposed as layoutOTPInfo,
 * containing cancel and logout Buttons and two title TextViews. inflate creates the tree and
 * passes it to bind. bind resolves four children in order (cancel button, first title, logout
 * button, second title) and throws naming the first one absent.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class LogoutWindowDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView firstTitle;

  /**
   * The root RelativeLayout itself, not a child; identical to rootView.
   */
  @NonNull
  public final RelativeLayout layoutOTPInfo;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView secondTitle;

  private LogoutWindowDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull TextView firstTitle, @NonNull RelativeLayout layoutOTPInfo,
      @NonNull Button logoutButton, @NonNull TextView secondTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.firstTitle = firstTitle;
    this.layoutOTPInfo = layoutOTPInfo;
    this.logoutButton = logoutButton;
    this.secondTitle = secondTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutWindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutWindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params, and the returned root is the
    // dialog layout even when attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.logout_window_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutWindowDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and cannot find the root itself, so it is
      // cast. A root of another type throws ClassCastException here, before logoutButton is
      // checked.
      RelativeLayout layoutOTPInfo = (RelativeLayout) rootView;

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      // Reached only if all four lookups returned non-null views, so every field of the new
      // binding is set.
      return new LogoutWindowDialogBinding((RelativeLayout) rootView, cancelButton, firstTitle,
          layoutOTPInfo, logoutButton, secondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
