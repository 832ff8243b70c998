/*
 * Holds typed references to every view of the moment-list multi-image row layout, so callers can
 * reach them without looking each one up. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up every required child by id in a fixed order, then passes them all to
 * the private constructor. A missing child stops the lookups and raises a NullPointerException
 * that names the first missing id. Once built, the binding's fields never change and are never
 * null, so a holder can keep it for the life of its row view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MomentGiftView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.github.siyamed.shapeimageview.CircularImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind. Each public field is final and points into the single view
 * tree whose top is returned by getRoot.
 */
public final class LayoutMomentListMultiImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as viewRoot, because bind
   * casts the passed root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioContainer;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAnimator;

  /**
   * This view and ivCountry come from two different circular-image libraries. If the layout's tag
   * for either id is changed to another class, bind fails with a ClassCastException at its
   * assignment rather than returning null.
   */
  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGreet;

  @NonNull
  public final ImageView ivH5Image;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLiveLabel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout linearTranslate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvDuring;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final ControlTextView tvH5Text;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ControlTextView tvLocation;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ControlTextView tvTopic;

  @NonNull
  public final TextView tvTranslateText;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final MomentGiftView viewGift;

  @NonNull
  public final LinearLayout viewH5;

  @NonNull
  public final View viewLine;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout viewStatus;

  /**
   * Only bind calls this, and only after every lookup returned a view. That is why all fields can
   * be declared non-null.
   */
  private LayoutMomentListMultiImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioContainer, @NonNull FrameLayout cardAvatar,
      @NonNull ImageView ivAction, @NonNull ImageView ivAnimator, @NonNull CircularImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivCertification,
      @NonNull ImageView ivComment, @NonNull CircleImageView ivCountry, @NonNull ImageView ivExpand,
      @NonNull ImageView ivGift, @NonNull ImageView ivGreet, @NonNull ImageView ivH5Image,
      @NonNull ImageView ivLike, @NonNull ImageView ivLiveLabel, @NonNull ImageView ivVip,
      @NonNull LinearLayout linearTranslate, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvComment, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvDuring, @NonNull TextView tvFollow, @NonNull TextView tvGift,
      @NonNull ControlTextView tvH5Text, @NonNull TextView tvLike,
      @NonNull ControlTextView tvLocation, @NonNull TextView tvMore,
      @NonNull SpecialNicknameView tvNickname, @NonNull TextView tvReview, @NonNull TextView tvText,
      @NonNull ControlTextView tvTopic, @NonNull TextView tvTranslateText,
      @NonNull GenderView viewGender, @NonNull MomentGiftView viewGift, @NonNull LinearLayout viewH5,
      @NonNull View viewLine, @NonNull ConstraintLayout viewRoot, @NonNull LinearLayout viewStatus) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.cardAvatar = cardAvatar;
    this.ivAction = ivAction;
    this.ivAnimator = ivAnimator;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCertification = ivCertification;
    this.ivComment = ivComment;
    this.ivCountry = ivCountry;
    this.ivExpand = ivExpand;
    this.ivGift = ivGift;
    this.ivGreet = ivGreet;
    this.ivH5Image = ivH5Image;
    this.ivLike = ivLike;
    this.ivLiveLabel = ivLiveLabel;
    this.ivVip = ivVip;
    this.linearTranslate = linearTranslate;
    this.recyclerView = recyclerView;
    this.tvComment = tvComment;
    this.tvDateline = tvDateline;
    this.tvDuring = tvDuring;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvH5Text = tvH5Text;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvNickname = tvNickname;
    this.tvReview = tvReview;
    this.tvText = tvText;
    this.tvTopic = tvTopic;
    this.tvTranslateText = tvTranslateText;
    this.viewGender = viewGender;
    this.viewGift = viewGift;
    this.viewH5 = viewH5;
    this.viewLine = viewLine;
    this.viewRoot = viewRoot;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the inflated top-level layout. A list adapter would use it as the item view, or a
   * caller would add it to a container when it was not attached during inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_width and layout_height attributes are then not
   * turned into LayoutParams, so the caller must supply params when adding the root somewhere.
   */
  @NonNull
  public static LayoutMomentListMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass a parent whenever one is known, even with attachToParent false, so the root gets
   * LayoutParams that suit that parent. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutMomentListMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout root itself
    // rather than the parent. The parent argument only serves to build LayoutParams here.
    View root = inflater.inflate(R.layout.layout_moment_list_multi_image, parent, false);
    if (attachToParent) {
      // The root is added by hand, so bind still receives the layout root, not the parent. With a
      // null parent and attachToParent true, this line throws a NullPointerException.
      parent.addView(root);
    }
    // Runs after any attachment, so a failed lookup throws with the root already inside the
    // parent.
    return bind(root);
  }

  /**
   * The root passed in must be the top view of this layout and must be a ConstraintLayout. Lookups
   * search beneath the root, not the root itself. The same id found twice yields whichever view
   * the search reaches first.
   */
  @NonNull
  public static LayoutMomentListMultiImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view left in "id".
    int id;
    // Every break jumps past the return statement to the error lines below. A completed block
    // never reaches them, because it ends in return.
    missingId: {
      // Trace: if the layout lacks ivAction, the first two lookups succeed. id is then set to
      // R.id.ivAction, the lookup returns null and the break leaves that id in place. No later
      // lookup runs.
      id = R.id.audioContainer;
      FrameLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivAnimator;
      ImageView ivAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimator == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The found view is cast to the declared type at this assignment. A view of another class
      // with this id throws ClassCastException here, not NullPointerException.
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivCertification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivGreet;
      ImageView ivGreet = ViewBindings.findChildViewById(rootView, id);
      if (ivGreet == null) {
        break missingId;
      }

      id = R.id.ivH5Image;
      ImageView ivH5Image = ViewBindings.findChildViewById(rootView, id);
      if (ivH5Image == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivLiveLabel;
      ImageView ivLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLabel == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linearTranslate;
      LinearLayout linearTranslate = ViewBindings.findChildViewById(rootView, id);
      if (linearTranslate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the nested list view is captured here. Its adapter and layout manager are not set in
      // this file.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvDuring;
      ControlTextView tvDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvDuring == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvH5Text;
      ControlTextView tvH5Text = ViewBindings.findChildViewById(rootView, id);
      if (tvH5Text == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      ControlTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      ControlTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvTranslateText;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewGift;
      MomentGiftView viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.viewH5;
      LinearLayout viewH5 = ViewBindings.findChildViewById(rootView, id);
      if (viewH5 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast here, between the viewLine and viewStatus lookups. A root that is not a
      // ConstraintLayout passes every earlier check and then fails with ClassCastException before
      // viewStatus is checked.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewStatus;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all 37 id lookups succeeded. The root is passed twice, once as rootView
      // and once as viewRoot.
      return new LayoutMomentListMultiImageBinding((ConstraintLayout) rootView, audioContainer,
          cardAvatar, ivAction, ivAnimator, ivAvatar, ivAvatarFrame, ivCertification, ivComment,
          ivCountry, ivExpand, ivGift, ivGreet, ivH5Image, ivLike, ivLiveLabel, ivVip,
          linearTranslate, recyclerView, tvComment, tvDateline, tvDuring, tvFollow, tvGift,
          tvH5Text, tvLike, tvLocation, tvMore, tvNickname, tvReview, tvText, tvTopic,
          tvTranslateText, viewGender, viewGift, viewH5, viewLine, viewRoot, viewStatus);
    }
    // Converts the numeric id to its full resource name in "package:type/entry" form, so the
    // message names the view. getResourceName throws Resources.NotFoundException if the id is not
    // found in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although no reference was dereferenced. Callers that catch
    // by type must catch this class to handle a layout missing one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
