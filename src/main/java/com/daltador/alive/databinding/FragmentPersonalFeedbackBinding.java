/*
 * Wraps the view tree of the fragment_personal_feedback layout, whose root is a NestedScrollView.
 * It exposes a submit button, two EditText inputs, a list, a RelativeLayout and four
 * ControlTextView fields as final fields. The inflate methods create the tree and hand its root to
 * bind, which finds all nine required children by id before calling the private constructor, so a
 * returned binding never holds a null view. A missing child instead ends the lookup at that view
 * and raises a NullPointerException naming it.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentPersonalFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText edContact;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final ControlTextView tvQuestions;

  @NonNull
  public final ControlTextView tvQuestions2;

  @NonNull
  public final ControlTextView tvWordLimit1;

  @NonNull
  public final ControlTextView tvWordLimit2;

  private FragmentPersonalFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btSubmit, @NonNull EditText edContact, @NonNull EditText etFeedback,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlOne,
      @NonNull ControlTextView tvQuestions, @NonNull ControlTextView tvQuestions2,
      @NonNull ControlTextView tvWordLimit1, @NonNull ControlTextView tvWordLimit2) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.edContact = edContact;
    this.etFeedback = etFeedback;
    this.recyclerView = recyclerView;
    this.rlOne = rlOne;
    this.tvQuestions = tvQuestions;
    this.tvQuestions2 = tvQuestions2;
    this.tvWordLimit1 = tvWordLimit1;
    this.tvWordLimit2 = tvWordLimit2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching is left to the step below, so the
    // value inflate returns is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_personal_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // All nine lookups must succeed for the return at the end of this block to run; any null jumps
    // past it to the throw.
    missingId: {
      id = R.id.btSubmit;
      // The assignment casts the found view to Button, so an id that matches a view of another
      // class fails with ClassCastException rather than NullPointerException.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.edContact;
      EditText edContact = ViewBindings.findChildViewById(rootView, id);
      if (edContact == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlOne;
      RelativeLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.tvQuestions;
      ControlTextView tvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestions == null) {
        break missingId;
      }

      id = R.id.tvQuestions2;
      ControlTextView tvQuestions2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestions2 == null) {
        break missingId;
      }

      id = R.id.tvWordLimit1;
      ControlTextView tvWordLimit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLimit1 == null) {
        break missingId;
      }

      id = R.id.tvWordLimit2;
      ControlTextView tvWordLimit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLimit2 == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView, the type getRoot returns; any other root class fails
      // on this cast.
      return new FragmentPersonalFeedbackBinding((NestedScrollView) rootView, btSubmit, edContact,
          etFeedback, recyclerView, rlOne, tvQuestions, tvQuestions2, tvWordLimit1, tvWordLimit2);
    }
    // Example: if btSubmit through rlOne are found and tvQuestions is not, id is R.id.tvQuestions
    // and the three later ids are never searched. A second gap, such as tvWordLimit2, therefore
    // shows up only once tvQuestions exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
