/*
 * Binds the controller_bottom_list_with_subtitle layout: a LinearLayout root with the same
 * btnCancel, listData, pnlButton, pnlData and txtTitle children as the plain bottom list, plus
 * rlMargin and txtSubTitle. inflate builds the view tree and hands it to bind. bind resolves the
 * seven children in alphabetical id order, stops at the first that is missing, and only then calls
 * the private constructor. Code that already has an inflated tree can call bind directly.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class ControllerBottomListWithSubtitleBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the RelativeLayout root of the plain bottom list, so
   * code written against one binding's getRoot type does not compile against the other.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AttractionsRecyclerView listData;

  @NonNull
  public final RelativeLayout pnlButton;

  @NonNull
  public final RelativeLayout pnlData;

  @NonNull
  public final RelativeLayout rlMargin;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameter order matches the order of the lookups in bind; the constructor does no checks of
   * its own and relies on bind never passing null.
   */
  private ControllerBottomListWithSubtitleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull AttractionsRecyclerView listData,
      @NonNull RelativeLayout pnlButton, @NonNull RelativeLayout pnlData,
      @NonNull RelativeLayout rlMargin, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.listData = listData;
    this.pnlButton = pnlButton;
    this.pnlData = pnlData;
    this.rlMargin = rlMargin;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerBottomListWithSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerBottomListWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets layout parameters from the root's XML attributes apply, while
    // attachment is left to the addView below so the returned view is always the new root.
    View root = inflater.inflate(R.layout.controller_bottom_list_with_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerBottomListWithSubtitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.listData;
      AttractionsRecyclerView listData = (AttractionsRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.pnlButton;
      RelativeLayout pnlButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlButton == null) {
        break missingId;
      }

      id = R.id.pnlData;
      RelativeLayout pnlData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
        break missingId;
      }

      id = R.id.rlMargin;
      RelativeLayout rlMargin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMargin == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails for any other root type, even when all seven
      // children were found.
      return new ControllerBottomListWithSubtitleBinding((LinearLayout) rootView, btnCancel,
          listData, pnlButton, pnlData, rlMargin, txtSubTitle, txtTitle);
    }
    // For a tree whose rlMargin exists but txtSubTitle does not, the five earlier lookups pass, id
    // becomes R.id.txtSubTitle, and the thrown message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
