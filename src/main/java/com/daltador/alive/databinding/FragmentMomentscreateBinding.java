/*
 * Binds the fragment_momentscreate layout's views to typed final fields so callers can use them
 * without repeated id lookups. A binding comes from inflate, which inflates the layout and passes
 * the root to bind, or from bind called directly on a view that is already inflated. bind looks up
 * the 25 child views by id in a fixed order. It then either builds the binding through the private
 * constructor or throws on the first id it cannot find. Each field is set once in the constructor
 * and is never null afterwards, because the constructor is reached only when every lookup has
 * succeeded.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.ui.custom.ControlInputText;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;

public final class FragmentMomentscreateBinding implements ViewBinding {
  /**
   * Root of the bound layout and the view every field was found under; it is private and reached
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final: callers read the view directly, and it cannot be replaced after bind has set
   * it.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCategory;

  @NonNull
  public final ImageView btnInputAudio;

  @NonNull
  public final ImageView btnInputCamera;

  @NonNull
  public final ImageView btnInputGallery;

  @NonNull
  public final ImageView btnInputDorbeNo;

  @NonNull
  public final ImageView btnInputSmiles;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final ImageView btnRemoveLocation;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ControlInputText editText;

  @NonNull
  public final RecyclerView listData;

  @NonNull
  public final LinearLayout pnlCategories;

  @NonNull
  public final LinearLayout pnlFooter;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final HudRootView pnlHudRoot;

  @NonNull
  public final LinearLayout pnlInputNavigation;

  @NonNull
  public final LinearLayout pnlLocation;

  @NonNull
  public final RelativeLayout pnlLocationActions;

  @NonNull
  public final FrameLayout pnlMomentData;

  @NonNull
  public final ControlConnectionState pnlStates;

  @NonNull
  public final LinearLayout pnlValues;

  @NonNull
  public final ProgressBar prgrsLocation;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final LinearLayout viewInput;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share the ImageView or LinearLayout type, so a swapped argument in bind would
   * still compile; the order here and in that call must match.
   */
  private FragmentMomentscreateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnCategory, @NonNull ImageView btnInputAudio,
      @NonNull ImageView btnInputCamera, @NonNull ImageView btnInputGallery,
      @NonNull ImageView btnInputDorbeNo, @NonNull ImageView btnInputSmiles,
      @NonNull ImageView btnLocation, @NonNull ImageView btnRemoveLocation,
      @NonNull ImageView btnSend, @NonNull ControlInputText editText,
      @NonNull RecyclerView listData, @NonNull LinearLayout pnlCategories,
      @NonNull LinearLayout pnlFooter, @NonNull LinearLayout pnlHeader,
      @NonNull HudRootView pnlHudRoot, @NonNull LinearLayout pnlInputNavigation,
      @NonNull LinearLayout pnlLocation, @NonNull RelativeLayout pnlLocationActions,
      @NonNull FrameLayout pnlMomentData, @NonNull ControlConnectionState pnlStates,
      @NonNull LinearLayout pnlValues, @NonNull ProgressBar prgrsLocation,
      @NonNull TextView txtLocation, @NonNull LinearLayout viewInput) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCategory = btnCategory;
    this.btnInputAudio = btnInputAudio;
    this.btnInputCamera = btnInputCamera;
    this.btnInputGallery = btnInputGallery;
    this.btnInputDorbeNo = btnInputDorbeNo;
    this.btnInputSmiles = btnInputSmiles;
    this.btnLocation = btnLocation;
    this.btnRemoveLocation = btnRemoveLocation;
    this.btnSend = btnSend;
    this.editText = editText;
    this.listData = listData;
    this.pnlCategories = pnlCategories;
    this.pnlFooter = pnlFooter;
    this.pnlHeader = pnlHeader;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlInputNavigation = pnlInputNavigation;
    this.pnlLocation = pnlLocation;
    this.pnlLocationActions = pnlLocationActions;
    this.pnlMomentData = pnlMomentData;
    this.pnlStates = pnlStates;
    this.pnlValues = pnlValues;
    this.prgrsLocation = prgrsLocation;
    this.txtLocation = txtLocation;
    this.viewInput = viewInput;
  }

  /**
   * Returns the same RelativeLayout that bind received, with its narrower type instead of plain
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params from the root's layout
   * attributes and the root is attached nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentMomentscreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentscreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent's
    // type without attaching; attaching then happens once, explicitly, below.
    View root = inflater.inflate(R.layout.fragment_momentscreate, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Only searches rootView and inflates nothing, so the view must already contain this layout's
   * children.
   */
  @NonNull
  public static FragmentMomentscreateBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is written before each lookup, so a break leaves it holding the id that failed. For
      // example, if btnSend is absent, the nine lookups before it succeed, id equals R.id.btnSend,
      // and the message ends with that id's resource name.
      id = R.id.btnBack;
      // findChildViewById searches the views below rootView; if rootView is not a ViewGroup it
      // returns null, and this first lookup breaks out.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCategory;
      ImageView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btnInputAudio;
      ImageView btnInputAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnInputAudio == null) {
        break missingId;
      }

      id = R.id.btnInputCamera;
      ImageView btnInputCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnInputCamera == null) {
        break missingId;
      }

      id = R.id.btnInputGallery;
      ImageView btnInputGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnInputGallery == null) {
        break missingId;
      }

      id = R.id.btnInputDorbeNo;
      ImageView btnInputDorbeNo = ViewBindings.findChildViewById(rootView, id);
      if (btnInputDorbeNo == null) {
        break missingId;
      }

      id = R.id.btnInputSmiles;
      ImageView btnInputSmiles = ViewBindings.findChildViewById(rootView, id);
      if (btnInputSmiles == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnRemoveLocation;
      ImageView btnRemoveLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLocation == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editText;
      // The generic result takes the variable's type, so a view with this id that is not a
      // ControlInputText throws ClassCastException here instead of giving null.
      ControlInputText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.listData;
      RecyclerView listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.pnlCategories;
      LinearLayout pnlCategories = ViewBindings.findChildViewById(rootView, id);
      if (pnlCategories == null) {
        break missingId;
      }

      id = R.id.pnlFooter;
      LinearLayout pnlFooter = ViewBindings.findChildViewById(rootView, id);
      if (pnlFooter == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlHudRoot;
      HudRootView pnlHudRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      id = R.id.pnlInputNavigation;
      LinearLayout pnlInputNavigation = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputNavigation == null) {
        break missingId;
      }

      id = R.id.pnlLocation;
      LinearLayout pnlLocation = ViewBindings.findChildViewById(rootView, id);
      if (pnlLocation == null) {
        break missingId;
      }

      id = R.id.pnlLocationActions;
      RelativeLayout pnlLocationActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlLocationActions == null) {
        break missingId;
      }

      id = R.id.pnlMomentData;
      FrameLayout pnlMomentData = ViewBindings.findChildViewById(rootView, id);
      if (pnlMomentData == null) {
        break missingId;
      }

      id = R.id.pnlStates;
      ControlConnectionState pnlStates = ViewBindings.findChildViewById(rootView, id);
      if (pnlStates == null) {
        break missingId;
      }

      id = R.id.pnlValues;
      LinearLayout pnlValues = ViewBindings.findChildViewById(rootView, id);
      if (pnlValues == null) {
        break missingId;
      }

      id = R.id.prgrsLocation;
      ProgressBar prgrsLocation = ViewBindings.findChildViewById(rootView, id);
      if (prgrsLocation == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.viewInput;
      LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // The cast runs only after all 25 lookups succeed; a root of another type then throws
      // ClassCastException, not the missing-view exception.
      return new FragmentMomentscreateBinding((RelativeLayout) rootView, btnBack, btnCategory,
          btnInputAudio, btnInputCamera, btnInputGallery, btnInputDorbeNo, btnInputSmiles,
          btnLocation, btnRemoveLocation, btnSend, editText, listData, pnlCategories, pnlFooter,
          pnlHeader, pnlHudRoot, pnlInputNavigation, pnlLocation, pnlLocationActions, pnlMomentData,
          pnlStates, pnlValues, prgrsLocation, txtLocation, viewInput);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
