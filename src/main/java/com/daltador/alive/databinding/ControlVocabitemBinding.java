/*
 * Binds the control_vocabitem layout: a LinearLayout root with thirteen required children,
 * including top and bottom groups that each hold an ImageView, a ProgressBar and a RelativeLayout,
 * plus btnPick, imgExpandCollapse, pnlInfo and two ControlTextView fields. inflate builds the tree
 * and passes it to bind. bind resolves every child in a fixed order and only then calls the
 * private constructor, so a returned binding never holds a null field. Each field is final, so one
 * binding always refers to the single tree it was built from.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlVocabitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPick;

  @NonNull
  public final ImageView imgExpandCollapse;

  @NonNull
  public final ImageView imgPlayBottom;

  @NonNull
  public final ImageView imgPlayTop;

  @NonNull
  public final ProgressBar loadProgressBottom;

  @NonNull
  public final ProgressBar loadProgressTop;

  @NonNull
  public final LinearLayout pnlBottom;

  @NonNull
  public final LinearLayout pnlInfo;

  @NonNull
  public final RelativeLayout pnlPlayBottom;

  @NonNull
  public final RelativeLayout pnlPlayTop;

  @NonNull
  public final LinearLayout pnlTop;

  /**
   * txtName and txtSummary are typed as the app's ControlTextView, so the matching views in the
   * layout must be that class or the cast in bind fails.
   */
  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ControlTextView txtSummary;

  /**
   * Only bind calls this constructor, after every lookup succeeded, so all fourteen references are
   * non-null when it runs; adding a view to the layout means adding a parameter, a field and a
   * lookup together.
   */
  private ControlVocabitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPick,
      @NonNull ImageView imgExpandCollapse, @NonNull ImageView imgPlayBottom,
      @NonNull ImageView imgPlayTop, @NonNull ProgressBar loadProgressBottom,
      @NonNull ProgressBar loadProgressTop, @NonNull LinearLayout pnlBottom,
      @NonNull LinearLayout pnlInfo, @NonNull RelativeLayout pnlPlayBottom,
      @NonNull RelativeLayout pnlPlayTop, @NonNull LinearLayout pnlTop,
      @NonNull ControlTextView txtName, @NonNull ControlTextView txtSummary) {
    this.rootView = rootView;
    this.btnPick = btnPick;
    this.imgExpandCollapse = imgExpandCollapse;
    this.imgPlayBottom = imgPlayBottom;
    this.imgPlayTop = imgPlayTop;
    this.loadProgressBottom = loadProgressBottom;
    this.loadProgressTop = loadProgressTop;
    this.pnlBottom = pnlBottom;
    this.pnlInfo = pnlInfo;
    this.pnlPlayBottom = pnlPlayBottom;
    this.pnlPlayTop = pnlPlayTop;
    this.pnlTop = pnlTop;
    this.txtName = txtName;
    this.txtSummary = txtSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlVocabitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to turn the root's layout attributes into layout
    // parameters until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlVocabitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is left to the addView below so the
    // value handed to bind is the new root, not parent.
    View root = inflater.inflate(R.layout.control_vocabitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlVocabitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnPick;
      // Each cast assumes the view with that id has the listed class; a view of another class
      // throws ClassCastException instead of reaching the missingId path.
      ImageView btnPick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPick == null) {
        break missingId;
      }

      id = R.id.imgExpandCollapse;
      ImageView imgExpandCollapse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      id = R.id.imgPlayBottom;
      ImageView imgPlayBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayBottom == null) {
        break missingId;
      }

      id = R.id.imgPlayTop;
      ImageView imgPlayTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayTop == null) {
        break missingId;
      }

      id = R.id.loadProgressBottom;
      ProgressBar loadProgressBottom = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBottom == null) {
        break missingId;
      }

      id = R.id.loadProgressTop;
      ProgressBar loadProgressTop = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadProgressTop == null) {
        break missingId;
      }

      id = R.id.pnlBottom;
      LinearLayout pnlBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlBottom == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      id = R.id.pnlPlayBottom;
      RelativeLayout pnlPlayBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlPlayBottom == null) {
        break missingId;
      }

      id = R.id.pnlPlayTop;
      RelativeLayout pnlPlayTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlPlayTop == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      ControlTextView txtSummary = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      // The root cast needs rootView to be a LinearLayout; a tree with another root type fails
      // here, only after all thirteen children were found.
      return new ControlVocabitemBinding((LinearLayout) rootView, btnPick, imgExpandCollapse,
          imgPlayBottom, imgPlayTop, loadProgressBottom, loadProgressTop, pnlBottom, pnlInfo,
          pnlPlayBottom, pnlPlayTop, pnlTop, txtName, txtSummary);
    }
    // For example, if pnlInfo is absent, the first seven lookups succeed, id is left at
    // R.id.pnlInfo when the break runs, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
