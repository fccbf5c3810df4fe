/*
 * Binds the third tutorial screen layout to typed fields: a RelativeLayout root, a TextView used
 * as the continue button, and an ImageView. Callers either call inflate, which builds the view
 * tree and hands it to bind, or call bind directly on a tree that is already inflated. bind
 * resolves each child by id and throws at once if one is absent.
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

public final class FragmentTutorialScreen3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ImageView ivScreenThree;

  private FragmentTutorialScreen3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueButton, @NonNull ImageView ivScreenThree) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.ivScreenThree = ivScreenThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand still applies parent's
    // layout params to the root. It also returns the layout root rather than parent. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tutorial_screen3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialScreen3Binding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Children are looked up in field order, so if both ids are absent the error names
    // continueButton. The root must be a RelativeLayout, or the cast below throws
    // ClassCastException.
    missingId: {
      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.iv_screen_three;
      ImageView ivScreenThree = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenThree == null) {
        break missingId;
      }

      return new FragmentTutorialScreen3Binding((RelativeLayout) rootView, continueButton,
          ivScreenThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
