/*
 * Binds a LinearLayout-rooted history row to eight children: two CircleImageView images, a plain
 * ImageView, two container layouts and three ControlTextView labels. inflate builds the layout
 * without attaching it, adds it to the parent only on request, and hands the root to bind. bind
 * looks up each ID in order and throws, naming the first ID it cannot find. A returned binding
 * therefore always holds all eight views.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCommendHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivImage;

  /**
   * pnlBackAva and pnlInfo are containers, bound so callers can reach the groups as well as the
   * views inside them.
   */
  @NonNull
  public final FrameLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlInfo;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvNickname;

  /**
   * Only bind calls this, passing the views it found in the same order as these parameters.
   */
  private LayoutCommendHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivCountry,
      @NonNull ImageView ivImage, @NonNull FrameLayout pnlBackAva, @NonNull LinearLayout pnlInfo,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivImage = ivImage;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.tvDateline = tvDateline;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommendHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommendHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's root and not the parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_commend_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommendHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    // The first missing view ends the search. If pnlInfo is absent, ivAvatar through pnlBackAva
    // are found, id stays at R.id.pnlInfo, and the three text views after it are never checked.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      // Both ivAvatar and ivCountry must be CircleImageView. An ordinary ImageView under either ID
      // passes the lookup but throws ClassCastException at the cast.
      CircleImageView ivCountry = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      FrameLayout pnlBackAva = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      // A view with this ID that is not a LinearLayout throws ClassCastException here rather than
      // breaking to the error path.
      LinearLayout pnlInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutCommendHistoryItemBinding((LinearLayout) rootView, ivAvatar, ivCountry,
          ivImage, pnlBackAva, pnlInfo, tvDateline, tvName, tvNickname);
    }
    // The reported name takes the "package:id/name" form, for example "<package>:id/pnlInfo".
    // getResourceName throws Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
