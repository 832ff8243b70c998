/*
 * Binds the fragment_phrasebooks layout, a RelativeLayout root, to five typed view references.
 * inflate produces the root and hands it to bind. bind resolves each required child by id in a
 * fixed order, casts it and builds the instance. The first missing id aborts with a
 * NullPointerException naming it.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.HudRootView;

public final class FragmentPhrasebooksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ControlKeyboardDetector keyboardDetector;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * The root is kept only for getRoot, while the fields above and below are what callers work
   * with; this one is typed as HudRootView, so bind requires that class under its id.
   */
  @NonNull
  public final HudRootView pnlHudRoot;

  private FragmentPhrasebooksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ControlKeyboardDetector keyboardDetector, @NonNull FrameLayout pnlContent,
      @NonNull LinearLayout pnlHeader, @NonNull HudRootView pnlHudRoot) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.keyboardDetector = keyboardDetector;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.pnlHudRoot = pnlHudRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhrasebooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhrasebooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, never parent. Adding the root to parent happens only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_phrasebooks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhrasebooksBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view. Example: if keyboardDetector is
    // absent, only btnClose was found and id is R.id.keyboardDetector.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      // The cast is checked before the null test, so a view of another class under this id throws
      // ClassCastException instead.
      ControlKeyboardDetector keyboardDetector =
          (ControlKeyboardDetector) ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      FrameLayout pnlContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlHudRoot;
      HudRootView pnlHudRoot = (HudRootView) ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast requires a RelativeLayout root.
      return new FragmentPhrasebooksBinding((RelativeLayout) rootView, btnClose, keyboardDetector,
          pnlContent, pnlHeader, pnlHudRoot);
    }
    // Builds the message from the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
