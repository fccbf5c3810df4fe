/*
 * Binds the permission_on_top_dialog layout to the same set of fields as
 * LogoutWindowDialogBinding. These are a RelativeLayout root also exposed as layoutOTPInfo,
 * cancelButton and logoutButton Buttons, and firstTitle and secondTitle TextViews. inflate builds
 * the tree and passes it to bind, which resolves the four children in order and throws naming the
 * first one absent.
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

public final class PermissionOnTopDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView firstTitle;

  /**
   * The root RelativeLayout itself, identical to rootView.
   */
  @NonNull
  public final RelativeLayout layoutOTPInfo;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView secondTitle;

  private PermissionOnTopDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView firstTitle,
      @NonNull RelativeLayout layoutOTPInfo, @NonNull Button logoutButton,
      @NonNull TextView secondTitle) {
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
  public static PermissionOnTopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionOnTopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root. Attaching is done by addView below, which
    // requires parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.permission_on_top_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionOnTopDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // With cancelButton and secondTitle both missing, the lookup stops here and the error names
      // cancelButton; later ids are never checked.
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

      // The root has to be cast, since findChildViewById searches only beneath it. A root that is
      // not a RelativeLayout throws ClassCastException here.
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

      return new PermissionOnTopDialogBinding((RelativeLayout) rootView, cancelButton, firstTitle,
          layoutOTPInfo, logoutButton, secondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
