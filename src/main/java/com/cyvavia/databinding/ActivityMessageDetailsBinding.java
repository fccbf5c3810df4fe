/*
 * Binds the activity_message_details layout: a back ImageView, a back label and the sender,
 * subject, date and body TextViews under a RelativeLayout root. inflate builds the tree and calls
 * bind, which finds each id in order and throws with the first missing id's resource name. Filling
 * the texts and wiring the back controls happen in MessageDetailsActivity.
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

public final class ActivityMessageDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView content;

  /**
   * The back label beside the arrow; despite its name it shows no device.
   */
  @NonNull
  public final TextView deviceName2;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView timeTV;

  private ActivityMessageDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView content, @NonNull TextView deviceName2,
      @NonNull TextView from, @NonNull TextView subject, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.deviceName2 = deviceName2;
    this.from = from;
    this.subject = subject;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent only supplies layout params and the check below attaches it
    // once.
    View root = inflater.inflate(R.layout.activity_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming the view that was not found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deviceName2;
      TextView deviceName2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceName2 == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      return new ActivityMessageDetailsBinding((RelativeLayout) rootView, backButton, content,
          deviceName2, from, subject, timeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
