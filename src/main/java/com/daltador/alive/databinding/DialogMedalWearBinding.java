/*
 * Binds dialog_medal_wear, whose LinearLayout root holds ten views: a FrameLayout, an ImageView,
 * an ImageWithTextView, four LinearLayouts and three RecyclerViews. Both inflate overloads end in
 * bind. bind resolves the ten ids in a fixed order and throws, naming the first one absent. Only
 * when all ten are found does it call the private constructor, so no field of a returned binding
 * is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class DialogMedalWearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageWithTextView imgTxt5;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAchievement;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llWearInfo;

  @NonNull
  public final RecyclerView rvAchievement;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvEdit;

  /**
   * Takes the ten views by position, and several share a type, so a swapped argument would compile
   * yet put a view in the wrong field; the order must match bind's call.
   */
  private DialogMedalWearBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClose,
      @NonNull ImageWithTextView imgTxt5, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAchievement, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llWearInfo,
      @NonNull RecyclerView rvAchievement, @NonNull RecyclerView rvActivity,
      @NonNull RecyclerView rvEdit) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.imgTxt5 = imgTxt5;
    this.ivClose = ivClose;
    this.llAchievement = llAchievement;
    this.llActivity = llActivity;
    this.llEmpty = llEmpty;
    this.llWearInfo = llWearInfo;
    this.rvAchievement = rvAchievement;
    this.rvActivity = rvActivity;
    this.rvEdit = rvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: getRoot() has no parent, and its root layout params are not resolved
   * against one.
   */
  @NonNull
  public static DialogMedalWearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater; parent only supplies layout params and is attached to
    // explicitly below, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_medal_wear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalWearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      // The view under imgTxt5 must be an ImageWithTextView; a view of another type fails the
      // assignment with ClassCastException rather than reaching the missing-view path.
      id = R.id.imgTxt5;
      ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAchievement;
      LinearLayout llAchievement = ViewBindings.findChildViewById(rootView, id);
      if (llAchievement == null) {
        break missingId;
      }

      id = R.id.llActivity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llWearInfo;
      LinearLayout llWearInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWearInfo == null) {
        break missingId;
      }

      // The three RecyclerView lookups come last, so a layout missing an earlier view reports that
      // one even if a RecyclerView is missing too.
      id = R.id.rvAchievement;
      RecyclerView rvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievement == null) {
        break missingId;
      }

      id = R.id.rvActivity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.rvEdit;
      RecyclerView rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      return new DialogMedalWearBinding((LinearLayout) rootView, flClose, imgTxt5, ivClose,
          llAchievement, llActivity, llEmpty, llWearInfo, rvAchievement, rvActivity, rvEdit);
    }
    // id holds the first failed lookup; e.g. if only llEmpty is absent, the five lookups before it
    // pass and the message names llEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
