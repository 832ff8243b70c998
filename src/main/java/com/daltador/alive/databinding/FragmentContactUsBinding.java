/*
 * Holds five LinearLayout children of the fragment_contact_us layout, including RecyclerView1 to
 * RecyclerView3, each of which is typed and looked up as a LinearLayout. inflate builds the tree
 * and calls bind. bind checks the five ids in field order and throws on the first absent one;
 * otherwise it wraps the root and children in a holder whose references never change.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so RecyclerView methods are not available on it. The XML element
   * must be a LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout RecyclerView1;

  @NonNull
  public final LinearLayout RecyclerView2;

  @NonNull
  public final LinearLayout RecyclerView3;

  @NonNull
  public final LinearLayout aInfo;

  @NonNull
  public final LinearLayout linearVip;

  private FragmentContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RecyclerView1, @NonNull LinearLayout RecyclerView2,
      @NonNull LinearLayout RecyclerView3, @NonNull LinearLayout aInfo,
      @NonNull LinearLayout linearVip) {
    this.rootView = rootView;
    this.RecyclerView1 = RecyclerView1;
    this.RecyclerView2 = RecyclerView2;
    this.RecyclerView3 = RecyclerView3;
    this.aInfo = aInfo;
    this.linearVip = linearVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null; the inflate
      // call above accepts a null parent, but this line does not.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first id that is missing gets reported.
    int id;
    // Each absent child breaks out with id set to that child's id. For example, if aInfo is
    // absent, the three RecyclerView lookups succeed, id is R.id.aInfo, and linearVip is never
    // searched.
    missingId: {
      id = R.id.RecyclerView1;
      LinearLayout RecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView1 == null) {
        break missingId;
      }

      id = R.id.RecyclerView2;
      LinearLayout RecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView2 == null) {
        break missingId;
      }

      id = R.id.RecyclerView3;
      LinearLayout RecyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView3 == null) {
        break missingId;
      }

      id = R.id.aInfo;
      LinearLayout aInfo = ViewBindings.findChildViewById(rootView, id);
      if (aInfo == null) {
        break missingId;
      }

      id = R.id.linearVip;
      LinearLayout linearVip = ViewBindings.findChildViewById(rootView, id);
      if (linearVip == null) {
        break missingId;
      }

      return new FragmentContactUsBinding((LinearLayout) rootView, RecyclerView1, RecyclerView2,
          RecyclerView3, aInfo, linearVip);
    }
    // Reached only through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
