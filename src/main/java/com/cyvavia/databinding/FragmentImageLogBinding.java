/*
 * Exposes the image list, the empty-state LinearLayout and the root RelativeLayout of
 * R.layout.fragment_image_log. Inflation always passes through bind, which requires imageListRV
 * and no_device_layout as children. smartLockLayout needs no lookup because it is the root view
 * itself.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class FragmentImageLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView imageListRV;

  @NonNull
  public final LinearLayout noDeviceLayout;

  /**
   * Always the same object as rootView, so getRoot() and this field can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout smartLockLayout;

  private FragmentImageLogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView imageListRV, @NonNull LinearLayout noDeviceLayout,
      @NonNull RelativeLayout smartLockLayout) {
    this.rootView = rootView;
    this.imageListRV = imageListRV;
    this.noDeviceLayout = noDeviceLayout;
    this.smartLockLayout = smartLockLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and the add below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws even though the view may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentImageLogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.imageListRV;
      RecyclerView imageListRV = ViewBindings.findChildViewById(rootView, id);
      if (imageListRV == null) {
        break missingId;
      }

      // Checked after imageListRV, so when both are missing, only imageListRV is reported.
      id = R.id.no_device_layout;
      LinearLayout noDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceLayout == null) {
        break missingId;
      }

      // The root is reused instead of searched for, because findChildViewById looks only among
      // rootView's descendants and would never return rootView itself.
      RelativeLayout smartLockLayout = (RelativeLayout) rootView;

      // Both the root and smartLockLayout come from a cast of the same view, so a root that is not
      // a RelativeLayout throws ClassCastException at the line above, before this constructor is
      // reached.
      return new FragmentImageLogBinding((RelativeLayout) rootView, imageListRV, noDeviceLayout,
          smartLockLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
