/*
 * Gives typed references to the views of the fragment_live_push_preview layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by ID in a fixed order and then calls the private constructor. bind also
 * accepts a tree inflated by other code. A binding is returned only when all children are found,
 * so no public field is null; otherwise the exception names the first missing resource.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentLivePushPreviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final ImageView ivTip;

  /**
   * Assigned the root view itself in bind, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ControlTextView tvAgreement;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final ControlTextView tvChangeCover;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvHardware;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final CardView viewAvatar;

  @NonNull
  public final LinearLayout viewPolicy;

  @NonNull
  public final LinearLayout viewShare;

  @NonNull
  public final LinearLayout viewTip;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; each argument
   * is stored as passed.
   */
  private FragmentLivePushPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edTitle, @NonNull ImageView ivAlarm, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivExit, @NonNull ImageView ivTask, @NonNull ImageView ivTip,
      @NonNull RelativeLayout rlContainer, @NonNull ControlTextView tvAgreement,
      @NonNull TextView tvAudit, @NonNull TextView tvBeauty, @NonNull TextView tvCamera,
      @NonNull ControlTextView tvChangeCover, @NonNull TextView tvFriends,
      @NonNull TextView tvHardware, @NonNull TextView tvHd, @NonNull TextView txtStart,
      @NonNull CardView viewAvatar, @NonNull LinearLayout viewPolicy,
      @NonNull LinearLayout viewShare, @NonNull LinearLayout viewTip) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.ivAlarm = ivAlarm;
    this.ivAvatar = ivAvatar;
    this.ivExit = ivExit;
    this.ivTask = ivTask;
    this.ivTip = ivTip;
    this.rlContainer = rlContainer;
    this.tvAgreement = tvAgreement;
    this.tvAudit = tvAudit;
    this.tvBeauty = tvBeauty;
    this.tvCamera = tvCamera;
    this.tvChangeCover = tvChangeCover;
    this.tvFriends = tvFriends;
    this.tvHardware = tvHardware;
    this.tvHd = tvHd;
    this.txtStart = txtStart;
    this.viewAvatar = viewAvatar;
    this.viewPolicy = viewPolicy;
    this.viewShare = viewShare;
    this.viewTip = viewTip;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast for
   * RelativeLayout-specific calls.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container's layout parameters apply, and the caller must add
   * getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentLivePushPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePushPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not parent, while still using
    // parent to build layout parameters.
    View root = inflater.inflate(R.layout.fragment_live_push_preview, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first ID that cannot be found ends the search, so with several views missing only the
   * earliest in this order is reported.
   */
  @NonNull
  public static FragmentLivePushPreviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The resource ID is ed_title while the field is edTitle; the lookup uses the ID, so
      // renaming it in the layout requires changing this line too.
      id = R.id.ed_title;
      // Yields null when no view below rootView carries the ID. The inferred cast to EditText
      // throws ClassCastException if the layout declares another class under this ID.
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivTask;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // The root is cast between lookups, not first. A missing view among ed_title through ivTip
      // is therefore reported before a root of the wrong type fails with ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvAgreement;
      ControlTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAudit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tvBeauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvChangeCover;
      ControlTextView tvChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCover == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tvHardware;
      TextView tvHardware = ViewBindings.findChildViewById(rootView, id);
      if (tvHardware == null) {
        break missingId;
      }

      id = R.id.tvHd;
      TextView tvHd = ViewBindings.findChildViewById(rootView, id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      // The layout must declare a CardView, or a subclass, under viewAvatar for the inferred cast
      // to succeed.
      CardView viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewPolicy;
      LinearLayout viewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPolicy == null) {
        break missingId;
      }

      id = R.id.viewShare;
      LinearLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.viewTip;
      LinearLayout viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; rootView and rlContainer are the same
      // object cast twice.
      return new FragmentLivePushPreviewBinding((RelativeLayout) rootView, edTitle, ivAlarm, ivAvatar,
          ivExit, ivTask, ivTip, rlContainer, tvAgreement, tvAudit, tvBeauty, tvCamera, tvChangeCover,
          tvFriends, tvHardware, tvHd, txtStart, viewAvatar, viewPolicy, viewShare, viewTip);
    }
    // id holds the ID whose lookup returned null, and getResourceName expands it into the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rules out a binding with a null field when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
