/*
 * Binds the fragment_verifydocresult layout, giving typed access to a finish control typed as
 * TextView, a result image and two text views under a RelativeLayout root. inflate builds the tree
 * and passes the root to bind, which checks for each required child in order. bind either returns
 * the filled holder or throws naming the missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentVerifydocresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtInfo;

  private FragmentVerifydocresultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnFinish, @NonNull ImageView imgResult, @NonNull TextView txtHeader,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.imgResult = imgResult;
    this.txtHeader = txtHeader;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static FragmentVerifydocresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, so the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifydocresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verifydocresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifydocresultBinding bind(@NonNull View rootView) {
    // A labeled block stands in for nested ifs: each null lookup breaks out to the throw below
    // with id still set to the failing lookup. For example, a missing txtHeader is reported as
    // txtHeader even though btnFinish and imgResult were found.
    int id;
    missingId: {
      id = R.id.btnFinish;
      TextView btnFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.imgResult;
      ImageView imgResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null views.
      return new FragmentVerifydocresultBinding((RelativeLayout) rootView, btnFinish, imgResult,
          txtHeader, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
