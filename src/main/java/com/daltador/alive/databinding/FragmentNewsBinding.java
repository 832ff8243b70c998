/*
 * Binds the fragment_news layout: a LinearLayout root holding a back ImageView, a ListView, a
 * header LinearLayout and a ViewStub. inflate creates the hierarchy and bind resolves the four
 * children in a fixed order, throwing on the first one absent. Only bind can construct the holder,
 * so each public field is non-null once an instance exists.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ListView listProfiles;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * This field holds the ViewStub object itself, not the view the stub later inflates into its
   * place.
   */
  @NonNull
  public final ViewStub viewStubProgressInProcess;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ListView listProfiles, @NonNull LinearLayout pnlHeader,
      @NonNull ViewStub viewStubProgressInProcess) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.listProfiles = listProfiles;
    this.pnlHeader = pnlHeader;
    this.viewStubProgressInProcess = viewStubProgressInProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation, and attaching is done
    // separately. Asking to attach with no parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.listProfiles;
      ListView listProfiles = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listProfiles == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewStubProgressInProcess;
      ViewStub viewStubProgressInProcess = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgressInProcess == null) {
        break missingId;
      }

      // All four children were found, and the root must be a LinearLayout or the cast throws.
      return new FragmentNewsBinding((LinearLayout) rootView, btnBack, listProfiles, pnlHeader,
          viewStubProgressInProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
