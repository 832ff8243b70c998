/*
 * Wraps the personal_data layout, a LinearLayout root holding five required child views: a gender
 * view, two images, a level layout and a text view. Both inflate overloads pass the inflated root
 * to bind, which finds each child by id in a fixed order. bind builds the binding only when every
 * lookup succeeds; the first missing id stops the search and is reported by name in a
 * NullPointerException. Fields are final and set once in the private constructor.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

public final class PersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final ImageView ivClubLive;

  @NonNull
  public final ImageView ivNationality;

  @NonNull
  public final LiveLevelLayout levelFortune;

  @NonNull
  public final TextView tvNationality;

  /**
   * Private, so bind is the only way to create one; ivClubLive and ivNationality share a type, so
   * swapping those arguments would compile yet bind the wrong views.
   */
  private PersonalDataBinding(@NonNull LinearLayout rootView, @NonNull GenderView genderView,
      @NonNull ImageView ivClubLive, @NonNull ImageView ivNationality,
      @NonNull LiveLevelLayout levelFortune, @NonNull TextView tvNationality) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.ivClubLive = ivClubLive;
    this.ivNationality = ivNationality;
    this.levelFortune = levelFortune;
    this.tvNationality = tvNationality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams until a
   * caller adds it to a container.
   */
  @NonNull
  public static PersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout root as the returned view; passing parent still lets it get
    // matching LayoutParams, and attachToParent true requires that parent be non-null.
    View root = inflater.inflate(R.layout.personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for five ids in field order; a view of the wrong class fails
   * with ClassCastException at its assignment, and a root that is not a LinearLayout fails at the
   * final cast.
   */
  @NonNull
  public static PersonalDataBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      // If both genderView and tvNationality were absent, only genderView is reported, because the
      // first miss breaks out of the block.
      id = R.id.genderView;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ivClubLive;
      ImageView ivClubLive = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLive == null) {
        break missingId;
      }

      id = R.id.ivNationality;
      ImageView ivNationality = ViewBindings.findChildViewById(rootView, id);
      if (ivNationality == null) {
        break missingId;
      }

      id = R.id.levelFortune;
      LiveLevelLayout levelFortune = ViewBindings.findChildViewById(rootView, id);
      if (levelFortune == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the returned binding never holds a
      // null view.
      return new PersonalDataBinding((LinearLayout) rootView, genderView, ivClubLive, ivNationality,
          levelFortune, tvNationality);
    }
    // Converts the numeric id into its package:id/entry name for the message, for example
    // package:id/levelFortune when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
