/*
 * Binds the chats screen layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_chats, optionally adds it to a parent, and hands the root to bind. bind finds
 * ten required children by ID and passes them, with the root, to the private constructor. Since
 * bind is the only caller of that constructor, a returned binding has every field set to a found
 * view. A layout missing any of those IDs makes bind throw instead of returning a partial binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

/**
 * Holds fixed references to one inflated view tree. Nothing here looks the views up again after
 * bind, so if a view is later swapped out of the hierarchy, the field still points to the old one.
 */
public final class FragmentChatsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFriends;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ControlTextView btnSearchMessages;

  @NonNull
  public final ControlTextView btnSearchPals;

  @NonNull
  public final AttractionsRecyclerView lvFreeChats;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final FrameLayout pnlHeaderRoot;

  @NonNull
  public final RelativeLayout pnlSearchTabs;

  @NonNull
  public final ImageView viewBack;

  /**
   * Private, so bind is the only way in, and it calls this only after every lookup returned
   * non-null.
   */
  private FragmentChatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFriends,
      @NonNull ImageView btnPlus, @NonNull ImageView btnSearch,
      @NonNull ControlTextView btnSearchMessages, @NonNull ControlTextView btnSearchPals,
      @NonNull AttractionsRecyclerView lvFreeChats, @NonNull LinearLayout pnlHeader,
      @NonNull FrameLayout pnlHeaderRoot, @NonNull RelativeLayout pnlSearchTabs,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.btnFriends = btnFriends;
    this.btnPlus = btnPlus;
    this.btnSearch = btnSearch;
    this.btnSearchMessages = btnSearchMessages;
    this.btnSearchPals = btnSearchPals;
    this.lvFreeChats = lvFreeChats;
    this.pnlHeader = pnlHeader;
    this.pnlHeaderRoot = pnlHeaderRoot;
    this.pnlSearchTabs = pnlSearchTabs;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the root is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing attachToParent as true must also pass a non-null parent, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching is left false here and done by hand below, because inflating with attach set would
    // return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. The root must be a LinearLayout, and each ID must
   * sit among its descendants, since lookups search under rootView.
   */
  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // On a failed lookup, break jumps here to the shared error path, with id still holding the ID
    // being searched. After a full pass the block ends in a return, so the code after it runs only
    // on failure.
    missingId: {
      id = R.id.btnFriends;
      ImageView btnFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnFriends == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If btnPlus and viewBack are both absent, the run breaks at
      // this second lookup and the message names btnPlus alone.
      id = R.id.btnPlus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchMessages;
      ControlTextView btnSearchMessages = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMessages == null) {
        break missingId;
      }

      id = R.id.btnSearchPals;
      ControlTextView btnSearchPals = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPals == null) {
        break missingId;
      }

      id = R.id.lvFreeChats;
      AttractionsRecyclerView lvFreeChats = ViewBindings.findChildViewById(rootView, id);
      if (lvFreeChats == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlHeaderRoot;
      FrameLayout pnlHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeaderRoot == null) {
        break missingId;
      }

      id = R.id.pnlSearchTabs;
      RelativeLayout pnlSearchTabs = ViewBindings.findChildViewById(rootView, id);
      if (pnlSearchTabs == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The root's type is not checked before this cast. A root that is not a LinearLayout throws
      // ClassCastException, even after all ten lookups succeeded.
      return new FragmentChatsBinding((LinearLayout) rootView, btnFriends, btnPlus, btnSearch,
          btnSearchMessages, btnSearchPals, lvFreeChats, pnlHeader, pnlHeaderRoot, pnlSearchTabs,
          viewBack);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps callers from ever holding a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
