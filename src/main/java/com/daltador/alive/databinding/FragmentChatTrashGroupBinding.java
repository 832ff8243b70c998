/*
 * Binds the eight views of the fragment_chat_trash_group layout, whose root is a LinearLayout, to
 * typed fields. It uses the same field names and lookup order as the new group binding, but
 * inflates its own layout. bind resolves every ID before the object exists, so a returned binding
 * has no null fields, and a missing ID throws a NullPointerException naming it.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentChatTrashGroupBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  private final LinearLayout rootView;

  public final ImageView btnBack;

  public final ControlTextView btnNewChats;

  public final ImageView btnOpenMenu;

  public final ControlTextView btnTrash;

  public final AttractionsRecyclerView chatsList;

  public final LinearLayout pnlHeader;

  public final LinearLayout pnlTopButtons;

  public final TextView txtInfo;

  /**
   * Only bind calls this, once all eight views are found; the references are stored as given.
   */
  private FragmentChatTrashGroupBinding(LinearLayout rootView,
      ImageView btnBack, ControlTextView btnNewChats,
      ImageView btnOpenMenu, ControlTextView btnTrash,
      AttractionsRecyclerView chatsList, LinearLayout pnlHeader,
      LinearLayout pnlTopButtons, TextView txtInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNewChats = btnNewChats;
    this.btnOpenMenu = btnOpenMenu;
    this.btnTrash = btnTrash;
    this.chatsList = chatsList;
    this.pnlHeader = pnlHeader;
    this.pnlTopButtons = pnlTopButtons;
    this.txtInfo = txtInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChatTrashGroupBinding inflate(LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the root is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  public static FragmentChatTrashGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent; attaching,
    // when requested, happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_trash_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the IDs in declaration order and reports only the first one missing; a root of
   * another class than LinearLayout fails with ClassCastException.
   */
  public static FragmentChatTrashGroupBinding bind(View rootView) {
    // Each lookup keeps its ID so the error can name the view that is missing.
    int id;
    // Breaking out of this labeled block skips the return, so the code after it runs only when a
    // lookup fails.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNewChats;
      ControlTextView btnNewChats = ViewBindings.findChildViewById(rootView, id);
      if (btnNewChats == null) {
        break missingId;
      }

      id = R.id.btnOpenMenu;
      ImageView btnOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenu == null) {
        break missingId;
      }

      id = R.id.btnTrash;
      ControlTextView btnTrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTrash == null) {
        break missingId;
      }

      id = R.id.chatsList;
      AttractionsRecyclerView chatsList = ViewBindings.findChildViewById(rootView, id);
      if (chatsList == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlTopButtons;
      LinearLayout pnlTopButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlTopButtons == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // All eight lookups returned non-null views to reach this line.
      return new FragmentChatTrashGroupBinding((LinearLayout) rootView, btnBack, btnNewChats,
          btnOpenMenu, btnTrash, chatsList, pnlHeader, pnlTopButtons, txtInfo);
    }
    // Example: if chatsList is missing, the four lookups before it pass, id holds R.id.chatsList,
    // and the exception names that ID's resource; the three views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
