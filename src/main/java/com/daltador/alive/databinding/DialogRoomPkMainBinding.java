/*
 * Gives typed access to the ten views of the main PK dialog layout under a ConstraintLayout root:
 * two CircleImageView avatars, three ImageViews, an SVGAImageView, three ControlTextViews and a
 * ViewPager2. Either inflate overload inflates dialog_room_pk_main and passes the root to bind.
 * bind checks the children one by one in a fixed order and either returns a fully populated
 * instance or throws. Every field is final and set once in the private constructor, so callers
 * read the views straight from the fields with no null checks.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRoomPkMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatarCustomer;

  @NonNull
  public final CircleImageView ivAvatarMain;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvNicknameCustomer;

  @NonNull
  public final ControlTextView tvNicknameMain;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are positional and several share a type (three ImageViews, three ControlTextViews).
   * The call in bind must list them in this same order, or views get wired to the wrong fields
   * without a compile error.
   */
  private DialogRoomPkMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatarCustomer, @NonNull CircleImageView ivAvatarMain,
      @NonNull ImageView ivEnd, @NonNull ImageView ivStart, @NonNull ImageView ivTip,
      @NonNull SVGAImageView svgaFrame, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvNicknameCustomer, @NonNull ControlTextView tvNicknameMain,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAvatarCustomer = ivAvatarCustomer;
    this.ivAvatarMain = ivAvatarMain;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.ivTip = ivTip;
    this.svgaFrame = svgaFrame;
    this.tvAction = tvAction;
    this.tvNicknameCustomer = tvNicknameCustomer;
    this.tvNicknameMain = tvNicknameMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // parent without adding the view; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_room_pk_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Example: if the layout had no svgaFrame, the first five lookups succeed and id becomes
    // R.id.svgaFrame. That lookup returns null, and the break skips the return and lands at the
    // throw below with that ID.
    missingId: {
      id = R.id.ivAvatarCustomer;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and casts its result to the declared type. A view with this ID but another class therefore
      // throws ClassCastException instead of breaking out.
      CircleImageView ivAvatarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCustomer == null) {
        break missingId;
      }

      id = R.id.ivAvatarMain;
      CircleImageView ivAvatarMain = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMain == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.svgaFrame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root class fails
      // here even when all children were found.
      return new DialogRoomPkMainBinding((ConstraintLayout) rootView, ivAvatarCustomer,
          ivAvatarMain, ivEnd, ivStart, ivTip, svgaFrame, tvAction, tvNicknameCustomer,
          tvNicknameMain, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
