/*
 * Binds the fragment_club_detail layout to typed, final fields so callers reach its 23 child views
 * without repeated lookups. Either inflate overload builds the view tree from the layout resource
 * and passes the root to bind. bind looks up each required id under that root in a fixed order and
 * throws on the first one that is absent. The constructor is private, so an instance exists only
 * when every view was found. getRoot hands back the same FrameLayout that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * An instance holds strong references to the root and to every bound view, so keeping a binding
 * alive keeps the whole inflated tree in memory with it.
 */
public final class FragmentClubDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the type to FrameLayout for
   * callers.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null, because bind
   * refuses to construct an instance when any lookup fails.
   */
  @NonNull
  public final ImageView ivClubBg;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final CircularImageView ivTeamImage;

  /**
   * Despite the iv prefix this field is a ControlTextView, so code that treats it as an ImageView
   * will not compile.
   */
  @NonNull
  public final ControlTextView ivUnderReviewImage;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView tvFans;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvInvitation;

  @NonNull
  public final ControlTextView tvInvitationCode;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvNotice;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvReviewStatus;

  @NonNull
  public final ControlTextView tvTeamAction;

  @NonNull
  public final ControlTextView tvTeamMembers;

  @NonNull
  public final ControlTextView tvUnderReview;

  @NonNull
  public final ControlTextView tvUploadProgress;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final LinearLayout viewClubTeamChat;

  @NonNull
  public final ControlTextView viewFollow;

  @NonNull
  public final ControlTextView viewJoin;

  /**
   * A ViewPager2 and the tabs field are bound separately here; nothing in this class links them or
   * sets an adapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout viewReviewStatus;

  private FragmentClubDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClubBg,
      @NonNull RoundedImageView ivImage, @NonNull CircularImageView ivTeamImage,
      @NonNull ControlTextView ivUnderReviewImage, @NonNull TabLayout tabs,
      @NonNull ControlTextView tvFans, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvInvitation, @NonNull ControlTextView tvInvitationCode,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvNotice,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvReviewStatus,
      @NonNull ControlTextView tvTeamAction, @NonNull ControlTextView tvTeamMembers,
      @NonNull ControlTextView tvUnderReview, @NonNull ControlTextView tvUploadProgress,
      @NonNull LinearLayout viewBottom, @NonNull LinearLayout viewClubTeamChat,
      @NonNull ControlTextView viewFollow, @NonNull ControlTextView viewJoin,
      @NonNull ViewPager2 viewPager, @NonNull FrameLayout viewReviewStatus) {
    this.rootView = rootView;
    this.ivClubBg = ivClubBg;
    this.ivImage = ivImage;
    this.ivTeamImage = ivTeamImage;
    this.ivUnderReviewImage = ivUnderReviewImage;
    this.tabs = tabs;
    this.tvFans = tvFans;
    this.tvId = tvId;
    this.tvInvitation = tvInvitation;
    this.tvInvitationCode = tvInvitationCode;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvRank = tvRank;
    this.tvReviewStatus = tvReviewStatus;
    this.tvTeamAction = tvTeamAction;
    this.tvTeamMembers = tvTeamMembers;
    this.tvUnderReview = tvUnderReview;
    this.tvUploadProgress = tvUploadProgress;
    this.viewBottom = viewBottom;
    this.viewClubTeamChat = viewClubTeamChat;
    this.viewFollow = viewFollow;
    this.viewJoin = viewJoin;
    this.viewPager = viewPager;
    this.viewReviewStatus = viewReviewStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from parent without adding it, and it makes inflate return the layout root rather
    // than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_club_detail, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    // Success returns from inside the block, so control reaches the code after it only through a
    // break, and id then holds the missing view's id.
    missingId: {
      // Lookups stop at the first miss in this fixed order: if tvId and tvName are both absent,
      // only tvId is reported.
      id = R.id.ivClubBg;
      // findChildViewById returns the view as the declared type, so a view of another class under
      // this id raises ClassCastException rather than the missing-view error.
      ImageView ivClubBg = ViewBindings.findChildViewById(rootView, id);
      if (ivClubBg == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivTeamImage;
      CircularImageView ivTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamImage == null) {
        break missingId;
      }

      id = R.id.ivUnderReviewImage;
      ControlTextView ivUnderReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderReviewImage == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvFans;
      ControlTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvInvitation;
      ControlTextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tvInvitationCode;
      ControlTextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      ControlTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvReviewStatus;
      ControlTextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = R.id.tvTeamAction;
      ControlTextView tvTeamAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAction == null) {
        break missingId;
      }

      id = R.id.tvTeamMembers;
      ControlTextView tvTeamMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMembers == null) {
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

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewClubTeamChat;
      LinearLayout viewClubTeamChat = ViewBindings.findChildViewById(rootView, id);
      if (viewClubTeamChat == null) {
        break missingId;
      }

      id = R.id.viewFollow;
      ControlTextView viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.viewJoin;
      ControlTextView viewJoin = ViewBindings.findChildViewById(rootView, id);
      if (viewJoin == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewReviewStatus;
      FrameLayout viewReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; calling bind on any other root type
      // throws ClassCastException even when every child was found.
      return new FragmentClubDetailBinding((FrameLayout) rootView, ivClubBg, ivImage, ivTeamImage,
          ivUnderReviewImage, tabs, tvFans, tvId, tvInvitation, tvInvitationCode, tvName, tvNotice,
          tvRank, tvReviewStatus, tvTeamAction, tvTeamMembers, tvUnderReview, tvUploadProgress,
          viewBottom, viewClubTeamChat, viewFollow, viewJoin, viewPager, viewReviewStatus);
    }
    // For an absent tvFans the message reads "Missing required view with ID:
    // com.daltador.alive:id/tvFans".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null matches the @NonNull on bind, and getResourceName needs
    // the id to exist in rootView's resources to build the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
