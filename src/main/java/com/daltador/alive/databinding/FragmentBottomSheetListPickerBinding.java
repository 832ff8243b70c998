/*
 * Holds typed references to the views of the list-picker bottom sheet. Its root is a
 * RelativeLayout, and the list is shown in an AttractionsRecyclerView. Either inflate overload
 * passes the inflated root to bind, which requires five children and fills the final fields
 * through the private constructor. bind also accepts a root inflated by other means.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentBottomSheetListPickerBinding implements ViewBinding {
  /**
   * Unlike the bottom-sheet bindings built on LinearLayout, this root is a RelativeLayout, and
   * bind casts to that type unchecked.
   */
  private final RelativeLayout rootView;

  public final AttractionsRecyclerView RVList;

  public final Button btnCancel;

  public final RelativeLayout clListlayout;

  public final RelativeLayout rLPBLanguage;

  public final TextView tvTitle;

  private FragmentBottomSheetListPickerBinding(RelativeLayout rootView,
      AttractionsRecyclerView RVList, Button btnCancel,
      RelativeLayout clListlayout, RelativeLayout rLPBLanguage,
      TextView tvTitle) {
    this.rootView = rootView;
    this.RVList = RVList;
    this.btnCancel = btnCancel;
    this.clListlayout = clListlayout;
    this.rLPBLanguage = rLPBLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentBottomSheetListPickerBinding inflate(LayoutInflater inflater) {
    // Nothing is attached, and with no parent the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  public static FragmentBottomSheetListPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, so callers asking to attach
    // must pass a container.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_list_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomSheetListPickerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // RVList is checked first, so a layout missing both it and btnCancel reports RVList.
      id = R.id.RVList;
      AttractionsRecyclerView RVList = ViewBindings.findChildViewById(rootView, id);
      if (RVList == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clListlayout;
      RelativeLayout clListlayout = ViewBindings.findChildViewById(rootView, id);
      if (clListlayout == null) {
        break missingId;
      }

      id = R.id.rLPBLanguage;
      RelativeLayout rLPBLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rLPBLanguage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children were found by this point, so every field of the returned binding is
      // non-null.
      return new FragmentBottomSheetListPickerBinding((RelativeLayout) rootView, RVList, btnCancel,
          clListlayout, rLPBLanguage, tvTitle);
    }
    // Builds the exception text from whichever id was being looked up when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
