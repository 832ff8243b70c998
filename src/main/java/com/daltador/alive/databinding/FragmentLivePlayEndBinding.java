/*
 * Gives typed access to a large layout whose ConstraintLayout root, also exposed as container,
 * holds 25 child views found by id. Many of these come in pairs suffixed 1 and 2. Both inflate
 * overloads hand the root to bind, which checks the children in a fixed sequence that follows the
 * alphabetical order of their field names. Only after every lookup succeeds does bind call the
 * private constructor. When a lookup fails, bind throws a NullPointerException naming the id, so a
 * returned binding never holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentLivePlayEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRoot1;

  @NonNull
  public final CardView cardRoot2;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it in both
   * positions.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerLabel1;

  @NonNull
  public final FrameLayout containerLabel2;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCountry1;

  @NonNull
  public final ImageView ivCountry2;

  @NonNull
  public final ImageView ivCover1;

  @NonNull
  public final ImageView ivCover2;

  @NonNull
  public final ImageView ivLabel1;

  @NonNull
  public final ImageView ivLabel2;

  @NonNull
  public final ImageView ivStand1;

  @NonNull
  public final ImageView ivStand2;

  @NonNull
  public final ControlTextView tvFollow;

  @NonNull
  public final ControlTextView tvLiveEnd;

  @NonNull
  public final ControlTextView tvName1;

  @NonNull
  public final ControlTextView tvName2;

  @NonNull
  public final ControlTextView tvNext;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvOnline1;

  @NonNull
  public final ControlTextView tvOnline2;

  @NonNull
  public final ControlTextView tvViewProfile;

  @NonNull
  public final LinearLayout viewRecommend;

  @NonNull
  public final LinearLayout viewRecommendContent;

  /**
   * Within this class only bind calls this constructor, and it assigns every argument to the field
   * of the same name without checks.
   */
  private FragmentLivePlayEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot1, @NonNull CardView cardRoot2,
      @NonNull ConstraintLayout container, @NonNull FrameLayout containerLabel1,
      @NonNull FrameLayout containerLabel2, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivCountry1, @NonNull ImageView ivCountry2,
      @NonNull ImageView ivCover1, @NonNull ImageView ivCover2, @NonNull ImageView ivLabel1,
      @NonNull ImageView ivLabel2, @NonNull ImageView ivStand1, @NonNull ImageView ivStand2,
      @NonNull ControlTextView tvFollow, @NonNull ControlTextView tvLiveEnd,
      @NonNull ControlTextView tvName1, @NonNull ControlTextView tvName2,
      @NonNull ControlTextView tvNext, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvOnline1, @NonNull ControlTextView tvOnline2,
      @NonNull ControlTextView tvViewProfile, @NonNull LinearLayout viewRecommend,
      @NonNull LinearLayout viewRecommendContent) {
    this.rootView = rootView;
    this.cardRoot1 = cardRoot1;
    this.cardRoot2 = cardRoot2;
    this.container = container;
    this.containerLabel1 = containerLabel1;
    this.containerLabel2 = containerLabel2;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCountry1 = ivCountry1;
    this.ivCountry2 = ivCountry2;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivLabel1 = ivLabel1;
    this.ivLabel2 = ivLabel2;
    this.ivStand1 = ivStand1;
    this.ivStand2 = ivStand2;
    this.tvFollow = tvFollow;
    this.tvLiveEnd = tvLiveEnd;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvNext = tvNext;
    this.tvNickname = tvNickname;
    this.tvOnline1 = tvOnline1;
    this.tvOnline2 = tvOnline2;
    this.tvViewProfile = tvViewProfile;
    this.viewRecommend = viewRecommend;
    this.viewRecommendContent = viewRecommendContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same ConstraintLayout instance that container holds.
    return rootView;
  }

  @NonNull
  public static FragmentLivePlayEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlayEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and addView does the attaching, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_live_play_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlayEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the first failed lookup is reported: if cardRoot2 and tvNext are both missing, the
      // break at cardRoot2 leaves id set to cardRoot2, and tvNext is never searched.
      id = R.id.cardRoot1;
      CardView cardRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot1 == null) {
        break missingId;
      }

      id = R.id.cardRoot2;
      CardView cardRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot2 == null) {
        break missingId;
      }

      // The container is the root itself, not a child found by id. Because this cast runs after
      // both card lookups, a root that is not a ConstraintLayout but is also missing a card
      // reports the missing card instead of throwing ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.containerLabel1;
      FrameLayout containerLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel1 == null) {
        break missingId;
      }

      id = R.id.containerLabel2;
      FrameLayout containerLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById is generic, so the result is cast to CircleImageView when it is assigned
      // here; a view with this id of another class throws ClassCastException instead of taking the
      // missing-view path.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCountry1;
      ImageView ivCountry1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry1 == null) {
        break missingId;
      }

      id = R.id.ivCountry2;
      ImageView ivCountry2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry2 == null) {
        break missingId;
      }

      id = R.id.ivCover1;
      ImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.ivCover2;
      ImageView ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.ivLabel1;
      ImageView ivLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel1 == null) {
        break missingId;
      }

      id = R.id.ivLabel2;
      ImageView ivLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel2 == null) {
        break missingId;
      }

      id = R.id.ivStand1;
      ImageView ivStand1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStand1 == null) {
        break missingId;
      }

      id = R.id.ivStand2;
      ImageView ivStand2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStand2 == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      // The ControlTextView lookups follow the same cast rule, so each of these ids must belong to
      // a ControlTextView, not a plain TextView, for bind to succeed.
      ControlTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvLiveEnd;
      ControlTextView tvLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEnd == null) {
        break missingId;
      }

      id = R.id.tvName1;
      ControlTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      ControlTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      ControlTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOnline1;
      ControlTextView tvOnline1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline1 == null) {
        break missingId;
      }

      id = R.id.tvOnline2;
      ControlTextView tvOnline2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline2 == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      ControlTextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      id = R.id.viewRecommend;
      LinearLayout viewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend == null) {
        break missingId;
      }

      id = R.id.viewRecommendContent;
      LinearLayout viewRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendContent == null) {
        break missingId;
      }

      // The arguments are positional, and most of them share the types ImageView or
      // ControlTextView, so swapping two of them would still compile but would bind the wrong view
      // to a field; this order must match the constructor's parameter list.
      return new FragmentLivePlayEndBinding((ConstraintLayout) rootView, cardRoot1, cardRoot2,
          container, containerLabel1, containerLabel2, ivAvatar, ivBack, ivCountry1, ivCountry2,
          ivCover1, ivCover2, ivLabel1, ivLabel2, ivStand1, ivStand2, tvFollow, tvLiveEnd, tvName1,
          tvName2, tvNext, tvNickname, tvOnline1, tvOnline2, tvViewProfile, viewRecommend,
          viewRecommendContent);
    }
    // For example, a layout without viewRecommend yields "Missing required view with ID:
    // com.daltador.alive:id/viewRecommend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
