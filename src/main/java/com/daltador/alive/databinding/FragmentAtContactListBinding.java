/*
 * Binds fragment_at_contact_list to typed fields under a LinearLayout root. inflate builds the
 * tree, and bind finds four children by id (an image, a FrameLayout header, a RecyclerView and a
 * title ControlTextView), throwing on the first one that is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentAtContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactList;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentAtContactListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContactList, @NonNull FrameLayout pnlHeader,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.ivContactList = ivContactList;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root, not parent, comes back for bind. Attaching is done
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_at_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtContactListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // id is set before each lookup, so on a break it names the view that was not found.
    missingId: {
      id = R.id.ivContactList;
      ImageView ivContactList = ViewBindings.findChildViewById(rootView, id);
      if (ivContactList == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // The layout uses the id recycler_view, unlike the camel-case recyclerView id in the sibling
      // bindings, so here the field name does not match the id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast needs a LinearLayout root.
      return new FragmentAtContactListBinding((LinearLayout) rootView, ivContactList, pnlHeader,
          recyclerView, tvTitle);
    }
    // Reports the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
