/*
 * Binds the dialog_guardian_success layout, a ConstraintLayout root with fourteen required
 * children: two RecyclerViews, two CircleImageViews, an ImageView, four ControlTextViews, a plain
 * View, a GuardianIcoView, two LinearLayouts and a FrameLayout. Either inflate overload ends in
 * bind, which finds every child in declaration order and passes them with the root to the private
 * constructor. A single absent id aborts with a NullPointerException naming it. The fields are
 * final, and the holder keeps no other state.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogGuardianSuccessBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final CircleImageView ivGuardianAvatar;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final RecyclerView recyclerViewPay;

  @NonNull
  public final RecyclerView recyclerViewPower;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvGuardianPowerTitle;

  @NonNull
  public final ControlTextView tvGuardianTo;

  @NonNull
  public final ControlTextView tvPurchase;

  @NonNull
  public final View viewBg;

  @NonNull
  public final GuardianIcoView viewGuardian;

  @NonNull
  public final LinearLayout viewGuardianPayTitle;

  @NonNull
  public final LinearLayout viewGuardianPower;

  @NonNull
  public final FrameLayout viewTopFrame;

  /**
   * Argument order matches the lookup order in bind; both RecyclerViews and several
   * ControlTextViews share types, so swapping same-typed arguments would still compile while
   * wiring fields to the wrong views.
   */
  private DialogGuardianSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAction,
      @NonNull CircleImageView ivGuardianAvatar, @NonNull CircleImageView ivSelfAvatar,
      @NonNull RecyclerView recyclerViewPay, @NonNull RecyclerView recyclerViewPower,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvGuardianPowerTitle,
      @NonNull ControlTextView tvGuardianTo, @NonNull ControlTextView tvPurchase,
      @NonNull View viewBg, @NonNull GuardianIcoView viewGuardian,
      @NonNull LinearLayout viewGuardianPayTitle, @NonNull LinearLayout viewGuardianPower,
      @NonNull FrameLayout viewTopFrame) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivGuardianAvatar = ivGuardianAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.recyclerViewPay = recyclerViewPay;
    this.recyclerViewPower = recyclerViewPower;
    this.tvDateline = tvDateline;
    this.tvGuardianPowerTitle = tvGuardianPowerTitle;
    this.tvGuardianTo = tvGuardianTo;
    this.tvPurchase = tvPurchase;
    this.viewBg = viewBg;
    this.viewGuardian = viewGuardian;
    this.viewGuardianPayTitle = viewGuardianPayTitle;
    this.viewGuardianPower = viewGuardianPower;
    this.viewTopFrame = viewTopFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuardianSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardianSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the next step so the value
    // handed to bind is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.dialog_guardian_success, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardianSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks here with id naming the view just tried; for example, if
    // recyclerViewPower is missing, the four earlier lookups succeed, the break leaves id =
    // R.id.recyclerViewPower and the nine later lookups never run.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivGuardianAvatar;
      // Assignment casts the generic result to CircleImageView, so an id bound to another view
      // class throws ClassCastException instead of reaching the null check.
      CircleImageView ivGuardianAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardianAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPay;
      RecyclerView recyclerViewPay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPay == null) {
        break missingId;
      }

      id = R.id.recyclerViewPower;
      RecyclerView recyclerViewPower = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPower == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvGuardianPowerTitle;
      ControlTextView tvGuardianPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianPowerTitle == null) {
        break missingId;
      }

      id = R.id.tvGuardianTo;
      ControlTextView tvGuardianTo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianTo == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      ControlTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // Any view found under this id is accepted, since the target type is plain View.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewGuardian;
      GuardianIcoView viewGuardian = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardian == null) {
        break missingId;
      }

      id = R.id.viewGuardianPayTitle;
      LinearLayout viewGuardianPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardianPayTitle == null) {
        break missingId;
      }

      id = R.id.viewGuardianPower;
      LinearLayout viewGuardianPower = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardianPower == null) {
        break missingId;
      }

      id = R.id.viewTopFrame;
      // Last of fourteen lookups; success here means every required child is present.
      FrameLayout viewTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFrame == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if rootView is not this layout's
      // root type.
      return new DialogGuardianSuccessBinding((ConstraintLayout) rootView, ivAction,
          ivGuardianAvatar, ivSelfAvatar, recyclerViewPay, recyclerViewPower, tvDateline,
          tvGuardianPowerTitle, tvGuardianTo, tvPurchase, viewBg, viewGuardian,
          viewGuardianPayTitle, viewGuardianPower, viewTopFrame);
    }
    // getResourceName gives a package:type/entry name, so a missing viewTopFrame yields a message
    // ending in id/viewTopFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
