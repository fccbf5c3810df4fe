/*
 * Provides typed access to the dialog_open_door_option layout: three Buttons, a TextView, a nested
 * RelativeLayout, a Spinner and the root. inflate always routes through bind. bind finds the
 * children in declaration order and throws on the first absent one, so callers get either a
 * complete binding or an exception. layoutOTPInfo aliases the root rather than a child.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class DialogOpenDoorOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button door1;

  @NonNull
  public final Button door2;

  @NonNull
  public final TextView doorName;

  /**
   * This is a separate child found by ID, unlike layoutOTPInfo, which is the root. Both are
   * RelativeLayout, so the type does not tell them apart.
   */
  @NonNull
  public final RelativeLayout elevatorLayout;

  @NonNull
  public final RelativeLayout layoutOTPInfo;

  @NonNull
  public final Spinner selectElevatorSpinner;

  /**
   * The three Buttons are adjacent parameters. bind passes them as cancel, door1 and door2 in that
   * order, so reordering either side silently swaps which button lands in which field.
   */
  private DialogOpenDoorOptionBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull Button door1, @NonNull Button door2, @NonNull TextView doorName,
      @NonNull RelativeLayout elevatorLayout, @NonNull RelativeLayout layoutOTPInfo,
      @NonNull Spinner selectElevatorSpinner) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.door1 = door1;
    this.door2 = door2;
    this.doorName = doorName;
    this.elevatorLayout = elevatorLayout;
    this.layoutOTPInfo = layoutOTPInfo;
    this.selectElevatorSpinner = selectElevatorSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenDoorOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenDoorOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so layout params come from the parent while addView handles
    // attachment. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_open_door_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenDoorOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its null check. If door2 and selectElevatorSpinner are
    // both missing, the block exits at door2, the exception names door2, and the spinner is never
    // looked up.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.door1;
      Button door1 = ViewBindings.findChildViewById(rootView, id);
      if (door1 == null) {
        break missingId;
      }

      id = R.id.door2;
      Button door2 = ViewBindings.findChildViewById(rootView, id);
      if (door2 == null) {
        break missingId;
      }

      id = R.id.doorName;
      TextView doorName = ViewBindings.findChildViewById(rootView, id);
      if (doorName == null) {
        break missingId;
      }

      id = R.id.elevatorLayout;
      RelativeLayout elevatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (elevatorLayout == null) {
        break missingId;
      }

      // The root is cast between lookups. A non-RelativeLayout root fails here with
      // ClassCastException only after the five children above it were found.
      RelativeLayout layoutOTPInfo = (RelativeLayout) rootView;

      id = R.id.selectElevatorSpinner;
      Spinner selectElevatorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectElevatorSpinner == null) {
        break missingId;
      }

      return new DialogOpenDoorOptionBinding((RelativeLayout) rootView, cancel, door1, door2,
          doorName, elevatorLayout, layoutOTPInfo, selectElevatorSpinner);
    }
    // The message uses the resource name of the ID stored last in id, which is the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
