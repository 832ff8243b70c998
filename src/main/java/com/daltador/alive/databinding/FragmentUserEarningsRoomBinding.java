/*
 * Binds the room earnings layout, rooted in a ConstraintLayout, to 27 typed child references.
 * These are a RoundedImageView, two ImageViews, a run of ControlTextViews, and LinearLayout
 * containers plus one FrameLayout. Both inflate overloads build the tree from
 * R.layout.fragment_user_earnings_room and defer to bind. bind walks the ids in alphabetical order
 * of name and stops at the first absent one. Only a complete set reaches the private constructor,
 * so every public field of a returned binding is non-null and never reassigned, and no state is
 * shared between instances.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class FragmentUserEarningsRoomBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which is cast to ConstraintLayout only after every lookup
   * succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the shapeimageview library's RoundedImageView, so bind needs the view with this id to
   * be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ControlTextView tvActiveLabel;

  @NonNull
  public final ControlTextView tvActiveValue;

  @NonNull
  public final ControlTextView tvAwesomePoint;

  @NonNull
  public final ControlTextView tvAwesomePointLabel;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvCharmsWater;

  @NonNull
  public final ControlTextView tvCoinsEarnings;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvEarnings;

  @NonNull
  public final ControlTextView tvMicDuration;

  @NonNull
  public final ControlTextView tvNewUser;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRoomData;

  @NonNull
  public final ControlTextView tvType;

  @NonNull
  public final ControlTextView tvUserEarnings;

  /**
   * A container separate from tvDateline; both ids are required and looked up on their own.
   */
  @NonNull
  public final LinearLayout viewDateline;

  /**
   * viewDetail1 to viewDetail5 are five separate required fields, not a list. A sixth row would
   * need its own field, constructor parameter, lookup and constructor argument, each kept in the
   * same position.
   */
  @NonNull
  public final LinearLayout viewDetail1;

  @NonNull
  public final LinearLayout viewDetail2;

  @NonNull
  public final LinearLayout viewDetail3;

  @NonNull
  public final LinearLayout viewDetail4;

  @NonNull
  public final LinearLayout viewDetail5;

  @NonNull
  public final LinearLayout viewParty;

  /**
   * The only FrameLayout among the children; if the layout gives this id another class, bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout viewTop;

  @NonNull
  public final LinearLayout viewUser;

  /**
   * Parameter order must match the argument list in bind exactly. Most neighbours share the
   * ControlTextView type, so swapping tvCharms and tvCharmsWater would still compile and silently
   * bind the wrong views.
   */
  private FragmentUserEarningsRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivTip,
      @NonNull ControlTextView tvActiveLabel, @NonNull ControlTextView tvActiveValue,
      @NonNull ControlTextView tvAwesomePoint, @NonNull ControlTextView tvAwesomePointLabel,
      @NonNull ControlTextView tvCharms, @NonNull ControlTextView tvCharmsWater,
      @NonNull ControlTextView tvCoinsEarnings, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvEarnings, @NonNull ControlTextView tvMicDuration,
      @NonNull ControlTextView tvNewUser, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRoomData, @NonNull ControlTextView tvType,
      @NonNull ControlTextView tvUserEarnings, @NonNull LinearLayout viewDateline,
      @NonNull LinearLayout viewDetail1, @NonNull LinearLayout viewDetail2,
      @NonNull LinearLayout viewDetail3, @NonNull LinearLayout viewDetail4,
      @NonNull LinearLayout viewDetail5, @NonNull LinearLayout viewParty,
      @NonNull FrameLayout viewTop, @NonNull LinearLayout viewUser) {
    // Plain reference assignments; the instance does no lookups and holds nothing beyond these
    // views.
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.tvActiveLabel = tvActiveLabel;
    this.tvActiveValue = tvActiveValue;
    this.tvAwesomePoint = tvAwesomePoint;
    this.tvAwesomePointLabel = tvAwesomePointLabel;
    this.tvCharms = tvCharms;
    this.tvCharmsWater = tvCharmsWater;
    this.tvCoinsEarnings = tvCoinsEarnings;
    this.tvDateline = tvDateline;
    this.tvEarnings = tvEarnings;
    this.tvMicDuration = tvMicDuration;
    this.tvNewUser = tvNewUser;
    this.tvNickname = tvNickname;
    this.tvRoomData = tvRoomData;
    this.tvType = tvType;
    this.tvUserEarnings = tvUserEarnings;
    this.viewDateline = viewDateline;
    this.viewDetail1 = viewDetail1;
    this.viewDetail2 = viewDetail2;
    this.viewDetail3 = viewDetail3;
    this.viewDetail4 = viewDetail4;
    this.viewDetail5 = viewDetail5;
    this.viewParty = viewParty;
    this.viewTop = viewTop;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout for callers.
    return rootView;
  }

  @NonNull
  public static FragmentUserEarningsRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree; the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserEarningsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching is left to the explicit addView,
    // so a true attachToParent with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_earnings_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserEarningsRoomBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The generic lookup returns whatever type the variable declares. A view with this id of
      // another class throws ClassCastException at this assignment, not the missing-view error.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // The label and the value use separate ids, both required; tvActiveLabel is checked first.
      id = R.id.tvActiveLabel;
      ControlTextView tvActiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLabel == null) {
        break missingId;
      }

      id = R.id.tvActiveValue;
      ControlTextView tvActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveValue == null) {
        break missingId;
      }

      // Alphabetical order puts tvAwesomePoint before tvAwesomePointLabel, so with both absent
      // only tvAwesomePoint is reported.
      id = R.id.tvAwesomePoint;
      ControlTextView tvAwesomePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAwesomePoint == null) {
        break missingId;
      }

      id = R.id.tvAwesomePointLabel;
      ControlTextView tvAwesomePointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAwesomePointLabel == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      // Checked after tvCharms, so if both are missing the message names tvCharms.
      id = R.id.tvCharmsWater;
      ControlTextView tvCharmsWater = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmsWater == null) {
        break missingId;
      }

      id = R.id.tvCoinsEarnings;
      ControlTextView tvCoinsEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsEarnings == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvEarnings;
      ControlTextView tvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnings == null) {
        break missingId;
      }

      id = R.id.tvMicDuration;
      ControlTextView tvMicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMicDuration == null) {
        break missingId;
      }

      id = R.id.tvNewUser;
      ControlTextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRoomData;
      ControlTextView tvRoomData = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomData == null) {
        break missingId;
      }

      id = R.id.tvType;
      ControlTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUserEarnings;
      ControlTextView tvUserEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEarnings == null) {
        break missingId;
      }

      // From here the lookups move to containers; each declared class must still match the
      // layout's view.
      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      // The detail rows are checked in numeric order. With viewDetail2 and viewDetail4 both
      // absent, the exception names viewDetail2, and viewDetail4 is never looked up.
      id = R.id.viewDetail1;
      LinearLayout viewDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail1 == null) {
        break missingId;
      }

      id = R.id.viewDetail2;
      LinearLayout viewDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail2 == null) {
        break missingId;
      }

      id = R.id.viewDetail3;
      LinearLayout viewDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail3 == null) {
        break missingId;
      }

      id = R.id.viewDetail4;
      LinearLayout viewDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail4 == null) {
        break missingId;
      }

      id = R.id.viewDetail5;
      LinearLayout viewDetail5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail5 == null) {
        break missingId;
      }

      id = R.id.viewParty;
      LinearLayout viewParty = ViewBindings.findChildViewById(rootView, id);
      if (viewParty == null) {
        break missingId;
      }

      // Declared FrameLayout, unlike the LinearLayout containers checked around it.
      id = R.id.viewTop;
      FrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Last lookup; passing it is the only way to reach the constructor.
      id = R.id.viewUser;
      LinearLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // Arguments mirror the constructor's parameter order. The root cast runs only here, so a
      // root of another class fails only once all 27 children are found.
      return new FragmentUserEarningsRoomBinding((ConstraintLayout) rootView, ivAvatar, ivBack,
          ivTip, tvActiveLabel, tvActiveValue, tvAwesomePoint, tvAwesomePointLabel, tvCharms,
          tvCharmsWater, tvCoinsEarnings, tvDateline, tvEarnings, tvMicDuration, tvNewUser,
          tvNickname, tvRoomData, tvType, tvUserEarnings, viewDateline, viewDetail1, viewDetail2,
          viewDetail3, viewDetail4, viewDetail5, viewParty, viewTop, viewUser);
    }
    // The id still holds the last one assigned, which is the lookup that failed, e.g.
    // "com.daltador.alive:id/viewDetail3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
