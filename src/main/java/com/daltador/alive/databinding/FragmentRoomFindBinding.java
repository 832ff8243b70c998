/*
 * Binds the fragment_room_find layout: a LinearLayout root and seven typed child views, each
 * looked up by id. Both inflate overloads build the view tree and then call bind. bind checks
 * every child in a fixed order. It throws NullPointerException naming the first id it cannot find,
 * and otherwise hands all views to the private constructor. Because bind is the only path to an
 * instance, every field is non-null once an object exists, and each keeps pointing at the same
 * view for the binding's lifetime.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentRoomFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWord;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView viewExit;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TagFlowLayout viewTag;

  @NonNull
  public final LinearLayout viewTop;

  private FragmentRoomFindBinding(@NonNull LinearLayout rootView, @NonNull EditText edWord,
      @NonNull ImageView ivClear, @NonNull TabLayout tabs, @NonNull TextView viewExit,
      @NonNull ViewPager2 viewPager, @NonNull TagFlowLayout viewTag,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.edWord = edWord;
    this.ivClear = ivClear;
    this.tabs = tabs;
    this.viewExit = viewExit;
    this.viewPager = viewPager;
    this.viewTag = viewTag;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // still returns the layout's own root; with true it would return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_room_find, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomFindBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both edWord and tabs are absent, the
      // exception names edWord because it is checked first.
      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewExit;
      TextView viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTag;
      TagFlowLayout viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class fails here with
      // ClassCastException instead of the missing-view message.
      return new FragmentRoomFindBinding((LinearLayout) rootView, edWord, ivClear, tabs, viewExit,
          viewPager, viewTag, viewTop);
    }
    // Reached only by a break, so id still holds the resource that was not found; getResourceName
    // expands it to its full package:type/entry name, for example ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
