/*
 * Holds typed references to the views of the account screen layout, so callers can reach each one
 * without doing their own lookups. Callers either inflate R.layout.fragment_account through one of
 * the inflate overloads, both of which end in bind, or pass an already inflated tree straight to
 * bind. bind looks up forty required child views by ID in a fixed order, and only after all of
 * them are found does it call the private constructor, so every public field of a returned
 * instance is non-null. All fields are final and set once, so an instance always describes the one
 * view tree it was bound to; a new tree needs a new bind call.
 */
package com.cyvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvavia.R;

/**
 * Implements ViewBinding, so code that knows only the interface can still reach the root through
 * getRoot.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts the view it was given to RelativeLayout and stores it
   * here, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.about_dummy. This field, its constructor parameter and its local in bind
   * must keep the same type, or the code stops compiling or fails at run time.
   */
  @NonNull
  public final TextView aboutDummy;

  @NonNull
  public final ImageView aboutIcon;

  /**
   * Found under R.id.aboutLayout, while its neighbours use underscore IDs such as about_icon. The
   * ID names in bind must match the layout exactly, even though the field names all read alike.
   */
  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final TextView appIdDummy;

  @NonNull
  public final TextView appIdTv;

  @NonNull
  public final TextView appInstructionsDevice;

  @NonNull
  public final ImageView appInstructionsIcon;

  @NonNull
  public final RelativeLayout appInstructionsLayout;

  /**
   * The only LinearLayout held here. If the layout changes this view's type, this field, the
   * constructor parameter and the local in bind must all change together.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout contactSecurityLayout;

  @NonNull
  public final TextView editIdTv;

  @NonNull
  public final TextView emailDummy;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailIdTv;

  /**
   * level1, level2 and level3 are three separate TextViews, each with its own required ID, and
   * bind fails if any one of them is absent.
   */
  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final RelativeLayout logOutLayout;

  @NonNull
  public final TextView logoutDummy;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final TextView phoneDummy;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneIdTv;

  @NonNull
  public final TextView primaryDevice;

  @NonNull
  public final RelativeLayout primaryDeviceLayout;

  /**
   * Declared as a Button, so the view under R.id.primaryDeviceSwitch must be a Button or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final Button primaryDeviceSwitch;

  @NonNull
  public final ImageView primaryIcon;

  /**
   * Held like every other view. Nothing in this class changes its visibility, so it keeps whatever
   * state the layout gives it until a caller changes it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView resetIcon;

  @NonNull
  public final RelativeLayout resetLayout;

  @NonNull
  public final TextView resetTextView;

  @NonNull
  public final ImageView securityIcon;

  @NonNull
  public final TextView securityText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final TextView supportDummy;

  @NonNull
  public final ImageView supportIcon;

  @NonNull
  public final RelativeLayout supportLayout;

  @NonNull
  public final ImageView userIcon;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * only after all of its null checks pass. Arguments follow field order, and swapping two of the
   * same type would still compile but would wire the wrong views.
   */
  private FragmentAccountBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutDummy,
      @NonNull ImageView aboutIcon, @NonNull RelativeLayout aboutLayout,
      @NonNull TextView appIdDummy, @NonNull TextView appIdTv,
      @NonNull TextView appInstructionsDevice, @NonNull ImageView appInstructionsIcon,
      @NonNull RelativeLayout appInstructionsLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout contactSecurityLayout, @NonNull TextView editIdTv,
      @NonNull TextView emailDummy, @NonNull ImageView emailIcon, @NonNull TextView emailIdTv,
      @NonNull TextView level1, @NonNull TextView level2, @NonNull TextView level3,
      @NonNull RelativeLayout logOutLayout, @NonNull TextView logoutDummy,
      @NonNull ImageView logoutIcon, @NonNull TextView phoneDummy, @NonNull ImageView phoneIcon,
      @NonNull TextView phoneIdTv, @NonNull TextView primaryDevice,
      @NonNull RelativeLayout primaryDeviceLayout, @NonNull Button primaryDeviceSwitch,
      @NonNull ImageView primaryIcon, @NonNull ProgressBar progressBar,
      @NonNull ImageView resetIcon, @NonNull RelativeLayout resetLayout,
      @NonNull TextView resetTextView, @NonNull ImageView securityIcon,
      @NonNull TextView securityText, @NonNull ImageView shareIcon,
      @NonNull RelativeLayout shareLayout, @NonNull TextView shareTextView,
      @NonNull TextView supportDummy, @NonNull ImageView supportIcon,
      @NonNull RelativeLayout supportLayout, @NonNull ImageView userIcon) {
    // Plain assignments with no checks or copies: the views stay part of their own tree, and this
    // object only points at them.
    this.rootView = rootView;
    this.aboutDummy = aboutDummy;
    this.aboutIcon = aboutIcon;
    this.aboutLayout = aboutLayout;
    this.appIdDummy = appIdDummy;
    this.appIdTv = appIdTv;
    this.appInstructionsDevice = appInstructionsDevice;
    this.appInstructionsIcon = appInstructionsIcon;
    this.appInstructionsLayout = appInstructionsLayout;
    this.bottomLayout = bottomLayout;
    this.contactSecurityLayout = contactSecurityLayout;
    this.editIdTv = editIdTv;
    this.emailDummy = emailDummy;
    this.emailIcon = emailIcon;
    this.emailIdTv = emailIdTv;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.logOutLayout = logOutLayout;
    this.logoutDummy = logoutDummy;
    this.logoutIcon = logoutIcon;
    this.phoneDummy = phoneDummy;
    this.phoneIcon = phoneIcon;
    this.phoneIdTv = phoneIdTv;
    this.primaryDevice = primaryDevice;
    this.primaryDeviceLayout = primaryDeviceLayout;
    this.primaryDeviceSwitch = primaryDeviceSwitch;
    this.primaryIcon = primaryIcon;
    this.progressBar = progressBar;
    this.resetIcon = resetIcon;
    this.resetLayout = resetLayout;
    this.resetTextView = resetTextView;
    this.securityIcon = securityIcon;
    this.securityText = securityText;
    this.shareIcon = shareIcon;
    this.shareLayout = shareLayout;
    this.shareTextView = shareTextView;
    this.supportDummy = supportDummy;
    this.supportIcon = supportIcon;
    this.supportLayout = supportLayout;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view that was passed to bind, so after an inflate call this is the freshly
    // inflated layout root.
    return rootView;
  }

  /**
   * Shortcut for a detached tree. It passes a null parent and false, so the result gets no layout
   * params from a parent and is not added anywhere.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true value leads to
   * parent.addView.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. A non-null parent still
    // lets the inflater build layout params suited to it, and the add is done by hand below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing view, the new
      // tree is already inside parent.
      parent.addView(root);
    }
    // bind is the single place where views are looked up, so both inflate overloads and direct
    // bind calls produce the same wiring for the same tree.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all forty IDs. The root itself must be a RelativeLayout,
   * because it is cast at the end after all lookups have passed.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id always holds the ID being checked, so when a break leaves the labelled block, id names
    // the missing view. The block ends in a return, so control reaches the code after it only
    // through a break.
    missingId: {
      // Lookups run in a fixed order, and when several views are missing only the first in that
      // order is reported. For example, if about_dummy is found but about_icon and user_icon are
      // both absent, the break at about_icon leaves id as R.id.about_icon, and user_icon is never
      // checked.
      id = R.id.about_dummy;
      TextView aboutDummy = ViewBindings.findChildViewById(rootView, id);
      if (aboutDummy == null) {
        break missingId;
      }

      id = R.id.about_icon;
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.aboutLayout;
      RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.app_id_dummy;
      TextView appIdDummy = ViewBindings.findChildViewById(rootView, id);
      if (appIdDummy == null) {
        break missingId;
      }

      id = R.id.app_id_tv;
      TextView appIdTv = ViewBindings.findChildViewById(rootView, id);
      if (appIdTv == null) {
        break missingId;
      }

      id = R.id.app_instructions_device;
      TextView appInstructionsDevice = ViewBindings.findChildViewById(rootView, id);
      if (appInstructionsDevice == null) {
        break missingId;
      }

      id = R.id.app_instructions_icon;
      ImageView appInstructionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (appInstructionsIcon == null) {
        break missingId;
      }

      id = R.id.appInstructionsLayout;
      RelativeLayout appInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appInstructionsLayout == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries the ID, and the result is cast to the
      // local's declared type on assignment. So a view of another kind under R.id.bottomLayout
      // throws ClassCastException here instead of breaking out with a missing-ID message.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contactSecurityLayout;
      RelativeLayout contactSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSecurityLayout == null) {
        break missingId;
      }

      id = R.id.edit_id_tv;
      TextView editIdTv = ViewBindings.findChildViewById(rootView, id);
      if (editIdTv == null) {
        break missingId;
      }

      id = R.id.email_dummy;
      TextView emailDummy = ViewBindings.findChildViewById(rootView, id);
      if (emailDummy == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_id_tv;
      TextView emailIdTv = ViewBindings.findChildViewById(rootView, id);
      if (emailIdTv == null) {
        break missingId;
      }

      id = R.id.level1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      // With level1 present and level2 absent, id is R.id.level2 at this break, so the message
      // names level2 and level3 is never looked up.
      id = R.id.level2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level3;
      TextView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.logOutLayout;
      RelativeLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOutLayout == null) {
        break missingId;
      }

      id = R.id.logout_dummy;
      TextView logoutDummy = ViewBindings.findChildViewById(rootView, id);
      if (logoutDummy == null) {
        break missingId;
      }

      id = R.id.logout_icon;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.phone_dummy;
      TextView phoneDummy = ViewBindings.findChildViewById(rootView, id);
      if (phoneDummy == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_id_tv;
      TextView phoneIdTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIdTv == null) {
        break missingId;
      }

      id = R.id.primary_device;
      TextView primaryDevice = ViewBindings.findChildViewById(rootView, id);
      if (primaryDevice == null) {
        break missingId;
      }

      id = R.id.primaryDeviceLayout;
      RelativeLayout primaryDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryDeviceLayout == null) {
        break missingId;
      }

      id = R.id.primaryDeviceSwitch;
      Button primaryDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (primaryDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.primary_icon;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      // Required like the rest. A view that is only invisible or gone is still found by ID, but
      // one left out of the layout is not, and that makes bind throw.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_icon;
      ImageView resetIcon = ViewBindings.findChildViewById(rootView, id);
      if (resetIcon == null) {
        break missingId;
      }

      id = R.id.resetLayout;
      RelativeLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.resetTextView;
      TextView resetTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetTextView == null) {
        break missingId;
      }

      id = R.id.security_icon;
      ImageView securityIcon = ViewBindings.findChildViewById(rootView, id);
      if (securityIcon == null) {
        break missingId;
      }

      id = R.id.securityText;
      TextView securityText = ViewBindings.findChildViewById(rootView, id);
      if (securityText == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareTextView;
      TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      id = R.id.support_dummy;
      TextView supportDummy = ViewBindings.findChildViewById(rootView, id);
      if (supportDummy == null) {
        break missingId;
      }

      id = R.id.support_icon;
      ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.supportLayout;
      RelativeLayout supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all forty views were found.
      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds. A wrong root type
      // therefore shows up as ClassCastException rather than as a missing ID, and only when all
      // children are present.
      return new FragmentAccountBinding((RelativeLayout) rootView, aboutDummy, aboutIcon,
          aboutLayout, appIdDummy, appIdTv, appInstructionsDevice, appInstructionsIcon,
          appInstructionsLayout, bottomLayout, contactSecurityLayout, editIdTv, emailDummy,
          emailIcon, emailIdTv, level1, level2, level3, logOutLayout, logoutDummy, logoutIcon,
          phoneDummy, phoneIcon, phoneIdTv, primaryDevice, primaryDeviceLayout, primaryDeviceSwitch,
          primaryIcon, progressBar, resetIcon, resetLayout, resetTextView, securityIcon,
          securityText, shareIcon, shareLayout, shareTextView, supportDummy, supportIcon,
          supportLayout, userIcon);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message ends
    // in something like id/about_icon rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a missing view.
    // Nothing is returned or partly bound on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
