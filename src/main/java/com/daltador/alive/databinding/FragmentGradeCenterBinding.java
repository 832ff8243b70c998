/*
 * Binds the grade center screen from R.layout.fragment_grade_center: a LinearLayout root with
 * fifteen required children. They are two FrameLayouts, a LinearLayout, a CircularImageView, three
 * ImageViews, a RoundCornerProgressBar, a RecyclerView, five ControlTextViews and a
 * LiveLevelLayout. inflate loads the tree, optionally attaches it and delegates to bind. bind
 * resolves every child by id, stops at the first missing one and throws, so a returned binding has
 * no null fields.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class FragmentGradeCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.content_fr; the field name is that id in camel case.
   */
  @NonNull
  public final FrameLayout contentFr;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivKuang;

  /**
   * Found under R.id.iv_rLvl.
   */
  @NonNull
  public final ImageView ivRLvl;

  @NonNull
  public final ImageView ivToGradeGuide;

  @NonNull
  public final LinearLayout llProgress1;

  /**
   * Declared as a FrameLayout even though it shares the ll prefix with llProgress1, which is a
   * LinearLayout. A layout that put a different view type under this id would fail with a
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout llProgress2;

  /**
   * A RoundCornerProgressBar from the com.akexorcist library. bind only stores it and sets no
   * progress value.
   */
  @NonNull
  public final RoundCornerProgressBar progressGrade;

  @NonNull
  public final RecyclerView recyclerViewGrade;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvGrade;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvToGradeGuide;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * Parameters follow the lookup order in bind, and the two lists must stay aligned. Several
   * neighbours share a type, so swapping two ControlTextView or ImageView arguments would still
   * compile and bind the wrong views.
   */
  private FragmentGradeCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFr, @NonNull CircularImageView ivAvatar, @NonNull ImageView ivKuang,
      @NonNull ImageView ivRLvl, @NonNull ImageView ivToGradeGuide,
      @NonNull LinearLayout llProgress1, @NonNull FrameLayout llProgress2,
      @NonNull RoundCornerProgressBar progressGrade, @NonNull RecyclerView recyclerViewGrade,
      @NonNull ControlTextView tvExpire, @NonNull ControlTextView tvGrade,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvRank,
      @NonNull ControlTextView tvToGradeGuide, @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.contentFr = contentFr;
    this.ivAvatar = ivAvatar;
    this.ivKuang = ivKuang;
    this.ivRLvl = ivRLvl;
    this.ivToGradeGuide = ivToGradeGuide;
    this.llProgress1 = llProgress1;
    this.llProgress2 = llProgress2;
    this.progressGrade = progressGrade;
    this.recyclerViewGrade = recyclerViewGrade;
    this.tvExpire = tvExpire;
    this.tvGrade = tvGrade;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvToGradeGuide = tvToGradeGuide;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only. addView attaches the root only when
   * attachToParent is true, so a null parent with true fails there.
   */
  @NonNull
  public static FragmentGradeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grade_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups run from content_fr to viewLevel, each assigning id before its null check, and
   * a break exits the labelled block with id on the first missing view. For example, if everything
   * up to progressGrade is found but recyclerViewGrade is not, the exception names
   * recyclerViewGrade. The five text views and viewLevel are then never searched.
   */
  @NonNull
  public static FragmentGradeCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_fr;
      FrameLayout contentFr = ViewBindings.findChildViewById(rootView, id);
      if (contentFr == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivKuang;
      ImageView ivKuang = ViewBindings.findChildViewById(rootView, id);
      if (ivKuang == null) {
        break missingId;
      }

      id = R.id.iv_rLvl;
      ImageView ivRLvl = ViewBindings.findChildViewById(rootView, id);
      if (ivRLvl == null) {
        break missingId;
      }

      id = R.id.ivToGradeGuide;
      ImageView ivToGradeGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivToGradeGuide == null) {
        break missingId;
      }

      id = R.id.llProgress1;
      LinearLayout llProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (llProgress1 == null) {
        break missingId;
      }

      id = R.id.llProgress2;
      FrameLayout llProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (llProgress2 == null) {
        break missingId;
      }

      id = R.id.progressGrade;
      RoundCornerProgressBar progressGrade = ViewBindings.findChildViewById(rootView, id);
      if (progressGrade == null) {
        break missingId;
      }

      id = R.id.recyclerViewGrade;
      RecyclerView recyclerViewGrade = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGrade == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      ControlTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvToGradeGuide;
      ControlTextView tvToGradeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvToGradeGuide == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      return new FragmentGradeCenterBinding((LinearLayout) rootView, contentFr, ivAvatar, ivKuang,
          ivRLvl, ivToGradeGuide, llProgress1, llProgress2, progressGrade, recyclerViewGrade,
          tvExpire, tvGrade, tvNickname, tvRank, tvToGradeGuide, viewLevel);
    }
    // Reached only through a break. Resolves the id recorded at that moment into its resource
    // name, or throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
