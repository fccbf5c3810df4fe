/*
 * Binds the activity_call_in_progress layout, the largest view set here, to seventeen typed fields
 * plus the root. It includes image buttons, text labels, a Chronometer, a TextureView and a libVLC
 * VLCVideoLayout, grouped in several RelativeLayouts and a LinearLayout. Either inflate overload
 * inflates the layout and passes the tree to bind. bind resolves sixteen children by id in a fixed
 * order and reuses the root as rootLayout. Any missing child aborts the whole bind with that id's
 * resource name, so no instance ever holds a null field.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class ActivityCallInProgressBinding implements ViewBinding {
  /**
   * The root passed to bind; rootLayout points to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Both this and callInProgressLayout are separate RelativeLayouts found by id; which one is
   * visible is set by callers, not by this class.
   */
  @NonNull
  public final RelativeLayout callAcceptedLayout;

  @NonNull
  public final RelativeLayout callInProgressLayout;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final ImageView decline;

  @NonNull
  public final TextView description;

  /**
   * Found only; its base time and start are left to the caller.
   */
  @NonNull
  public final Chronometer durationCall;

  @NonNull
  public final ImageView endCall;

  @NonNull
  public final ImageView imageSnapshot;

  /**
   * A view for video output only; no LibVLC player is attached here.
   */
  @NonNull
  public final VLCVideoLayout playerView;

  /**
   * Identical to rootView, so changing its visibility or layout also changes what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView snapshotButton;

  /**
   * Located only; no SurfaceTextureListener is set here, so callers must wait for its surface
   * before drawing into it.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView unlockButton;

  @NonNull
  public final TextView visitorName;

  /**
   * Six parameters are ImageViews, five are RelativeLayouts and three are TextViews, so a swapped
   * argument in bind compiles but binds the wrong view; keep the call in bind matching this order
   * exactly.
   */
  private ActivityCallInProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accept, @NonNull LinearLayout bottomBar,
      @NonNull RelativeLayout callAcceptedLayout, @NonNull RelativeLayout callInProgressLayout,
      @NonNull TextView currentDate, @NonNull ImageView decline, @NonNull TextView description,
      @NonNull Chronometer durationCall, @NonNull ImageView endCall,
      @NonNull ImageView imageSnapshot, @NonNull VLCVideoLayout playerView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView snapshotButton,
      @NonNull TextureView textureView, @NonNull RelativeLayout topBar,
      @NonNull ImageView unlockButton, @NonNull TextView visitorName) {
    this.rootView = rootView;
    this.accept = accept;
    this.bottomBar = bottomBar;
    this.callAcceptedLayout = callAcceptedLayout;
    this.callInProgressLayout = callInProgressLayout;
    this.currentDate = currentDate;
    this.decline = decline;
    this.description = description;
    this.durationCall = durationCall;
    this.endCall = endCall;
    this.imageSnapshot = imageSnapshot;
    this.playerView = playerView;
    this.rootLayout = rootLayout;
    this.snapshotButton = snapshotButton;
    this.textureView = textureView;
    this.topBar = topBar;
    this.unlockButton = unlockButton;
    this.visitorName = visitorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until it is added somewhere.
   */
  @NonNull
  public static ActivityCallInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the check below does it once when asked.
    View root = inflater.inflate(R.layout.activity_call_in_progress, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallInProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id still set, so for sixteen lookups only the
    // first missing one in this order is reported; if decline and top_bar are both absent, the
    // error names decline.
    missingId: {
      id = R.id.accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.callAcceptedLayout;
      RelativeLayout callAcceptedLayout = ViewBindings.findChildViewById(rootView, id);
      if (callAcceptedLayout == null) {
        break missingId;
      }

      id = R.id.callInProgressLayout;
      RelativeLayout callInProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (callInProgressLayout == null) {
        break missingId;
      }

      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.decline;
      ImageView decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration_call;
      Chronometer durationCall = ViewBindings.findChildViewById(rootView, id);
      if (durationCall == null) {
        break missingId;
      }

      id = R.id.endCall;
      ImageView endCall = ViewBindings.findChildViewById(rootView, id);
      if (endCall == null) {
        break missingId;
      }

      id = R.id.imageSnapshot;
      ImageView imageSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (imageSnapshot == null) {
        break missingId;
      }

      // The same id player_view as in the call home layout; each binding searches only its own
      // tree, so the two never clash at runtime.
      id = R.id.player_view;
      VLCVideoLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // No search and no null check: the root itself becomes rootLayout, and the cast throws
      // ClassCastException if it is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.snapshotButton;
      ImageView snapshotButton = ViewBindings.findChildViewById(rootView, id);
      if (snapshotButton == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.unlockButton;
      ImageView unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.visitor_name;
      TextView visitorName = ViewBindings.findChildViewById(rootView, id);
      if (visitorName == null) {
        break missingId;
      }

      // The second argument list must line up with the constructor; rootView and rootLayout both
      // come from the same view.
      return new ActivityCallInProgressBinding((RelativeLayout) rootView, accept, bottomBar,
          callAcceptedLayout, callInProgressLayout, currentDate, decline, description, durationCall,
          endCall, imageSnapshot, playerView, rootLayout, snapshotButton, textureView, topBar,
          unlockButton, visitorName);
    }
    // Turns the failing numeric id into its resource name so the thrown message identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
