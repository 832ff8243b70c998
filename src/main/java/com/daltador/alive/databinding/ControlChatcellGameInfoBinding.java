/*
 * Binds the control_chatcell_game_info layout to typed fields for two bubble panels, two
 * ControlTextViews and a system-info ViewStub. inflate builds the tree, and bind resolves the
 * children before calling the private constructor. bind takes pnlRoot straight from the root
 * instead of looking it up. A returned binding has every field set, and rootView and pnlRoot refer
 * to the same LinearLayout.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatcellGameInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlBubble;

  @NonNull
  public final LinearLayout pnlBubbleRoot;

  /**
   * This is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout pnlRoot;

  @NonNull
  public final ControlTextView txt;

  @NonNull
  public final ControlTextView txtSystem;

  /**
   * Inflating the stub replaces it in the tree, so after inflation this final field keeps the
   * detached stub, not the new content.
   */
  @NonNull
  public final ViewStub viewStubSysInfo;

  private ControlChatcellGameInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlBubble, @NonNull LinearLayout pnlBubbleRoot,
      @NonNull LinearLayout pnlRoot, @NonNull ControlTextView txt,
      @NonNull ControlTextView txtSystem, @NonNull ViewStub viewStubSysInfo) {
    this.rootView = rootView;
    this.pnlBubble = pnlBubble;
    this.pnlBubbleRoot = pnlBubbleRoot;
    this.pnlRoot = pnlRoot;
    this.txt = txt;
    this.txtSystem = txtSystem;
    this.viewStubSysInfo = viewStubSysInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatcellGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.control_chatcell_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellGameInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches beneath the root, not the root itself, which is why pnlRoot
      // below is taken by a cast instead of a lookup.
      id = R.id.pnlBubble;
      LinearLayout pnlBubble = ViewBindings.findChildViewById(rootView, id);
      if (pnlBubble == null) {
        break missingId;
      }

      id = R.id.pnlBubbleRoot;
      LinearLayout pnlBubbleRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlBubbleRoot == null) {
        break missingId;
      }

      // The root view itself is the pnlRoot panel.
      LinearLayout pnlRoot = (LinearLayout) rootView;

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtSystem;
      ControlTextView txtSystem = ViewBindings.findChildViewById(rootView, id);
      if (txtSystem == null) {
        break missingId;
      }

      id = R.id.viewStubSysInfo;
      ViewStub viewStubSysInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSysInfo == null) {
        break missingId;
      }

      // rootView is cast again here. If the root is not a LinearLayout, the earlier pnlRoot cast
      // already throws ClassCastException before txt is looked up.
      return new ControlChatcellGameInfoBinding((LinearLayout) rootView, pnlBubble, pnlBubbleRoot,
          pnlRoot, txt, txtSystem, viewStubSysInfo);
    }
    // For example, a missing txtSystem leaves id at R.id.txtSystem, and the message ends in
    // id/txtSystem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
