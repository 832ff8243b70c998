/*
 * Wraps the personal_third layout by finding sixteen child views by id beneath a LinearLayout root
 * and exposing them as public final fields. The inflate overloads create the view tree and pass it
 * to bind. bind performs the lookups in a fixed order and stops at the first absent id, throwing
 * with its resource name; otherwise it builds the instance through the private constructor. It
 * holds views of several container types, including FrameLayout, ConstraintLayout and the Flexbox
 * library's FlexboxLayout, each cast to that type during lookup.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind, so every field below has been found and null-checked before the
 * constructor stores it.
 */
public final class PersonalThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoArrow;

  @NonNull
  public final ImageView ivVideoCertificationLabel;

  @NonNull
  public final ImageView ivVideoCertificationTip;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Held as FrameLayout, matching its cast in bind; PersonalSixBinding holds a field of the same
   * name as LinearLayout, so the two are not interchangeable.
   */
  @NonNull
  public final FrameLayout llJoined;

  @NonNull
  public final LinearLayout llLocalTime;

  @NonNull
  public final ControlTextView tvCheckEdit;

  @NonNull
  public final ControlTextView tvJoinedTime;

  @NonNull
  public final ControlTextView tvLocalTime;

  @NonNull
  public final ControlTextView tvSixOccupation;

  @NonNull
  public final ControlTextView tvThirdSignature;

  @NonNull
  public final ControlTextView tvVideoCompleteReward;

  @NonNull
  public final ControlTextView tvVideoInReview;

  @NonNull
  public final ConstraintLayout verificationContainer;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * FlexboxLayout comes from the Flexbox library imported above; a view with this id of any other
   * type fails the cast in bind.
   */
  @NonNull
  public final FlexboxLayout viewVideoCertification;

  /**
   * Assigns each argument unchanged. The parameter order must match the call at the end of bind,
   * and since several parameters share a type, a swapped argument would still compile.
   */
  private PersonalThirdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVideoArrow,
      @NonNull ImageView ivVideoCertificationLabel, @NonNull ImageView ivVideoCertificationTip,
      @NonNull ImageView ivVideoCover, @NonNull FrameLayout llJoined,
      @NonNull LinearLayout llLocalTime, @NonNull ControlTextView tvCheckEdit,
      @NonNull ControlTextView tvJoinedTime, @NonNull ControlTextView tvLocalTime,
      @NonNull ControlTextView tvSixOccupation, @NonNull ControlTextView tvThirdSignature,
      @NonNull ControlTextView tvVideoCompleteReward, @NonNull ControlTextView tvVideoInReview,
      @NonNull ConstraintLayout verificationContainer, @NonNull FrameLayout videoContainer,
      @NonNull FlexboxLayout viewVideoCertification) {
    this.rootView = rootView;
    this.ivVideoArrow = ivVideoArrow;
    this.ivVideoCertificationLabel = ivVideoCertificationLabel;
    this.ivVideoCertificationTip = ivVideoCertificationTip;
    this.ivVideoCover = ivVideoCover;
    this.llJoined = llJoined;
    this.llLocalTime = llLocalTime;
    this.tvCheckEdit = tvCheckEdit;
    this.tvJoinedTime = tvJoinedTime;
    this.tvLocalTime = tvLocalTime;
    this.tvSixOccupation = tvSixOccupation;
    this.tvThirdSignature = tvThirdSignature;
    this.tvVideoCompleteReward = tvVideoCompleteReward;
    this.tvVideoInReview = tvVideoInReview;
    this.verificationContainer = verificationContainer;
    this.videoContainer = videoContainer;
    this.viewVideoCertification = viewVideoCertification;
  }

  /**
   * Returns the root passed to bind, which is the view that callers attach or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so nothing supplies layout params and the view is not added
   * anywhere.
   */
  @NonNull
  public static PersonalThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it directly.
   * When a parent is given, it also lets the inflater create matching layout params for the root.
   */
  @NonNull
  public static PersonalThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all these child ids, for example the personal_third
   * root; a wrong root type fails at the final cast with ClassCastException.
   */
  @NonNull
  public static PersonalThirdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if all views through tvSixOccupation exist but tvThirdSignature does not, ten
    // lookups succeed, id is left as R.id.tvThirdSignature and control jumps to the throw.
    missingId: {
      id = R.id.ivVideoArrow;
      ImageView ivVideoArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoArrow == null) {
        break missingId;
      }

      id = R.id.ivVideoCertificationLabel;
      ImageView ivVideoCertificationLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCertificationLabel == null) {
        break missingId;
      }

      id = R.id.ivVideoCertificationTip;
      ImageView ivVideoCertificationTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCertificationTip == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.llJoined;
      FrameLayout llJoined = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llJoined == null) {
        break missingId;
      }

      id = R.id.llLocalTime;
      LinearLayout llLocalTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLocalTime == null) {
        break missingId;
      }

      id = R.id.tvCheckEdit;
      ControlTextView tvCheckEdit = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckEdit == null) {
        break missingId;
      }

      id = R.id.tvJoinedTime;
      ControlTextView tvJoinedTime = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedTime == null) {
        break missingId;
      }

      id = R.id.tvLocalTime;
      ControlTextView tvLocalTime = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTime == null) {
        break missingId;
      }

      id = R.id.tvSixOccupation;
      ControlTextView tvSixOccupation = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSixOccupation == null) {
        break missingId;
      }

      id = R.id.tvThirdSignature;
      ControlTextView tvThirdSignature = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSignature == null) {
        break missingId;
      }

      id = R.id.tvVideoCompleteReward;
      ControlTextView tvVideoCompleteReward = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCompleteReward == null) {
        break missingId;
      }

      id = R.id.tvVideoInReview;
      ControlTextView tvVideoInReview = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInReview == null) {
        break missingId;
      }

      id = R.id.verificationContainer;
      ConstraintLayout verificationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (verificationContainer == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.viewVideoCertification;
      FlexboxLayout viewVideoCertification = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewVideoCertification == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed.
      return new PersonalThirdBinding((LinearLayout) rootView, ivVideoArrow, ivVideoCertificationLabel,
          ivVideoCertificationTip, ivVideoCover, llJoined, llLocalTime, tvCheckEdit, tvJoinedTime,
          tvLocalTime, tvSixOccupation, tvThirdSignature, tvVideoCompleteReward, tvVideoInReview,
          verificationContainer, videoContainer, viewVideoCertification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a binding; no partial instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
