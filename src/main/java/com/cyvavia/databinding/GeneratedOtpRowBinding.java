/*
 * Binds one row of the generated_otp_row layout. The LinearLayout root holds TextViews for count,
 * created date, details, date range, OTP value and validity text, plus an expandable
 * RelativeLayout, a main RelativeLayout and a share ImageView. inflate creates the row, optionally
 * attaches it to parent, and passes it to bind. bind looks up ten descendants by id, takes the
 * root itself as mainLayout1, and returns the filled binding. If any looked-up view is absent,
 * bind throws instead of returning a partial binding, so every public field is non-null once
 * construction succeeds.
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

public final class GeneratedOtpRowBinding implements ViewBinding {
  /**
   * Same object as mainLayout1; getRoot returns this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countOTPLeft;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView detailsTV;

  @NonNull
  public final RelativeLayout expandableView;

  /**
   * A descendant with id mainLayout, distinct from the root; not the same view as mainLayout1.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * The layout root itself, cast rather than looked up, so it is always identical to rootView.
   */
  @NonNull
  public final LinearLayout mainLayout1;

  @NonNull
  public final TextView otpDateFrom;

  @NonNull
  public final TextView otpDateTo;

  @NonNull
  public final TextView otpGeneratedValue;

  @NonNull
  public final TextView otpValidText;

  @NonNull
  public final ImageView shareView;

  private GeneratedOtpRowBinding(@NonNull LinearLayout rootView, @NonNull TextView countOTPLeft,
      @NonNull TextView createdDate, @NonNull TextView detailsTV,
      @NonNull RelativeLayout expandableView, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout mainLayout1, @NonNull TextView otpDateFrom,
      @NonNull TextView otpDateTo, @NonNull TextView otpGeneratedValue,
      @NonNull TextView otpValidText, @NonNull ImageView shareView) {
    this.rootView = rootView;
    this.countOTPLeft = countOTPLeft;
    this.createdDate = createdDate;
    this.detailsTV = detailsTV;
    this.expandableView = expandableView;
    this.mainLayout = mainLayout;
    this.mainLayout1 = mainLayout1;
    this.otpDateFrom = otpDateFrom;
    this.otpDateTo = otpDateTo;
    this.otpGeneratedValue = otpGeneratedValue;
    this.otpValidText = otpValidText;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneratedOtpRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneratedOtpRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies the root's layout params. The
    // addView call below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.generated_otp_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneratedOtpRowBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the first absent one in this sequence.
      // For example, with createdDate and shareView both missing, the message names createdDate.
      id = R.id.countOTPLeft;
      TextView countOTPLeft = ViewBindings.findChildViewById(rootView, id);
      if (countOTPLeft == null) {
        break missingId;
      }

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.detailsTV;
      TextView detailsTV = ViewBindings.findChildViewById(rootView, id);
      if (detailsTV == null) {
        break missingId;
      }

      id = R.id.expandableView;
      RelativeLayout expandableView = ViewBindings.findChildViewById(rootView, id);
      if (expandableView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their subtrees, so the root's own
      // id would never match and the root is taken by cast instead. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout mainLayout1 = (LinearLayout) rootView;

      id = R.id.otpDateFrom;
      TextView otpDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (otpDateFrom == null) {
        break missingId;
      }

      id = R.id.otpDateTo;
      TextView otpDateTo = ViewBindings.findChildViewById(rootView, id);
      if (otpDateTo == null) {
        break missingId;
      }

      id = R.id.otpGeneratedValue;
      TextView otpGeneratedValue = ViewBindings.findChildViewById(rootView, id);
      if (otpGeneratedValue == null) {
        break missingId;
      }

      id = R.id.otpValidText;
      TextView otpValidText = ViewBindings.findChildViewById(rootView, id);
      if (otpValidText == null) {
        break missingId;
      }

      id = R.id.shareView;
      ImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      return new GeneratedOtpRowBinding((LinearLayout) rootView, countOTPLeft, createdDate,
          detailsTV, expandableView, mainLayout, mainLayout1, otpDateFrom, otpDateTo,
          otpGeneratedValue, otpValidText, shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
