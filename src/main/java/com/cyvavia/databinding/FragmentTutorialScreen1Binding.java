/*
 * Binds the fragment_tutorial_screen1 layout, whose root must be a RelativeLayout, to typed fields
 * for a LinearLayout and a VideoView. inflate creates the tree and passes its root to bind. bind
 * looks both children up by id and builds the instance only when both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class FragmentTutorialScreen1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so only bind creates instances, after both children are found.
   */
  private FragmentTutorialScreen1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tutorial_screen1, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialScreen1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.aboutLayout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException here rather than earlier.
      return new FragmentTutorialScreen1Binding((RelativeLayout) rootView, aboutLayout, videoView);
    }
    // If videoView alone were missing, id still holds R.id.videoView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
