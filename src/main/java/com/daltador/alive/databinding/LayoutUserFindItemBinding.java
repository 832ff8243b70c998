/*
 * Binds a LinearLayout row for a user entry with avatar and country images, a VIP image, nickname,
 * id and follow text, and several custom views (GenderView, SpecialIdLayout, LiveIcoLayout,
 * LiveLevelLayout). inflate creates the root and passes it to bind. bind resolves all ten children
 * in the order the fields are declared, and the constructor receives them in that same order. If
 * any child is absent, no instance is built and the first missing id is reported.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutUserFindItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenderView genderView;

  /**
   * CircleImageView, from the hdodenhof library, draws its image cropped to a circle; ivCountry
   * uses the same type.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ControlTextView tvFollow;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final SpecialIdLayout vSpecialID;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * Private, so each instance has all ten children non-null, as checked in bind.
   */
  private LayoutUserFindItemBinding(@NonNull LinearLayout rootView,
      @NonNull GenderView genderView, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivCountry, @NonNull ImageView ivVip,
      @NonNull ControlTextView tvFollow, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvNickname, @NonNull SpecialIdLayout vSpecialID,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivVip = ivVip;
    this.tvFollow = tvFollow;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.vSpecialID = vSpecialID;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserFindItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserFindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated row, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_user_find_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserFindItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A custom view type must also match: bind assigns the found view to a typed local, so a view
    // whose class differs from the field type throws ClassCastException rather than breaking out.
    missingId: {
      id = R.id.genderView;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ControlTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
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

      id = R.id.vSpecialID;
      SpecialIdLayout vSpecialID = ViewBindings.findChildViewById(rootView, id);
      if (vSpecialID == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new LayoutUserFindItemBinding((LinearLayout) rootView, genderView, ivAvatar, ivCountry,
          ivVip, tvFollow, tvId, tvNickname, vSpecialID, viewIco, viewLevel);
    }
    // For example, if vSpecialID is missing, the first seven lookups pass and the message names
    // the vSpecialID entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
