/*
 * Binds the activity_medal layout's views to typed final fields, with a ConstraintLayout at the
 * root. The inflate overloads turn the layout resource into a view tree and pass its root to bind.
 * bind looks up thirteen required children in a fixed order and stores them in one instance. The
 * first child not found ends binding with a NullPointerException naming its resource ID, and no
 * partial binding is returned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMedalBinding implements ViewBinding {
  /**
   * The root view. bind casts it to ConstraintLayout, so a layout with another root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTag;

  /**
   * Typed as a CircleImageView from an outside library. The view found at this ID must be that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivMedal1, ivMedal2 and ivMedal3 are three separate required fields. Each is looked up and
   * null-checked on its own.
   */
  @NonNull
  public final ImageView ivMedal1;

  @NonNull
  public final ImageView ivMedal2;

  @NonNull
  public final ImageView ivMedal3;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final FrameLayout llMedalInfo;

  @NonNull
  public final LinearLayout llWear;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvName;

  /**
   * A ViewPager2 from androidx, not the older ViewPager, so the layout must declare that class at
   * this ID.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout viewTop;

  private ActivityMedalBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTag,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivMedal1,
      @NonNull ImageView ivMedal2, @NonNull ImageView ivMedal3, @NonNull ImageView ivRules,
      @NonNull FrameLayout llMedalInfo, @NonNull LinearLayout llWear, @NonNull TabLayout tabs,
      @NonNull TextView tvName, @NonNull ViewPager2 viewPager, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMedal1 = ivMedal1;
    this.ivMedal2 = ivMedal2;
    this.ivMedal3 = ivMedal3;
    this.ivRules = ivRules;
    this.llMedalInfo = llMedalInfo;
    this.llWear = llWear;
    this.tabs = tabs;
    this.tvName = tvName;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so a non-null parent only supplies layout params, then adds
   * the root by hand when asked. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // Checks run in field order, and id is updated before each lookup so it always names the view
    // being checked. For example, if both tabs and viewPager are absent, the message names tabs
    // because it is checked first.
    missingId: {
      id = R.id.flTag;
      FrameLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMedal1;
      ImageView ivMedal1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal1 == null) {
        break missingId;
      }

      id = R.id.ivMedal2;
      ImageView ivMedal2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal2 == null) {
        break missingId;
      }

      id = R.id.ivMedal3;
      ImageView ivMedal3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal3 == null) {
        break missingId;
      }

      id = R.id.ivRules;
      ImageView ivRules = ViewBindings.findChildViewById(rootView, id);
      if (ivRules == null) {
        break missingId;
      }

      id = R.id.llMedalInfo;
      FrameLayout llMedalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMedalInfo == null) {
        break missingId;
      }

      id = R.id.llWear;
      LinearLayout llWear = ViewBindings.findChildViewById(rootView, id);
      if (llWear == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is not bound to any public field here, only kept as rootView for getRoot.
      return new ActivityMedalBinding((ConstraintLayout) rootView, flTag, ivAvatar, ivBack, ivMedal1,
          ivMedal2, ivMedal3, ivRules, llMedalInfo, llWear, tabs, tvName, viewPager, viewTop);
    }
    // Resolves the integer ID to its resource name so the exception message says which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
