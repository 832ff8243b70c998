/*
 * Holds typed references to the views of the vc_simple_list layout: a ConstraintLayout root, a
 * cancel button, a search field, a search icon, a LinearLayout with id searchView, an
 * AttractionsRecyclerView and a title TextView. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up every child by id and calls the private constructor only when all
 * six are found, so each public field is set once and never null. On the first missing view it
 * throws instead of returning a partial binding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class VcSimpleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final AttractionsRecyclerView list;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView tVTitle;

  private VcSimpleListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull EditText etSearch, @NonNull ImageView imgSearch,
      @NonNull AttractionsRecyclerView list, @NonNull LinearLayout searchView,
      @NonNull TextView tVTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.list = list;
    this.searchView = searchView;
    this.tVTitle = tVTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static VcSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only supplies layout params; attaching is done by addView
    // below. Passing attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.vc_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcSimpleListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching, so when a break leaves the labeled block, id
    // still holds the id of the first view that was not found, and the message below can name it.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.list;
      AttractionsRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tVTitle;
      TextView tVTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new VcSimpleListBinding((ConstraintLayout) rootView, btnCancel, etSearch, imgSearch,
          list, searchView, tVTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error message
    // shows the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
