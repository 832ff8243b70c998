/*
 * Gives typed access to the views of the fragment_rating layout, whose root is a LinearLayout.
 * Either inflate overload inflates that layout and passes the root to bind. bind can also be
 * called on a view tree that is already inflated. bind looks up thirty-four child views by
 * resource id and hands them, with the root, to the private constructor. Every field is final and
 * set once, so a binding stays tied to the one view tree it was built from, and callers read
 * fields instead of repeating lookups.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Implementing ViewBinding lets generic fragment or activity code reach the root through getRoot
 * without knowing this class. All lookups happen once, in bind, before the instance exists.
 */
public final class FragmentRatingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. That way the root cannot be swapped, and the
   * child fields always belong to this root's tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null by construction. bind throws instead of building a binding when
   * any of these views is absent, so callers need no null checks.
   */
  @NonNull
  public final FrameLayout basicVideoContainer;

  @NonNull
  public final FrameLayout basicVideoUpload;

  /**
   * basicVideoView and videoView are ExoPlayer PlayerView instances. Nothing in this class
   * attaches a player to them or releases one.
   */
  @NonNull
  public final PlayerView basicVideoView;

  @NonNull
  public final ConstraintLayout clWeek1;

  @NonNull
  public final ConstraintLayout clWeek2;

  @NonNull
  public final FrameLayout flBasicVideoUpload;

  @NonNull
  public final FrameLayout flSelfieUpload;

  @NonNull
  public final FrameLayout flVideoUpload;

  @NonNull
  public final ImageView ivBasicVideoDel;

  /**
   * ivImage and ivPhotoImage are typed as the shapeimageview RoundedImageView, not the platform
   * ImageView. The layout must declare that class for these ids, or the lookup in bind fails with
   * a cast error.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final RoundedImageView ivPhotoImage;

  @NonNull
  public final ImageView ivVideoDel;

  @NonNull
  public final ImageView ivWeek1;

  @NonNull
  public final ImageView ivWeek2;

  @NonNull
  public final ImageView ivselfieDel;

  @NonNull
  public final LinearLayout llClubRating;

  @NonNull
  public final LinearLayout llClubUnderReview;

  @NonNull
  public final LinearLayout llSelfieTitle;

  @NonNull
  public final LinearLayout llUploadTitle;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final FrameLayout selfieContainer;

  @NonNull
  public final FrameLayout selfieUpload;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCulbId;

  @NonNull
  public final TextView tvCulbLine;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvPictures;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * videoProgress is the only ProgressBar in the binding.
   */
  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final FrameLayout videoUpload;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private so that bind is the only way in. It stores each reference without checking, relying on
   * bind having rejected nulls. The parameter order must match the argument order in bind's return
   * statement, and several parameters share a type. Swapping two FrameLayout arguments would
   * compile and silently cross the fields.
   */
  private FragmentRatingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout basicVideoContainer, @NonNull FrameLayout basicVideoUpload,
      @NonNull PlayerView basicVideoView, @NonNull ConstraintLayout clWeek1,
      @NonNull ConstraintLayout clWeek2, @NonNull FrameLayout flBasicVideoUpload,
      @NonNull FrameLayout flSelfieUpload, @NonNull FrameLayout flVideoUpload,
      @NonNull ImageView ivBasicVideoDel, @NonNull RoundedImageView ivImage,
      @NonNull RoundedImageView ivPhotoImage, @NonNull ImageView ivVideoDel,
      @NonNull ImageView ivWeek1, @NonNull ImageView ivWeek2, @NonNull ImageView ivselfieDel,
      @NonNull LinearLayout llClubRating, @NonNull LinearLayout llClubUnderReview,
      @NonNull LinearLayout llSelfieTitle, @NonNull LinearLayout llUploadTitle,
      @NonNull LinearLayout llWeek, @NonNull FrameLayout selfieContainer,
      @NonNull FrameLayout selfieUpload, @NonNull TextView tvClubName, @NonNull TextView tvCulbId,
      @NonNull TextView tvCulbLine, @NonNull TextView tvFollowers, @NonNull TextView tvPictures,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull TextView tvWeek,
      @NonNull FrameLayout videoContainer, @NonNull ProgressBar videoProgress,
      @NonNull FrameLayout videoUpload, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.basicVideoContainer = basicVideoContainer;
    this.basicVideoUpload = basicVideoUpload;
    this.basicVideoView = basicVideoView;
    this.clWeek1 = clWeek1;
    this.clWeek2 = clWeek2;
    this.flBasicVideoUpload = flBasicVideoUpload;
    this.flSelfieUpload = flSelfieUpload;
    this.flVideoUpload = flVideoUpload;
    this.ivBasicVideoDel = ivBasicVideoDel;
    this.ivImage = ivImage;
    this.ivPhotoImage = ivPhotoImage;
    this.ivVideoDel = ivVideoDel;
    this.ivWeek1 = ivWeek1;
    this.ivWeek2 = ivWeek2;
    this.ivselfieDel = ivselfieDel;
    this.llClubRating = llClubRating;
    this.llClubUnderReview = llClubUnderReview;
    this.llSelfieTitle = llSelfieTitle;
    this.llUploadTitle = llUploadTitle;
    this.llWeek = llWeek;
    this.selfieContainer = selfieContainer;
    this.selfieUpload = selfieUpload;
    this.tvClubName = tvClubName;
    this.tvCulbId = tvCulbId;
    this.tvCulbLine = tvCulbLine;
    this.tvFollowers = tvFollowers;
    this.tvPictures = tvPictures;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.videoContainer = videoContainer;
    this.videoProgress = videoProgress;
    this.videoUpload = videoUpload;
    this.videoView = videoView;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout methods
   * without casting. The value is the same object bind cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false. The root's own layout_ attributes therefore get no
   * parent to produce layout params from, and the view is not attached; the caller must add it
   * somewhere.
   */
  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used only to build layout params for the root. When attachToParent is
   * true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment is done by hand below. With true,
    // LayoutInflater.inflate would return the parent rather than the inflated root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, keeping the layout params set up
      // during inflation.
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants include all thirty-four ids. It throws NullPointerException
   * naming the first missing id. If every view is found but rootView is not a LinearLayout, it
   * throws ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing fails with its resource name.
    int id;
    // Labeled block: each failed lookup breaks out past the return and lands on the throw, with id
    // still holding the id that failed. Example: if clWeek2 is absent, id equals R.id.clWeek2 at
    // the throw, and none of the later lookups are tried.
    missingId: {
      // id is reassigned before every lookup so the failure path can name it. This order decides
      // which id gets reported when several are missing.
      id = R.id.basicVideoContainer;
      // findChildViewById returns null rather than throwing when nothing matches. The result is
      // cast to the declared local type on assignment, so a view with the right id but a different
      // class throws ClassCastException here, not the missing-view exception.
      FrameLayout basicVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (basicVideoContainer == null) {
        break missingId;
      }

      id = R.id.basicVideoUpload;
      FrameLayout basicVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (basicVideoUpload == null) {
        break missingId;
      }

      id = R.id.basicVideoView;
      PlayerView basicVideoView = ViewBindings.findChildViewById(rootView, id);
      if (basicVideoView == null) {
        break missingId;
      }

      id = R.id.clWeek1;
      ConstraintLayout clWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (clWeek1 == null) {
        break missingId;
      }

      id = R.id.clWeek2;
      ConstraintLayout clWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (clWeek2 == null) {
        break missingId;
      }

      id = R.id.flBasicVideoUpload;
      FrameLayout flBasicVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (flBasicVideoUpload == null) {
        break missingId;
      }

      id = R.id.flSelfieUpload;
      FrameLayout flSelfieUpload = ViewBindings.findChildViewById(rootView, id);
      if (flSelfieUpload == null) {
        break missingId;
      }

      id = R.id.flVideoUpload;
      FrameLayout flVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (flVideoUpload == null) {
        break missingId;
      }

      id = R.id.ivBasicVideoDel;
      ImageView ivBasicVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicVideoDel == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPhotoImage;
      RoundedImageView ivPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoImage == null) {
        break missingId;
      }

      id = R.id.ivVideoDel;
      ImageView ivVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDel == null) {
        break missingId;
      }

      id = R.id.ivWeek1;
      ImageView ivWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeek1 == null) {
        break missingId;
      }

      id = R.id.ivWeek2;
      ImageView ivWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeek2 == null) {
        break missingId;
      }

      id = R.id.ivselfieDel;
      ImageView ivselfieDel = ViewBindings.findChildViewById(rootView, id);
      if (ivselfieDel == null) {
        break missingId;
      }

      id = R.id.llClubRating;
      LinearLayout llClubRating = ViewBindings.findChildViewById(rootView, id);
      if (llClubRating == null) {
        break missingId;
      }

      id = R.id.llClubUnderReview;
      LinearLayout llClubUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (llClubUnderReview == null) {
        break missingId;
      }

      id = R.id.llSelfieTitle;
      LinearLayout llSelfieTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSelfieTitle == null) {
        break missingId;
      }

      id = R.id.llUploadTitle;
      LinearLayout llUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (llUploadTitle == null) {
        break missingId;
      }

      id = R.id.llWeek;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.selfieContainer;
      FrameLayout selfieContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfieContainer == null) {
        break missingId;
      }

      id = R.id.selfieUpload;
      FrameLayout selfieUpload = ViewBindings.findChildViewById(rootView, id);
      if (selfieUpload == null) {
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

      id = R.id.tvPictures;
      TextView tvPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvPictures == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.videoUpload;
      FrameLayout videoUpload = ViewBindings.findChildViewById(rootView, id);
      if (videoUpload == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null. The root cast happens last,
      // after every child check.
      return new FragmentRatingBinding((LinearLayout) rootView, basicVideoContainer,
          basicVideoUpload, basicVideoView, clWeek1, clWeek2, flBasicVideoUpload, flSelfieUpload,
          flVideoUpload, ivBasicVideoDel, ivImage, ivPhotoImage, ivVideoDel, ivWeek1, ivWeek2,
          ivselfieDel, llClubRating, llClubUnderReview, llSelfieTitle, llUploadTitle, llWeek,
          selfieContainer, selfieUpload, tvClubName, tvCulbId, tvCulbLine, tvFollowers, tvPictures,
          tvSubmit, tvTitle, tvWeek, videoContainer, videoProgress, videoUpload, videoView);
    }
    // getResourceName gives the full package:type/entry form of the id that failed, so the message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, carrying the resolved resource name as its
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
