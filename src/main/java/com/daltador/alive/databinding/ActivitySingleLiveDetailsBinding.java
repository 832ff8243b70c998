/*
 * Binds a layout made of a LinearLayout root holding twelve TextViews, an ImageView viewBack and a
 * LinearLayout viewTop. Inflation goes through bind, which resolves fourteen children by ID in the
 * order the fields are declared. It constructs the binding only when every one is present. A
 * missing child ends binding at once with a NullPointerException naming that child. Each field is
 * final and set once in the constructor.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class ActivitySingleLiveDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGiftCharm;

  @NonNull
  public final TextView tvGiftCharmN;

  @NonNull
  public final TextView tvGifters;

  @NonNull
  public final TextView tvLiveStreaming;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLuckyGiftCharm;

  @NonNull
  public final TextView tvLuxuryGiftCharm;

  @NonNull
  public final TextView tvNewFollowers;

  @NonNull
  public final TextView tvNewGuardians;

  @NonNull
  public final TextView tvSpecialGiftCharm;

  @NonNull
  public final TextView tvViewers;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Receives the resolved views in the same sequence bind looks them up. Every argument is
   * non-null because bind reaches this call only after all fourteen checks pass.
   */
  private ActivitySingleLiveDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvGiftCharm, @NonNull TextView tvGiftCharmN, @NonNull TextView tvGifters,
      @NonNull TextView tvLiveStreaming, @NonNull TextView tvLiveTime,
      @NonNull TextView tvLuckyGiftCharm, @NonNull TextView tvLuxuryGiftCharm,
      @NonNull TextView tvNewFollowers, @NonNull TextView tvNewGuardians,
      @NonNull TextView tvSpecialGiftCharm, @NonNull TextView tvViewers, @NonNull ImageView viewBack,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvGiftCharm = tvGiftCharm;
    this.tvGiftCharmN = tvGiftCharmN;
    this.tvGifters = tvGifters;
    this.tvLiveStreaming = tvLiveStreaming;
    this.tvLiveTime = tvLiveTime;
    this.tvLuckyGiftCharm = tvLuckyGiftCharm;
    this.tvLuxuryGiftCharm = tvLuxuryGiftCharm;
    this.tvNewFollowers = tvNewFollowers;
    this.tvNewGuardians = tvNewGuardians;
    this.tvSpecialGiftCharm = tvSpecialGiftCharm;
    this.tvViewers = tvViewers;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent separately. When attachToParent is true,
    // parent has to be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_single_live_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleLiveDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so a break leaves id naming the view just tried.
      // For example, with tvDate and tvGiftCharm found but tvGiftCharmN absent, id is
      // R.id.tvGiftCharmN when control leaves the block.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGiftCharm;
      TextView tvGiftCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCharm == null) {
        break missingId;
      }

      id = R.id.tvGiftCharmN;
      TextView tvGiftCharmN = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCharmN == null) {
        break missingId;
      }

      id = R.id.tvGifters;
      TextView tvGifters = ViewBindings.findChildViewById(rootView, id);
      if (tvGifters == null) {
        break missingId;
      }

      id = R.id.tvLiveStreaming;
      TextView tvLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreaming == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type check happens at each assignment. A view of an
      // unrelated type at one of these IDs fails with ClassCastException rather than the
      // missing-view message.
      id = R.id.tvLuckyGiftCharm;
      TextView tvLuckyGiftCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftCharm == null) {
        break missingId;
      }

      id = R.id.tvLuxuryGiftCharm;
      TextView tvLuxuryGiftCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvLuxuryGiftCharm == null) {
        break missingId;
      }

      id = R.id.tvNewFollowers;
      TextView tvNewFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFollowers == null) {
        break missingId;
      }

      id = R.id.tvNewGuardians;
      TextView tvNewGuardians = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGuardians == null) {
        break missingId;
      }

      id = R.id.tvSpecialGiftCharm;
      TextView tvSpecialGiftCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialGiftCharm == null) {
        break missingId;
      }

      id = R.id.tvViewers;
      TextView tvViewers = ViewBindings.findChildViewById(rootView, id);
      if (tvViewers == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // viewTop is the last required child. Once it is found no further lookups run, and the root
      // is cast to LinearLayout in the constructor call.
      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout root is not a LinearLayout,
      // after all children were already resolved.
      return new ActivitySingleLiveDetailsBinding((LinearLayout) rootView, tvDate, tvGiftCharm,
          tvGiftCharmN, tvGifters, tvLiveStreaming, tvLiveTime, tvLuckyGiftCharm,
          tvLuxuryGiftCharm, tvNewFollowers, tvNewGuardians, tvSpecialGiftCharm, tvViewers, viewBack,
          viewTop);
    }
    // Reached only via break. The name comes from the root's Resources, so the message carries the
    // package-qualified ID of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
