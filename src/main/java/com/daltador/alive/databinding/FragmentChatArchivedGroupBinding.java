/*
 * Binds the fragment_chat_archived_group layout. inflate builds it, and bind finds seven required
 * views: a back button, two tab controls, a chat list, two panels and an info text. It keeps them
 * in final fields beside the LinearLayout root. If any id is absent, binding ends with a
 * NullPointerException naming the first missing view. The fields, ids and types match
 * FragmentChatIgnoredGroupBinding; only the inflated layout resource differs.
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

public final class FragmentChatArchivedGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnBack;

  /**
   * Both tab controls are typed as ControlTextView. The casts in bind throw ClassCastException if
   * the layout places another view type at these ids.
   */
  public final ControlTextView btnTabArchive;

  public final ControlTextView btnTabIgnore;

  /**
   * This field is typed as AttractionsRecyclerView, so the layout must use that class at
   * R.id.chatsList.
   */
  public final AttractionsRecyclerView chatsList;

  public final LinearLayout pnlHeader;

  public final LinearLayout pnlTopButtons;

  public final TextView txtInfo;

  private FragmentChatArchivedGroupBinding(LinearLayout rootView,
      ImageView btnBack, ControlTextView btnTabArchive,
      ControlTextView btnTabIgnore, AttractionsRecyclerView chatsList,
      LinearLayout pnlHeader, LinearLayout pnlTopButtons,
      TextView txtInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTabArchive = btnTabArchive;
    this.btnTabIgnore = btnTabIgnore;
    this.chatsList = chatsList;
    this.pnlHeader = pnlHeader;
    this.pnlTopButtons = pnlTopButtons;
    this.txtInfo = txtInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChatArchivedGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChatArchivedGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after inflating without attach. This returns the layout
    // root rather than the parent, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_archived_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChatArchivedGroupBinding bind(View rootView) {
    int id;
    // The lookups run in a fixed order, from btnBack to txtInfo. The first null result breaks out
    // of the block with id still naming that view.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTabArchive;
      ControlTextView btnTabArchive = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTabArchive == null) {
        break missingId;
      }

      id = R.id.btnTabIgnore;
      ControlTextView btnTabIgnore = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTabIgnore == null) {
        break missingId;
      }

      id = R.id.chatsList;
      AttractionsRecyclerView chatsList = (AttractionsRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatsList == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlTopButtons;
      LinearLayout pnlTopButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlTopButtons == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      return new FragmentChatArchivedGroupBinding((LinearLayout) rootView, btnBack, btnTabArchive,
          btnTabIgnore, chatsList, pnlHeader, pnlTopButtons, txtInfo);
    }
    // This line is reached only by a break. For example, if btnBack and both tabs exist but the
    // chat list does not, id is R.id.chatsList here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
