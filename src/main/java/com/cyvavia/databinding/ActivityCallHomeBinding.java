/*
 * Binds the activity_call_home layout to typed fields: several TextViews, a Chronometer, a
 * LinearLayout and a libVLC VLCVideoLayout. inflate creates the tree and passes it to bind. bind
 * resolves the children by id, stops at the first missing one and throws with its resource name.
 * The root RelativeLayout is stored twice, as the private rootView and as the public root field.
 * Views are only located here; starting the chronometer or a player is left to the caller.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class ActivityCallHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTimeLiveStream;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceName2;

  @NonNull
  public final TextView endLiveStreamView;

  /**
   * Only a container for video output; no LibVLC player is attached to it here.
   */
  @NonNull
  public final VLCVideoLayout playerView;

  /**
   * Always the same object as rootView, since bind takes it straight from the view it was given
   * rather than searching for it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Chronometer timeCount;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityCallHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTimeLiveStream, @NonNull TextView deviceName,
      @NonNull TextView deviceName2, @NonNull TextView endLiveStreamView,
      @NonNull VLCVideoLayout playerView, @NonNull RelativeLayout root,
      @NonNull Chronometer timeCount, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.dateTimeLiveStream = dateTimeLiveStream;
    this.deviceName = deviceName;
    this.deviceName2 = deviceName2;
    this.endLiveStreamView = endLiveStreamView;
    this.playerView = playerView;
    this.root = root;
    this.timeCount = timeCount;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only for layout params; attaching is done by the check
    // below.
    View root = inflater.inflate(R.layout.activity_call_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path; id records which lookup
    // failed.
    missingId: {
      id = R.id.dateTimeLiveStream;
      TextView dateTimeLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLiveStream == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceName2;
      TextView deviceName2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceName2 == null) {
        break missingId;
      }

      id = R.id.endLiveStreamView;
      TextView endLiveStreamView = ViewBindings.findChildViewById(rootView, id);
      if (endLiveStreamView == null) {
        break missingId;
      }

      id = R.id.player_view;
      VLCVideoLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // No lookup and no null check: the cast reuses the root itself and throws ClassCastException
      // if it is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      // Chronometer is found but neither its base is set nor is it started here, so the caller
      // controls timing.
      id = R.id.timeCount;
      Chronometer timeCount = ViewBindings.findChildViewById(rootView, id);
      if (timeCount == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // root and rootView receive the same reference, so the constructor stores one view under two
      // names.
      return new ActivityCallHomeBinding((RelativeLayout) rootView, dateTimeLiveStream, deviceName,
          deviceName2, endLiveStreamView, playerView, root, timeCount, topLayout);
    }
    // Reached only by a break, so id is the id of the missing view, for example R.id.timeCount if
    // that Chronometer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
