/*
 * Holds typed references to the views of the layout_details_live_head layout: a LinearLayout root
 * and thirteen TextViews. A caller either calls inflate, which builds the view tree and hands it
 * to bind, or calls bind directly on a tree it already has. bind resolves every child by resource
 * ID before it constructs the object, so an instance exists only when all thirteen children were
 * found; otherwise bind throws. All fields are final and set once in the constructor.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutDetailsLiveHeadBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllCharm;

  @NonNull
  public final TextView tvDateline;

  @NonNull
  public final TextView tvEffectiveDay;

  @NonNull
  public final TextView tvExtraCharm;

  @NonNull
  public final TextView tvGameCharm;

  @NonNull
  public final TextView tvGuardingCharm;

  @NonNull
  public final TextView tvLiveEffectiveDuration;

  @NonNull
  public final TextView tvLiveStreaming;

  @NonNull
  public final TextView tvLuckyGiftCharm;

  @NonNull
  public final TextView tvLuxuryGiftsCharm;

  @NonNull
  public final TextView tvSpecialGiftsCharm;

  @NonNull
  public final TextView tvSupportCharm;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LayoutDetailsLiveHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllCharm,
      @NonNull TextView tvDateline, @NonNull TextView tvEffectiveDay,
      @NonNull TextView tvExtraCharm, @NonNull TextView tvGameCharm,
      @NonNull TextView tvGuardingCharm, @NonNull TextView tvLiveEffectiveDuration,
      @NonNull TextView tvLiveStreaming, @NonNull TextView tvLuckyGiftCharm,
      @NonNull TextView tvLuxuryGiftsCharm, @NonNull TextView tvSpecialGiftsCharm,
      @NonNull TextView tvSupportCharm, @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.tvAllCharm = tvAllCharm;
    this.tvDateline = tvDateline;
    this.tvEffectiveDay = tvEffectiveDay;
    this.tvExtraCharm = tvExtraCharm;
    this.tvGameCharm = tvGameCharm;
    this.tvGuardingCharm = tvGuardingCharm;
    this.tvLiveEffectiveDuration = tvLiveEffectiveDuration;
    this.tvLiveStreaming = tvLiveStreaming;
    this.tvLuckyGiftCharm = tvLuckyGiftCharm;
    this.tvLuxuryGiftsCharm = tvLuxuryGiftsCharm;
    this.tvSpecialGiftsCharm = tvSpecialGiftsCharm;
    this.tvSupportCharm = tvSupportCharm;
    this.tvTotalDuration = tvTotalDuration;
  }

  /**
   * The returned LinearLayout is the same object that was passed to bind, so adding it to a screen
   * shows all the bound children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes are ignored and it is attached
   * nowhere; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static LayoutDetailsLiveHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsLiveHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: the parent is passed only so the inflater builds
    // layout parameters for that container, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.layout_details_live_head, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it; the
    // one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsLiveHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup jump past the return to the error code below, with id
    // still holding the ID that failed; for example, if tvAllCharm and tvDateline are found but
    // tvEffectiveDay is not, id equals R.id.tvEffectiveDay at the break.
    missingId: {
      id = R.id.tvAllCharm;
      TextView tvAllCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCharm == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      TextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvEffectiveDay;
      TextView tvEffectiveDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDay == null) {
        break missingId;
      }

      id = R.id.tvExtraCharm;
      TextView tvExtraCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCharm == null) {
        break missingId;
      }

      id = R.id.tvGameCharm;
      TextView tvGameCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCharm == null) {
        break missingId;
      }

      id = R.id.tvGuardingCharm;
      TextView tvGuardingCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardingCharm == null) {
        break missingId;
      }

      id = R.id.tvLiveEffectiveDuration;
      TextView tvLiveEffectiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEffectiveDuration == null) {
        break missingId;
      }

      id = R.id.tvLiveStreaming;
      TextView tvLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreaming == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftCharm;
      TextView tvLuckyGiftCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftCharm == null) {
        break missingId;
      }

      id = R.id.tvLuxuryGiftsCharm;
      TextView tvLuxuryGiftsCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvLuxuryGiftsCharm == null) {
        break missingId;
      }

      id = R.id.tvSpecialGiftsCharm;
      TextView tvSpecialGiftsCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialGiftsCharm == null) {
        break missingId;
      }

      id = R.id.tvSupportCharm;
      TextView tvSupportCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportCharm == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new LayoutDetailsLiveHeadBinding((LinearLayout) rootView, tvAllCharm, tvDateline,
          tvEffectiveDay, tvExtraCharm, tvGameCharm, tvGuardingCharm, tvLiveEffectiveDuration,
          tvLiveStreaming, tvLuckyGiftCharm, tvLuxuryGiftsCharm, tvSpecialGiftsCharm, tvSupportCharm,
          tvTotalDuration);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
