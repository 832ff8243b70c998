/*
 * Binds the trash list item layout, a LinearLayout root with eight required descendants: two
 * ImageViews, three layouts and three ControlTextViews. inflate builds control_trash_item,
 * optionally adds it to parent, and passes it to bind. bind looks up each view by id in field
 * order and casts it to its declared type. On the first missing id it throws a
 * NullPointerException carrying that id's resource name, and only when all eight are found is an
 * instance created.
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

public final class ControlTrashItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgAva;

  public final ImageView imgFlag;

  /**
   * This is a LinearLayout found by id in bind, not the rootView that getRoot returns.
   */
  public final LinearLayout lvNationalityFlags;

  /**
   * It is declared as RelativeLayout, so the layout must use that class under this id or bind
   * throws ClassCastException.
   */
  public final RelativeLayout pnlBackAva;

  public final LinearLayout pnlInfo;

  public final ControlTextView txtMessage;

  public final ControlTextView txtName;

  public final ControlTextView txtTrashChatsCount;

  private ControlTrashItemBinding(LinearLayout rootView, ImageView imgAva,
      ImageView imgFlag, LinearLayout lvNationalityFlags,
      RelativeLayout pnlBackAva, LinearLayout pnlInfo,
      ControlTextView txtMessage, ControlTextView txtName,
      ControlTextView txtTrashChatsCount) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.imgFlag = imgFlag;
    this.lvNationalityFlags = lvNationalityFlags;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtTrashChatsCount = txtTrashChatsCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ControlTrashItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlTrashItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false a null parent is fine, but with true parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.control_trash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlTrashItemBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, so a layout missing imgFlag and txtName reports only
    // imgFlag, and later views are never searched.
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

      id = R.id.txtMessage;
      ControlTextView txtMessage = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTrashChatsCount;
      ControlTextView txtTrashChatsCount =
          (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrashChatsCount == null) {
        break missingId;
      }

      // The root is cast only after every child is found, and a root of another type fails here
      // with ClassCastException.
      return new ControlTrashItemBinding((LinearLayout) rootView, imgAva, imgFlag,
          lvNationalityFlags, pnlBackAva, pnlInfo, txtMessage, txtName, txtTrashChatsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
