/*
 * Gives typed access to the activity_ins_upload layout: a URL input field, an action button,
 * avatar, ID and nickname texts in a user panel, a title, a posting label and a back image in the
 * header. Both inflate overloads feed the new tree into bind. bind resolves all ten children by ID
 * and either builds the binding or throws, naming the first view that could not be found. Fields
 * are final and set once by the private constructor, so the views a binding holds never change.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInsUploadBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the root to that type without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain TextView, so the layout element with this ID may be any TextView subclass,
   * for example a Button.
   */
  @NonNull
  public final TextView btnIns;

  @NonNull
  public final EditText editTextInsUrl;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvPostingIns;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewUser;

  private ActivityInsUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnIns,
      @NonNull EditText editTextInsUrl, @NonNull CircleImageView ivAvatar,
      @NonNull FrameLayout pnlHeader, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvPostingIns,
      @NonNull ControlTextView tvTitle, @NonNull ImageView viewBack,
      @NonNull LinearLayout viewUser) {
    this.rootView = rootView;
    this.btnIns = btnIns;
    this.editTextInsUrl = editTextInsUrl;
    this.ivAvatar = ivAvatar;
    this.pnlHeader = pnlHeader;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvPostingIns = tvPostingIns;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller sets the view as content or adds
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. attachToParent set to true relies on a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_ins_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsUploadBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ten lookups follow, in alphabetical ID order. The first null result skips the rest and
      // jumps to the exception.
      id = R.id.btnIns;
      TextView btnIns = ViewBindings.findChildViewById(rootView, id);
      if (btnIns == null) {
        break missingId;
      }

      id = R.id.editTextInsUrl;
      EditText editTextInsUrl = ViewBindings.findChildViewById(rootView, id);
      if (editTextInsUrl == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The avatar uses CircleImageView from the hdodenhof library. The layout element must be
      // that class, or the generic lookup's cast fails.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPostingIns;
      ControlTextView tvPostingIns = ViewBindings.findChildViewById(rootView, id);
      if (tvPostingIns == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewUser;
      LinearLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. tvId, tvNickname,
      // tvPostingIns and tvTitle share the ControlTextView type, so swapping two of them would
      // still compile but bind the wrong views to the fields.
      return new ActivityInsUploadBinding((LinearLayout) rootView, btnIns, editTextInsUrl, ivAvatar,
          pnlHeader, tvId, tvNickname, tvPostingIns, tvTitle, viewBack, viewUser);
    }
    // id still holds the ID of the failed lookup, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
