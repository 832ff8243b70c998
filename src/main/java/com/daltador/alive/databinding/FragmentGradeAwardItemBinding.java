/*
 * Binds R.layout.fragment_grade_award_item, whose root is a NestedScrollView, resolving an
 * ImageView, an SVGAImageView and two ControlTextViews into public final fields. inflate loads the
 * layout and delegates to bind. bind finds each view or throws, so a returned binding always has
 * all four.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentGradeAwardItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * An SVGAImageView from the com.opensource.svgaplayer library. Only the reference is kept, and
   * nothing here starts or stops playback.
   */
  @NonNull
  public final SVGAImageView svgaWing;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvText;

  private FragmentGradeAwardItemBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivImage, @NonNull SVGAImageView svgaWing, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.svgaWing = svgaWing;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradeAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for the root's layout params. attachToParent true then adds the
   * root with addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentGradeAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grade_award_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches ivImage, svgaWing, tvName and tvText in that order, setting id before each check. For
   * example, if svgaWing is missing, the message names svgaWing and the two text views are not
   * searched. The root is cast to NestedScrollView only when all four exist.
   */
  @NonNull
  public static FragmentGradeAwardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.svgaWing;
      SVGAImageView svgaWing = ViewBindings.findChildViewById(rootView, id);
      if (svgaWing == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FragmentGradeAwardItemBinding((NestedScrollView) rootView, ivImage, svgaWing,
          tvName, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
