/*
 * Binds the activity_call_details layout, whose root is a LinearLayout, to typed fields covering
 * text labels, image buttons, a top RelativeLayout and a RecyclerView. Callers get an instance
 * from inflate, which inflates and then calls bind, or from bind directly on a tree inflated
 * elsewhere. bind checks ten ids in a fixed order and builds the object only when all are present.
 * The fields are final and set once, so a changed layout needs a new bind call rather than a
 * reassignment.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class ActivityCallDetailsBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessAllowed;

  @NonNull
  public final ImageView accessAllowedSymbol;

  @NonNull
  public final TextView back2;

  @NonNull
  public final ImageView backButton;

  /**
   * bind only finds this RecyclerView; no adapter or layout manager is set here, so the caller
   * must attach them before it shows rows.
   */
  @NonNull
  public final RecyclerView callLogSnapshot;

  @NonNull
  public final TextView caller;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView startAt;

  @NonNull
  public final TextView status;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Five parameters are TextViews, so a swapped argument in bind would still compile but wire the
   * wrong label to a field; keep the call's order matching this signature.
   */
  private ActivityCallDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessAllowed, @NonNull ImageView accessAllowedSymbol,
      @NonNull TextView back2, @NonNull ImageView backButton,
      @NonNull RecyclerView callLogSnapshot, @NonNull TextView caller, @NonNull TextView duration,
      @NonNull TextView startAt, @NonNull TextView status, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.accessAllowed = accessAllowed;
    this.accessAllowedSymbol = accessAllowedSymbol;
    this.back2 = back2;
    this.backButton = backButton;
    this.callLogSnapshot = callLogSnapshot;
    this.caller = caller;
    this.duration = duration;
    this.startAt = startAt;
    this.status = status;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent: the root is inflated detached and without parent layout params.
   */
  @NonNull
  public static ActivityCallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; passing true here as well as calling addView
    // below would attach the view twice.
    View root = inflater.inflate(R.layout.activity_call_details, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent needs a non-null parent, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first null, so when several views are
    // missing only the earliest one, say accessAllowed before status, is reported.
    missingId: {
      id = R.id.accessAllowed;
      TextView accessAllowed = ViewBindings.findChildViewById(rootView, id);
      if (accessAllowed == null) {
        break missingId;
      }

      id = R.id.accessAllowedSymbol;
      ImageView accessAllowedSymbol = ViewBindings.findChildViewById(rootView, id);
      if (accessAllowedSymbol == null) {
        break missingId;
      }

      id = R.id.back2;
      TextView back2 = ViewBindings.findChildViewById(rootView, id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The id is call_log_snapshot while the field is callLogSnapshot; look for the id under that
      // name when editing the layout.
      id = R.id.call_log_snapshot;
      RecyclerView callLogSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (callLogSnapshot == null) {
        break missingId;
      }

      id = R.id.caller;
      TextView caller = ViewBindings.findChildViewById(rootView, id);
      if (caller == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.startAt;
      TextView startAt = ViewBindings.findChildViewById(rootView, id);
      if (startAt == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityCallDetailsBinding((LinearLayout) rootView, accessAllowed,
          accessAllowedSymbol, back2, backButton, callLogSnapshot, caller, duration, startAt,
          status, topLayout);
    }
    // id still holds the id whose lookup returned null, so the resource name names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
