/*
 * Binds the user find layout, rooted in a LinearLayout, to typed references for two buttons, an
 * EditText, a TagFlowLayout, several containers and six included rows. The rows ageGroup,
 * currentLocation, fluentLanguage, gender, learningLanguage and nationality are found as plain
 * views. Each is then wrapped by ControlFindValueBinding.bind, so those fields hold nested
 * bindings rather than views. Both inflate overloads build the tree from
 * R.layout.fragment_user_find and pass its root to bind. bind checks ids in alphabetical order and
 * throws NullPointerException naming the first absent one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentUserFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for this included row, not the row's View.
   */
  @NonNull
  public final ControlFindValueBinding ageGroup;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ControlFindValueBinding currentLocation;

  @NonNull
  public final EditText edWord;

  @NonNull
  public final ControlFindValueBinding fluentLanguage;

  @NonNull
  public final ControlFindValueBinding gender;

  @NonNull
  public final ControlFindValueBinding learningLanguage;

  @NonNull
  public final LinearLayout menuButtons;

  @NonNull
  public final ControlFindValueBinding nationality;

  @NonNull
  public final LinearLayout pnlFiltersCommon;

  /**
   * A RelativeLayout child whose id is root; it is not the binding's root, which getRoot returns
   * as the outer LinearLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TagFlowLayout viewTag;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Takes the nested bindings, not their views. Six parameters share the ControlFindValueBinding
   * type, so swapping two of them in bind would compile and bind the wrong rows.
   */
  private FragmentUserFindBinding(@NonNull LinearLayout rootView,
      @NonNull ControlFindValueBinding ageGroup, @NonNull Button btnOk, @NonNull Button btnReset,
      @NonNull ControlFindValueBinding currentLocation, @NonNull EditText edWord,
      @NonNull ControlFindValueBinding fluentLanguage, @NonNull ControlFindValueBinding gender,
      @NonNull ControlFindValueBinding learningLanguage, @NonNull LinearLayout menuButtons,
      @NonNull ControlFindValueBinding nationality, @NonNull LinearLayout pnlFiltersCommon,
      @NonNull RelativeLayout root, @NonNull ScrollView scrollView,
      @NonNull TagFlowLayout viewTag, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.ageGroup = ageGroup;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.currentLocation = currentLocation;
    this.edWord = edWord;
    this.fluentLanguage = fluentLanguage;
    this.gender = gender;
    this.learningLanguage = learningLanguage;
    this.menuButtons = menuButtons;
    this.nationality = nationality;
    this.pnlFiltersCommon = pnlFiltersCommon;
    this.root = root;
    this.scrollView = scrollView;
    this.viewTag = viewTag;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done below and needs a non-null
    // parent when attachToParent is true. This local root is the inflated tree, not the root
    // field.
    View root = inflater.inflate(R.layout.fragment_user_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFindBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ageGroup;
      // Declared as plain View because only the nested bind uses it, so no class check applies at
      // this lookup.
      View ageGroup = ViewBindings.findChildViewById(rootView, id);
      if (ageGroup == null) {
        break missingId;
      }
      // Wrapped right away, so a failure inside this row's own lookups is thrown before btnOk is
      // checked.
      ControlFindValueBinding binding_ageGroup = ControlFindValueBinding.bind(ageGroup);

      id = R.id.btnOk;
      // Typed lookup: a view with this id that is not a Button throws ClassCastException at this
      // assignment.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      View currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }
      ControlFindValueBinding binding_currentLocation = ControlFindValueBinding.bind(currentLocation);

      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      id = R.id.fluentLanguage;
      View fluentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fluentLanguage == null) {
        break missingId;
      }
      ControlFindValueBinding binding_fluentLanguage = ControlFindValueBinding.bind(fluentLanguage);

      id = R.id.gender;
      View gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }
      ControlFindValueBinding binding_gender = ControlFindValueBinding.bind(gender);

      id = R.id.learningLanguage;
      View learningLanguage = ViewBindings.findChildViewById(rootView, id);
      if (learningLanguage == null) {
        break missingId;
      }
      ControlFindValueBinding binding_learningLanguage = ControlFindValueBinding.bind(learningLanguage);

      id = R.id.menuButtons;
      LinearLayout menuButtons = ViewBindings.findChildViewById(rootView, id);
      if (menuButtons == null) {
        break missingId;
      }

      id = R.id.nationality;
      View nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }
      ControlFindValueBinding binding_nationality = ControlFindValueBinding.bind(nationality);

      id = R.id.pnlFiltersCommon;
      LinearLayout pnlFiltersCommon = ViewBindings.findChildViewById(rootView, id);
      if (pnlFiltersCommon == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewTag;
      // Typed as the flowlayout library's TagFlowLayout; the layout's view with this id must be
      // that class for the assignment to succeed.
      TagFlowLayout viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root field receives the RelativeLayout local, while the cast rootView becomes getRoot.
      // The cast runs only after every lookup and nested bind has succeeded.
      return new FragmentUserFindBinding((LinearLayout) rootView, binding_ageGroup, btnOk, btnReset,
          binding_currentLocation, edWord, binding_fluentLanguage, binding_gender,
          binding_learningLanguage, menuButtons, binding_nationality, pnlFiltersCommon, root,
          scrollView, viewTag, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example "com.daltador.alive:id/nationality" when that include is absent. A failure inside
    // an included row surfaces from its nested bind instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
