/*
 * Shows the user's current nationality with its flag and lets them pick a new one from a country
 * picker. onViewReady builds a ChooseEditPresenter, works out a starting country code from the
 * arguments or the device locale, and looks it up in the country catalog, either from the loaded
 * model or through an asynchronous reserve fetch. The date argument decides whether the change
 * action is shown, and a picked nationality goes to the stored presenter by its short name. Menus
 * passed to showMenuDialog open in a bottom sheet that replaces any sheet already open.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.mvp.presenter.ChooseEditPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import wrapper.EmptyModuleHolder;

import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;

import app.search3.SearchResults;

import app.ui.views.CountryPicker;

import app.contract.ActivityResultCallback;

import app.contract.ChooseBirthdayView;

import upload.ImageUploader;

import errors.ActivityUtils;

import events.BirthdayResultEvent;

import catalog.CatalogItem;

public class CountryEditFragment extends ViewFragmentBase implements ChooseBirthdayView, View.OnClickListener {

  private ImageView countryImage;
  private TextView countryNameView, tipView;
  private TextView actionView;
  /**
   * Last country shown; set by the catalog lookup in searchCountry and by the picker.
   */
  private ModelCountry selectedCountry;
  /**
   * Bottom sheet currently showing a menu, kept so showMenuDialog can cancel it before opening the
   * next one.
   */
  private BottomSheetDialog bottomSheet;
  /**
   * Receives nationality updates and activity results; it stays null until setPresenter or
   * attachPresenter runs, so those calls depend on it.
   */
  private ActivityResultCallback presenter;

  private void dismissBottomSheet() {
    if (bottomSheet != null) {
      bottomSheet.cancel();
    }
  }

  /**
   * Builds a picker of the given type and shows its view with a bundle asking for the expanded
   * state; the keyboard is hidden first.
   */
  private void showCountryPicker(CountryPicker.CountryPickerType type) {
    hideKeyboard();
    CountryPicker picker = new CountryPicker(getContext(), getAccountSession(), type, new CountryPicker.CountryPickerListener() {
      @Override
      public void onCountrySelected(ModelCountry country, CountryPicker.CountryPickerType type, View viewFrom) {
        // Only nationality picks change the screen and the presenter; any other type just closes
        // the picker.
        if (type == CountryPicker.CountryPickerType.NATIONALITY) {
          selectedCountry = country;
          countryNameView.setText(country.getName());
          if (selectedCountry == null) return;
          country.bindImage(countryImage);
          // The presenter gets the short name, not the display name set above.
          presenter.updateNationality(selectedCountry.getShortName());
        }
        // close runs for every pick, so the menu is hidden whether or not the type matched.
        close();
      }

      @Override
      public void close() {
        hideMenu();
      }
    });

    showView(picker.getView(), createStateBundle());
  }

  private Bundle createStateBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt("State", BottomSheetBehavior.STATE_EXPANDED);
    return bundle;
  }

  private CountryService getCountryService() {
    return CatalogsService.getService(CountryService.class);
  }

  // Opens the bottom sheet fully expanded
  private static void onSheetShow(DialogInterface dialogInterface) {
    // The cast holds because onSheetShow is registered only on BottomSheetDialog instances in
    // showMenuDialog.
    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
    // Looks up the Material sheet container by its id; if the layout has none, the state is left
    // as it is.
    View bottomSheet = dialog.findViewById(com.daltador.alive.common.R.id.design_bottom_sheet);
    if (bottomSheet != null) {
      BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  /**
   * Matches the country code exactly, and contentEquals compares any CharSequence by its
   * characters, so case and spacing must agree; an item that is not a ModelCountry throws
   * ClassCastException.
   */
  private static Boolean matchCountryCode(CharSequence query, CatalogItem item) {
    ModelCountry country = (ModelCountry) item;
    return country.getCountryCode().contentEquals(query);
  }

  /**
   * Stores the birthday under Date and the country code under Country; onViewReady reads both
   * back.
   */
  public static CountryEditFragment newInstance(String birthday, String country) {
    Bundle args = new Bundle();
    CountryEditFragment fragment = new CountryEditFragment();
    args.putString("Country", country);
    args.putString("Date", birthday);
    fragment.setArguments(args);
    return fragment;
  }

  private void searchCountry(CharSequence query) {
    // Empty or whitespace-only queries stop here, but the untrimmed original query is what gets
    // matched below.
    if (TextUtils.isEmpty(query.toString().toLowerCase().trim())) {
      return;
    }
    // With no catalog model loaded, the reserve source is fetched and the match runs in its
    // callback, so the views may update after this method returns.
    if (getCountryService().getModel() == null) {
      getCountryService().getReserve(new BaseService.ICatalogsCallback() {
        @Override
        public void onSuccess(SearchResults data) {
          if (!data.isEmpty())
            {
              // Same match as the loaded-model branch; an empty result or no match leaves the
              // current selection and views untouched.
              ModelCountry country = (ModelCountry) Functions.find(data.getItems(), (item) -> matchCountryCode(query, (CatalogItem) item));
              if (country == null)
                return;
              selectedCountry = country;
              selectedCountry.bindImage(countryImage);
              countryNameView.setText(selectedCountry.getName());
            }
        }

        // Fetch failures are ignored, leaving the country views as they were.
        @Override
        public void onFailure(Throwable e) {
        }
      });
    } else {
      // Catalog already loaded: the match and the view update happen at once.
      ModelCountry country = (ModelCountry) Functions.find(getCountryService().getModel().getItems(), (item) -> matchCountryCode(query, (CatalogItem) item));
      if (country == null)
        return;
      selectedCountry = country;
      selectedCountry.bindImage(countryImage);
      countryNameView.setText(selectedCountry.getName());
    }
  }

  @Override
  public void showPreview(String date) {
  }

  @Override
  public void onSaved() {

    // An EmptyModuleHolder is posted on every save, before the birthday check.
    org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyModuleHolder());
    // With no birthday on the profile a BirthdayResultEvent is posted instead of closing;
    // otherwise the host activity is finished if it is still attached.
    if (TextUtils.isEmpty(getAccount().getProfile().getBirthday())) {
      BirthdayResultEvent event = new BirthdayResultEvent(2, 3);
      org.greenrobot.eventbus.EventBus.getDefault().post(event);
    } else {
      if (getHostActivity() != null) {
        ActivityUtils.finishActivity(getHostActivity());
      }
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_country_edit;
  }

  @Override
  protected void onViewReady() {
    // The upload settings tie the presenter to this session, the app context and this fragment as
    // its view.
    ImageUploader.UploadConfig config = ImageUploader.UploadConfig.builder()
        .owner(getAccountSession())
        .context(ContextHelper.getContext())
        .view(this)
        .mode(1)
        .build();
    // The presenter object is not kept here; the presenter field is set only when setPresenter or
    // attachPresenter is called.
    new ChooseEditPresenter(this, config, getAccount(), 1);

    String defaultCountryCode = "";
    String birthday = "";
    // Without arguments both values stay empty strings, not null, so the locale fallback below is
    // skipped and searchCountry returns at once.
    if (getArguments() != null) {
      defaultCountryCode = getArguments().getString("Country");
      birthday = getArguments().getString("Date");
    }
    // A missing Country argument falls back to the locale's three-letter country code, then to a
    // fixed code when the locale gives none.
    if (defaultCountryCode == null) {
      try {
        // getISO3Country throws MissingResourceException when the locale's country has no
        // three-letter code.
        defaultCountryCode = Locale.getDefault().getISO3Country();
      } catch (MissingResourceException e) {
        defaultCountryCode = "";
      }
      if (TextUtils.isEmpty(defaultCountryCode)) {
        defaultCountryCode = "IDN";
      }
    }
    searchCountry(defaultCountryCode);
    // java.sql.Date.valueOf needs a yyyy-[m]m-[d]d string; a null or malformed birthday throws
    // IllegalArgumentException, which is logged and leaves the tip and action as the layout set
    // them.
    try {
      Date date = new Date();
      // valueOf gives local midnight of the birthday, so a past day or the current day shows the
      // change-allowed tip and the action, while a future day hides the action and puts the
      // birthday into the tip.
      if (date.after(java.sql.Date.valueOf(birthday))) {
        tipView.setText(ContextHelper.getString(R.string.change_country_one_year));
        actionView.setVisibility(View.VISIBLE);
      } else if (date.equals(java.sql.Date.valueOf(birthday))) {
        tipView.setText(ContextHelper.getString(R.string.change_country_one_year));
        actionView.setVisibility(View.VISIBLE);
      } else {
        // String.format fills the birthday string into the resource text.
        tipView.setText(String.format(ContextHelper.getString(R.string.cannot_change_country), birthday));
        actionView.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      LogHelper.error(e);
    }
  }

  @Override
  protected void initControls(View view) {
    actionView = view.findViewById(R.id.tvAction);
    countryImage = view.findViewById(R.id.ivCountry);
    countryNameView = view.findViewById(R.id.tvCountry);
    tipView = view.findViewById(R.id.tvTip);
    // Only tvAction gets the click listener, and onClick opens the nationality picker from it.
    actionView.setOnClickListener(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results go on to the presenter after the base class has handled them.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.tvAction) {
      showCountryPicker(CountryPicker.CountryPickerType.NATIONALITY);
    }
  }

  @Override
  public void setPresenter(Object o) {
    // Callers must pass an ActivityResultCallback; any other type throws ClassCastException.
    attachPresenter((ActivityResultCallback) o);
  }

  @Override
  public void showMenuDialog(View view) {
    if (view == null) {
      return;
    }
    // Any sheet already open is cancelled first, so only one menu sheet exists at a time.
    dismissBottomSheet();
    bottomSheet = new BottomSheetDialog(view.getContext());
    // The show listener expands the sheet fully instead of leaving it at its default height.
    bottomSheet.setOnShowListener(CountryEditFragment::onSheetShow);
    bottomSheet.setContentView(view);
    bottomSheet.show();
  }

  public void attachPresenter(ActivityResultCallback callback) {
    this.presenter = callback;
    // Registering the callback as a lifecycle observer lets it follow this fragment's lifecycle;
    // each call adds the callback it is given.
    getLifecycle().addObserver(presenter);
  }

}
