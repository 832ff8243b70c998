/*
 * Links the sign-in or register screen's layout, whose root is a RelativeLayout, to typed view
 * references. inflate builds the view tree and passes its root to bind. bind finds nine child
 * views by id, among them a FrameLayout container, two tab labels and AppCompat image and text
 * widgets. It returns them in one immutable object, or throws naming the first id it cannot find.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.daltador.alive.R;

public final class FragmentLoginsignregisterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the layout's root, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChangeServer;

  @NonNull
  public final TextView btnTabEmail;

  @NonNull
  public final TextView btnTabPhone;

  @NonNull
  public final AppCompatImageView imgAppLogo;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final FrameLayout pnlTabFragment;

  @NonNull
  public final LinearLayout pnlTabs;

  @NonNull
  public final AppCompatTextView txtSignRegister;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private FragmentLoginsignregisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnChangeServer, @NonNull TextView btnTabEmail,
      @NonNull TextView btnTabPhone, @NonNull AppCompatImageView imgAppLogo,
      @NonNull LinearLayout pnlHeader, @NonNull FrameLayout pnlTabFragment,
      @NonNull LinearLayout pnlTabs, @NonNull AppCompatTextView txtSignRegister) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeServer = btnChangeServer;
    this.btnTabEmail = btnTabEmail;
    this.btnTabPhone = btnTabPhone;
    this.imgAppLogo = imgAppLogo;
    this.pnlHeader = pnlHeader;
    this.pnlTabFragment = pnlTabFragment;
    this.pnlTabs = pnlTabs;
    this.txtSignRegister = txtSignRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginsignregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginsignregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root; the parent, if
    // given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_loginsignregister, parent, false);
    if (attachToParent) {
      // Runs only for a true attachToParent, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginsignregisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // For example, if pnlTabs were absent, the first seven lookups succeed, id holds
      // R.id.pnlTabs at the break, and txtSignRegister is never looked up.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeServer;
      TextView btnChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeServer == null) {
        break missingId;
      }

      id = R.id.btnTabEmail;
      TextView btnTabEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnTabEmail == null) {
        break missingId;
      }

      id = R.id.btnTabPhone;
      TextView btnTabPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnTabPhone == null) {
        break missingId;
      }

      id = R.id.imgAppLogo;
      // The assignment needs an AppCompatImageView at this id; a view of another class makes it
      // throw ClassCastException. The same holds for txtSignRegister and AppCompatTextView.
      AppCompatImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlTabFragment;
      FrameLayout pnlTabFragment = ViewBindings.findChildViewById(rootView, id);
      if (pnlTabFragment == null) {
        break missingId;
      }

      id = R.id.pnlTabs;
      LinearLayout pnlTabs = ViewBindings.findChildViewById(rootView, id);
      if (pnlTabs == null) {
        break missingId;
      }

      id = R.id.txtSignRegister;
      AppCompatTextView txtSignRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtSignRegister == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentLoginsignregisterBinding((RelativeLayout) rootView, btnBack,
          btnChangeServer, btnTabEmail, btnTabPhone, imgAppLogo, pnlHeader, pnlTabFragment, pnlTabs,
          txtSignRegister);
    }
    // Reached only after a failed lookup; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
