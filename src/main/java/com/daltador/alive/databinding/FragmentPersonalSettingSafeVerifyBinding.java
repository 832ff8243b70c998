/*
 * Gives typed, ready-to-use references to the twenty child views of the
 * fragment_personal_setting_safe_verify layout and to its root. Callers either inflate, which
 * builds the tree and hands its root to bind, or call bind on a tree that already exists. bind
 * resolves each id in a fixed order and, once all twenty are found, passes them to the private
 * constructor. A missing view makes bind throw instead of returning a partly filled binding, and
 * no field changes after construction.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.personal_center.view.OtherVerifyItem;
import com.daltador.alive.ui.personal_center.view.SafeVerifyItem;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.daltador.alive.ui.view.live.HPVerifyProgress;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPersonalSettingSafeVerifyBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null: bind assigns each one only after its lookup returned
   * a view, so callers need no null checks.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivFaceTip;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final SubItemMenu simDelAccount;

  @NonNull
  public final SafeVerifyItem sviEmail;

  @NonNull
  public final SafeVerifyItem sviPhone;

  @NonNull
  public final SafeVerifyItem sviSetPassword;

  @NonNull
  public final SafeVerifyItem sviVideoVerify;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvFaceStatus;

  @NonNull
  public final ControlTextView tvSafeUser;

  @NonNull
  public final ControlTextView tvTrustScore;

  @NonNull
  public final OtherVerifyItem viewBindFaceBook;

  @NonNull
  public final OtherVerifyItem viewBindGoogle;

  @NonNull
  public final FrameLayout viewFaceVerify;

  @NonNull
  public final HPVerifyProgress viewProgress;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor just stores the references.
   */
  private FragmentPersonalSettingSafeVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivBack, @NonNull ImageView ivCertification,
      @NonNull ImageView ivFaceTip, @NonNull ImageView ivRightArrow, @NonNull ImageView ivTip,
      @NonNull FrameLayout pnlHeader, @NonNull SubItemMenu simDelAccount,
      @NonNull SafeVerifyItem sviEmail, @NonNull SafeVerifyItem sviPhone,
      @NonNull SafeVerifyItem sviSetPassword, @NonNull SafeVerifyItem sviVideoVerify,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvFaceStatus,
      @NonNull ControlTextView tvSafeUser, @NonNull ControlTextView tvTrustScore,
      @NonNull OtherVerifyItem viewBindFaceBook, @NonNull OtherVerifyItem viewBindGoogle,
      @NonNull FrameLayout viewFaceVerify, @NonNull HPVerifyProgress viewProgress) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.ivCertification = ivCertification;
    this.ivFaceTip = ivFaceTip;
    this.ivRightArrow = ivRightArrow;
    this.ivTip = ivTip;
    this.pnlHeader = pnlHeader;
    this.simDelAccount = simDelAccount;
    this.sviEmail = sviEmail;
    this.sviPhone = sviPhone;
    this.sviSetPassword = sviSetPassword;
    this.sviVideoVerify = sviVideoVerify;
    this.tvAction = tvAction;
    this.tvFaceStatus = tvFaceStatus;
    this.tvSafeUser = tvSafeUser;
    this.tvTrustScore = tvTrustScore;
    this.viewBindFaceBook = viewBindFaceBook;
    this.viewBindGoogle = viewBindGoogle;
    this.viewFaceVerify = viewFaceVerify;
    this.viewProgress = viewProgress;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams until a caller adds the view to a container.
   */
  @NonNull
  public static FragmentPersonalSettingSafeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingSafeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent only supplies LayoutParams for the root, and with
    // attachToRoot true inflate would return parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_personal_setting_safe_verify, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap a tree inflated elsewhere, for example a fragment's view; each call does all twenty
   * lookups again and returns a new binding.
   */
  @NonNull
  public static FragmentPersonalSettingSafeVerifyBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is reported below.
    int id;
    // Because id is set before each lookup, it still names the failing view after the break; for
    // example, with appbar found and ivBack absent, id is R.id.ivBack and the eighteen lookups
    // after it are skipped.
    missingId: {
      id = R.id.appbar;
      // findChildViewById skips rootView itself and returns null when rootView is not a ViewGroup
      // or no descendant has the id; its generic result is cast on assignment, so a view of
      // another class under this id throws ClassCastException instead.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCertification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.ivFaceTip;
      ImageView ivFaceTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceTip == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.simDelAccount;
      SubItemMenu simDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (simDelAccount == null) {
        break missingId;
      }

      id = R.id.sviEmail;
      SafeVerifyItem sviEmail = ViewBindings.findChildViewById(rootView, id);
      if (sviEmail == null) {
        break missingId;
      }

      id = R.id.sviPhone;
      SafeVerifyItem sviPhone = ViewBindings.findChildViewById(rootView, id);
      if (sviPhone == null) {
        break missingId;
      }

      id = R.id.sviSetPassword;
      SafeVerifyItem sviSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (sviSetPassword == null) {
        break missingId;
      }

      id = R.id.sviVideoVerify;
      SafeVerifyItem sviVideoVerify = ViewBindings.findChildViewById(rootView, id);
      if (sviVideoVerify == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvFaceStatus;
      ControlTextView tvFaceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceStatus == null) {
        break missingId;
      }

      id = R.id.tvSafeUser;
      ControlTextView tvSafeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeUser == null) {
        break missingId;
      }

      id = R.id.tvTrustScore;
      ControlTextView tvTrustScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustScore == null) {
        break missingId;
      }

      id = R.id.viewBindFaceBook;
      OtherVerifyItem viewBindFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (viewBindFaceBook == null) {
        break missingId;
      }

      id = R.id.viewBindGoogle;
      OtherVerifyItem viewBindGoogle = ViewBindings.findChildViewById(rootView, id);
      if (viewBindGoogle == null) {
        break missingId;
      }

      id = R.id.viewFaceVerify;
      FrameLayout viewFaceVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewFaceVerify == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      HPVerifyProgress viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentPersonalSettingSafeVerifyBinding((LinearLayout) rootView, appbar, ivBack,
          ivCertification, ivFaceTip, ivRightArrow, ivTip, pnlHeader, simDelAccount, sviEmail,
          sviPhone, sviSetPassword, sviVideoVerify, tvAction, tvFaceStatus, tvSafeUser,
          tvTrustScore, viewBindFaceBook, viewBindGoogle, viewFaceVerify, viewProgress);
    }
    // getResourceName gives the full package:type/entry form of the id, such as one ending in
    // id/ivBack in the case traced above; an id unknown to these resources throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
