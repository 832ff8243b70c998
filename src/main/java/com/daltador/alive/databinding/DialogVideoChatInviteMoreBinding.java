/*
 * Ties the dialog_video_chat_invite_more layout to five typed fields: an EditText, two
 * RecyclerViews, a SwipeRefreshLayout and a ControlTextView, all beneath a LinearLayout root.
 * Callers get an instance from inflate or bind, and bind refuses to return one unless every field
 * can be filled, throwing with the name of the first missing view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogVideoChatInviteMoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText edWord;

  /**
   * recyclerView and recyclerViewSearch are separate views under distinct IDs; nothing here
   * relates their contents.
   */
  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewSearch;

  public final SwipeRefreshLayout refreshView;

  public final ControlTextView tvInviteText;

  private DialogVideoChatInviteMoreBinding(LinearLayout rootView, EditText edWord,
      RecyclerView recyclerView, RecyclerView recyclerViewSearch, SwipeRefreshLayout refreshView,
      ControlTextView tvInviteText) {
    this.rootView = rootView;
    this.edWord = edWord;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.refreshView = refreshView;
    this.tvInviteText = tvInviteText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogVideoChatInviteMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with a parent but attachToParent false gives the root parent-derived layout params
   * without adding it, leaving the caller to attach it later.
   */
  public static DialogVideoChatInviteMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_chat_invite_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVideoChatInviteMoreBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If an ID occurs more than once in the tree, the first match found is taken and the others
      // are ignored.
      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // SwipeRefreshLayout comes from androidx swiperefreshlayout; a layout declaring an unrelated
      // class under refreshView fails at this assignment with ClassCastException.
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvInviteText;
      ControlTextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      // Every argument here is non-null, having passed its check above.
      return new DialogVideoChatInviteMoreBinding((LinearLayout) rootView, edWord, recyclerView,
          recyclerViewSearch, refreshView, tvInviteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
