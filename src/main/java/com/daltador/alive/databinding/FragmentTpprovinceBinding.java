/*
 * Binds the fragment_tpprovince layout, rooted at a LinearLayout, to typed fields: a back
 * ImageView, a SectionalListView, a header panel, an included selector held as
 * ControlIcontextButtonBinding, and a ViewStub. bind looks up the five children by id in order and
 * wraps the included selector in its own binding as soon as it is found. If a child is missing, it
 * throws a NullPointerException with the first missing id's resource name.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.SectionalListView;

public final class FragmentTpprovinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SectionalListView lvItems;

  @NonNull
  public final RelativeLayout pnlHeader;

  /**
   * A nested binding for an included layout, built from the view with id viewCurrentSelector.
   */
  @NonNull
  public final ControlIcontextButtonBinding viewCurrentSelector;

  /**
   * The stub as it stood when bind ran; views it inflates later have no fields in this binding.
   */
  @NonNull
  public final ViewStub viewStubListSearch;

  private FragmentTpprovinceBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull SectionalListView lvItems, @NonNull RelativeLayout pnlHeader,
      @NonNull ControlIcontextButtonBinding viewCurrentSelector,
      @NonNull ViewStub viewStubListSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lvItems = lvItems;
    this.pnlHeader = pnlHeader;
    this.viewCurrentSelector = viewCurrentSelector;
    this.viewStubListSearch = viewStubListSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpprovinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTpprovinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the layout root that bind needs; attachment to parent,
    // which must then be non-null, happens next.
    View root = inflater.inflate(R.layout.fragment_tpprovince, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpprovinceBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so the break leaves the absent child's id in it; a missing
    // lvItems stops the search before pnlHeader.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lvItems;
      SectionalListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      RelativeLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewCurrentSelector;
      // Found as a plain View and turned into a ControlIcontextButtonBinding before the ViewStub
      // is searched.
      View viewCurrentSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentSelector == null) {
        break missingId;
      }
      ControlIcontextButtonBinding binding_viewCurrentSelector = ControlIcontextButtonBinding.bind(viewCurrentSelector);

      id = R.id.viewStubListSearch;
      ViewStub viewStubListSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewStubListSearch == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new FragmentTpprovinceBinding((LinearLayout) rootView, btnBack, lvItems, pnlHeader,
          binding_viewCurrentSelector, viewStubListSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
