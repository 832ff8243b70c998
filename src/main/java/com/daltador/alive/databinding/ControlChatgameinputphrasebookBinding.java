/*
 * Wraps one inflated chat-game phrasebook layout and exposes its seventeen required child views as
 * typed final fields, so callers reach them without repeated id lookups. Callers get an instance
 * through either inflate overload, or through bind on a view that already exists. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. bind checks that
 * every expected child exists before anything is built, so a returned binding never holds a null
 * view field.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.controllers.ControlHorizontalList;

public final class ControlChatgameinputphrasebookBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out only through getRoot. bind casts it
   * to RelativeLayout, so the layout's root element must be a RelativeLayout or bind fails with a
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageButton btnInviteAccept;

  public final ImageButton btnInviteDiscard;

  public final ImageView btnDorbenoList;

  public final ImageView btnRetryLoadCats;

  public final ControlHorizontalList listCategories;

  public final RelativeLayout pnlCatsAction;

  public final LinearLayout pnlData;

  public final RelativeLayout pnlHideActions;

  public final LinearLayout pnlHideActionsInfo;

  public final LinearLayout pnlInviteGame;

  public final LinearLayout pnlPhraseBooks;

  public final RelativeLayout pnlProgressMain;

  public final ProgressBar progressCats;

  public final ControlTextView txtHideActionsFirst;

  public final ControlTextView txtHideActionsSecond;

  public final ControlTextView txtInviteGame;

  public final TextView txtDorbenoCategoriesCount;

  /**
   * Private so that every instance comes from bind, after each view below has been confirmed
   * present; it only stores its arguments.
   */
  private ControlChatgameinputphrasebookBinding(RelativeLayout rootView,
      ImageButton btnInviteAccept, ImageButton btnInviteDiscard,
      ImageView btnDorbenoList, ImageView btnRetryLoadCats,
      ControlHorizontalList listCategories, RelativeLayout pnlCatsAction,
      LinearLayout pnlData, RelativeLayout pnlHideActions,
      LinearLayout pnlHideActionsInfo, LinearLayout pnlInviteGame,
      LinearLayout pnlPhraseBooks, RelativeLayout pnlProgressMain,
      ProgressBar progressCats, ControlTextView txtHideActionsFirst,
      ControlTextView txtHideActionsSecond, ControlTextView txtInviteGame,
      TextView txtDorbenoCategoriesCount) {
    this.rootView = rootView;
    this.btnInviteAccept = btnInviteAccept;
    this.btnInviteDiscard = btnInviteDiscard;
    this.btnDorbenoList = btnDorbenoList;
    this.btnRetryLoadCats = btnRetryLoadCats;
    this.listCategories = listCategories;
    this.pnlCatsAction = pnlCatsAction;
    this.pnlData = pnlData;
    this.pnlHideActions = pnlHideActions;
    this.pnlHideActionsInfo = pnlHideActionsInfo;
    this.pnlInviteGame = pnlInviteGame;
    this.pnlPhraseBooks = pnlPhraseBooks;
    this.pnlProgressMain = pnlProgressMain;
    this.progressCats = progressCats;
    this.txtHideActionsFirst = txtHideActionsFirst;
    this.txtHideActionsSecond = txtHideActionsSecond;
    this.txtInviteGame = txtInviteGame;
    this.txtDorbenoCategoriesCount = txtDorbenoCategoriesCount;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to RelativeLayout so callers can use
   * it as that type without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself, and the root's own layout_ attributes get no parent to build layout params from.
   */
  public static ControlChatgameinputphrasebookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is used for
   * addView below.
   */
  public static ControlChatgameinputphrasebookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent; passing parent still lets the root's layout params be built for that parent
    // type.
    View root = inflater.inflate(R.layout.control_chatgameinputphrasebook, parent, false);
    // Attaching by hand keeps root pointing at the layout root, which bind needs in order to find
    // the children and cast the root to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one checked path, so a layout missing any expected child fails
    // here as well.
    return bind(root);
  }

  /**
   * Looks up the seventeen children in a fixed order and builds the binding only if all are
   * present; otherwise it throws naming the first missing id. For example, if the layout lacked
   * pnlData, the first six lookups would succeed, id would be R.id.pnlData when the break happens,
   * and the message would end with that id's resource name.
   */
  public static ControlChatgameinputphrasebookBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the constructor and falls through to the error
    // path below; control cannot leave the block normally because it ends in a return.
    missingId: {
      id = R.id.btnInviteAccept;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // the only thing checked. The type comes from the variable, so a view of another class under
      // this id throws ClassCastException at this assignment instead of reaching the missing-id
      // message.
      ImageButton btnInviteAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteAccept == null) {
        break missingId;
      }

      id = R.id.btnInviteDiscard;
      ImageButton btnInviteDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteDiscard == null) {
        break missingId;
      }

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
      ControlHorizontalList listCategories = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.pnlHideActions;
      RelativeLayout pnlHideActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlHideActions == null) {
        break missingId;
      }

      id = R.id.pnlHideActionsInfo;
      LinearLayout pnlHideActionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlHideActionsInfo == null) {
        break missingId;
      }

      id = R.id.pnlInviteGame;
      LinearLayout pnlInviteGame = ViewBindings.findChildViewById(rootView, id);
      if (pnlInviteGame == null) {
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

      id = R.id.txtHideActionsFirst;
      ControlTextView txtHideActionsFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtHideActionsFirst == null) {
        break missingId;
      }

      id = R.id.txtHideActionsSecond;
      ControlTextView txtHideActionsSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtHideActionsSecond == null) {
        break missingId;
      }

      id = R.id.txtInviteGame;
      ControlTextView txtInviteGame = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteGame == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local above is non-null.
      id = R.id.txtDorbenoCategoriesCount;
      TextView txtDorbenoCategoriesCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDorbenoCategoriesCount == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type, and it runs after every child has been
      // found.
      return new ControlChatgameinputphrasebookBinding((RelativeLayout) rootView, btnInviteAccept,
          btnInviteDiscard, btnDorbenoList, btnRetryLoadCats, listCategories, pnlCatsAction,
          pnlData, pnlHideActions, pnlHideActionsInfo, pnlInviteGame, pnlPhraseBooks,
          pnlProgressMain, progressCats, txtHideActionsFirst, txtHideActionsSecond, txtInviteGame,
          txtDorbenoCategoriesCount);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // readable name, and would itself throw Resources.NotFoundException if the id were unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
