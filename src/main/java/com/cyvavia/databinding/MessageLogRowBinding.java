/*
 * Binds one message-log row: a RelativeLayout holding an arrow, a message image, message and time
 * TextViews, and an unread-marker ImageView. inflate makes the row and sends it to bind, which
 * finds five children by id in order and fails on the first one absent. The root appears twice, as
 * the private root returned by getRoot and as the public field rootView.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class MessageLogRowBinding implements ViewBinding {
  /**
   * Named root because the public field rootView already uses that name; both hold the same view.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final TextView messageTV;

  /**
   * Despite its name, this is a public field holding the same RelativeLayout that getRoot returns,
   * not the bind parameter.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final ImageView unreadCircle;

  private MessageLogRowBinding(@NonNull RelativeLayout root, @NonNull ImageView arrowView,
      @NonNull ImageView messageImageView, @NonNull TextView messageTV,
      @NonNull RelativeLayout rootView, @NonNull TextView timeTV,
      @NonNull ImageView unreadCircle) {
    this.root = root;
    this.arrowView = arrowView;
    this.messageImageView = messageImageView;
    this.messageTV = messageTV;
    this.rootView = rootView;
    this.timeTV = timeTV;
    this.unreadCircle = unreadCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageLogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params for the row root. Attaching is a separate addView
    // call, which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.message_log_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLogRowBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.messageImageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = ViewBindings.findChildViewById(rootView, id);
      if (messageTV == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById looks only below the root. A root that
      // is not a RelativeLayout throws ClassCastException here, after messageTV is found and
      // before timeTV is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.unreadCircle;
      ImageView unreadCircle = ViewBindings.findChildViewById(rootView, id);
      if (unreadCircle == null) {
        break missingId;
      }

      return new MessageLogRowBinding((RelativeLayout) rootView, arrowView, messageImageView,
          messageTV, rootLayout, timeTV, unreadCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
