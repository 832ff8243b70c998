/*
 * Holds typed references to the views of the fragment_personal_setting layout, so callers reach
 * them without repeated id lookups. A caller gets an instance from inflate, which builds the
 * layout and hands its root to bind, or from bind directly on a view tree that is already
 * inflated. The private constructor runs only after every lookup in bind has succeeded, so each
 * field is final, set once and non-null. getRoot returns the RelativeLayout at the top of that
 * same tree. Eleven of the seventeen public view fields are SubItemMenu items.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPersonalSettingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root to RelativeLayout before storing
   * it, so a layout whose root is another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout centerbg;

  @NonNull
  public final FrameLayout centerbg1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final SubItemMenu simBlock;

  @NonNull
  public final SubItemMenu simChangePassword;

  @NonNull
  public final SubItemMenu simClearCache;

  @NonNull
  public final SubItemMenu simDeleteAccount;

  @NonNull
  public final SubItemMenu simEmail;

  @NonNull
  public final SubItemMenu simLanguage;

  @NonNull
  public final SubItemMenu simNotification;

  @NonNull
  public final SubItemMenu simPrivacy;

  @NonNull
  public final SubItemMenu simTeen;

  @NonNull
  public final SubItemMenu simTrashSetting;

  @NonNull
  public final SubItemMenu simVoiceAndVideo;

  @NonNull
  public final ControlTextView tvLogout;

  private FragmentPersonalSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout centerbg,
      @NonNull FrameLayout centerbg1, @NonNull ImageView ivBack, @NonNull FrameLayout pnlHeader,
      @NonNull SubItemMenu simBlock, @NonNull SubItemMenu simChangePassword,
      @NonNull SubItemMenu simClearCache, @NonNull SubItemMenu simDeleteAccount,
      @NonNull SubItemMenu simEmail, @NonNull SubItemMenu simLanguage,
      @NonNull SubItemMenu simNotification, @NonNull SubItemMenu simPrivacy,
      @NonNull SubItemMenu simTeen, @NonNull SubItemMenu simTrashSetting,
      @NonNull SubItemMenu simVoiceAndVideo, @NonNull ControlTextView tvLogout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.centerbg = centerbg;
    this.centerbg1 = centerbg1;
    this.ivBack = ivBack;
    this.pnlHeader = pnlHeader;
    this.simBlock = simBlock;
    this.simChangePassword = simChangePassword;
    this.simClearCache = simClearCache;
    this.simDeleteAccount = simDeleteAccount;
    this.simEmail = simEmail;
    this.simLanguage = simLanguage;
    this.simNotification = simNotification;
    this.simPrivacy = simPrivacy;
    this.simTeen = simTeen;
    this.simTrashSetting = simTrashSetting;
    this.simVoiceAndVideo = simVoiceAndVideo;
    this.tvLogout = tvLogout;
  }

  /**
   * Returns the same RelativeLayout instance on every call, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are ignored and the root is left unattached.
   */
  @NonNull
  public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from parent without adding the root to it. Attaching is then done by hand below, so
    // bind always receives the layout's own root rather than the parent that inflate returns when
    // it attaches.
    View root = inflater.inflate(R.layout.fragment_personal_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each child id in a fixed order, assigning id before each lookup so
   * it always names the view being searched for. For example, if appbar and centerbg are found but
   * centerbg1 is not, id holds R.id.centerbg1 when the block is left, the exception names that
   * resource, and the ids after it are never looked up.
   */
  @NonNull
  public static FragmentPersonalSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.centerbg;
      LinearLayout centerbg = ViewBindings.findChildViewById(rootView, id);
      if (centerbg == null) {
        break missingId;
      }

      id = R.id.centerbg1;
      FrameLayout centerbg1 = ViewBindings.findChildViewById(rootView, id);
      if (centerbg1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.simBlock;
      SubItemMenu simBlock = ViewBindings.findChildViewById(rootView, id);
      if (simBlock == null) {
        break missingId;
      }

      id = R.id.simChangePassword;
      SubItemMenu simChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (simChangePassword == null) {
        break missingId;
      }

      id = R.id.simClearCache;
      SubItemMenu simClearCache = ViewBindings.findChildViewById(rootView, id);
      if (simClearCache == null) {
        break missingId;
      }

      id = R.id.simDeleteAccount;
      SubItemMenu simDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (simDeleteAccount == null) {
        break missingId;
      }

      id = R.id.simEmail;
      SubItemMenu simEmail = ViewBindings.findChildViewById(rootView, id);
      if (simEmail == null) {
        break missingId;
      }

      id = R.id.simLanguage;
      SubItemMenu simLanguage = ViewBindings.findChildViewById(rootView, id);
      if (simLanguage == null) {
        break missingId;
      }

      id = R.id.simNotification;
      SubItemMenu simNotification = ViewBindings.findChildViewById(rootView, id);
      if (simNotification == null) {
        break missingId;
      }

      id = R.id.simPrivacy;
      SubItemMenu simPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (simPrivacy == null) {
        break missingId;
      }

      id = R.id.simTeen;
      SubItemMenu simTeen = ViewBindings.findChildViewById(rootView, id);
      if (simTeen == null) {
        break missingId;
      }

      id = R.id.simTrashSetting;
      SubItemMenu simTrashSetting = ViewBindings.findChildViewById(rootView, id);
      if (simTrashSetting == null) {
        break missingId;
      }

      id = R.id.simVoiceAndVideo;
      SubItemMenu simVoiceAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (simVoiceAndVideo == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      ControlTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have returned a view; the cast of rootView itself
      // is the one type assumption made here.
      return new FragmentPersonalSettingBinding((RelativeLayout) rootView, appbar, centerbg,
          centerbg1, ivBack, pnlHeader, simBlock, simChangePassword, simClearCache,
          simDeleteAccount, simEmail, simLanguage, simNotification, simPrivacy, simTeen,
          simTrashSetting, simVoiceAndVideo, tvLogout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as
    // com.daltador.alive:id/tvLogout, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a partly filled binding, keeps the non-null promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
