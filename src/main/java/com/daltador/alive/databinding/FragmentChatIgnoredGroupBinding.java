/*
 * Binds the fragment_chat_ignored_group layout to typed fields. inflate creates the view tree, and
 * bind resolves seven required views: a back button, two tab controls, a chat list, a header
 * panel, a top-buttons panel and an info text. A missing view stops binding with a
 * NullPointerException naming its id. The view set, ids and types are the same as in
 * FragmentChatArchivedGroupBinding; only the layout resource differs.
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

public final class FragmentChatIgnoredGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnBack;

  public final ControlTextView btnTabArchive;

  /**
   * The two tab fields are ControlTextView. bind's casts fail with ClassCastException if the
   * layout holds a different type at either id.
   */
  public final ControlTextView btnTabIgnore;

  /**
   * The chat list is the custom AttractionsRecyclerView type, so the view at R.id.chatsList must
   * be of that class.
   */
  public final AttractionsRecyclerView chatsList;

  public final LinearLayout pnlHeader;

  public final LinearLayout pnlTopButtons;

  public final TextView txtInfo;

  private FragmentChatIgnoredGroupBinding(LinearLayout rootView,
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

  public static FragmentChatIgnoredGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChatIgnoredGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attach makes the call return the layout root rather than the parent. The
    // root is then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_ignored_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChatIgnoredGroupBinding bind(View rootView) {
    int id;
    // Each lookup writes its id before searching. A break leaves id on the first view found
    // missing, in the order btnBack, both tabs, chatsList, pnlHeader, pnlTopButtons, txtInfo.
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

      // This line runs only when all seven views were found. The cast requires the layout root to
      // be a LinearLayout.
      return new FragmentChatIgnoredGroupBinding((LinearLayout) rootView, btnBack, btnTabArchive,
          btnTabIgnore, chatsList, pnlHeader, pnlTopButtons, txtInfo);
    }
    // Only a break reaches this line. For example, if every view but txtInfo exists, id is
    // R.id.txtInfo here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
