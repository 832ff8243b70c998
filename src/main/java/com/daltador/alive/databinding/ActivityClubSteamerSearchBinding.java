/*
 * Binds the activity_club_steamer_search layout: a LinearLayout root, an EditText, a header
 * FrameLayout, a RecyclerView and a back ImageView. inflate creates the view tree and hands it to
 * bind. bind looks up the four children in order and builds the binding only when every one is
 * found, throwing with the name of the first missing id otherwise.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivityClubSteamerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWord;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView viewBack;

  /**
   * Reached only through bind, with all four views already checked for null.
   */
  private ActivityClubSteamerSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edWord,
      @NonNull FrameLayout pnlHeader, @NonNull RecyclerView recyclerView,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.edWord = edWord;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubSteamerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached against parent for layout params, then adds the root to parent when
   * attachToParent is true. That branch needs a non-null parent.
   */
  @NonNull
  public static ActivityClubSteamerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_club_steamer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubSteamerSearchBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing ends the lookup.
    int id;
    // A failed lookup breaks out with id left at the missing view's id. Completing the block
    // returns the binding.
    missingId: {
      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // The field is named recyclerView but is looked up under recycler_view, so the layout must
      // use that id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      return new ActivityClubSteamerSearchBinding((LinearLayout) rootView, edWord, pnlHeader,
          recyclerView, viewBack);
    }
    // If edWord is missing, the remaining lookups never run and the exception names edWord's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
