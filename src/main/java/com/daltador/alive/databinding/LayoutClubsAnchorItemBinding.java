/*
 * Binds a LinearLayout-rooted row layout to eight TextView children, which hold a dateline, live
 * duration, live streaming, and four charm figures. inflate builds the layout without attaching
 * it, optionally adds it to the parent, then calls bind. bind looks up the eight views one after
 * another and throws on the first that is absent. Only a full set reaches the private constructor,
 * so each public field is non-null for the life of the binding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutClubsAnchorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCharmGame;

  @NonNull
  public final TextView tvCharmLuxuryGifts;

  @NonNull
  public final TextView tvCharmSpecialGifts;

  @NonNull
  public final TextView tvDateline;

  @NonNull
  public final TextView tvGuardingCharm;

  @NonNull
  public final TextView tvLiveDuration;

  @NonNull
  public final TextView tvLiveStreaming;

  @NonNull
  public final TextView tvLuckCharm;

  /**
   * This stores the views found by bind. The parameter order must match the argument order at the
   * return in bind, since all of the children share the TextView type and a swap would still
   * compile.
   */
  private LayoutClubsAnchorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCharmGame, @NonNull TextView tvCharmLuxuryGifts,
      @NonNull TextView tvCharmSpecialGifts, @NonNull TextView tvDateline,
      @NonNull TextView tvGuardingCharm, @NonNull TextView tvLiveDuration,
      @NonNull TextView tvLiveStreaming, @NonNull TextView tvLuckCharm) {
    this.rootView = rootView;
    this.tvCharmGame = tvCharmGame;
    this.tvCharmLuxuryGifts = tvCharmLuxuryGifts;
    this.tvCharmSpecialGifts = tvCharmSpecialGifts;
    this.tvDateline = tvDateline;
    this.tvGuardingCharm = tvGuardingCharm;
    this.tvLiveDuration = tvLiveDuration;
    this.tvLiveStreaming = tvLiveStreaming;
    this.tvLuckCharm = tvLuckCharm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubsAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutClubsAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's root, which is what bind
    // expects. Giving parent still lets the root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.layout_clubs_anchor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubsAnchorItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    // The order here sets which ID is reported. If tvDateline and tvLuckCharm are both missing,
    // the block exits at tvDateline, the fourth lookup, and tvLuckCharm is never checked.
    missingId: {
      id = R.id.tvCharmGame;
      // findChildViewById yields null when no view below rootView has the ID. A view of a
      // non-TextView class would throw ClassCastException at the cast instead.
      TextView tvCharmGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharmGame == null) {
        break missingId;
      }

      id = R.id.tvCharmLuxuryGifts;
      TextView tvCharmLuxuryGifts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharmLuxuryGifts == null) {
        break missingId;
      }

      id = R.id.tvCharmSpecialGifts;
      TextView tvCharmSpecialGifts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharmSpecialGifts == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      TextView tvDateline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvGuardingCharm;
      TextView tvGuardingCharm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuardingCharm == null) {
        break missingId;
      }

      id = R.id.tvLiveDuration;
      TextView tvLiveDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDuration == null) {
        break missingId;
      }

      id = R.id.tvLiveStreaming;
      TextView tvLiveStreaming = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreaming == null) {
        break missingId;
      }

      id = R.id.tvLuckCharm;
      TextView tvLuckCharm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLuckCharm == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new LayoutClubsAnchorItemBinding((LinearLayout) rootView, tvCharmGame,
          tvCharmLuxuryGifts, tvCharmSpecialGifts, tvDateline, tvGuardingCharm, tvLiveDuration,
          tvLiveStreaming, tvLuckCharm);
    }
    // The numeric ID left in id is turned into its "package:id/name" form, for example
    // "<package>:id/tvDateline", so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
