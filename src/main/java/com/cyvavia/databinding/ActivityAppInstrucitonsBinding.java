/*
 * Holds typed references to the views of the activity_app_instrucitons layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each required child by id and fails fast with that id's resource name when
 * one is absent. The private constructor only stores what bind found, so every public field is
 * non-null once an instance exists.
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

public final class ActivityAppInstrucitonsBinding implements ViewBinding {
  /**
   * The top-level view that bind received, cast to RelativeLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iUnderstand;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final ImageView slideImage;

  @NonNull
  public final TextView text6and7;

  private ActivityAppInstrucitonsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView iUnderstand, @NonNull RelativeLayout layout1,
      @NonNull LinearLayout layout2, @NonNull TextView middleText,
      @NonNull ImageView slideImage, @NonNull TextView text6and7) {
    this.rootView = rootView;
    this.iUnderstand = iUnderstand;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.middleText = middleText;
    this.slideImage = slideImage;
    this.text6and7 = text6and7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityAppInstrucitonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInstrucitonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching
    // happens separately below so the view is added exactly once.
    View root = inflater.inflate(R.layout.activity_app_instrucitons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppInstrucitonsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried, so
    // the error names the first missing view; if layout2 is absent, id equals R.id.layout2 and the
    // later ids are never searched.
    missingId: {
      id = R.id.iUnderstand;
      TextView iUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (iUnderstand == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.middleText;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.slideImage;
      ImageView slideImage = ViewBindings.findChildViewById(rootView, id);
      if (slideImage == null) {
        break missingId;
      }

      id = R.id.text6and7;
      TextView text6and7 = ViewBindings.findChildViewById(rootView, id);
      if (text6and7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed in is a RelativeLayout, so bind
      // needs this layout's root, not one of its children.
      return new ActivityAppInstrucitonsBinding((RelativeLayout) rootView, iUnderstand, layout1,
          layout2, middleText, slideImage, text6and7);
    }
    // getResourceName yields a name of the form package:id/layout2, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
