/*
 * Binds the thirteen required views of layout_live_streaming_head, nearly all of them TextViews,
 * to final fields under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * checks the ids in declaration order and throws for the first absent one. Only when all are found
 * does bind call the private constructor. Callers then reach each view directly through its field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLiveStreamingHeadBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested ConstraintLayout found by id inside the tree, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * The only EditText among the fields, so it is the one view here whose text the user can edit
   * directly.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivSearch;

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
  public final TextView tvLuckCharmGifts;

  /**
   * Private, so instances come only from bind; it just stores the references bind has already
   * checked.
   */
  private LayoutLiveStreamingHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etName, @NonNull ImageView ivSearch,
      @NonNull TextView tvCharmGame, @NonNull TextView tvCharmLuxuryGifts,
      @NonNull TextView tvCharmSpecialGifts, @NonNull TextView tvDateline,
      @NonNull TextView tvEffectiveBroadcaster, @NonNull TextView tvGuardingCharm,
      @NonNull TextView tvLiveDuration, @NonNull TextView tvLiveNumber,
      @NonNull TextView tvLiveStreaming, @NonNull TextView tvLuckCharmGifts) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etName = etName;
    this.ivSearch = ivSearch;
    this.tvCharmGame = tvCharmGame;
    this.tvCharmLuxuryGifts = tvCharmLuxuryGifts;
    this.tvCharmSpecialGifts = tvCharmSpecialGifts;
    this.tvDateline = tvDateline;
    this.tvEffectiveBroadcaster = tvEffectiveBroadcaster;
    this.tvGuardingCharm = tvGuardingCharm;
    this.tvLiveDuration = tvLiveDuration;
    this.tvLiveNumber = tvLiveNumber;
    this.tvLiveStreaming = tvLiveStreaming;
    this.tvLuckCharmGifts = tvLuckCharmGifts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveStreamingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no LayoutParams are generated for the root, so its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveStreamingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent, if any, only supplies LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.layout_live_streaming_head, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveStreamingHeadBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, which the error path relies on to name the
    // missing view.
    int id;
    // Any null result breaks out of this block, so the constructor call is reached only when all
    // thirteen lookups succeed.
    missingId: {
      id = R.id.clSearch;
      // The generic return is cast to ConstraintLayout at this assignment, so a view of another
      // class under this id throws ClassCastException here.
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvCharmGame;
      TextView tvCharmGame = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmGame == null) {
        break missingId;
      }

      id = R.id.tvCharmLuxuryGifts;
      TextView tvCharmLuxuryGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmLuxuryGifts == null) {
        break missingId;
      }

      id = R.id.tvCharmSpecialGifts;
      TextView tvCharmSpecialGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmSpecialGifts == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      TextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvEffectiveBroadcaster;
      TextView tvEffectiveBroadcaster = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveBroadcaster == null) {
        break missingId;
      }

      id = R.id.tvGuardingCharm;
      TextView tvGuardingCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardingCharm == null) {
        break missingId;
      }

      id = R.id.tvLiveDuration;
      TextView tvLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDuration == null) {
        break missingId;
      }

      id = R.id.tvLiveNumber;
      TextView tvLiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNumber == null) {
        break missingId;
      }

      id = R.id.tvLiveStreaming;
      TextView tvLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreaming == null) {
        break missingId;
      }

      id = R.id.tvLuckCharmGifts;
      TextView tvLuckCharmGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckCharmGifts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutLiveStreamingHeadBinding((LinearLayout) rootView, clSearch, etName, ivSearch,
          tvCharmGame, tvCharmLuxuryGifts, tvCharmSpecialGifts, tvDateline, tvEffectiveBroadcaster,
          tvGuardingCharm, tvLiveDuration, tvLiveNumber, tvLiveStreaming, tvLuckCharmGifts);
    }
    // Example: with only tvDateline absent, the seven lookups before it pass, id is
    // R.id.tvDateline, and the message names that id's full resource name; later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
