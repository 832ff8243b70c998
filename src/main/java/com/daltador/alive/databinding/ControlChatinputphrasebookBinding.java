/*
 * Binds the chat phrasebook input layout and exposes its nine required children as typed fields.
 * Compared with the game phrasebook binding in this package, it has none of the invite or
 * hide-action fields, so code that refers to those fields will not compile against this class.
 * bind is the single place where children are looked up; inflate feeds it, and only bind calls the
 * private constructor.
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTableList;

public final class ControlChatinputphrasebookBinding implements ViewBinding {
  /**
   * Private; reached through getRoot as a RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView btnDorbenoList;

  public final ImageView btnRetryLoadCats;

  /**
   * This layout's listCategories is a ControlTableList, while the game dorbeno layout uses a
   * ControlHorizontalList under the same id. The two bindings are not interchangeable.
   */
  public final ControlTableList listCategories;

  public final RelativeLayout pnlCatsAction;

  public final LinearLayout pnlData;

  public final LinearLayout pnlPhraseBooks;

  public final RelativeLayout pnlProgressMain;

  public final ProgressBar progressCats;

  public final TextView txtDorbenoCategoriesCount;

  /**
   * Stores the nine children and the root without further checks, relying on bind to have rejected
   * any null.
   */
  private ControlChatinputphrasebookBinding(RelativeLayout rootView,
      ImageView btnDorbenoList, ImageView btnRetryLoadCats,
      ControlTableList listCategories, RelativeLayout pnlCatsAction,
      LinearLayout pnlData, LinearLayout pnlPhraseBooks,
      RelativeLayout pnlProgressMain, ProgressBar progressCats,
      TextView txtDorbenoCategoriesCount) {
    this.rootView = rootView;
    this.btnDorbenoList = btnDorbenoList;
    this.btnRetryLoadCats = btnRetryLoadCats;
    this.listCategories = listCategories;
    this.pnlCatsAction = pnlCatsAction;
    this.pnlData = pnlData;
    this.pnlPhraseBooks = pnlPhraseBooks;
    this.pnlProgressMain = pnlProgressMain;
    this.progressCats = progressCats;
    this.txtDorbenoCategoriesCount = txtDorbenoCategoriesCount;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The null parent means the root's layout params are not built for any container; attach
   * getRoot() manually afterwards.
   */
  public static ControlChatinputphrasebookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent would fail at addView below.
   */
  public static ControlChatinputphrasebookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout root and not the parent.
    View root = inflater.inflate(R.layout.control_chatinputphrasebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups in a fixed order. For example, if listCategories is missing, btnDorbenoList and
   * btnRetryLoadCats are found, id becomes R.id.listCategories, the break fires, and the exception
   * names that id.
   */
  public static ControlChatinputphrasebookBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDorbenoList;
      ImageView btnDorbenoList = ViewBindings.findChildViewById(rootView, id);
      if (btnDorbenoList == null) {
        break missingId;
      }

      id = R.id.btnRetryLoadCats;
      ImageView btnRetryLoadCats = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryLoadCats == null) {
        break missingId;
      }

      id = R.id.listCategories;
      // The result is cast to ControlTableList at this assignment, so a view under this id that is
      // not a ControlTableList throws ClassCastException here rather than reaching the missing-id
      // message.
      ControlTableList listCategories = ViewBindings.findChildViewById(rootView, id);
      if (listCategories == null) {
        break missingId;
      }

      id = R.id.pnlCatsAction;
      RelativeLayout pnlCatsAction = ViewBindings.findChildViewById(rootView, id);
      if (pnlCatsAction == null) {
        break missingId;
      }

      id = R.id.pnlData;
      LinearLayout pnlData = ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
        break missingId;
      }

      id = R.id.pnlPhraseBooks;
      LinearLayout pnlPhraseBooks = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhraseBooks == null) {
        break missingId;
      }

      id = R.id.pnlProgressMain;
      RelativeLayout pnlProgressMain = ViewBindings.findChildViewById(rootView, id);
      if (pnlProgressMain == null) {
        break missingId;
      }

      id = R.id.progressCats;
      ProgressBar progressCats = ViewBindings.findChildViewById(rootView, id);
      if (progressCats == null) {
        break missingId;
      }

      id = R.id.txtDorbenoCategoriesCount;
      TextView txtDorbenoCategoriesCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDorbenoCategoriesCount == null) {
        break missingId;
      }

      // Reached only with all nine children present; the root cast is the last check.
      return new ControlChatinputphrasebookBinding((RelativeLayout) rootView, btnDorbenoList,
          btnRetryLoadCats, listCategories, pnlCatsAction, pnlData, pnlPhraseBooks,
          pnlProgressMain, progressCats, txtDorbenoCategoriesCount);
    }
    // id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
