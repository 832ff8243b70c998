/*
 * Wraps the vocabulary-list layout: a RelativeLayout root containing a ListView and a
 * RelativeLayout placeholder. The inflate overloads create the tree and pass it to bind. bind
 * finds the two children by ID, in field order, and throws if one is missing, so a returned
 * binding never holds a null view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutVocabslistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvVocabs;

  @NonNull
  public final RelativeLayout placeHolder;

  private LayoutVocabslistBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvVocabs,
      @NonNull RelativeLayout placeHolder) {
    this.rootView = rootView;
    this.lvVocabs = lvVocabs;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVocabslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVocabslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Attachment happens only below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vocabslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVocabslistBinding bind(@NonNull View rootView) {
    // The lookups share one id variable so the code after the labeled block knows which lookup
    // failed. If lvVocabs is found but placeHolder is not, id ends as R.id.placeHolder.
    int id;
    missingId: {
      id = R.id.lvVocabs;
      ListView lvVocabs = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvVocabs == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      RelativeLayout placeHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a RelativeLayout.
      return new LayoutVocabslistBinding((RelativeLayout) rootView, lvVocabs, placeHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
