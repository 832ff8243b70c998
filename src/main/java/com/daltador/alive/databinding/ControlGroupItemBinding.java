/*
 * Binds the control_group_item layout, whose root is a LinearLayout holding two images, two linear
 * lists, a RelativeLayout panel, a linear info panel and a name text control. inflate creates the
 * tree and forwards the root to bind. bind fetches the seven children in declaration order and
 * either returns a complete holder or throws naming the first missing child. Every field is final
 * and set once in the private constructor.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlGroupItemBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it as a LinearLayout rather than a plain
   * View.
   */
  private final LinearLayout rootView;

  public final ImageView imgAva;

  public final ImageView imgFlag;

  public final LinearLayout lvChatItems;

  public final LinearLayout lvNationalityFlags;

  public final RelativeLayout pnlBackAva;

  public final LinearLayout pnlInfo;

  public final ControlTextView txtName;

  private ControlGroupItemBinding(LinearLayout rootView, ImageView imgAva,
      ImageView imgFlag, LinearLayout lvChatItems,
      LinearLayout lvNationalityFlags, RelativeLayout pnlBackAva,
      LinearLayout pnlInfo, ControlTextView txtName) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.imgFlag = imgFlag;
    this.lvChatItems = lvChatItems;
    this.lvNationalityFlags = lvNationalityFlags;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.txtName = txtName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ControlGroupItemBinding inflate(LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not applied here; they are only
    // used once the view is placed in a container that supplies params.
    return inflate(inflater, null, false);
  }

  public static ControlGroupItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params; attachToRoot false keeps the
    // inflated root as the return value for bind.
    View root = inflater.inflate(R.layout.control_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlGroupItemBinding bind(View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Lookups run imgAva, imgFlag, lvChatItems, lvNationalityFlags, pnlBackAva, pnlInfo, txtName.
    // Example: if imgFlag and txtName are both absent, the break at imgFlag wins and the message
    // names imgFlag.
    missingId: {
      id = R.id.imgAva;
      ImageView imgAva = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.lvChatItems;
      LinearLayout lvChatItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lvChatItems == null) {
        break missingId;
      }

      id = R.id.lvNationalityFlags;
      LinearLayout lvNationalityFlags = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lvNationalityFlags == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      RelativeLayout pnlBackAva = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, so bind only accepts
      // views whose root matches this layout.
      return new ControlGroupItemBinding((LinearLayout) rootView, imgAva, imgFlag, lvChatItems,
          lvNationalityFlags, pnlBackAva, pnlInfo, txtName);
    }
    // id holds the id whose lookup returned null, which getResourceName turns into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
