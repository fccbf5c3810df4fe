/*
 * Binds the fragment_tutorial_screen2 layout, whose root must be a RelativeLayout, to typed fields
 * for a LinearLayout, an ImageView and a TextView. inflate builds the tree and passes its root to
 * bind. bind looks the three children up in order and constructs the instance only when all are
 * present. The first missing one stops it with a NullPointerException that names its id.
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

public final class FragmentTutorialScreen2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final ImageView ivScreenTwo;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Private, so bind is the only caller and every argument is non-null by then.
   */
  private FragmentTutorialScreen2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull ImageView ivScreenTwo,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.ivScreenTwo = ivScreenTwo;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand, so the parent only supplies layout params and bind
    // gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_tutorial_screen2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialScreen2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // id keeps the last id tried, so a break leaves the failing id for the message below.
    missingId: {
      id = R.id.aboutLayout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.iv_screen_two;
      ImageView ivScreenTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenTwo == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentTutorialScreen2Binding((RelativeLayout) rootView, aboutLayout, ivScreenTwo,
          thirdTextView);
    }
    // If both iv_screen_two and thirdTextView were missing, id would hold R.id.iv_screen_two, the
    // first to fail, and the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
