/*
 * Binds the dialog_info_show layout, whose root RelativeLayout holds a single required TextView.
 * With only one child to find, bind skips the labelled block and checks main_text directly. It
 * throws with that ID's resource name when the view is absent.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class DialogInfoShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutOTPInfo;

  @NonNull
  public final TextView mainText;

  private DialogInfoShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutOTPInfo, @NonNull TextView mainText) {
    this.rootView = rootView;
    this.layoutOTPInfo = layoutOTPInfo;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; addView below attaches it only when asked, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.dialog_info_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoShowBinding bind(@NonNull View rootView) {
    // layoutOTPInfo is the root cast to RelativeLayout, so it and rootView are one object. A root
    // of another type fails here before the child lookup.
    RelativeLayout layoutOTPInfo = (RelativeLayout) rootView;

    // The lookup uses the layout ID main_text, not the field name mainText. Renaming the field
    // does not change which view is found.
    TextView mainText = ViewBindings.findChildViewById(rootView, R.id.main_text);
    if (mainText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.main_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This is reached only when mainText was found, so every field of the returned binding is
    // non-null.
    return new DialogInfoShowBinding((RelativeLayout) rootView, layoutOTPInfo, mainText);
  }
}
