/*
 * Gives typed access to a list screen made of a RecyclerView, a TextView and a SwipeRefreshLayout
 * under a RelativeLayout root, built from R.layout.fragment_call_log. Both inflate overloads
 * inflate that layout and pass the root to bind. bind finds the three children by ID in order and
 * throws on the first one missing, and only then builds an instance, so every field is non-null.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class FragmentCallLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView callLogList;

  @NonNull
  public final TextView noCallLog;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCallLogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView callLogList, @NonNull TextView noCallLog,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.callLogList = callLogList;
    this.noCallLog = noCallLog;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The add is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallLogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Checked first, so if all three views are missing, the message names callLogList only.
      id = R.id.callLogList;
      RecyclerView callLogList = ViewBindings.findChildViewById(rootView, id);
      if (callLogList == null) {
        break missingId;
      }

      id = R.id.no_call_log;
      TextView noCallLog = ViewBindings.findChildViewById(rootView, id);
      if (noCallLog == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Found by searching the whole subtree below rootView, so the lookup works whether the list
      // sits inside this view or beside it.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails with
      // ClassCastException only once all three children are found.
      return new FragmentCallLogBinding((RelativeLayout) rootView, callLogList, noCallLog,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
