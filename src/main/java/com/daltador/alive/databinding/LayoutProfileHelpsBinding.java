/*
 * Binds the profile helps layout, which holds an AttractionsRecyclerView for content and a
 * TextView for the empty case under a LinearLayout root. inflate builds the views and passes them
 * to bind. bind requires both children and otherwise throws, naming the first missing ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class LayoutProfileHelpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttractionsRecyclerView listContent;

  /**
   * This field sits alongside listContent, and bind requires both to exist, so a layout that
   * contains only one of them cannot be bound.
   */
  @NonNull
  public final TextView txtEmptyList;

  private LayoutProfileHelpsBinding(@NonNull LinearLayout rootView,
      @NonNull AttractionsRecyclerView listContent, @NonNull TextView txtEmptyList) {
    this.rootView = rootView;
    this.listContent = listContent;
    this.txtEmptyList = txtEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileHelpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileHelpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent give the root its layout
    // parameters, and the flag below decides attachment, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_profile_helps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileHelpsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listContent;
      AttractionsRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // This lookup is reached only after listContent is found, so when both are missing the error
      // names the listContent ID.
      id = R.id.txtEmptyList;
      TextView txtEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyList == null) {
        break missingId;
      }

      return new LayoutProfileHelpsBinding((LinearLayout) rootView, listContent, txtEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
