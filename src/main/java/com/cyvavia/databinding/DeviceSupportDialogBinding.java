/*
 * Holds the fourteen child views of the device_support_dialog layout plus its root, so dialog code
 * can set each one without its own lookups. The children are ImageViews, TextViews and a
 * LinearLayout. bind resolves them in the order the fields are declared, recording each ID before
 * testing it. On the first null it leaves the labelled block and throws an exception naming that
 * ID. supportLayout is never searched for: it is the root itself, cast to RelativeLayout. The
 * constructor only copies references, so nothing is checked again after bind succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class DeviceSupportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accessControl2;

  @NonNull
  public final LinearLayout accessControlLayout;

  @NonNull
  public final TextView accessControlView;

  @NonNull
  public final ImageView audioCall2;

  @NonNull
  public final TextView audioCallsView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceName2;

  @NonNull
  public final TextView httpLiveStream;

  @NonNull
  public final TextView liveStreamView;

  /**
   * This field and the private rootView hold the same RelativeLayout, so changes made through
   * either affect the one view.
   */
  @NonNull
  public final RelativeLayout supportLayout;

  @NonNull
  public final ImageView videoCall2;

  @NonNull
  public final TextView videoCallsView;

  @NonNull
  public final ImageView videoStreaming2;

  @NonNull
  public final TextView videoStreamingView;

  /**
   * Arguments must come in this exact order. Eight parameters are TextViews and four are
   * ImageViews, so swapping two of the same type would compile yet bind the wrong views.
   */
  private DeviceSupportDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accessControl2, @NonNull LinearLayout accessControlLayout,
      @NonNull TextView accessControlView, @NonNull ImageView audioCall2,
      @NonNull TextView audioCallsView, @NonNull TextView deviceName,
      @NonNull TextView deviceName2, @NonNull TextView httpLiveStream,
      @NonNull TextView liveStreamView, @NonNull RelativeLayout supportLayout,
      @NonNull ImageView videoCall2, @NonNull TextView videoCallsView,
      @NonNull ImageView videoStreaming2, @NonNull TextView videoStreamingView) {
    this.rootView = rootView;
    this.accessControl2 = accessControl2;
    this.accessControlLayout = accessControlLayout;
    this.accessControlView = accessControlView;
    this.audioCall2 = audioCall2;
    this.audioCallsView = audioCallsView;
    this.deviceName = deviceName;
    this.deviceName2 = deviceName2;
    this.httpLiveStream = httpLiveStream;
    this.liveStreamView = liveStreamView;
    this.supportLayout = supportLayout;
    this.videoCall2 = videoCall2;
    this.videoCallsView = videoCallsView;
    this.videoStreaming2 = videoStreaming2;
    this.videoStreamingView = videoStreamingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root's layout params from the XML are not resolved
   * against any container.
   */
  @NonNull
  public static DeviceSupportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSupportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachment is requested; addView below attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_support_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSupportDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup currently being checked. For example, if audioCallsView
    // and videoCall2 are both absent, the block exits at audioCallsView. The exception names that
    // ID, and the later lookups never run.
    missingId: {
      id = R.id.accessControl2;
      ImageView accessControl2 = ViewBindings.findChildViewById(rootView, id);
      if (accessControl2 == null) {
        break missingId;
      }

      id = R.id.accessControlLayout;
      LinearLayout accessControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessControlLayout == null) {
        break missingId;
      }

      id = R.id.accessControlView;
      TextView accessControlView = ViewBindings.findChildViewById(rootView, id);
      if (accessControlView == null) {
        break missingId;
      }

      id = R.id.audioCall2;
      ImageView audioCall2 = ViewBindings.findChildViewById(rootView, id);
      if (audioCall2 == null) {
        break missingId;
      }

      id = R.id.audioCallsView;
      TextView audioCallsView = ViewBindings.findChildViewById(rootView, id);
      if (audioCallsView == null) {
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

      id = R.id.httpLiveStream;
      TextView httpLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (httpLiveStream == null) {
        break missingId;
      }

      id = R.id.liveStreamView;
      TextView liveStreamView = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamView == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. If it is not a RelativeLayout, a missing
      // child earlier in the list is reported instead. Otherwise the ClassCastException comes only
      // after the first nine children have been found.
      RelativeLayout supportLayout = (RelativeLayout) rootView;

      id = R.id.videoCall2;
      ImageView videoCall2 = ViewBindings.findChildViewById(rootView, id);
      if (videoCall2 == null) {
        break missingId;
      }

      id = R.id.videoCallsView;
      TextView videoCallsView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallsView == null) {
        break missingId;
      }

      id = R.id.videoStreaming2;
      ImageView videoStreaming2 = ViewBindings.findChildViewById(rootView, id);
      if (videoStreaming2 == null) {
        break missingId;
      }

      id = R.id.videoStreamingView;
      TextView videoStreamingView = ViewBindings.findChildViewById(rootView, id);
      if (videoStreamingView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as supportLayout.
      return new DeviceSupportDialogBinding((RelativeLayout) rootView, accessControl2,
          accessControlLayout, accessControlView, audioCall2, audioCallsView, deviceName,
          deviceName2, httpLiveStream, liveStreamView, supportLayout, videoCall2, videoCallsView,
          videoStreaming2, videoStreamingView);
    }
    // The message is built from the resource name of the last ID tried. A numeric ID that no
    // resource matches makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
