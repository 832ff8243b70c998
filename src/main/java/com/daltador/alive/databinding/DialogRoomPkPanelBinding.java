/*
 * Gives typed access to thirty views of the PK panel layout under a ConstraintLayout root. By name
 * they split into a main side and a customer side, each with a progress view, three FrameLayout
 * user slots, three CircularImageView avatars, a CircleImageView avatar, a nickname label and a
 * value label, plus ten further views. Both inflate overloads inflate dialog_room_pk_panel and
 * pass its root to bind. bind resolves the children in one fixed sequence and either returns an
 * instance holding all thirty as final fields or throws on the first absent ID, so no partly bound
 * instance exists.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRoomPkPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it, and any view class under this
   * ID in the layout will bind, unlike the FrameLayout slots below.
   */
  @NonNull
  public final View frameCustomerProgress;

  /**
   * The three customer slots are separate fields rather than an indexed collection, so code that
   * walks them by position has to name each one; the main side repeats the same pattern.
   */
  @NonNull
  public final FrameLayout frameCustomerUser1;

  @NonNull
  public final FrameLayout frameCustomerUser2;

  @NonNull
  public final FrameLayout frameCustomerUser3;

  @NonNull
  public final View frameMainProgress;

  @NonNull
  public final FrameLayout frameMainUser1;

  @NonNull
  public final FrameLayout frameMainUser2;

  @NonNull
  public final FrameLayout frameMainUser3;

  /**
   * The six numbered avatars use the shapeimageview CircularImageView, while ivAvatarCustomer and
   * ivAvatarMain use the circleimageview CircleImageView. Changing a view's class in the layout
   * also means changing the field type and import here.
   */
  @NonNull
  public final CircularImageView imgCustomAva1;

  @NonNull
  public final CircularImageView imgCustomAva2;

  @NonNull
  public final CircularImageView imgCustomAva3;

  @NonNull
  public final CircularImageView imgMainAva1;

  @NonNull
  public final CircularImageView imgMainAva2;

  @NonNull
  public final CircularImageView imgMainAva3;

  @NonNull
  public final CircleImageView ivAvatarCustomer;

  @NonNull
  public final CircleImageView ivAvatarMain;

  @NonNull
  public final ImageView ivPkEnd;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final ControlTextView tvCountdown;

  @NonNull
  public final ControlTextView tvCustomValue;

  @NonNull
  public final ControlTextView tvMainValue;

  @NonNull
  public final ControlTextView tvNicknameCustomer;

  @NonNull
  public final ControlTextView tvNicknameMain;

  /**
   * viewCountDown and viewPkDevote are LinearLayouts, so their children can be added or removed
   * through the ViewGroup API without casting.
   */
  @NonNull
  public final LinearLayout viewCountDown;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewPkDevote;

  /**
   * viewRoot is a ConstraintLayout inside the layout, distinct from the rootView returned by
   * getRoot. The child lookup does not examine the root itself, so this ID has to sit on a
   * descendant.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final FrameLayout viewValuePanel;

  /**
   * Thirty-one positional parameters, many of the same type (seven FrameLayouts, six
   * CircularImageViews, five ControlTextViews, three plain Views). A reordering between this list
   * and the call in bind still compiles but binds views to the wrong fields.
   */
  private DialogRoomPkPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View frameCustomerProgress, @NonNull FrameLayout frameCustomerUser1,
      @NonNull FrameLayout frameCustomerUser2, @NonNull FrameLayout frameCustomerUser3,
      @NonNull View frameMainProgress, @NonNull FrameLayout frameMainUser1,
      @NonNull FrameLayout frameMainUser2, @NonNull FrameLayout frameMainUser3,
      @NonNull CircularImageView imgCustomAva1, @NonNull CircularImageView imgCustomAva2,
      @NonNull CircularImageView imgCustomAva3, @NonNull CircularImageView imgMainAva1,
      @NonNull CircularImageView imgMainAva2, @NonNull CircularImageView imgMainAva3,
      @NonNull CircleImageView ivAvatarCustomer, @NonNull CircleImageView ivAvatarMain,
      @NonNull ImageView ivPkEnd, @NonNull ImageView ivTip, @NonNull ImageView ivZoom,
      @NonNull SVGAImageView svgaFrame, @NonNull ControlTextView tvCountdown,
      @NonNull ControlTextView tvCustomValue, @NonNull ControlTextView tvMainValue,
      @NonNull ControlTextView tvNicknameCustomer, @NonNull ControlTextView tvNicknameMain,
      @NonNull LinearLayout viewCountDown, @NonNull View viewLine,
      @NonNull LinearLayout viewPkDevote, @NonNull ConstraintLayout viewRoot,
      @NonNull FrameLayout viewValuePanel) {
    this.rootView = rootView;
    this.frameCustomerProgress = frameCustomerProgress;
    this.frameCustomerUser1 = frameCustomerUser1;
    this.frameCustomerUser2 = frameCustomerUser2;
    this.frameCustomerUser3 = frameCustomerUser3;
    this.frameMainProgress = frameMainProgress;
    this.frameMainUser1 = frameMainUser1;
    this.frameMainUser2 = frameMainUser2;
    this.frameMainUser3 = frameMainUser3;
    this.imgCustomAva1 = imgCustomAva1;
    this.imgCustomAva2 = imgCustomAva2;
    this.imgCustomAva3 = imgCustomAva3;
    this.imgMainAva1 = imgMainAva1;
    this.imgMainAva2 = imgMainAva2;
    this.imgMainAva3 = imgMainAva3;
    this.ivAvatarCustomer = ivAvatarCustomer;
    this.ivAvatarMain = ivAvatarMain;
    this.ivPkEnd = ivPkEnd;
    this.ivTip = ivTip;
    this.ivZoom = ivZoom;
    this.svgaFrame = svgaFrame;
    this.tvCountdown = tvCountdown;
    this.tvCustomValue = tvCustomValue;
    this.tvMainValue = tvMainValue;
    this.tvNicknameCustomer = tvNicknameCustomer;
    this.tvNicknameMain = tvNicknameMain;
    this.viewCountDown = viewCountDown;
    this.viewLine = viewLine;
    this.viewPkDevote = viewPkDevote;
    this.viewRoot = viewRoot;
    this.viewValuePanel = viewValuePanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not viewRoot.
    return rootView;
  }

  @NonNull
  public static DialogRoomPkPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the separate addView below
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_pk_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Lookup order only decides which ID is reported. With both ivZoom and viewLine absent, the
    // sequence breaks at ivZoom first, so the message names ivZoom and viewLine is never checked.
    missingId: {
      id = R.id.frameCustomerProgress;
      View frameCustomerProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerProgress == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser1;
      // findChildViewById returns null when no descendant carries the ID, which takes the break. A
      // descendant with the ID but an incompatible class instead throws ClassCastException on this
      // assignment.
      FrameLayout frameCustomerUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser1 == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser2;
      FrameLayout frameCustomerUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser2 == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser3;
      FrameLayout frameCustomerUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser3 == null) {
        break missingId;
      }

      id = R.id.frameMainProgress;
      View frameMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameMainProgress == null) {
        break missingId;
      }

      id = R.id.frameMainUser1;
      FrameLayout frameMainUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser1 == null) {
        break missingId;
      }

      id = R.id.frameMainUser2;
      FrameLayout frameMainUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser2 == null) {
        break missingId;
      }

      id = R.id.frameMainUser3;
      FrameLayout frameMainUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser3 == null) {
        break missingId;
      }

      id = R.id.imgCustomAva1;
      CircularImageView imgCustomAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva1 == null) {
        break missingId;
      }

      id = R.id.imgCustomAva2;
      CircularImageView imgCustomAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva2 == null) {
        break missingId;
      }

      id = R.id.imgCustomAva3;
      CircularImageView imgCustomAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva3 == null) {
        break missingId;
      }

      id = R.id.imgMainAva1;
      CircularImageView imgMainAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva1 == null) {
        break missingId;
      }

      id = R.id.imgMainAva2;
      CircularImageView imgMainAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva2 == null) {
        break missingId;
      }

      id = R.id.imgMainAva3;
      CircularImageView imgMainAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva3 == null) {
        break missingId;
      }

      id = R.id.ivAvatarCustomer;
      CircleImageView ivAvatarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCustomer == null) {
        break missingId;
      }

      id = R.id.ivAvatarMain;
      CircleImageView ivAvatarMain = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMain == null) {
        break missingId;
      }

      id = R.id.ivPkEnd;
      ImageView ivPkEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivPkEnd == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ivZoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      // SVGAImageView comes from the svgaplayer library; if the layout puts a plain ImageView
      // under this ID, this assignment fails with ClassCastException.
      id = R.id.svgaFrame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      ControlTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvCustomValue;
      ControlTextView tvCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomValue == null) {
        break missingId;
      }

      id = R.id.tvMainValue;
      ControlTextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValue == null) {
        break missingId;
      }

      id = R.id.tvNicknameCustomer;
      ControlTextView tvNicknameCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameCustomer == null) {
        break missingId;
      }

      id = R.id.tvNicknameMain;
      ControlTextView tvNicknameMain = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameMain == null) {
        break missingId;
      }

      id = R.id.viewCountDown;
      LinearLayout viewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      // viewLine, like the two progress views, is bound as plain View, so its lookup can only take
      // the null path, never a class mismatch.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPkDevote;
      LinearLayout viewPkDevote = ViewBindings.findChildViewById(rootView, id);
      if (viewPkDevote == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      id = R.id.viewValuePanel;
      FrameLayout viewValuePanel = ViewBindings.findChildViewById(rootView, id);
      if (viewValuePanel == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout, or this
      // throws ClassCastException after all thirty lookups have passed.
      return new DialogRoomPkPanelBinding((ConstraintLayout) rootView, frameCustomerProgress,
          frameCustomerUser1, frameCustomerUser2, frameCustomerUser3, frameMainProgress,
          frameMainUser1, frameMainUser2, frameMainUser3, imgCustomAva1, imgCustomAva2,
          imgCustomAva3, imgMainAva1, imgMainAva2, imgMainAva3, ivAvatarCustomer, ivAvatarMain,
          ivPkEnd, ivTip, ivZoom, svgaFrame, tvCountdown, tvCustomValue, tvMainValue,
          tvNicknameCustomer, tvNicknameMain, viewCountDown, viewLine, viewPkDevote, viewRoot,
          viewValuePanel);
    }
    // id still holds the constant of the lookup that broke out; getResourceName expands it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
