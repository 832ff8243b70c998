/*
 * Collects the twelve child views of the dialog_room_music layout under a FrameLayout root: seven
 * ImageViews, a SeekBar, two ControlTextViews, a LinearLayout and a ConstraintLayout. inflate
 * creates the views and calls bind, which looks up each child by id in field order and constructs
 * the binding only when all twelve are present. Every field is filled from a required lookup, so
 * code using the binding can read any of them without a null check.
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
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogRoomMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivPlaylist;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ControlTextView tvSong;

  @NonNull
  public final ControlTextView viewAddMusic;

  /**
   * A LinearLayout container reached by id; findChildViewById searches the root's descendants, so
   * it need not be a direct child of the root.
   */
  @NonNull
  public final LinearLayout viewMusicEmpty;

  /**
   * Typed as ConstraintLayout, so the view with this id must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout viewMusicPanel;

  /**
   * Takes twelve view arguments plus the root, in the same order that bind resolves them.
   */
  private DialogRoomMusicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLoop, @NonNull ImageView ivNext, @NonNull ImageView ivPlayState,
      @NonNull ImageView ivPlaylist, @NonNull ImageView ivPre, @NonNull ImageView ivVoice,
      @NonNull SeekBar seekBar, @NonNull ControlTextView tvSong,
      @NonNull ControlTextView viewAddMusic, @NonNull LinearLayout viewMusicEmpty,
      @NonNull ConstraintLayout viewMusicPanel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLoop = ivLoop;
    this.ivNext = ivNext;
    this.ivPlayState = ivPlayState;
    this.ivPlaylist = ivPlaylist;
    this.ivPre = ivPre;
    this.ivVoice = ivVoice;
    this.seekBar = seekBar;
    this.tvSong = tvSong;
    this.viewAddMusic = viewAddMusic;
    this.viewMusicEmpty = viewMusicEmpty;
    this.viewMusicPanel = viewMusicPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; when attachToParent is true it must be non-null,
    // since addView runs on it next.
    View root = inflater.inflate(R.layout.dialog_room_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each of the twelve steps sets id before its lookup; for example, if ivClose through
    // ivPlaylist resolve but ivPre does not, the break leaves id equal to R.id.ivPre and the later
    // children are never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLoop;
      ImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ivPlaylist;
      ImageView ivPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylist == null) {
        break missingId;
      }

      id = R.id.ivPre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvSong;
      ControlTextView tvSong = ViewBindings.findChildViewById(rootView, id);
      if (tvSong == null) {
        break missingId;
      }

      id = R.id.viewAddMusic;
      ControlTextView viewAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewAddMusic == null) {
        break missingId;
      }

      id = R.id.viewMusicEmpty;
      LinearLayout viewMusicEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicEmpty == null) {
        break missingId;
      }

      id = R.id.viewMusicPanel;
      // This is the last required lookup; passing it means all twelve children are non-null.
      ConstraintLayout viewMusicPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicPanel == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogRoomMusicBinding((FrameLayout) rootView, ivClose, ivLoop, ivNext,
          ivPlayState, ivPlaylist, ivPre, ivVoice, seekBar, tvSong, viewAddMusic, viewMusicEmpty,
          viewMusicPanel);
    }
    // Reached only after a break, so id always names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
