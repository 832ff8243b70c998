/*
 * Binds the fragment_clubs_anchor layout: an inflated or existing view tree goes through bind,
 * which resolves eleven child views by id and stores them in public final fields beside the
 * LinearLayout root. The lookups run in a fixed order, and the first null aborts the whole bind
 * with an exception naming that id. Callers therefore get either a binding with every view present
 * or none at all. The constructor is private, so instances come only from bind and hold no other
 * state.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

@SuppressWarnings("all")
public final class FragmentClubsAnchorBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same View passed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final FrameLayout flNotice;

  public final RoundedImageView ivImage;

  public final RecyclerView rvClubsLive;

  public final TextView tvClubMembers;

  public final TextView tvClubName;

  public final TextView tvCulbId;

  public final TextView tvCulbLine;

  public final TextView tvFollowers;

  public final TextView tvGrounp;

  /**
   * bind assigns the view found under this id to a ControlTextView, so if the layout declares a
   * different class there the assignment fails with a ClassCastException.
   */
  public final ControlTextView tvNotice;

  public final TextView tvPolicy;

  private FragmentClubsAnchorBinding(
      LinearLayout rootView,
      FrameLayout flNotice,
      RoundedImageView ivImage,
      RecyclerView rvClubsLive,
      TextView tvClubMembers,
      TextView tvClubName,
      TextView tvCulbId,
      TextView tvCulbLine,
      TextView tvFollowers,
      TextView tvGrounp,
      ControlTextView tvNotice,
      TextView tvPolicy
  ) {
    this.rootView = rootView;
    this.flNotice = flNotice;
    this.ivImage = ivImage;
    this.rvClubsLive = rvClubsLive;
    this.tvClubMembers = tvClubMembers;
    this.tvClubName = tvClubName;
    this.tvCulbId = tvCulbId;
    this.tvCulbLine = tvCulbLine;
    this.tvFollowers = tvFollowers;
    this.tvGrounp = tvGrounp;
    this.tvNotice = tvNotice;
    this.tvPolicy = tvPolicy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentClubsAnchorBinding inflate(LayoutInflater inflater

  ) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentClubsAnchorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, if requested, happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clubs_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentClubsAnchorBinding bind(
      View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores the id before looking it up, so after a break id holds exactly the one that
    // failed; for example, if flNotice and ivImage resolve but rvClubsLive does not, the message
    // names rvClubsLive and later views are never searched.
    missingId: {
      id = R.id.flNotice;
      FrameLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rvClubsLive;
      RecyclerView rvClubsLive = ViewBindings.findChildViewById(rootView, id);
      if (rvClubsLive == null) {
        break missingId;
      }

      id = R.id.tvClubMembers;
      TextView tvClubMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMembers == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvCulbId;
      TextView tvCulbId = ViewBindings.findChildViewById(rootView, id);
      if (tvCulbId == null) {
        break missingId;
      }

      id = R.id.tvCulbLine;
      TextView tvCulbLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCulbLine == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvGrounp;
      TextView tvGrounp = ViewBindings.findChildViewById(rootView, id);
      if (tvGrounp == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      ControlTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentClubsAnchorBinding((LinearLayout) rootView, flNotice, ivImage,
          rvClubsLive, tvClubMembers, tvClubName, tvCulbId, tvCulbLine, tvFollowers, tvGrounp,
          tvNotice, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
