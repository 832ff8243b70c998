/*
 * Binds fragment_tutorial_language, rooted at a LinearLayout, to typed fields for a back
 * ImageView, a ListView, a RelativeLayout placeholder, a header panel and a ViewStub. Both inflate
 * overloads end in bind, which checks the five children by id in the order written. It builds the
 * object only when all are present; otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

public final class FragmentTutorialLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ListView listLanguageLearning;

  @NonNull
  public final RelativeLayout placeHolder;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Held as the stub found at bind time; views it inflates later have no fields here.
   */
  @NonNull
  public final ViewStub viewStubProgressInProcess;

  private FragmentTutorialLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ListView listLanguageLearning,
      @NonNull RelativeLayout placeHolder, @NonNull LinearLayout pnlHeader,
      @NonNull ViewStub viewStubProgressInProcess) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.listLanguageLearning = listLanguageLearning;
    this.placeHolder = placeHolder;
    this.pnlHeader = pnlHeader;
    this.viewStubProgressInProcess = viewStubProgressInProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent; attaching, which needs a
    // non-null parent, follows.
    View root = inflater.inflate(R.layout.fragment_tutorial_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialLanguageBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Example: with btnBack and listLanguageLearning found but placeHolder absent, the exit
    // happens at the third check with id equal to R.id.placeHolder, and pnlHeader is never
    // searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.listLanguageLearning;
      ListView listLanguageLearning = ViewBindings.findChildViewById(rootView, id);
      if (listLanguageLearning == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      RelativeLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewStubProgressInProcess;
      ViewStub viewStubProgressInProcess = ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgressInProcess == null) {
        break missingId;
      }

      // Reached only when all five were found; the cast needs the root to be a LinearLayout.
      return new FragmentTutorialLanguageBinding((LinearLayout) rootView, btnBack, listLanguageLearning,
          placeHolder, pnlHeader, viewStubProgressInProcess);
    }
    // Resource name of the id left by the break, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
