/*
 * Wraps an inflated layout_translate view tree in an object that holds its RelativeLayout root and
 * twenty required child views as typed final fields, so callers read controls as fields instead of
 * looking them up by id. Both inflate overloads inflate the layout detached, add it to the parent
 * themselves only when asked, and pass the root to bind. bind looks up each child in a fixed order
 * and casts it to its declared type. It then hands the full set to the private constructor, or
 * throws on the first missing view.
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
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

/**
 * Instances come only from bind, because the constructor is private, so each child-view field of a
 * binding is non-null.
 */
public final class LayoutTranslateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final LinearLayout btnChangeInput;

  public final LinearLayout btnClear;

  public final ImageView btnClose;

  public final LinearLayout btnInsert;

  public final LinearLayout btnPaste;

  public final ImageView btnRepeat;

  public final LinearLayout btnSend;

  public final ImageView imgPaste;

  public final LinearLayout pnlBottom;

  public final LinearLayout pnlBottomValue;

  public final LinearLayout pnlInTextActions;

  public final RelativeLayout pnlProgress;

  public final LinearLayout pnlTop;

  public final LinearLayout pnlTopValue;

  public final LinearLayout pnlTranslationText;

  public final HPControlSpriteAnimator progress;

  public final EditText txtInText;

  public final EditText txtOutText;

  public final EditText txtOutTranscription;

  public final ControlTextView txtPaste;

  /**
   * Stores the references as given with no checks of its own; bind passes them only after
   * confirming each child is non-null.
   */
  private LayoutTranslateBinding(RelativeLayout rootView, LinearLayout btnChangeInput,
      LinearLayout btnClear, ImageView btnClose, LinearLayout btnInsert,
      LinearLayout btnPaste, ImageView btnRepeat, LinearLayout btnSend,
      ImageView imgPaste, LinearLayout pnlBottom,
      LinearLayout pnlBottomValue, LinearLayout pnlInTextActions,
      RelativeLayout pnlProgress, LinearLayout pnlTop,
      LinearLayout pnlTopValue, LinearLayout pnlTranslationText,
      HPControlSpriteAnimator progress, EditText txtInText,
      EditText txtOutText, EditText txtOutTranscription,
      ControlTextView txtPaste) {
    this.rootView = rootView;
    this.btnChangeInput = btnChangeInput;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnInsert = btnInsert;
    this.btnPaste = btnPaste;
    this.btnRepeat = btnRepeat;
    this.btnSend = btnSend;
    this.imgPaste = imgPaste;
    this.pnlBottom = pnlBottom;
    this.pnlBottomValue = pnlBottomValue;
    this.pnlInTextActions = pnlInTextActions;
    this.pnlProgress = pnlProgress;
    this.pnlTop = pnlTop;
    this.pnlTopValue = pnlTopValue;
    this.pnlTranslationText = pnlTranslationText;
    this.progress = progress;
    this.txtInText = txtInText;
    this.txtOutText = txtOutText;
    this.txtOutTranscription = txtOutTranscription;
    this.txtPaste = txtPaste;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so layout_
   * attributes on the XML root are not applied until the view is added to a container.
   */
  public static LayoutTranslateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTranslateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind must receive; the parent, when given, still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_translate, parent, false);
    // With attachToParent true and a null parent this fails with NullPointerException, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view here is required, and they are checked in this order. Each step sets id before its
   * lookup. If ViewBindings.a returns null, the break leaves id holding that view's id, so the exception
   * names the first missing view. rootView must be a RelativeLayout, or the cast in the return
   * throws ClassCastException.
   */
  public static LayoutTranslateBinding bind(View rootView) {
    // Declared outside the labeled block so its last value can still be read after a break.
    int id;
    // The block ends normally only through the return at its end; every break jumps to the error
    // path below it.
    missingId: {
      id = R.id.btnChangeInput;
      // If a view is found under this id but has another class, the cast raises ClassCastException
      // here instead of the missing-view error.
      LinearLayout btnChangeInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeInput == null) {
        break missingId;
      }

      id = R.id.btnClear;
      LinearLayout btnClear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnInsert;
      LinearLayout btnInsert = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnInsert == null) {
        break missingId;
      }

      id = R.id.btnPaste;
      LinearLayout btnPaste = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ImageView btnRepeat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnSend;
      LinearLayout btnSend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imgPaste;
      ImageView imgPaste = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPaste == null) {
        break missingId;
      }

      id = R.id.pnlBottom;
      LinearLayout pnlBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlBottom == null) {
        break missingId;
      }

      id = R.id.pnlBottomValue;
      LinearLayout pnlBottomValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlBottomValue == null) {
        break missingId;
      }

      id = R.id.pnlInTextActions;
      LinearLayout pnlInTextActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlInTextActions == null) {
        break missingId;
      }

      id = R.id.pnlProgress;
      RelativeLayout pnlProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlProgress == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.pnlTopValue;
      LinearLayout pnlTopValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlTopValue == null) {
        break missingId;
      }

      id = R.id.pnlTranslationText;
      LinearLayout pnlTranslationText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslationText == null) {
        break missingId;
      }

      id = R.id.progress;
      HPControlSpriteAnimator progress = (HPControlSpriteAnimator) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtInText;
      EditText txtInText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtInText == null) {
        break missingId;
      }

      id = R.id.txtOutText;
      EditText txtOutText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtOutText == null) {
        break missingId;
      }

      id = R.id.txtOutTranscription;
      EditText txtOutTranscription = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtOutTranscription == null) {
        break missingId;
      }

      id = R.id.txtPaste;
      ControlTextView txtPaste = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPaste == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the argument order must match the
      // constructor's parameter order, since many parameters share a type and a swap would still
      // compile.
      return new LayoutTranslateBinding((RelativeLayout) rootView, btnChangeInput, btnClear,
          btnClose, btnInsert, btnPaste, btnRepeat, btnSend, imgPaste, pnlBottom, pnlBottomValue,
          pnlInTextActions, pnlProgress, pnlTop, pnlTopValue, pnlTranslationText, progress,
          txtInText, txtOutText, txtOutTranscription, txtPaste);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/btnClear when
    // btnClear was the first missing view, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle a layout that lacks a
    // required view, and the failure surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
