/*
 * Holds typed references to the views of the chat list item layout so callers can use them without
 * repeated lookups. inflate builds the layout from R.layout.layout_chat_list_item and passes its
 * root to bind. bind searches below that root for eighteen child ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root must be a SwipeRevealLayout,
 * and it is held both as the private root returned by getRoot and as the public swipeRevealLayout
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.adapters.SwipeRevealLayout;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChatListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout flDelOnItem;

  @NonNull
  public final CircleImageView imgAva;

  @NonNull
  public final CircleImageView imgNationality;

  @NonNull
  public final ImageView imgPrivilege;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTextLabel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlInfo;

  /**
   * This is the root view itself, not a descendant: bind fills it by casting rootView, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvLearning;

  @NonNull
  public final TextView tvSpeaking;

  @NonNull
  public final ControlTextView txtLastSeen;

  @NonNull
  public final ControlTextView txtMessage;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ControlTextView txtTextStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores references and checks nothing itself.
   */
  private LayoutChatListItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout flDelOnItem, @NonNull CircleImageView imgAva,
      @NonNull CircleImageView imgNationality, @NonNull ImageView imgPrivilege,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivTag, @NonNull ImageView ivTextLabel,
      @NonNull ImageView ivVip, @NonNull ImageView ivVipLevel, @NonNull LinearLayout llContent,
      @NonNull FrameLayout pnlBackAva, @NonNull LinearLayout pnlInfo,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView tvLearning,
      @NonNull TextView tvSpeaking, @NonNull ControlTextView txtLastSeen,
      @NonNull ControlTextView txtMessage, @NonNull ControlTextView txtName,
      @NonNull ControlTextView txtTextStatus) {
    this.rootView = rootView;
    this.flDelOnItem = flDelOnItem;
    this.imgAva = imgAva;
    this.imgNationality = imgNationality;
    this.imgPrivilege = imgPrivilege;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivTag = ivTag;
    this.ivTextLabel = ivTextLabel;
    this.ivVip = ivVip;
    this.ivVipLevel = ivVipLevel;
    this.llContent = llContent;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvLearning = tvLearning;
    this.tvSpeaking = tvSpeaking;
    this.txtLastSeen = txtLastSeen;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtTextStatus = txtTextStatus;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root from its
    // XML layout attributes; use the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater fit LayoutParams to parent and
    // still return the inflated root; with true it would return parent, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.layout_chat_list_item, parent, false);
    // attachToParent true requires a non-null parent, because a null parent makes this addView
    // call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each break leaves the labeled block early and skips the return, so control falls to the
    // throw below with id still holding the failed lookup. Example: if imgAva is found but
    // imgNationality is not, id equals R.id.imgNationality at the break and that name is reported.
    missingId: {
      id = R.id.flDelOnItem;
      // findChildViewById searches only the descendants of rootView and returns null when none has
      // the id; the result takes its type from the assignment, so a view of another class under
      // this id fails with ClassCastException, not with the missing-view message.
      FrameLayout flDelOnItem = ViewBindings.findChildViewById(rootView, id);
      if (flDelOnItem == null) {
        break missingId;
      }

      id = R.id.imgAva;
      CircleImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      CircleImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.imgPrivilege;
      ImageView imgPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivilege == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTextLabel;
      ImageView ivTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTextLabel == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      FrameLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById never matches rootView
      // itself; this cast runs only after the first twelve lookups succeed, so a missing earlier
      // view is reported before a root of the wrong type can fail here.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.tvLearning;
      TextView tvLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvLearning == null) {
        break missingId;
      }

      id = R.id.tvSpeaking;
      TextView tvSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaking == null) {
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

      id = R.id.txtTextStatus;
      ControlTextView txtTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTextStatus == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new LayoutChatListItemBinding((SwipeRevealLayout) rootView, flDelOnItem, imgAva,
          imgNationality, imgPrivilege, ivAvatarFrame, ivTag, ivTextLabel, ivVip, ivVipLevel,
          llContent, pnlBackAva, pnlInfo, swipeRevealLayout, tvLearning, tvSpeaking, txtLastSeen,
          txtMessage, txtName, txtTextStatus);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
