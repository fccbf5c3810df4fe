/*
 * Gives typed access to the views of the fragment_smart_lock layout: a LinearLayout, a
 * ProgressBar, a share Button, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree
 * and passes its root to bind. bind checks each child by id and reuses the root as smartLockLayout
 * before calling the private constructor. A missing child makes bind throw a NullPointerException
 * naming it, so an instance always carries all of its views.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class FragmentSmartLockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noDeviceLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button share;

  /**
   * Not looked up: bind stores the root here, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout smartLockLayout;

  @NonNull
  public final RecyclerView smartLockRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so only bind creates instances, and only after every looked-up view is non-null.
   */
  private FragmentSmartLockBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noDeviceLayout, @NonNull ProgressBar progressBar, @NonNull Button share,
      @NonNull FrameLayout smartLockLayout, @NonNull RecyclerView smartLockRv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.noDeviceLayout = noDeviceLayout;
    this.progressBar = progressBar;
    this.share = share;
    this.smartLockLayout = smartLockLayout;
    this.smartLockRv = smartLockRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand, so the parent only supplies layout params and bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_smart_lock, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLockBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // id keeps the last id tried, leaving the failing id for the message after a break.
    missingId: {
      id = R.id.no_device_layout;
      LinearLayout noDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The cast comes after three lookups and before smart_lock_rv, so a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout smartLockLayout = (FrameLayout) rootView;

      id = R.id.smart_lock_rv;
      RecyclerView smartLockRv = ViewBindings.findChildViewById(rootView, id);
      if (smartLockRv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is passed both as the root and as smartLockLayout.
      return new FragmentSmartLockBinding((FrameLayout) rootView, noDeviceLayout, progressBar,
          share, smartLockLayout, smartLockRv, swipeRefreshLayout);
    }
    // Only after a break: if smart_lock_rv alone were missing, id holds R.id.smart_lock_rv and the
    // message carries its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
