/*
 * Binds the fragment_moment_create layout to twenty-seven typed child views, among them an
 * EditText, ten ImageViews, two RecyclerViews, an ExoPlayer PlayerView, a MessageContainerPanel
 * and a ControlKeyboardCacheDetector. inflate creates the tree and always passes its root to bind.
 * bind resolves every child by ID one after another and calls the private constructor only when
 * all twenty-seven are present. A single absent or mistyped child makes the whole binding fail, so
 * the layout and this class must change together. The root has to be a LinearLayout.
 */
package com.daltador.alive.databinding;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentMomentCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MessageContainerPanel, so the layout must use that class (or a subclass) at
   * R.id.containerPanel, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MessageContainerPanel containerPanel;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final ImageView ivAnimator;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioClose;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSmile;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final ImageView ivVideoDel;

  /**
   * Looked up like any other child; this class only holds the reference and registers nothing on
   * it.
   */
  @NonNull
  public final ControlKeyboardCacheDetector keyboardDetector;

  @NonNull
  public final FrameLayout pnlHeader;

  /**
   * recyclerView and recyclerViewTopic sit under separate IDs; swapping them in the layout would
   * still bind, since both are plain RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTopic;

  /**
   * tvCountry and tvLocation are plain TextViews while tvDuring, tvTitle and tvWord are
   * ControlTextView, and bind enforces each type at its own ID.
   */
  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final ControlTextView tvDuring;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvWord;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * An ExoPlayer PlayerView; this class only stores it and creates no player for it.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final LinearLayout viewAudio;

  @NonNull
  public final FrameLayout viewAudioContent;

  /**
   * viewBack and viewSend are ImageViews, unlike viewAudio and viewContent, which are
   * LinearLayouts.
   */
  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ImageView viewSend;

  /**
   * Private, so bind is the only way to build an instance; the parameters come in the same order
   * as the lookups in bind, and each is stored unchanged.
   */
  private FragmentMomentCreateBinding(@NonNull LinearLayout rootView,
      @NonNull MessageContainerPanel containerPanel, @NonNull EditText editText,
      @NonNull FrameLayout framePanel, @NonNull ImageView ivAnimator, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioClose, @NonNull ImageView ivCamera, @NonNull ImageView ivClose,
      @NonNull ImageView ivSmile, @NonNull ImageView ivUploadImage, @NonNull ImageView ivVideoDel,
      @NonNull ControlKeyboardCacheDetector keyboardDetector, @NonNull FrameLayout pnlHeader,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewTopic,
      @NonNull TextView tvCountry, @NonNull ControlTextView tvDuring, @NonNull TextView tvLocation,
      @NonNull ControlTextView tvTitle, @NonNull ControlTextView tvWord,
      @NonNull FrameLayout videoContainer, @NonNull PlayerView videoView,
      @NonNull LinearLayout viewAudio, @NonNull FrameLayout viewAudioContent,
      @NonNull ImageView viewBack, @NonNull LinearLayout viewContent, @NonNull ImageView viewSend) {
    this.rootView = rootView;
    this.containerPanel = containerPanel;
    this.editText = editText;
    this.framePanel = framePanel;
    this.ivAnimator = ivAnimator;
    this.ivAudio = ivAudio;
    this.ivAudioClose = ivAudioClose;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivSmile = ivSmile;
    this.ivUploadImage = ivUploadImage;
    this.ivVideoDel = ivVideoDel;
    this.keyboardDetector = keyboardDetector;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.recyclerViewTopic = recyclerViewTopic;
    this.tvCountry = tvCountry;
    this.tvDuring = tvDuring;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewAudio = viewAudio;
    this.viewAudioContent = viewAudioContent;
    this.viewBack = viewBack;
    this.viewContent = viewContent;
    this.viewSend = viewSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only contributes layout
    // params; the addView below then attaches, and it fails with a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_moment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and each null check breaks out of the labeled block with id
    // set to the child just tried, which skips every later lookup. For example, if videoView is
    // absent, the twenty-one lookups before it succeed, id is R.id.videoView, and the five
    // children after it are never searched.
    missingId: {
      id = R.id.containerPanel;
      // findChildViewById returns a type inferred from each variable, so a child of the wrong
      // class throws ClassCastException at its assignment instead of breaking to the missing-ID
      // path.
      MessageContainerPanel containerPanel = ViewBindings.findChildViewById(rootView, id);
      if (containerPanel == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.framePanel;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      }

      id = R.id.ivAnimator;
      ImageView ivAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimator == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioClose;
      ImageView ivAudioClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioClose == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSmile;
      ImageView ivSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmile == null) {
        break missingId;
      }

      id = R.id.ivUploadImage;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      id = R.id.ivVideoDel;
      ImageView ivVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDel == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ControlKeyboardCacheDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTopic;
      RecyclerView recyclerViewTopic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopic == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDuring;
      ControlTextView tvDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvDuring == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWord;
      ControlTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewAudio;
      LinearLayout viewAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      id = R.id.viewAudioContent;
      FrameLayout viewAudioContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioContent == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewSend;
      ImageView viewSend = ViewBindings.findChildViewById(rootView, id);
      if (viewSend == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list; adjacent parameters of the
      // same type, such as ivAnimator through ivVideoDel, would still compile if swapped. The cast
      // requires a LinearLayout root.
      return new FragmentMomentCreateBinding((LinearLayout) rootView, containerPanel, editText,
          framePanel, ivAnimator, ivAudio, ivAudioClose, ivCamera, ivClose, ivSmile, ivUploadImage,
          ivVideoDel, keyboardDetector, pnlHeader, recyclerView, recyclerViewTopic, tvCountry,
          tvDuring, tvLocation, tvTitle, tvWord, videoContainer, videoView, viewAudio,
          viewAudioContent, viewBack, viewContent, viewSend);
    }
    // Converts the failed ID into its full resource name, so the exception tells which of the
    // twenty-seven children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
