/*
 * Binds the layout_club_apply_all_item resource, whose root is a CardView, to nine child views: a
 * CircularImageView, an ImageView, six ControlTextView children and a GenderView. inflate builds
 * the view tree and hands its root to bind. bind checks each id in the order the fields are
 * declared and either returns a binding with all nine fields non-null or throws
 * NullPointerException naming the first id it failed to find. Callers reach the children through
 * the public final fields and the card through getRoot.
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

import androidx.cardview.widget.CardView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutClubApplyAllItemBinding implements ViewBinding {
  /**
   * The card itself; getRoot returns it typed as CardView, matching the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvApprove;

  @NonNull
  public final ControlTextView tvChat;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvDeclined;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final GenderView viewGender;

  private LayoutClubApplyAllItemBinding(@NonNull CardView rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivCountry,
      @NonNull ControlTextView tvApprove, @NonNull ControlTextView tvChat,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvDeclined,
      @NonNull ControlTextView tvId, @NonNull ControlTextView tvNickname,
      @NonNull GenderView viewGender) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvApprove = tvApprove;
    this.tvChat = tvChat;
    this.tvDateline = tvDateline;
    this.tvDeclined = tvDeclined;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubApplyAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubApplyAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so inflation never attaches; parent, when given, only
    // provides layout params, and the attach step below runs once and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_club_apply_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubApplyAllItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to the view just searched. Example: if
    // tvApprove through tvNickname all exist but viewGender does not, eight lookups succeed and
    // the ninth breaks with id equal to R.id.viewGender.
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvApprove;
      ControlTextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tvChat;
      ControlTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvDeclined;
      ControlTextView tvDeclined = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclined == null) {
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

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // All nine views were found; the cast to CardView throws ClassCastException for a root of
      // any other type.
      return new LayoutClubApplyAllItemBinding((CardView) rootView, ivAvatar, ivCountry, tvApprove,
          tvChat, tvDateline, tvDeclined, tvId, tvNickname, viewGender);
    }
    // The message uses the resource name from getResourceName rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
