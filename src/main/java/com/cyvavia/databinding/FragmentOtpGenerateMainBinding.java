/*
 * Wraps the views of the fragment_otp_generate_main layout in typed final fields, so callers skip
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves every required child by id and only then calls the private constructor, so any
 * instance holds all its views. A missing child stops bind with a NullPointerException naming that
 * id, and a root that is not a FrameLayout fails on the cast.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class FragmentOtpGenerateMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button generateOTPButton;

  @NonNull
  public final RecyclerView generatedOTPRecycleView;

  @NonNull
  public final TextView lineThin;

  @NonNull
  public final LinearLayout noDeviceLayout;

  /**
   * Not a child view: bind stores the root itself here, so this is always the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout otpGenerateLayout;

  @NonNull
  public final TextView otpInfoShow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked against null there.
   */
  private FragmentOtpGenerateMainBinding(@NonNull FrameLayout rootView,
      @NonNull Button generateOTPButton, @NonNull RecyclerView generatedOTPRecycleView,
      @NonNull TextView lineThin, @NonNull LinearLayout noDeviceLayout,
      @NonNull FrameLayout otpGenerateLayout, @NonNull TextView otpInfoShow,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.generateOTPButton = generateOTPButton;
    this.generatedOTPRecycleView = generatedOTPRecycleView;
    this.lineThin = lineThin;
    this.noDeviceLayout = noDeviceLayout;
    this.otpGenerateLayout = otpGenerateLayout;
    this.otpInfoShow = otpInfoShow;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpGenerateMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpGenerateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand below, so the parent only supplies layout
    // params for the root and the inflated view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_otp_generate_main, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpGenerateMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // id keeps the last id tried, so breaking out of this block leaves the failing id for the
    // message below.
    missingId: {
      id = R.id.generateOTPButton;
      Button generateOTPButton = ViewBindings.findChildViewById(rootView, id);
      if (generateOTPButton == null) {
        break missingId;
      }

      id = R.id.generatedOTP_recycle_view;
      RecyclerView generatedOTPRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (generatedOTPRecycleView == null) {
        break missingId;
      }

      id = R.id.lineThin;
      TextView lineThin = ViewBindings.findChildViewById(rootView, id);
      if (lineThin == null) {
        break missingId;
      }

      id = R.id.no_device_layout;
      LinearLayout noDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceLayout == null) {
        break missingId;
      }

      // The root is cast here, before otp_info_show is looked up, so a root of another type throws
      // ClassCastException once the first four lookups have succeeded.
      FrameLayout otpGenerateLayout = (FrameLayout) rootView;

      id = R.id.otp_info_show;
      TextView otpInfoShow = ViewBindings.findChildViewById(rootView, id);
      if (otpInfoShow == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; rootView is passed both as the root
      // and as otpGenerateLayout.
      return new FragmentOtpGenerateMainBinding((FrameLayout) rootView, generateOTPButton,
          generatedOTPRecycleView, lineThin, noDeviceLayout, otpGenerateLayout, otpInfoShow,
          swipeRefreshLayout);
    }
    // Runs only after a break: if lineThin alone were missing, id would still hold R.id.lineThin
    // and getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
