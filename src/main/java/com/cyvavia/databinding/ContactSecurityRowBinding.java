/*
 * Binds one row of the contact_security_row layout, turning the root RelativeLayout, two TextViews
 * and an ImageView into final typed fields. An instance comes from inflate, which always calls
 * bind, or from bind directly on a view inflated elsewhere. bind checks the children in a fixed
 * order and throws on the first absent one, so a returned instance has every field set.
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

public final class ContactSecurityRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the same view as rootView; bind fills it by casting the root, not by searching.
   */
  @NonNull
  public final RelativeLayout contactLayout;

  @NonNull
  public final TextView eStateName;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView telephoneNumberTextView;

  private ContactSecurityRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contactLayout, @NonNull TextView eStateName,
      @NonNull ImageView phoneIcon, @NonNull TextView telephoneNumberTextView) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.eStateName = eStateName;
    this.phoneIcon = phoneIcon;
    this.telephoneNumberTextView = telephoneNumberTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSecurityRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSecurityRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the parent only contributes layout params during
    // inflation.
    View root = inflater.inflate(R.layout.contact_security_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSecurityRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which ID the exception names when several views are missing.
    // With both phoneIcon and telephoneNumberTextView absent, only phoneIcon is reported, because
    // the block exits at the first null.
    missingId: {
      RelativeLayout contactLayout = (RelativeLayout) rootView;

      id = R.id.eStateName;
      TextView eStateName = ViewBindings.findChildViewById(rootView, id);
      if (eStateName == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.telephoneNumberTextView;
      TextView telephoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (telephoneNumberTextView == null) {
        break missingId;
      }

      return new ContactSecurityRowBinding((RelativeLayout) rootView, contactLayout, eStateName,
          phoneIcon, telephoneNumberTextView);
    }
    // getResourceName turns the numeric ID back into its package:type/name string for the message.
    // It throws Resources.NotFoundException if the ID does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
