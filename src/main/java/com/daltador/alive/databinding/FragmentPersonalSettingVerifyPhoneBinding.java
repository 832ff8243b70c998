/*
 * Gives typed references to the fifteen child views of the fragment_personal_setting_verify_phone
 * layout under a RelativeLayout root: three EditTexts, a FrameLayout, three ImageViews, a nested
 * RelativeLayout, three ControlTextViews, two plain Views and two LinearLayouts. inflate builds
 * the tree and hands it to bind. bind resolves the ids one by one in alphabetical order of their
 * names and throws at the first one absent. It builds the binding through the private constructor
 * only when none is absent.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentPersonalSettingVerifyPhoneBinding implements ViewBinding {
  /**
   * The top view returned by getRoot; bind casts it to RelativeLayout, so the layout must start
   * with one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordSure;

  @NonNull
  public final EditText etVerifiedCodeOrEmail;

  @NonNull
  public final FrameLayout flAreaCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPasswordSure;

  /**
   * A RelativeLayout found below the root; findChildViewById skips the root itself, so this is
   * never the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlInputVerify;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvDeclare;

  @NonNull
  public final ControlTextView tvGetVerify;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies the lookup, and
   * callers get only View methods.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final LinearLayout viewPassword;

  @NonNull
  public final LinearLayout viewPasswordSure;

  /**
   * Private; bind passes all fifteen views only after each lookup returned a non-null view.
   */
  private FragmentPersonalSettingVerifyPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPassword, @NonNull EditText etPasswordSure,
      @NonNull EditText etVerifiedCodeOrEmail, @NonNull FrameLayout flAreaCode,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPassword, @NonNull ImageView ivPasswordSure,
      @NonNull RelativeLayout rlInputVerify, @NonNull ControlTextView tvConfirmPwd,
      @NonNull ControlTextView tvDeclare, @NonNull ControlTextView tvGetVerify,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull LinearLayout viewPassword,
      @NonNull LinearLayout viewPasswordSure) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPasswordSure = etPasswordSure;
    this.etVerifiedCodeOrEmail = etVerifiedCodeOrEmail;
    this.flAreaCode = flAreaCode;
    this.ivLogo = ivLogo;
    this.ivPassword = ivPassword;
    this.ivPasswordSure = ivPasswordSure;
    this.rlInputVerify = rlInputVerify;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvDeclare = tvDeclare;
    this.tvGetVerify = tvGetVerify;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewPassword = viewPassword;
    this.viewPasswordSure = viewPasswordSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingVerifyPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes from the XML become no LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: with attachToRoot true it would return parent instead of the
    // layout root, so parent only supplies LayoutParams and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_personal_setting_verify_phone, parent, false);
    // Requires parent to be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingVerifyPhoneBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is reported below.
    int id;
    // Example: a tree with all views but viewLine2 passes the first twelve lookups and leaves with
    // id set to R.id.viewLine2, so viewPassword and viewPasswordSure are never searched.
    missingId: {
      id = R.id.etPassword;
      // findChildViewById returns null when rootView is not a ViewGroup or no descendant has the
      // id; the generic result is cast on assignment, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordSure;
      EditText etPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordSure == null) {
        break missingId;
      }

      id = R.id.etVerifiedCodeOrEmail;
      EditText etVerifiedCodeOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (etVerifiedCodeOrEmail == null) {
        break missingId;
      }

      id = R.id.flAreaCode;
      FrameLayout flAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (flAreaCode == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.ivPasswordSure;
      ImageView ivPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordSure == null) {
        break missingId;
      }

      id = R.id.rlInputVerify;
      RelativeLayout rlInputVerify = ViewBindings.findChildViewById(rootView, id);
      if (rlInputVerify == null) {
        break missingId;
      }

      id = R.id.tvConfirmPwd;
      ControlTextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tvDeclare;
      ControlTextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = R.id.tvGetVerify;
      ControlTextView tvGetVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerify == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewPassword;
      LinearLayout viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.viewPasswordSure;
      LinearLayout viewPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordSure == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new FragmentPersonalSettingVerifyPhoneBinding((RelativeLayout) rootView, etPassword,
          etPasswordSure, etVerifiedCodeOrEmail, flAreaCode, ivLogo, ivPassword, ivPasswordSure,
          rlInputVerify, tvConfirmPwd, tvDeclare, tvGetVerify, viewLine, viewLine2, viewPassword,
          viewPasswordSure);
    }
    // getResourceName gives the package:type/entry name for the message and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
