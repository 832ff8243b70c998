/*
 * Binds the views of the official-account chat list item, which adds a confirm-state image, a gift
 * icon and a dot text to the usual name, message and avatar views. inflate builds
 * R.layout.layout_chat_list_official_item and passes the root to bind. bind checks thirteen
 * descendants in declaration order and throws a NullPointerException naming the first missing id.
 * The root must be a SwipeRevealLayout; getRoot and swipeRevealLayout both return it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.adapters.SwipeRevealLayout;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public final class LayoutChatListOfficialItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout flDelOnItem;

  @NonNull
  public final ImageView imgAva;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final MyRoundedImageView imgNationality;

  @NonNull
  public final ImageView imgPrivilege;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as RelativeLayout here, whereas the other list item bindings type pnlBackAva as
   * FrameLayout; the view in this layout must therefore be a RelativeLayout, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlInfo;

  /**
   * The root itself, obtained by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final ControlTextView txtDot;

  @NonNull
  public final ControlTextView txtLastSeen;

  @NonNull
  public final ControlTextView txtMessage;

  @NonNull
  public final ControlTextView txtName;

  /**
   * Reachable only through bind, which passes the constructor only non-null views.
   */
  private LayoutChatListOfficialItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout flDelOnItem, @NonNull ImageView imgAva,
      @NonNull ImageView imgConfirmState, @NonNull MyRoundedImageView imgNationality,
      @NonNull ImageView imgPrivilege, @NonNull ImageView ivGift, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout pnlBackAva, @NonNull LinearLayout pnlInfo,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull ControlTextView txtDot,
      @NonNull ControlTextView txtLastSeen, @NonNull ControlTextView txtMessage,
      @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.flDelOnItem = flDelOnItem;
    this.imgAva = imgAva;
    this.imgConfirmState = imgConfirmState;
    this.imgNationality = imgNationality;
    this.imgPrivilege = imgPrivilege;
    this.ivGift = ivGift;
    this.llContent = llContent;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.swipeRevealLayout = swipeRevealLayout;
    this.txtDot = txtDot;
    this.txtLastSeen = txtLastSeen;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatListOfficialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no LayoutParams built from its XML layout attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatListOfficialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent to shape LayoutParams but returns
    // the inflated root, which bind needs as its search start.
    View root = inflater.inflate(R.layout.layout_chat_list_official_item, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatListOfficialItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every null check breaks out of this block and skips the return, so the code after it runs
    // only for a missing view, with id naming that view. Example: a layout without ivGift passes
    // the first five lookups and reports R.id.ivGift.
    missingId: {
      id = R.id.flDelOnItem;
      // findChildViewById looks only below rootView and gives null when no descendant has this id.
      FrameLayout flDelOnItem = ViewBindings.findChildViewById(rootView, id);
      if (flDelOnItem == null) {
        break missingId;
      }

      id = R.id.imgAva;
      ImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgConfirmState;
      ImageView imgConfirmState = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmState == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      MyRoundedImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.imgPrivilege;
      ImageView imgPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivilege == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      RelativeLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      // This cast runs only after the first nine lookups succeed; a root of another class fails
      // here with ClassCastException rather than the missing-view message.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.txtDot;
      ControlTextView txtDot = ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      id = R.id.txtLastSeen;
      ControlTextView txtLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSeen == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      ControlTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their views.
      return new LayoutChatListOfficialItemBinding((SwipeRevealLayout) rootView, flDelOnItem, imgAva,
          imgConfirmState, imgNationality, imgPrivilege, ivGift, llContent, pnlBackAva, pnlInfo,
          swipeRevealLayout, txtDot, txtLastSeen, txtMessage, txtName);
    }
    // The resource name of id gives a readable message; id is never stale here because each lookup
    // set it before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
