/*
 * Holds typed references to the views of the fragment_comment_info layout so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds twelve required children by id, stops at the first one it cannot find and
 * throws, and otherwise passes the root and all twelve children to the private constructor. The
 * resulting object holds nothing but these final references, and getRoot returns the top
 * FrameLayout so it can be placed in a fragment or container.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.view.live.AtEditText;

/**
 * Every field is final and set once in the constructor. Because the constructor is private,
 * instances come only from bind, which has already checked that every reference is non-null.
 */
public final class FragmentCommentInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found anywhere under the root by R.id.containerPanel. The layout element must be a
   * MessageContainerPanel, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MessageContainerPanel containerPanel;

  @NonNull
  public final AtEditText edInput;

  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ControlKeyboardCacheDetector keyboardDetector;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView viewAudio;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewText;

  /**
   * Stores references only and does no lookups or checks, so it relies on bind having verified
   * every argument.
   */
  private FragmentCommentInfoBinding(@NonNull FrameLayout rootView,
      @NonNull MessageContainerPanel containerPanel, @NonNull AtEditText edInput,
      @NonNull FrameLayout framePanel, @NonNull ImageView ivAt, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivSend, @NonNull ImageView ivText,
      @NonNull ControlKeyboardCacheDetector keyboardDetector, @NonNull RecyclerView recyclerView,
      @NonNull ControlTextView viewAudio, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewText) {
    this.rootView = rootView;
    this.containerPanel = containerPanel;
    this.edInput = edInput;
    this.framePanel = framePanel;
    this.ivAt = ivAt;
    this.ivEmoji = ivEmoji;
    this.ivSend = ivSend;
    this.ivText = ivText;
    this.keyboardDetector = keyboardDetector;
    this.recyclerView = recyclerView;
    this.viewAudio = viewAudio;
    this.viewContent = viewContent;
    this.viewText = viewText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater drops the root's layout attributes that need a parent, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentCommentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent still supplies layout params, but
    // the returned value is the layout's own top view rather than the parent, and attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.fragment_comment_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because this is the only place
      // parent is dereferenced directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first id that is missing gets reported.
    int id;
    // The labeled block lets each failed lookup break to the shared error path while id still
    // holds the id that failed. For example, if ivSend is absent, id equals R.id.ivSend at the
    // break and ivText through viewText are never searched.
    missingId: {
      id = R.id.containerPanel;
      MessageContainerPanel containerPanel = ViewBindings.findChildViewById(rootView, id);
      if (containerPanel == null) {
        break missingId;
      }

      id = R.id.edInput;
      AtEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.framePanel;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      }

      id = R.id.ivAt;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivText;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ControlKeyboardCacheDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewAudio;
      ControlTextView viewAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewText;
      LinearLayout viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new FragmentCommentInfoBinding((FrameLayout) rootView, containerPanel, edInput,
          framePanel, ivAt, ivEmoji, ivSend, ivText, keyboardDetector, recyclerView, viewAudio,
          viewContent, viewText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
