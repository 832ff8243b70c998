/*
 * Binds the tutorials settings layout, with its back button, header, progress bar and web view, to
 * typed fields. The inflate overloads create the view tree and hand it to bind. bind requires all
 * four children by id and throws a NullPointerException naming the first missing one, so it never
 * returns a partly filled binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentSettingsTutorialsBinding implements ViewBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * The same object bind searched; getRoot is its only public way out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressWebLoad;

  @NonNull
  public final WebView webTutorials;

  private FragmentSettingsTutorialsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader,
      @NonNull ProgressBar progressWebLoad, @NonNull WebView webTutorials) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.progressWebLoad = progressWebLoad;
    this.webTutorials = webTutorials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that adding to parent happens at most once, in the step below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTutorialsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    // Order decides the report: if both the progress bar and the web view are absent, only the
    // name of progressWebLoad appears in the message.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.progressWebLoad;
      ProgressBar progressWebLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressWebLoad == null) {
        break missingId;
      }

      id = R.id.webTutorials;
      WebView webTutorials = ViewBindings.findChildViewById(rootView, id);
      if (webTutorials == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field holds a found view; a root
      // that is not a LinearLayout fails this cast.
      return new FragmentSettingsTutorialsBinding((LinearLayout) rootView, btnBack, pnlHeader,
          progressWebLoad, webTutorials);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
