/*
 * Wraps the view tree of layout_video_chat_panel_item and exposes its root and 24 inner views as
 * final fields, so callers do not need repeated findViewById calls. Both inflate overloads funnel
 * into bind. bind resolves 23 children by resource ID in a fixed order, takes viewRoot from the
 * root itself, and fails fast with a NullPointerException naming the first ID it cannot find. Once
 * built, the binding only holds references that were set once in the private constructor.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.FloatingCanvasView;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding for layout layout_video_chat_panel_item.xml. */
public final class LayoutVideoChatPanelItemBinding implements ViewBinding {
  /**
   * Backs getRoot(); it stays private, and viewRoot exposes the same FrameLayout publicly.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is non-null once bind returns, because bind throws instead of
   * building a binding with any view absent.
   */
  @NonNull
  public final CircleImageView civHead1;

  @NonNull
  public final CircleImageView civHead2;

  @NonNull
  public final CircleImageView civHead3;

  @NonNull
  public final ConstraintLayout clHeadList;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FloatingCanvasView floatingCanvasView;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBlur;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivCreditIcon;

  @NonNull
  public final ImageView ivVideoChatLabel;

  @NonNull
  public final ControlTextView tvCredit;

  @NonNull
  public final ControlTextView tvHostTag;

  @NonNull
  public final ControlTextView tvIndex;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvViewIndex;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final FrameLayout viewAction;

  @NonNull
  public final FrameLayout viewAvatarContainer;

  @NonNull
  public final LinearLayout viewPlayer;

  @NonNull
  public final LinearLayout viewPusher;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it, so getRoot()
   * == viewRoot always holds.
   */
  @NonNull
  public final FrameLayout viewRoot;

  /**
   * Only bind calls this, after every lookup has succeeded, so it stores references without
   * checks. Many parameters share a type, such as six ControlTextView and four FrameLayout, so
   * swapping two arguments would still compile but would wire the wrong views.
   */
  private LayoutVideoChatPanelItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civHead1, @NonNull CircleImageView civHead2,
      @NonNull CircleImageView civHead3, @NonNull ConstraintLayout clHeadList,
      @NonNull ConstraintLayout clRoot, @NonNull FloatingCanvasView floatingCanvasView,
      @NonNull ImageView ivAudioAnim, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarBlur, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivCreditIcon, @NonNull ImageView ivVideoChatLabel,
      @NonNull ControlTextView tvCredit, @NonNull ControlTextView tvHostTag,
      @NonNull ControlTextView tvIndex, @NonNull TextView tvMe, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvViewIndex, @NonNull CardView videoContainer,
      @NonNull FrameLayout viewAction, @NonNull FrameLayout viewAvatarContainer,
      @NonNull LinearLayout viewPlayer, @NonNull LinearLayout viewPusher,
      @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.civHead1 = civHead1;
    this.civHead2 = civHead2;
    this.civHead3 = civHead3;
    this.clHeadList = clHeadList;
    this.clRoot = clRoot;
    this.floatingCanvasView = floatingCanvasView;
    this.ivAudioAnim = ivAudioAnim;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBlur = ivAvatarBlur;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCreditIcon = ivCreditIcon;
    this.ivVideoChatLabel = ivVideoChatLabel;
    this.tvCredit = tvCredit;
    this.tvHostTag = tvHostTag;
    this.tvIndex = tvIndex;
    this.tvMe = tvMe;
    this.tvNickname = tvNickname;
    this.tvViewIndex = tvViewIndex;
    this.videoContainer = videoContainer;
    this.viewAction = viewAction;
    this.viewAvatarContainer = viewAvatarContainer;
    this.viewPlayer = viewPlayer;
    this.viewPusher = viewPusher;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoChatPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_* attributes against,
    // so they are dropped until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoChatPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed with attachToRoot false, so the parent only supplies matching
    // LayoutParams and the call returns the inflated root rather than the parent; bind needs that
    // root.
    View root = inflater.inflate(R.layout.layout_video_chat_panel_item, parent, false);
    // Attaching needs a parent: passing true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoChatPanelItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the code below the block can
    // still read which ID was being looked up.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // exception; the only normal exit is the return inside.
    missingId: {
      id = R.id.civHead1;
      // The search covers rootView's descendants. The cast relies on the XML type, so a view with
      // this ID but another class throws ClassCastException instead of the missing-view error.
      CircleImageView civHead1 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civHead1 == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss: if both civHead2 and tvMe were
      // absent, id would still hold R.id.civHead2 and only that name would be reported.
      id = R.id.civHead2;
      CircleImageView civHead2 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civHead2 == null) {
        break missingId;
      }

      id = R.id.civHead3;
      CircleImageView civHead3 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civHead3 == null) {
        break missingId;
      }

      id = R.id.clHeadList;
      ConstraintLayout clHeadList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHeadList == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.floatingCanvasView;
      FloatingCanvasView floatingCanvasView = (FloatingCanvasView) ViewBindings.findChildViewById(rootView, id);
      if (floatingCanvasView == null) {
        break missingId;
      }

      id = R.id.ivAudioAnim;
      ImageView ivAudioAnim = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBlur;
      ImageView ivAvatarBlur = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBlur == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivCreditIcon;
      ImageView ivCreditIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCreditIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoChatLabel;
      ImageView ivVideoChatLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoChatLabel == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      ControlTextView tvCredit = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvHostTag;
      ControlTextView tvHostTag = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHostTag == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      ControlTextView tvIndex = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvMe;
      // tvMe is cast to a plain TextView while its neighbours are ControlTextView; changing the
      // view type in the XML needs a matching change to this cast.
      TextView tvMe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvViewIndex;
      ControlTextView tvViewIndex = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewIndex == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      CardView videoContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.viewAction;
      FrameLayout viewAction = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewAvatarContainer;
      FrameLayout viewAvatarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarContainer == null) {
        break missingId;
      }

      id = R.id.viewPlayer;
      LinearLayout viewPlayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      id = R.id.viewPusher;
      LinearLayout viewPusher = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPusher == null) {
        break missingId;
      }

      // Not looked up by ID: this cast and the one in the return both throw ClassCastException if
      // the layout's root stops being a FrameLayout.
      FrameLayout viewRoot = (FrameLayout) rootView;

      // Reached only when all 23 lookups returned non-null.
      return new LayoutVideoChatPanelItemBinding((FrameLayout) rootView, civHead1, civHead2,
          civHead3, clHeadList, clRoot, floatingCanvasView, ivAudioAnim, ivAvatar, ivAvatarBlur,
          ivAvatarFrame, ivCreditIcon, ivVideoChatLabel, tvCredit, tvHostTag, tvIndex, tvMe,
          tvNickname, tvViewIndex, videoContainer, viewAction, viewAvatarContainer, viewPlayer,
          viewPusher, viewRoot);
    }
    // getResourceName turns the int ID back into its full resource name, so a missing tvNickname
    // yields a message ending in id/tvNickname.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle an incomplete layout must catch NullPointerException, not a
    // dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
