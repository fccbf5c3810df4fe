/*
 * Binds R.layout.fragment_message_log to typed fields: a RecyclerView, a TextView and a
 * SwipeRefreshLayout under a RelativeLayout root. Its field names and IDs (callLogList,
 * no_call_log, swipeRefreshLayout) match those in FragmentCallLogBinding, so both classes look up
 * the same ID constants, but in different inflated layouts. An instance only ever refers to views
 * in the tree passed to bind, and inflate always goes through bind.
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

public final class FragmentMessageLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView callLogList;

  @NonNull
  public final TextView noCallLog;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentMessageLogBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentMessageLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. parent only supplies layout params, and a true attachToParent
    // needs parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_message_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the optional addView, so the tree may already be
    // attached when it is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMessageLogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The checks run in order: callLogList, then no_call_log, then swipeRefreshLayout. With the
      // first two absent, the message names callLogList only.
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
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast here still needs a
      // RelativeLayout root.
      return new FragmentMessageLogBinding((RelativeLayout) rootView, callLogList, noCallLog,
          swipeRefreshLayout);
    }
    // The ID is resolved through rootView's Resources, which turns id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
