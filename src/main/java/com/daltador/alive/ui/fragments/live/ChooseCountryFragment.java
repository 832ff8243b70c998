/*
 * Screen for choosing a nationality and an avatar, with the country preselected from the device
 * locale. Views are looked up in initControls and filled in onViewReady. onViewReady loads the
 * current avatar, sets the action label from whether a birthday is stored, and looks up the
 * locale's country in the country catalog. Both the bottom-sheet picker and the locale lookup
 * write selectedCountry and its flag, and the action button sends that country's short name to the
 * bound presenter. After a save, the screen either posts a result event or finishes the host
 * activity, depending on the stored birthday.
 */
package com.daltador.alive.ui.fragments.live;

import upload.ImageUploader;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.mvp.presenter.ChooseEditPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.Locale;
import java.util.MissingResourceException;


import app.search3.SearchResults;

import app.ui.views.CountryPicker;

import app.contract.ActivityResultCallback;
import app.contract.ChooseBirthdayView;

import events.BirthdayResultEvent;

import com.daltador.alive.help_classes.ImagePicker;

public class ChooseCountryFragment extends ViewFragmentBase implements ChooseBirthdayView, View.OnClickListener {

    /**
     * Arguments start empty, so mode reads as 0 in onViewReady and the back button stays hidden
     * unless an int "Type" is put into this bundle.
     */
    public static ChooseCountryFragment newInstance() {
        Bundle args = new Bundle();

        ChooseCountryFragment fragment = new ChooseCountryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TextView actionButton;
    private View avatarContainer;
    private ImageView avatarView;
    private ImageView flagView;
    /**
     * Set only through setPresenter or bindPresenter; onClick and onActivityResult call it
     * directly.
     */
    private ActivityResultCallback presenter;
    /**
     * Read from the "Type" argument. 0 hides the back button and makes onLocalBack leave back
     * handling to the caller; any other value is carried in the back result event.
     */
    private int mode;
    private BottomSheetDialog countryDialog;
    private ImageView backButton;
    /**
     * Country whose short name the action button submits. It is null until the locale lookup or
     * the picker finds one, and the action click does nothing while it is null.
     */
    private ModelCountry selectedCountry;

    private void dismissMenuDialog() {
        if (countryDialog != null) {
            countryDialog.cancel();
        }
    }

    @Override
    public void showMenuDialog(View contentView) {
        if (contentView == null) return;
        // Null content is ignored, and any existing sheet is cancelled first, so countryDialog
        // holds at most one sheet.
        dismissMenuDialog();
        countryDialog = new BottomSheetDialog(contentView.getContext());
        // Expands the sheet once it is shown, so tall content opens fully instead of at the
        // collapsed peek height.
        countryDialog.setOnShowListener(dialog -> {
            View bottomSheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        countryDialog.setContentView(contentView);
        countryDialog.show();
    }

    /**
     * Builds a country picker for the account session and shows its view through showView. Only a
     * NATIONALITY selection updates selectedCountry and the flag; every selection then closes the
     * picker through hideMenu.
     */
    private void showCountryPicker(CountryPicker.CountryPickerType type) {
        hideKeyboard();
        CountryPicker picker = new CountryPicker(getContext(), getAccountSession(), type, new CountryPicker.CountryPickerListener() {
            @Override
            public void onCountrySelected(ModelCountry country, CountryPicker.CountryPickerType type, View anchor) {
                if (type == CountryPicker.CountryPickerType.NATIONALITY) {
                    selectedCountry = country;
                    country.bindImage(flagView);
                }
                close();
            }

            @Override
            public void close() {
                hideMenu();
            }
        });
        showView(picker.getContentView(), createArgs());
    }

    /**
     * Arguments handed to showView together with the picker content; this call always puts 3 under
     * "State".
     */
    private Bundle createArgs() {
        Bundle args = new Bundle();
        args.putInt("State", 3);
        return args;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_choose_country;
    }

    @Override
    protected void onViewReady() {
        // Builds the upload config and a ChooseEditPresenter bound to this view. The instance is
        // not kept here, and the presenter field is filled only by setPresenter or bindPresenter.
        ImageUploader.UploadConfig config = ImageUploader.UploadConfig.builder()
                .setOwner(getAccountSession()).setContext(ContextHelper.getContext())
                .setFragment(this).setMode(1).build();
        new ChooseEditPresenter(this, config, getAccount(), 0);
        // Uses views set in initControls, so that must have run first. Missing arguments leave
        // mode at its default of 0.
        if(getArguments() != null) mode = getArguments().getInt("Type", 0);
        backButton.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        ProfileSource source = getAccount();
        // A stored birthday labels the button as complete, otherwise as next. This matches
        // onSaved, which finishes the activity only when a birthday exists.
        if (!TextUtils.isEmpty(source.getProfile().getBirthday())) {
            actionButton.setText(ContextHelper.getString(R.string.complete));
        } else {
            actionButton.setText(ContextHelper.getString(R.string.next));
        }
        if (getContext() != null) {
            // Loads the profile avatar scaled to an 80dp square and shows the placeholder while
            // loading and on error. The load is skipped when the fragment has no context.
            com.bumptech.glide.Glide.with(getContext())
                    .asBitmap().load(source.getProfile().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .override((int) My.Device.dpToPixels(80), (int) My.Device.dpToPixels(80))
                    .into(new BitmapImageViewTarget(avatarView));
        }
        // Returns an empty string when the locale has no country, and "IDN" is used then. Locale
        // may also throw MissingResourceException when no three-letter code exists, and "IDN" is used then too.
        String iso3;
        try {
            iso3 = Locale.getDefault().getISO3Country();
        } catch (MissingResourceException e) {
            iso3 = "";
        }
        if(TextUtils.isEmpty(iso3)){
            searchCountry("IDN");
        }else {
            searchCountry(iso3);
        }
    }

    @Override
    protected void initControls(View viewRoot) {
        avatarView = viewRoot.findViewById(R.id.ivAvatar);
        avatarContainer = viewRoot.findViewById(R.id.viewChooseAvatar);
        actionButton = viewRoot.findViewById(R.id.tvAction);
        flagView = viewRoot.findViewById(R.id.ivCountry);
        backButton = viewRoot.findViewById(R.id.ivBack);
        actionButton.setOnClickListener(this);
        avatarContainer.setOnClickListener(this);
        backButton.setOnClickListener(this);
        viewRoot.findViewById(R.id.pnlCountry).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the presenter after the base class has handled it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int consumed = v.getId();
        if (consumed == R.id.ivBack) {
            onLocalBack();
        } else if (consumed == R.id.tvAction) {
            // Submitting does nothing until a country has been chosen by the locale lookup or the
            // picker.
            if (selectedCountry == null) {
                return;
            }
            presenter.updateNationality(selectedCountry.getShortName());
        } else if (consumed == R.id.viewChooseAvatar) {
            presenter.chooseAvatar();
        } else if (consumed == R.id.pnlCountry) {
            showCountryPicker(CountryPicker.CountryPickerType.NATIONALITY);
        }
    }

    /**
     * Returns false in mode 0 so the caller handles back itself. Otherwise it posts a
     * BirthdayResultEvent carrying mode and 0 and reports the press as consumed.
     */
    @Override
    public boolean onLocalBack() {
        if (mode == 0) {
            return false;
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new BirthdayResultEvent(mode, 0));
            return true;
        }
    }

    /**
     * With no birthday stored, the flow continues by posting BirthdayResultEvent(2, 3). With a
     * birthday stored, the host activity, if attached, is finished with its exit transition.
     */
    @Override
    public void onSaved() {
        ProfileSource source = getAccount();
        if (TextUtils.isEmpty(source.getProfile().getBirthday())) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new BirthdayResultEvent(2, 3));
        } else if (getHostActivity() != null) {
            androidx.core.app.ActivityCompat.finishAfterTransition(getHostActivity());
        }
    }

    @Override
    public void showPreview(String path) {
        if (getContext() != null) {
            com.bumptech.glide.Glide.with(getContext())
                    .asBitmap().load("file://" + path)
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .override((int) My.Device.dpToPixels(80), (int) My.Device.dpToPixels(80))
                    .into(new BitmapImageViewTarget(avatarView));
        }
    }

    private CountryService getCountryService() {
        return CatalogsService.getService(CountryService.class);
    }

    /**
     * The lowercased, trimmed form is used only to skip blank queries. Matching compares the
     * untrimmed query exactly and case-sensitively with each country code, so "IDN" matches only a
     * code of "IDN". A failure or a miss leaves the current selection and flag unchanged.
     */
    private void searchCountry(CharSequence query) {
        if (TextUtils.isEmpty(query.toString().toLowerCase().trim())) return;
        if (getCountryService().getModel() == null) {
            // With no catalog model loaded yet, the reserve list is fetched and matched in the
            // callback. If that callback runs after a picker selection, it replaces that
            // selection.
            getCountryService().getReserve(new BaseService.ICatalogsCallback() {
                @Override
                public void onSuccess(SearchResults results) {
                    if (!results.isEmpty()) {
                        ModelCountry result = (ModelCountry) Functions.find(results.getItems(), item ->
                                ((ModelCountry) item).getCountryCode().contentEquals(query));
                        if (result != null) {
                            selectedCountry = result;
                            selectedCountry.bindImage(flagView);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {

                }
            });
        } else {
            ModelCountry result = (ModelCountry) Functions.find(getCountryService().getModel().getItems(), item ->
                    ((ModelCountry) item).getCountryCode().contentEquals(query));
            if (result != null) {
                selectedCountry = result;
                selectedCountry.bindImage(flagView);
            }
        }
    }

    /**
     * Stores the presenter for clicks and activity results and adds it as an observer of this
     * fragment's lifecycle.
     */
    public void bindPresenter(ActivityResultCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    /**
     * The cast throws ClassCastException for objects that are not an ActivityResultCallback.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((ActivityResultCallback) presenter);
    }
}
