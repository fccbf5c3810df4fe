/*
 * Holds typed references to the views of the fragment_otp_generate_new layout. Among them are five
 * numbered copies each of a devices spinner, a number-of-door spinner and a spinnerLayout
 * container, plus buttons, text views, other containers and an EditText. inflate builds the tree
 * and passes its root to bind. bind resolves twenty-eight children in a fixed order, uses the root
 * itself as newFragmentLayout, and only then constructs the instance. One missing child aborts
 * with a NullPointerException naming it, so a partly filled binding never exists.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

public final class FragmentOtpGenerateNewBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; newFragmentLayout refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addAnotherDevice;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout deviceListLayout;

  /**
   * The unsuffixed devicesSpinner is followed by devicesSpinner2 to devicesSpinner5, each looked
   * up by its own id, so dropping any one of them from the layout makes bind fail even if the
   * others remain.
   */
  @NonNull
  public final Spinner devicesSpinner;

  @NonNull
  public final Spinner devicesSpinner2;

  @NonNull
  public final Spinner devicesSpinner3;

  @NonNull
  public final Spinner devicesSpinner4;

  @NonNull
  public final Spinner devicesSpinner5;

  @NonNull
  public final TextView fromDateBatch;

  @NonNull
  public final Button generateOTP;

  /**
   * Not looked up: bind assigns the root here, so it is always identical to rootView.
   */
  @NonNull
  public final FrameLayout newFragmentLayout;

  @NonNull
  public final LinearLayout noDeviceLayout;

  /**
   * As with the device spinners, the number-of-door spinners run from the unsuffixed one to suffix
   * 5, and every one is required.
   */
  @NonNull
  public final Spinner numberOfDoorSpinner;

  @NonNull
  public final Spinner numberOfDoorSpinner2;

  @NonNull
  public final Spinner numberOfDoorSpinner3;

  @NonNull
  public final Spinner numberOfDoorSpinner4;

  @NonNull
  public final Spinner numberOfDoorSpinner5;

  @NonNull
  public final EditText numberOfUses;

  @NonNull
  public final TextView otpInfoShow;

  @NonNull
  public final TextView removeDevice;

  /**
   * The container ids are numbered 1 to 5, unlike the spinners, whose first id has no suffix.
   */
  @NonNull
  public final LinearLayout spinnerLayout1;

  @NonNull
  public final LinearLayout spinnerLayout2;

  @NonNull
  public final LinearLayout spinnerLayout3;

  @NonNull
  public final LinearLayout spinnerLayout4;

  @NonNull
  public final LinearLayout spinnerLayout5;

  @NonNull
  public final TextView toToTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final LinearLayout zeroDeviceLayout;

  /**
   * Private; only bind calls it, after each of the twenty-eight looked-up views has been checked
   * against null and the root has been cast.
   */
  private FragmentOtpGenerateNewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addAnotherDevice, @NonNull ImageView backButton,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout deviceListLayout,
      @NonNull Spinner devicesSpinner, @NonNull Spinner devicesSpinner2,
      @NonNull Spinner devicesSpinner3, @NonNull Spinner devicesSpinner4,
      @NonNull Spinner devicesSpinner5, @NonNull TextView fromDateBatch,
      @NonNull Button generateOTP, @NonNull FrameLayout newFragmentLayout,
      @NonNull LinearLayout noDeviceLayout, @NonNull Spinner numberOfDoorSpinner,
      @NonNull Spinner numberOfDoorSpinner2, @NonNull Spinner numberOfDoorSpinner3,
      @NonNull Spinner numberOfDoorSpinner4, @NonNull Spinner numberOfDoorSpinner5,
      @NonNull EditText numberOfUses, @NonNull TextView otpInfoShow, @NonNull TextView removeDevice,
      @NonNull LinearLayout spinnerLayout1, @NonNull LinearLayout spinnerLayout2,
      @NonNull LinearLayout spinnerLayout3, @NonNull LinearLayout spinnerLayout4,
      @NonNull LinearLayout spinnerLayout5, @NonNull TextView toToTv, @NonNull TextView typeTv,
      @NonNull LinearLayout zeroDeviceLayout) {
    // Parameters follow the alphabetical field order, and many share a type (ten Spinners, many
    // LinearLayouts), so two swapped arguments in the call from bind would still compile but bind
    // the wrong views.
    this.rootView = rootView;
    this.addAnotherDevice = addAnotherDevice;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.deviceListLayout = deviceListLayout;
    this.devicesSpinner = devicesSpinner;
    this.devicesSpinner2 = devicesSpinner2;
    this.devicesSpinner3 = devicesSpinner3;
    this.devicesSpinner4 = devicesSpinner4;
    this.devicesSpinner5 = devicesSpinner5;
    this.fromDateBatch = fromDateBatch;
    this.generateOTP = generateOTP;
    this.newFragmentLayout = newFragmentLayout;
    this.noDeviceLayout = noDeviceLayout;
    this.numberOfDoorSpinner = numberOfDoorSpinner;
    this.numberOfDoorSpinner2 = numberOfDoorSpinner2;
    this.numberOfDoorSpinner3 = numberOfDoorSpinner3;
    this.numberOfDoorSpinner4 = numberOfDoorSpinner4;
    this.numberOfDoorSpinner5 = numberOfDoorSpinner5;
    this.numberOfUses = numberOfUses;
    this.otpInfoShow = otpInfoShow;
    this.removeDevice = removeDevice;
    this.spinnerLayout1 = spinnerLayout1;
    this.spinnerLayout2 = spinnerLayout2;
    this.spinnerLayout3 = spinnerLayout3;
    this.spinnerLayout4 = spinnerLayout4;
    this.spinnerLayout5 = spinnerLayout5;
    this.toToTv = toToTv;
    this.typeTv = typeTv;
    this.zeroDeviceLayout = zeroDeviceLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpGenerateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpGenerateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand below, so the parent only supplies layout params
    // and bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_otp_generate_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpGenerateNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // id keeps the last id tried, so a break leaves the failing id for the message after the
    // block.
    missingId: {
      id = R.id.add_another_device;
      TextView addAnotherDevice = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherDevice == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.device_list_layout;
      LinearLayout deviceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceListLayout == null) {
        break missingId;
      }

      // The device spinners are checked in numeric order, so if devices_spinner2 and
      // devices_spinner4 are both missing, the exception names devices_spinner2.
      id = R.id.devices_spinner;
      Spinner devicesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (devicesSpinner == null) {
        break missingId;
      }

      id = R.id.devices_spinner2;
      Spinner devicesSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (devicesSpinner2 == null) {
        break missingId;
      }

      id = R.id.devices_spinner3;
      Spinner devicesSpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (devicesSpinner3 == null) {
        break missingId;
      }

      id = R.id.devices_spinner4;
      Spinner devicesSpinner4 = ViewBindings.findChildViewById(rootView, id);
      if (devicesSpinner4 == null) {
        break missingId;
      }

      id = R.id.devices_spinner5;
      Spinner devicesSpinner5 = ViewBindings.findChildViewById(rootView, id);
      if (devicesSpinner5 == null) {
        break missingId;
      }

      id = R.id.from_date_batch;
      TextView fromDateBatch = ViewBindings.findChildViewById(rootView, id);
      if (fromDateBatch == null) {
        break missingId;
      }

      id = R.id.generateOTP;
      Button generateOTP = ViewBindings.findChildViewById(rootView, id);
      if (generateOTP == null) {
        break missingId;
      }

      // The root is cast after eleven successful lookups and before no_device_layout, so a root
      // that is not a FrameLayout throws ClassCastException at this point.
      FrameLayout newFragmentLayout = (FrameLayout) rootView;

      id = R.id.no_device_layout;
      LinearLayout noDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceLayout == null) {
        break missingId;
      }

      id = R.id.number_of_door_spinner;
      Spinner numberOfDoorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDoorSpinner == null) {
        break missingId;
      }

      id = R.id.number_of_door_spinner2;
      Spinner numberOfDoorSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDoorSpinner2 == null) {
        break missingId;
      }

      id = R.id.number_of_door_spinner3;
      Spinner numberOfDoorSpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDoorSpinner3 == null) {
        break missingId;
      }

      id = R.id.number_of_door_spinner4;
      Spinner numberOfDoorSpinner4 = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDoorSpinner4 == null) {
        break missingId;
      }

      id = R.id.number_of_door_spinner5;
      Spinner numberOfDoorSpinner5 = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDoorSpinner5 == null) {
        break missingId;
      }

      id = R.id.number_of_uses;
      // findChildViewById returns whatever view has this id, so a number_of_uses element that is
      // not an EditText fails with ClassCastException on this assignment, not with the
      // missing-view message.
      EditText numberOfUses = ViewBindings.findChildViewById(rootView, id);
      if (numberOfUses == null) {
        break missingId;
      }

      id = R.id.otp_info_show;
      TextView otpInfoShow = ViewBindings.findChildViewById(rootView, id);
      if (otpInfoShow == null) {
        break missingId;
      }

      id = R.id.remove_device;
      TextView removeDevice = ViewBindings.findChildViewById(rootView, id);
      if (removeDevice == null) {
        break missingId;
      }

      id = R.id.spinnerLayout1;
      LinearLayout spinnerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout1 == null) {
        break missingId;
      }

      id = R.id.spinnerLayout2;
      LinearLayout spinnerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout2 == null) {
        break missingId;
      }

      id = R.id.spinnerLayout3;
      LinearLayout spinnerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout3 == null) {
        break missingId;
      }

      id = R.id.spinnerLayout4;
      LinearLayout spinnerLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout4 == null) {
        break missingId;
      }

      id = R.id.spinnerLayout5;
      LinearLayout spinnerLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout5 == null) {
        break missingId;
      }

      id = R.id.to_to_tv;
      TextView toToTv = ViewBindings.findChildViewById(rootView, id);
      if (toToTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The last lookup; getting past it means all twenty-eight children were found.
      id = R.id.zero_device_layout;
      LinearLayout zeroDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroDeviceLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as newFragmentLayout, and the
      // positional order must match the constructor's parameters exactly.
      return new FragmentOtpGenerateNewBinding((FrameLayout) rootView, addAnotherDevice, backButton,
          bottomLayout, deviceListLayout, devicesSpinner, devicesSpinner2, devicesSpinner3,
          devicesSpinner4, devicesSpinner5, fromDateBatch, generateOTP, newFragmentLayout,
          noDeviceLayout, numberOfDoorSpinner, numberOfDoorSpinner2, numberOfDoorSpinner3,
          numberOfDoorSpinner4, numberOfDoorSpinner5, numberOfUses, otpInfoShow, removeDevice,
          spinnerLayout1, spinnerLayout2, spinnerLayout3, spinnerLayout4, spinnerLayout5, toToTv,
          typeTv, zeroDeviceLayout);
    }
    // Runs only after a break: if to_to_tv alone were missing, id would hold R.id.to_to_tv, and
    // getResourceName gives its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
