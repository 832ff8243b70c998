/*
 * Binds a LinearLayout-rooted row layout to ten TextView children. These are the same eight as the
 * anchor row plus tvEffectiveBroadcaster and tvLiveNumber. inflate builds the layout with attach
 * off, adds it to the parent only when asked, and passes the root to bind. bind resolves the ten
 * IDs in a fixed order and throws with the first missing one's resource name. Otherwise it stores
 * them through the private constructor, so every public field is non-null.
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

public final class LayoutClubsLeaderItemBinding implements ViewBinding {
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
  public final TextView tvEffectiveBroadcaster;

  @NonNull
  public final TextView tvGuardingCharm;

  @NonNull
  public final TextView tvLiveDuration;

  @NonNull
  public final TextView tvLiveNumber;

  @NonNull
  public final TextView tvLiveStreaming;

  @NonNull
  public final TextView tvLuckCharm;

  /**
   * The ten TextView parameters share one type, so their order must match the return in bind
   * exactly. The compiler would not flag two that were swapped.
   */
  private LayoutClubsLeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCharmGame, @NonNull TextView tvCharmLuxuryGifts,
      @NonNull TextView tvCharmSpecialGifts, @NonNull TextView tvDateline,
      @NonNull TextView tvEffectiveBroadcaster, @NonNull TextView tvGuardingCharm,
      @NonNull TextView tvLiveDuration, @NonNull TextView tvLiveNumber,
      @NonNull TextView tvLiveStreaming, @NonNull TextView tvLuckCharm) {
    this.rootView = rootView;
    this.tvCharmGame = tvCharmGame;
    this.tvCharmLuxuryGifts = tvCharmLuxuryGifts;
    this.tvCharmSpecialGifts = tvCharmSpecialGifts;
    this.tvDateline = tvDateline;
    this.tvEffectiveBroadcaster = tvEffectiveBroadcaster;
    this.tvGuardingCharm = tvGuardingCharm;
    this.tvLiveDuration = tvLiveDuration;
    this.tvLiveNumber = tvLiveNumber;
    this.tvLiveStreaming = tvLiveStreaming;
    this.tvLuckCharm = tvLuckCharm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static LayoutClubsLeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubsLeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root and not parent. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_clubs_leader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubsLeaderItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    // Lookups stop at the first miss. If tvEffectiveBroadcaster is absent, the four views before
    // it are found, id is left at R.id.tvEffectiveBroadcaster, and the remaining five are not
    // searched.
    missingId: {
      id = R.id.tvCharmGame;
      // The result is null when no descendant has the ID, and the cast throws ClassCastException
      // if the view is not a TextView.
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

      id = R.id.tvEffectiveBroadcaster;
      TextView tvEffectiveBroadcaster = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveBroadcaster == null) {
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

      id = R.id.tvLiveNumber;
      TextView tvLiveNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNumber == null) {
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

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutClubsLeaderItemBinding((LinearLayout) rootView, tvCharmGame,
          tvCharmLuxuryGifts, tvCharmSpecialGifts, tvDateline, tvEffectiveBroadcaster,
          tvGuardingCharm, tvLiveDuration, tvLiveNumber, tvLiveStreaming, tvLuckCharm);
    }
    // getResourceName maps the ID to a "package:id/name" string for the message. It throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
