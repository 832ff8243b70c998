/*
 * Binds the fragment_phrasebooks_audio layout, a LinearLayout root, to four typed view references.
 * One of these is a ViewStub. inflate builds the tree and calls bind. bind looks up each required
 * view by id, stops at the first one that is missing, and otherwise passes them all to the private
 * constructor.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ListViewPullToRefresh;

public final class FragmentPhrasebooksAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ListViewPullToRefresh listProfiles;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * A ViewStub is removed from the hierarchy when it inflates, so this reference stays the stub
   * itself, not the view it later becomes.
   */
  @NonNull
  public final ViewStub viewStubProgressInProcess;

  private FragmentPhrasebooksAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ListViewPullToRefresh listProfiles,
      @NonNull LinearLayout pnlHeader, @NonNull ViewStub viewStubProgressInProcess) {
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
  public static FragmentPhrasebooksAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhrasebooksAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached, and parent only provides LayoutParams unless attachToParent
    // asks for addView. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phrasebooks_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhrasebooksAudioBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out on the first null with id still holding the failed id. Example: a missing
    // pnlHeader leaves id at R.id.pnlHeader, and listProfiles was already found.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.listProfiles;
      ListViewPullToRefresh listProfiles =
          (ListViewPullToRefresh) ViewBindings.findChildViewById(rootView, id);
      if (listProfiles == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewStubProgressInProcess;
      // The lookup only succeeds while the stub is still in the tree. Binding a root whose stub
      // has already been inflated reaches the missing-view exception.
      ViewStub viewStubProgressInProcess = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgressInProcess == null) {
        break missingId;
      }

      // All four views are non-null here; the root must be a LinearLayout for the cast to pass.
      return new FragmentPhrasebooksAudioBinding((LinearLayout) rootView, btnBack, listProfiles,
          pnlHeader, viewStubProgressInProcess);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
