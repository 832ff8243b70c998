/*
 * Gives a LinearLayout-rooted layout typed access to fourteen required views: nine ControlTextView
 * fields and five LinearLayout fields. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks each view up in a fixed order and builds the binding only if all fourteen
 * are present; otherwise it throws. Every field of a returned instance is therefore non-null, and
 * none can change.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentRoomUserCenterInfoBinding implements ViewBinding {
  /**
   * Exactly the view handed to bind, cast to LinearLayout; getRoot returns this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvAwesomePoint;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvCharmsWater;

  @NonNull
  public final ControlTextView tvCoinsEarnings;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvMicDuration;

  @NonNull
  public final ControlTextView tvNewUser;

  @NonNull
  public final ControlTextView tvRoomData;

  @NonNull
  public final ControlTextView tvUserEarnings;

  @NonNull
  public final LinearLayout viewDateline;

  @NonNull
  public final LinearLayout viewDetail1;

  @NonNull
  public final LinearLayout viewDetail2;

  @NonNull
  public final LinearLayout viewDetail3;

  @NonNull
  public final LinearLayout viewDetail4;

  /**
   * Reachable only through bind, which has already checked each argument, so no argument here is
   * null.
   */
  private FragmentRoomUserCenterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvAwesomePoint, @NonNull ControlTextView tvCharms,
      @NonNull ControlTextView tvCharmsWater, @NonNull ControlTextView tvCoinsEarnings,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvMicDuration,
      @NonNull ControlTextView tvNewUser, @NonNull ControlTextView tvRoomData,
      @NonNull ControlTextView tvUserEarnings, @NonNull LinearLayout viewDateline,
      @NonNull LinearLayout viewDetail1, @NonNull LinearLayout viewDetail2,
      @NonNull LinearLayout viewDetail3, @NonNull LinearLayout viewDetail4) {
    this.rootView = rootView;
    this.tvAwesomePoint = tvAwesomePoint;
    this.tvCharms = tvCharms;
    this.tvCharmsWater = tvCharmsWater;
    this.tvCoinsEarnings = tvCoinsEarnings;
    this.tvDateline = tvDateline;
    this.tvMicDuration = tvMicDuration;
    this.tvNewUser = tvNewUser;
    this.tvRoomData = tvRoomData;
    this.tvUserEarnings = tvUserEarnings;
    this.viewDateline = viewDateline;
    this.viewDetail1 = viewDetail1;
    this.viewDetail2 = viewDetail2;
    this.viewDetail3 = viewDetail3;
    this.viewDetail4 = viewDetail4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomUserCenterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root is inflated detached and its layout attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomUserCenterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater always gets false and addView does the
    // attaching. This keeps the parent's layout params on the root. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_room_user_center_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only children of rootView are searched; a rootView that is not a ViewGroup yields null at
   * once, and tvAwesomePoint is reported missing. A child whose class differs from its local's
   * type throws ClassCastException instead.
   */
  @NonNull
  public static FragmentRoomUserCenterInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // The first null lookup breaks out with id set to that view's id. If tvCharms, the second
    // lookup, is absent, id is R.id.tvCharms and the twelve later lookups are skipped.
    missingId: {
      id = R.id.tvAwesomePoint;
      ControlTextView tvAwesomePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAwesomePoint == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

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

      id = R.id.tvRoomData;
      ControlTextView tvRoomData = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomData == null) {
        break missingId;
      }

      id = R.id.tvUserEarnings;
      ControlTextView tvUserEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEarnings == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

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

      // Runs only after all fourteen checks pass; the cast throws ClassCastException when the root
      // is not a LinearLayout.
      return new FragmentRoomUserCenterInfoBinding((LinearLayout) rootView, tvAwesomePoint,
          tvCharms, tvCharmsWater, tvCoinsEarnings, tvDateline, tvMicDuration, tvNewUser,
          tvRoomData, tvUserEarnings, viewDateline, viewDetail1, viewDetail2, viewDetail3,
          viewDetail4);
    }
    // Turns the failing id into a package:id/entry name for the message; an id unknown to the
    // resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
