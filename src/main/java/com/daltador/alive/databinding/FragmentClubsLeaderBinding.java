/*
 * Binds the fragment_clubs_leader layout by resolving twenty-one child views by id into public
 * final fields alongside the LinearLayout root. Both inflate overloads end in bind, so every path
 * runs the same ordered lookup. A single absent view makes bind throw instead of returning a
 * partial binding. Once built, the object holds only these references and adds no behaviour beyond
 * getRoot.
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
public final class FragmentClubsLeaderBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, whose covariant return type lets callers use it
   * as a LinearLayout without casting.
   */
  private final LinearLayout rootView;

  public final FrameLayout flNotice;

  public final RoundedImageView ivImage;

  /**
   * bind assigns the view found under this id to a ControlTextView, so the layout must declare
   * ControlTextView or a subclass there, or a ClassCastException is thrown.
   */
  public final ControlTextView ivUnderReviewImage;

  public final LinearLayout llUpdateError;

  public final RecyclerView rvClubsLive;

  public final TextView tvApply;

  public final TextView tvClubMembers;

  public final TextView tvClubName;

  public final TextView tvCulbId;

  public final TextView tvCulbLine;

  public final TextView tvExit;

  public final ControlTextView tvFail;

  public final TextView tvFollowers;

  public final TextView tvGrounp;

  public final ControlTextView tvNotice;

  public final TextView tvPolicy;

  public final ControlTextView tvRetry;

  public final TextView tvSumExit;

  public final TextView tvSumInto;

  public final ControlTextView tvUnderReview;

  /**
   * The last field checked in bind, so it is reported as missing only when every earlier view was
   * found.
   */
  public final ControlTextView tvUploadProgress;

  /**
   * Private so that a binding exists only after bind has confirmed every argument is non-null; the
   * parameter order must match the argument order of the call in bind, since many parameters share
   * the TextView type and a swap would compile without error.
   */
  private FragmentClubsLeaderBinding(
      LinearLayout rootView,
      FrameLayout flNotice,
      RoundedImageView ivImage,
      ControlTextView ivUnderReviewImage,
      LinearLayout llUpdateError,
      RecyclerView rvClubsLive,
      TextView tvApply,
      TextView tvClubMembers,
      TextView tvClubName,
      TextView tvCulbId,
      TextView tvCulbLine,
      TextView tvExit,
      ControlTextView tvFail,
      TextView tvFollowers,
      TextView tvGrounp,
      ControlTextView tvNotice,
      TextView tvPolicy,
      ControlTextView tvRetry,
      TextView tvSumExit,
      TextView tvSumInto,
      ControlTextView tvUnderReview,
      ControlTextView tvUploadProgress
  ) {
    this.rootView = rootView;
    this.flNotice = flNotice;
    this.ivImage = ivImage;
    this.ivUnderReviewImage = ivUnderReviewImage;
    this.llUpdateError = llUpdateError;
    this.rvClubsLive = rvClubsLive;
    this.tvApply = tvApply;
    this.tvClubMembers = tvClubMembers;
    this.tvClubName = tvClubName;
    this.tvCulbId = tvCulbId;
    this.tvCulbLine = tvCulbLine;
    this.tvExit = tvExit;
    this.tvFail = tvFail;
    this.tvFollowers = tvFollowers;
    this.tvGrounp = tvGrounp;
    this.tvNotice = tvNotice;
    this.tvPolicy = tvPolicy;
    this.tvRetry = tvRetry;
    this.tvSumExit = tvSumExit;
    this.tvSumInto = tvSumInto;
    this.tvUnderReview = tvUnderReview;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentClubsLeaderBinding inflate(LayoutInflater inflater

  ) {
    // Delegates with a null parent and no attachment; the caller adds getRoot to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  public static FragmentClubsLeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params during inflation; the view is
    // attached by the explicit addView, not by the inflater.
    View root = inflater.inflate(R.layout.fragment_clubs_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentClubsLeaderBinding bind(
      View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block acts as a single exit: any break skips the constructor call and falls
    // through to the error path with id still set to the failing lookup.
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

      // Lookups proceed in field order, which fixes which id is reported when several are missing:
      // if both tvApply and tvRetry are absent, only tvApply appears in the message.
      id = R.id.ivUnderReviewImage;
      ControlTextView ivUnderReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderReviewImage == null) {
        break missingId;
      }

      id = R.id.llUpdateError;
      LinearLayout llUpdateError = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateError == null) {
        break missingId;
      }

      id = R.id.rvClubsLive;
      RecyclerView rvClubsLive = ViewBindings.findChildViewById(rootView, id);
      if (rvClubsLive == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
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

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvFail;
      ControlTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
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

      id = R.id.tvRetry;
      ControlTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvSumExit;
      TextView tvSumExit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumExit == null) {
        break missingId;
      }

      id = R.id.tvSumInto;
      TextView tvSumInto = ViewBindings.findChildViewById(rootView, id);
      if (tvSumInto == null) {
        break missingId;
      }

      id = R.id.tvUnderReview;
      ControlTextView tvUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderReview == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      ControlTextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // Every local here is non-null, because each null check above would have broken out before
      // this point.
      return new FragmentClubsLeaderBinding((LinearLayout) rootView, flNotice, ivImage,
          ivUnderReviewImage, llUpdateError, rvClubsLive, tvApply, tvClubMembers, tvClubName,
          tvCulbId, tvCulbLine, tvExit, tvFail, tvFollowers, tvGrounp, tvNotice, tvPolicy, tvRetry,
          tvSumExit, tvSumInto, tvUnderReview, tvUploadProgress);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvSumInto yields a
    // message ending in id/tvSumInto.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that lacks a required view, and it is thrown
    // before any binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
