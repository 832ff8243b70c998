/*
 * Binds a live audio preview layout, whose root is a LinearLayout, to typed, non-null view
 * references. Both inflate overloads run through bind, and bind is the only caller of the private
 * constructor. bind looks up seventeen child views by ID in a fixed order and stops at the first
 * one that is missing. The root is stored twice: once privately for getRoot and once as
 * rlContainer. Views are only read after construction, and no state is shared between instances.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentLiveAudioPreviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivSeat12;

  @NonNull
  public final ImageView ivSeat9;

  @NonNull
  public final LinearLayout llSeat12;

  @NonNull
  public final LinearLayout llSeat9;

  /**
   * The same object as rootView: bind fills it by casting the root, not by looking up an ID.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final RecyclerView rlLabel;

  @NonNull
  public final RecyclerView rlSeat;

  @NonNull
  public final ControlTextView tvChangeCover;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSeat12;

  @NonNull
  public final TextView tvSeat9;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final CardView viewAvatar;

  private FragmentLiveAudioPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edTitle, @NonNull ImageView ivAlarm, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivExit, @NonNull ImageView ivSeat12, @NonNull ImageView ivSeat9,
      @NonNull LinearLayout llSeat12, @NonNull LinearLayout llSeat9,
      @NonNull LinearLayout rlContainer, @NonNull RecyclerView rlLabel,
      @NonNull RecyclerView rlSeat, @NonNull ControlTextView tvChangeCover,
      @NonNull TextView tvFriends, @NonNull TextView tvLine, @NonNull TextView tvSeat12,
      @NonNull TextView tvSeat9, @NonNull TextView txtStart, @NonNull CardView viewAvatar) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.ivAlarm = ivAlarm;
    this.ivAvatar = ivAvatar;
    this.ivExit = ivExit;
    this.ivSeat12 = ivSeat12;
    this.ivSeat9 = ivSeat9;
    this.llSeat12 = llSeat12;
    this.llSeat9 = llSeat9;
    this.rlContainer = rlContainer;
    this.rlLabel = rlLabel;
    this.rlSeat = rlSeat;
    this.tvChangeCover = tvChangeCover;
    this.tvFriends = tvFriends;
    this.tvLine = tvLine;
    this.tvSeat12 = tvSeat12;
    this.tvSeat9 = tvSeat9;
    this.txtStart = txtStart;
    this.viewAvatar = viewAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout root itself (inflate with attach true
    // would return the parent). The parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_live_audio_preview, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAudioPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below. At
    // that point id still holds the ID of the lookup that failed.
    missingId: {
      id = R.id.ed_title;
      // findChildViewById is generic, so assigning the result to a typed local casts it. A view of
      // the wrong class fails with a ClassCastException rather than returning null.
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

      id = R.id.ivSeat12;
      ImageView ivSeat12 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat12 == null) {
        break missingId;
      }

      id = R.id.ivSeat9;
      ImageView ivSeat9 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat9 == null) {
        break missingId;
      }

      id = R.id.llSeat12;
      LinearLayout llSeat12 = ViewBindings.findChildViewById(rootView, id);
      if (llSeat12 == null) {
        break missingId;
      }

      id = R.id.llSeat9;
      LinearLayout llSeat9 = ViewBindings.findChildViewById(rootView, id);
      if (llSeat9 == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root itself is taken by cast.
      // This throws a ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.rlLabel;
      RecyclerView rlLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel == null) {
        break missingId;
      }

      id = R.id.rlSeat;
      RecyclerView rlSeat = ViewBindings.findChildViewById(rootView, id);
      if (rlSeat == null) {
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

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvSeat12;
      TextView tvSeat12 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat12 == null) {
        break missingId;
      }

      id = R.id.tvSeat9;
      TextView tvSeat9 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat9 == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      CardView viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found their view.
      return new FragmentLiveAudioPreviewBinding((LinearLayout) rootView, edTitle, ivAlarm,
          ivAvatar, ivExit, ivSeat12, ivSeat9, llSeat12, llSeat9, rlContainer, rlLabel, rlSeat,
          tvChangeCover, tvFriends, tvLine, tvSeat12, tvSeat9, txtStart, viewAvatar);
    }
    // For example, if the ivAlarm lookup returns null, id is still R.id.ivAlarm. getResourceName
    // gives a package:id/ivAlarm style name, and the message reads "Missing required view with ID:
    // " followed by that name. Only the first missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
