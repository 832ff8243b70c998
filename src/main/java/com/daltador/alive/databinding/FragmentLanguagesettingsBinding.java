/*
 * Binds the language-settings screen layout: a LinearLayout root with a back ImageView, a header,
 * a text view, two plain View fields and three subviews that are each wrapped in their own
 * LayoutSettingsLanguageBinding. bind looks up each id in field order and builds the nested
 * binding for each of the three subviews right after finding it, so callers reach the controls
 * inside those subviews through the nested objects rather than through flat fields here. The first
 * id that is not found stops binding and raises an exception naming it.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentLanguagesettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; the same holds for
   * lineTranslateLanguage.
   */
  @NonNull
  public final View linePBLanguage;

  @NonNull
  public final View lineTranslateLanguage;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TextView txtAboutFull;

  /**
   * The three LayoutSettingsLanguageBinding fields share one binding class but are separate
   * instances, each bound to a different subview; a change to that class affects all three.
   */
  @NonNull
  public final LayoutSettingsLanguageBinding viewLanguage;

  @NonNull
  public final LayoutSettingsLanguageBinding viewPBLanguage;

  @NonNull
  public final LayoutSettingsLanguageBinding viewTransLanguage;

  private FragmentLanguagesettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull View linePBLanguage,
      @NonNull View lineTranslateLanguage, @NonNull LinearLayout pnlHeader,
      @NonNull TextView txtAboutFull, @NonNull LayoutSettingsLanguageBinding viewLanguage,
      @NonNull LayoutSettingsLanguageBinding viewPBLanguage,
      @NonNull LayoutSettingsLanguageBinding viewTransLanguage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.linePBLanguage = linePBLanguage;
    this.lineTranslateLanguage = lineTranslateLanguage;
    this.pnlHeader = pnlHeader;
    this.txtAboutFull = txtAboutFull;
    this.viewLanguage = viewLanguage;
    this.viewPBLanguage = viewPBLanguage;
    this.viewTransLanguage = viewTransLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind; attaching,
    // when asked for, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_languagesettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagesettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.linePBLanguage;
      View linePBLanguage = ViewBindings.findChildViewById(rootView, id);
      if (linePBLanguage == null) {
        break missingId;
      }

      id = R.id.lineTranslateLanguage;
      View lineTranslateLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lineTranslateLanguage == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.txtAboutFull;
      TextView txtAboutFull = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutFull == null) {
        break missingId;
      }

      id = R.id.viewLanguage;
      // Looked up as a plain View because it is only passed on to the nested bind below.
      View viewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }
      // The nested binding takes viewLanguage as its root and is built before viewPBLanguage is
      // looked up, so its work runs in the middle of this sequence.
      LayoutSettingsLanguageBinding binding_viewLanguage = LayoutSettingsLanguageBinding.bind(viewLanguage);

      id = R.id.viewPBLanguage;
      View viewPBLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewPBLanguage == null) {
        break missingId;
      }
      LayoutSettingsLanguageBinding binding_viewPBLanguage = LayoutSettingsLanguageBinding.bind(viewPBLanguage);

      id = R.id.viewTransLanguage;
      View viewTransLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewTransLanguage == null) {
        break missingId;
      }
      LayoutSettingsLanguageBinding binding_viewTransLanguage = LayoutSettingsLanguageBinding.bind(viewTransLanguage);

      // The constructor receives the nested binding objects, not the raw views that were found for
      // them.
      return new FragmentLanguagesettingsBinding((LinearLayout) rootView, btnBack, linePBLanguage,
          lineTranslateLanguage, pnlHeader, txtAboutFull, binding_viewLanguage, binding_viewPBLanguage,
          binding_viewTransLanguage);
    }
    // Turns the id left by the break into its resource name; for example, if btnBack through
    // viewLanguage were found but viewPBLanguage was not, the name ends in id/viewPBLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
