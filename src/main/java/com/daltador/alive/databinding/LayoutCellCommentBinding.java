/*
 * Binds the full comment cell: a RelativeLayout containing text input, audio recording controls,
 * navigation buttons, headers and a HUD view. inflate creates the layout and passes its root to
 * bind, and bind can also take an existing view. bind looks up every child by id in a fixed
 * sequence and fills the constructor's nineteen arguments from the results. Two children are
 * include-style subtrees, which it wraps in their own ControlBtninputchatroomBinding objects
 * rather than storing the raw views. The first child that cannot be found ends binding with a
 * NullPointerException carrying its resource name.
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
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.ui.custom.ControlInputText;

public final class LayoutCellCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnClose;

  /**
   * A nested binding, not a view; reach the included layout's own views through this object, and
   * its root through its getRoot.
   */
  @NonNull
  public final ControlBtninputchatroomBinding btnInputAudio;

  @NonNull
  public final ControlBtninputchatroomBinding btnInputText;

  @NonNull
  public final RelativeLayout btnRecordAudio;

  @NonNull
  public final ImageView btnSend;

  /**
   * Declared as the custom ControlInputText type, so the view with id editText in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final ControlInputText editText;

  @NonNull
  public final ImageView imgRecordAudio;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout pnlActions;

  @NonNull
  public final RelativeLayout pnlInput;

  @NonNull
  public final TableLayout pnlInputNavigation;

  @NonNull
  public final RelativeLayout pnlRecord;

  @NonNull
  public final RelativeLayout pnlText;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final ControlTextView txtHeader1;

  @NonNull
  public final ControlTextView txtRecordAudio;

  /**
   * Typed as HudRootView, so bind casts the found view to that class and a view of another type
   * fails with ClassCastException.
   */
  @NonNull
  public final HudRootView viewHud;

  private LayoutCellCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnClose, @NonNull ControlBtninputchatroomBinding btnInputAudio,
      @NonNull ControlBtninputchatroomBinding btnInputText, @NonNull RelativeLayout btnRecordAudio,
      @NonNull ImageView btnSend, @NonNull ControlInputText editText,
      @NonNull ImageView imgRecordAudio, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout pnlActions, @NonNull RelativeLayout pnlInput,
      @NonNull TableLayout pnlInputNavigation, @NonNull RelativeLayout pnlRecord,
      @NonNull RelativeLayout pnlText, @NonNull ControlTextView txtHeader,
      @NonNull ControlTextView txtHeader1, @NonNull ControlTextView txtRecordAudio,
      @NonNull HudRootView viewHud) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnInputAudio = btnInputAudio;
    this.btnInputText = btnInputText;
    this.btnRecordAudio = btnRecordAudio;
    this.btnSend = btnSend;
    this.editText = editText;
    this.imgRecordAudio = imgRecordAudio;
    this.linearLayout3 = linearLayout3;
    this.pnlActions = pnlActions;
    this.pnlInput = pnlInput;
    this.pnlInputNavigation = pnlInputNavigation;
    this.pnlRecord = pnlRecord;
    this.pnlText = pnlText;
    this.txtHeader = txtHeader;
    this.txtHeader1 = txtHeader1;
    this.txtRecordAudio = txtRecordAudio;
    this.viewHud = viewHud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the cell itself, which bind needs as its root; a
    // caller who sets attachToParent to true must pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_cell_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellCommentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before it searches, so whichever check breaks out leaves the exact id
    // that failed for the error message below; with several views absent, only the first in this
    // order is reported.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnInputAudio;
      // Fetched as a plain View because the field holds a binding object; only after the null
      // check is it handed to the nested bind call.
      View btnInputAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnInputAudio == null) {
        break missingId;
      }
      // Runs the nested layout's own bind on the found view, so any exception thrown there leaves
      // this method before the remaining lookups.
      ControlBtninputchatroomBinding binding_btnInputAudio = ControlBtninputchatroomBinding.bind(btnInputAudio);

      id = R.id.btnInputText;
      View btnInputText = ViewBindings.findChildViewById(rootView, id);
      if (btnInputText == null) {
        break missingId;
      }
      ControlBtninputchatroomBinding binding_btnInputText = ControlBtninputchatroomBinding.bind(btnInputText);

      id = R.id.btnRecordAudio;
      RelativeLayout btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editText;
      ControlInputText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imgRecordAudio;
      ImageView imgRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordAudio == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.pnlActions;
      LinearLayout pnlActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlActions == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      RelativeLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      id = R.id.pnlInputNavigation;
      TableLayout pnlInputNavigation = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputNavigation == null) {
        break missingId;
      }

      id = R.id.pnlRecord;
      RelativeLayout pnlRecord = ViewBindings.findChildViewById(rootView, id);
      if (pnlRecord == null) {
        break missingId;
      }

      id = R.id.pnlText;
      RelativeLayout pnlText = ViewBindings.findChildViewById(rootView, id);
      if (pnlText == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader1 == null) {
        break missingId;
      }

      id = R.id.txtRecordAudio;
      ControlTextView txtRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordAudio == null) {
        break missingId;
      }

      id = R.id.viewHud;
      HudRootView viewHud = ViewBindings.findChildViewById(rootView, id);
      if (viewHud == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; several share a type, such
      // as the three ImageViews and five RelativeLayouts, so a swap would still compile and would
      // bind the wrong view to a field.
      return new LayoutCellCommentBinding((RelativeLayout) rootView, btnClear, btnClose,
          binding_btnInputAudio, binding_btnInputText, btnRecordAudio, btnSend, editText,
          imgRecordAudio, linearLayout3, pnlActions, pnlInput, pnlInputNavigation, pnlRecord,
          pnlText, txtHeader, txtHeader1, txtRecordAudio, viewHud);
    }
    // The resource name is resolved only on this failure path, so a successful bind does no extra
    // resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
