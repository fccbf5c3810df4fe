/*
 * Gives typed access to the contact_security_dialog layout: its root RelativeLayout, a
 * RecyclerView and a TextView. Both inflate overloads end in bind, which finds each child by ID.
 * bind either returns an instance with every field set or throws, so a constructed binding never
 * holds a null view.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class ContactSecurityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout contactLayout;

  @NonNull
  public final RecyclerView contactRecycleView;

  @NonNull
  public final TextView noEstateFound;

  private ContactSecurityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contactLayout, @NonNull RecyclerView contactRecycleView,
      @NonNull TextView noEstateFound) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.contactRecycleView = contactRecycleView;
    this.noEstateFound = noEstateFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSecurityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSecurityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachment off, so the parent only supplies layout params
    // and addView does the attaching. Passing attachToParent true with a null parent throws a
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.contact_security_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSecurityDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before the null check. Leaving the block therefore leaves id
    // naming the first missing view. For example, if contactRecycleView is found but noEstateFound
    // is not, the exception names noEstateFound.
    missingId: {
      // This cast runs before any child lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException first.
      RelativeLayout contactLayout = (RelativeLayout) rootView;

      id = R.id.contactRecycleView;
      RecyclerView contactRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecycleView == null) {
        break missingId;
      }

      id = R.id.noEstateFound;
      TextView noEstateFound = ViewBindings.findChildViewById(rootView, id);
      if (noEstateFound == null) {
        break missingId;
      }

      return new ContactSecurityDialogBinding((RelativeLayout) rootView, contactLayout,
          contactRecycleView, noEstateFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
