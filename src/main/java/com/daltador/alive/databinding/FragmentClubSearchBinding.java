/*
 * Inflates fragment_club_search and binds an EditText, two RecyclerViews and a LinearLayout that
 * sit under a LinearLayout root. bind resolves the four ids in order, edWord first, and stops at
 * the first missing one, throwing with its resource name. Only a complete set yields an instance,
 * and the instance just holds references into the inflated tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentClubSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewRecommend;

  @NonNull
  public final LinearLayout viewRecommend;

  private FragmentClubSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edWord,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewRecommend,
      @NonNull LinearLayout viewRecommend) {
    this.rootView = rootView;
    this.edWord = edWord;
    this.recyclerView = recyclerView;
    this.recyclerViewRecommend = recyclerViewRecommend;
    this.viewRecommend = viewRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_club_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written before its lookup so the error path can report it. If edWord and
   * recycler_view resolve but recycler_view_recommend does not, the break leaves id at
   * R.id.recycler_view_recommend and viewRecommend is never looked up.
   */
  @NonNull
  public static FragmentClubSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      // Layout ids here use underscores while fields are camel case: recycler_view fills
      // recyclerView, and recycler_view_recommend fills recyclerViewRecommend.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_recommend;
      RecyclerView recyclerViewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecommend == null) {
        break missingId;
      }

      id = R.id.viewRecommend;
      LinearLayout viewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentClubSearchBinding((LinearLayout) rootView, edWord, recyclerView,
          recyclerViewRecommend, viewRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
