/*
 * Binds the fragment_settings_accountmanagement layout: a LinearLayout root with a back ImageView,
 * a header LinearLayout and eight included rows. Each row is exposed as a nested binding of one of
 * four classes: three key-value rows, three item rows, one button row and one trust-level row.
 * inflate builds the layout and passes it to bind, which finds each row by id, wraps it in its
 * binding class and moves on in a fixed order. The result has every field set, or bind throws for
 * the first id not found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentSettingsAccountmanagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewAbout;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewAccountId;

  @NonNull
  public final LayoutSettingsItemBinding viewChangePasswordNew;

  /**
   * The only row bound through LayoutSettingsBtnBinding, so its children are those that class
   * exposes, not the item or key-value ones.
   */
  @NonNull
  public final LayoutSettingsBtnBinding viewDeleteAccount;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewNickName;

  @NonNull
  public final LayoutSettingsItemBinding viewStarUser;

  @NonNull
  public final LayoutSettingsItemBinding viewTrustAndConfirmation;

  /**
   * Also the only one of its type, LayoutSettingsTrustlevelBinding.
   */
  @NonNull
  public final LayoutSettingsTrustlevelBinding viewTrustLevel;

  /**
   * Private, and bind is the only caller; it passes arguments in this exact order, so adding a row
   * means changing the field, this parameter list and the call in bind together.
   */
  private FragmentSettingsAccountmanagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader,
      @NonNull LayoutSettingsKeyValueBinding viewAbout,
      @NonNull LayoutSettingsKeyValueBinding viewAccountId,
      @NonNull LayoutSettingsItemBinding viewChangePasswordNew,
      @NonNull LayoutSettingsBtnBinding viewDeleteAccount,
      @NonNull LayoutSettingsKeyValueBinding viewNickName,
      @NonNull LayoutSettingsItemBinding viewStarUser,
      @NonNull LayoutSettingsItemBinding viewTrustAndConfirmation,
      @NonNull LayoutSettingsTrustlevelBinding viewTrustLevel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.viewAbout = viewAbout;
    this.viewAccountId = viewAccountId;
    this.viewChangePasswordNew = viewChangePasswordNew;
    this.viewDeleteAccount = viewDeleteAccount;
    this.viewNickName = viewNickName;
    this.viewStarUser = viewStarUser;
    this.viewTrustAndConfirmation = viewTrustAndConfirmation;
    this.viewTrustLevel = viewTrustLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountmanagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountmanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_settings_accountmanagement, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountmanagementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewAbout;
      // Found as a plain View, then handed to the row's own binding class once it is known to be
      // non-null.
      View viewAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewAbout =
          LayoutSettingsKeyValueBinding.bind(viewAbout);

      id = R.id.viewAccountId;
      View viewAccountId = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountId == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewAccountId =
          LayoutSettingsKeyValueBinding.bind(viewAccountId);

      id = R.id.viewChangePasswordNew;
      View viewChangePasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePasswordNew == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewChangePasswordNew =
          LayoutSettingsItemBinding.bind(viewChangePasswordNew);

      id = R.id.viewDeleteAccount;
      View viewDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteAccount == null) {
        break missingId;
      }
      // Each id is tied to one binding class in three places: here, in the field and in the
      // constructor. Changing what a row includes in the layout means changing all three.
      LayoutSettingsBtnBinding binding_viewDeleteAccount =
          LayoutSettingsBtnBinding.bind(viewDeleteAccount);

      id = R.id.viewNickName;
      View viewNickName = ViewBindings.findChildViewById(rootView, id);
      if (viewNickName == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewNickName =
          LayoutSettingsKeyValueBinding.bind(viewNickName);

      id = R.id.viewStarUser;
      View viewStarUser = ViewBindings.findChildViewById(rootView, id);
      if (viewStarUser == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewStarUser =
          LayoutSettingsItemBinding.bind(viewStarUser);

      id = R.id.viewTrustAndConfirmation;
      View viewTrustAndConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (viewTrustAndConfirmation == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewTrustAndConfirmation =
          LayoutSettingsItemBinding.bind(viewTrustAndConfirmation);

      id = R.id.viewTrustLevel;
      View viewTrustLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewTrustLevel == null) {
        break missingId;
      }
      LayoutSettingsTrustlevelBinding binding_viewTrustLevel =
          LayoutSettingsTrustlevelBinding.bind(viewTrustLevel);

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSettingsAccountmanagementBinding((LinearLayout) rootView, btnBack,
          pnlHeader, binding_viewAbout, binding_viewAccountId, binding_viewChangePasswordNew,
          binding_viewDeleteAccount, binding_viewNickName, binding_viewStarUser,
          binding_viewTrustAndConfirmation, binding_viewTrustLevel);
    }
    // Example: if viewStarUser is missing, the seven lookups before it succeed and their rows are
    // wrapped, then the break leaves id = R.id.viewStarUser. Those nested bindings are dropped,
    // and the message names only viewStarUser.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding ever escapes: a caller either gets every field set or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
