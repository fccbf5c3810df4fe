/*
 * Binds the dialog layout for trouble receiving a call: a ScrollView root holding two ImageViews,
 * a details TextView and a title TextView. inflate produces the tree and defers to bind, which
 * resolves each child by id in order and throws on the first one missing. The root is exposed
 * twice, through getRoot and as supportLayout.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class HavingTroubleReceiveCallDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView androidMobileIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView details;

  /**
   * The root ScrollView again, exposed as a public field; it is the same object as rootView.
   */
  @NonNull
  public final ScrollView supportLayout;

  @NonNull
  public final TextView title;

  private HavingTroubleReceiveCallDialogBinding(@NonNull ScrollView rootView,
      @NonNull ImageView androidMobileIcon, @NonNull ImageView backButton,
      @NonNull TextView details, @NonNull ScrollView supportLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.androidMobileIcon = androidMobileIcon;
    this.backButton = backButton;
    this.details = details;
    this.supportLayout = supportLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HavingTroubleReceiveCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HavingTroubleReceiveCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only contributes layout params. Attaching happens
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.having_trouble_receive_call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HavingTroubleReceiveCallDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.androidMobileIcon;
      ImageView androidMobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (androidMobileIcon == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById does not match the root's own id. A
      // root that is not a ScrollView throws ClassCastException here, before title is checked.
      ScrollView supportLayout = (ScrollView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so the constructor never receives null.
      return new HavingTroubleReceiveCallDialogBinding((ScrollView) rootView, androidMobileIcon,
          backButton, details, supportLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
