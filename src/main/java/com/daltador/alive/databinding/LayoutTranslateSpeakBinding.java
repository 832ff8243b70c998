/*
 * Wraps an inflated layout_translate_speak view tree in an object that holds its RelativeLayout
 * root and twenty-one required child views as typed final fields. The inflate overloads inflate
 * the layout detached, add the root to the parent themselves when asked, and pass it to bind. bind
 * looks up each child by id in the order the fields are declared and casts it. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

/**
 * The private constructor makes bind the only way to get an instance, so each child-view field
 * holds a view that bind found.
 */
public final class LayoutTranslateSpeakBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower RelativeLayout type.
   */
  private final RelativeLayout rootView;

  public final LinearLayout btnChangeInput;

  public final ImageView btnClose;

  public final ImageView btnListenSpeak;

  /**
   * This button is a RelativeLayout rather than an ImageView or LinearLayout, and bind casts to
   * that type, so changing the element's class in the layout means changing this field and its
   * cast as well.
   */
  public final RelativeLayout btnRecordAudio;

  public final ImageView btnRepeat;

  public final ImageView imgRecordAudio;

  public final LinearLayout pnlBottom;

  public final LinearLayout pnlBottomValue;

  public final RelativeLayout pnlProgress;

  public final LinearLayout pnlRecordActions;

  public final LinearLayout pnlTop;

  public final LinearLayout pnlTopValue;

  public final LinearLayout pnlTranslation;

  public final LinearLayout pnlTranslationText;

  public final HPControlSpriteAnimator progress;

  /**
   * A platform ProgressBar, held apart from the sprite-animated progress view declared above it.
   */
  public final ProgressBar progressSpeak;

  public final EditText txtInText;

  public final EditText txtOutText;

  public final EditText txtOutTranscription;

  public final ControlTextView txtRecordAudio;

  public final HudRootView viewHud;

  /**
   * Assigns each reference unchanged; bind guarantees the children are non-null, and nothing is
   * checked here.
   */
  private LayoutTranslateSpeakBinding(RelativeLayout rootView,
      LinearLayout btnChangeInput, ImageView btnClose,
      ImageView btnListenSpeak, RelativeLayout btnRecordAudio,
      ImageView btnRepeat, ImageView imgRecordAudio,
      LinearLayout pnlBottom, LinearLayout pnlBottomValue,
      RelativeLayout pnlProgress, LinearLayout pnlRecordActions,
      LinearLayout pnlTop, LinearLayout pnlTopValue,
      LinearLayout pnlTranslation, LinearLayout pnlTranslationText,
      HPControlSpriteAnimator progress, ProgressBar progressSpeak,
      EditText txtInText, EditText txtOutText,
      EditText txtOutTranscription, ControlTextView txtRecordAudio,
      HudRootView viewHud) {
    this.rootView = rootView;
    this.btnChangeInput = btnChangeInput;
    this.btnClose = btnClose;
    this.btnListenSpeak = btnListenSpeak;
    this.btnRecordAudio = btnRecordAudio;
    this.btnRepeat = btnRepeat;
    this.imgRecordAudio = imgRecordAudio;
    this.pnlBottom = pnlBottom;
    this.pnlBottomValue = pnlBottomValue;
    this.pnlProgress = pnlProgress;
    this.pnlRecordActions = pnlRecordActions;
    this.pnlTop = pnlTop;
    this.pnlTopValue = pnlTopValue;
    this.pnlTranslation = pnlTranslation;
    this.pnlTranslationText = pnlTranslationText;
    this.progress = progress;
    this.progressSpeak = progressSpeak;
    this.txtInText = txtInText;
    this.txtOutText = txtOutText;
    this.txtOutTranscription = txtOutTranscription;
    this.txtRecordAudio = txtRecordAudio;
    this.viewHud = viewHud;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes are not resolved until the view
   * is added to a container.
   */
  public static LayoutTranslateSpeakBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTranslateSpeakBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached every time, so the returned view is the layout root that bind expects; the
    // parent, when given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.layout_translate_speak, parent, false);
    // A true flag with a null parent throws NullPointerException here, after the layout has
    // already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is looked up in field-declaration order. The first null lookup breaks out
   * with id still set to that view's id, so the thrown message names it. A view that exists but
   * has another class fails at its cast with ClassCastException instead, and a root that is not a
   * RelativeLayout fails at the final cast.
   */
  public static LayoutTranslateSpeakBinding bind(View rootView) {
    // Must live outside the labeled block so the error path after it can read the id of the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.btnChangeInput;
      LinearLayout btnChangeInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeInput == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnListenSpeak;
      ImageView btnListenSpeak = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnListenSpeak == null) {
        break missingId;
      }

      id = R.id.btnRecordAudio;
      RelativeLayout btnRecordAudio = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ImageView btnRepeat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.imgRecordAudio;
      ImageView imgRecordAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRecordAudio == null) {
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

      id = R.id.pnlProgress;
      RelativeLayout pnlProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlProgress == null) {
        break missingId;
      }

      id = R.id.pnlRecordActions;
      LinearLayout pnlRecordActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlRecordActions == null) {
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

      id = R.id.pnlTranslation;
      LinearLayout pnlTranslation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslation == null) {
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

      id = R.id.progressSpeak;
      ProgressBar progressSpeak = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSpeak == null) {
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

      id = R.id.txtRecordAudio;
      ControlTextView txtRecordAudio = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRecordAudio == null) {
        break missingId;
      }

      // This is the last lookup, so if only viewHud is missing, all twenty earlier lookups still
      // run before the error is raised.
      id = R.id.viewHud;
      HudRootView viewHud = (HudRootView) ViewBindings.findChildViewById(rootView, id);
      if (viewHud == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null; the arguments must follow
      // constructor order, because many share a type and a swap would compile unnoticed.
      return new LayoutTranslateSpeakBinding((RelativeLayout) rootView, btnChangeInput, btnClose,
          btnListenSpeak, btnRecordAudio, btnRepeat, imgRecordAudio, pnlBottom, pnlBottomValue,
          pnlProgress, pnlRecordActions, pnlTop, pnlTopValue, pnlTranslation, pnlTranslationText,
          progress, progressSpeak, txtInText, txtOutText, txtOutTranscription, txtRecordAudio,
          viewHud);
    }
    // getResourceName yields the full name of the id, for example one ending in id/viewHud when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as an unchecked exception, so a layout missing a required view fails at bind time
    // rather than leaving a null field to be found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
