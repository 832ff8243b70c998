/*
 * Shows and edits the account's trash filters: three switches and a row of allowed countries.
 * Account data arrives through onAccountChanged, and showAccount fills the views from it. Edits
 * stay in the views and in the settings model until onPause. saveAccount then compares them with
 * the stored profile, and it stores and broadcasts only when something changed. The country choice
 * lives in settings: the picker writes it, saveAccount reads it, and the instance state keeps it
 * under the key "Settings".
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.fragment.factory.NavigatorListener;
import app.ui.views.CountryFlagsBinder;
import app.ui.views.SettingsRowHolder;
import app.ui.views.MaskPicker;
import app.ui.views.SwitchSettingHolder;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileData;
import com.daltador.alive.entities.profile.ProfileSettings;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.models.JSettingsChatModel;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SettingsTrashFragment extends BaseAccountFragment implements View.OnClickListener {
	private View btnBack;
	private SwitchSettingHolder safeRulesItem;
	private SwitchSettingHolder lowTsItem;
	private SwitchSettingHolder newUserItem;
	private SettingsRowHolder usersFromItem;
	private CountryFlagsBinder countryAdapter;

	/**
	 * Pending country selection. showAccount and the picker write it; saveAccount and the picker's
	 * preselection read it. Its toString form is what saved state keeps and what the string
	 * constructor reads back on restore.
	 */
	private JSettingsChatModel settings = new JSettingsChatModel();

	// Global
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_setting_trash, container, false);
	}
	@Override
	public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The holders must exist before initControls configures them, and before showAccount can
		// fill them.
		bindViews(view);
		initControls(view);
	}
	@Override
	protected void restoreNestedState(Bundle savedState) {
		super.restoreNestedState(savedState);
		// Without saved state the field keeps its default model.
		if (savedState == null)
			return;
		final String settings_json = savedState.getString("Settings");
		// A missing or empty string also leaves the default model in place.
		if (!StringHelper.isNullOrEmpty(settings_json)) {
			settings = new JSettingsChatModel(settings_json);
		}
	}
	// Global
	@Override
	public void onPause() {
		super.onPause();
		// Changes are persisted when the fragment leaves the foreground, not on each toggle.
		saveAccount();
	}
	@Override
	public void onSaveInstanceState(Bundle bundle) {
		bundle.putString("Settings", settings.toString());
		super.onSaveInstanceState(bundle);
	}
	@Override
	public void onClick(View v) {
		// Only the back button registers this fragment as its click listener; the country row uses
		// its own lambda.
		if (v.getId() == btnBack.getId())
			goBack();
	}
	@Override
	protected void onAccountChanged(UserSessionContext account) {
		super.onAccountChanged(account);
		showAccount(account);
	}

	private Bundle buildPickerArgs() {
		Bundle args = new Bundle();
		args.putInt("State", 3);
		return args;
	}
	private void initControls(View root) {
		final Bundle args = getArguments();
		if (args != null) {
			// getInt yields 0 when the key is absent, so the formatted text then uses 0.
			int trust_points = args.getInt("PersonalTrustPoints");
			lowTsItem.setValue(String.format(ContextHelper.getString(R.string.personal_safety_text_two), trust_points));
		}
		TextView tvHeader = root.findViewById(R.id.txtHeader);
		tvHeader.setText(ContextHelper.getString(R.string.trash_settings));
		btnBack.setOnClickListener(this);
		safeRulesItem.prepare();
		safeRulesItem.setValue(ContextHelper.getString(R.string.trash_safe_rules));
		newUserItem.setValue(ContextHelper.getString(R.string.trash_new_user));
		usersFromItem.setCaptionText(ContextHelper.getString(R.string.personal_trash_user_from));
		usersFromItem.setOnClickListener(v -> showCountryPicker(v));
		usersFromItem.setValueGravity(Gravity.END);
		usersFromItem.setValueColor(ContextHelper.getColor(R.color.lrp_orange18));
		// Created here, after bindViews, because showAccount uses it to draw the stored country
		// flags.
		countryAdapter = new CountryFlagsBinder(getAccountSession());
	}
	private void bindViews(View root) {
		btnBack = root.findViewById(R.id.btnBack);
		safeRulesItem = new SwitchSettingHolder(root.findViewById(R.id.viewSafeRules));
		newUserItem = new SwitchSettingHolder(root.findViewById(R.id.viewNewUser));
		usersFromItem = new SettingsRowHolder(root.findViewById(R.id.viewUsersFrom));
		lowTsItem = new SwitchSettingHolder(root.findViewById(R.id.viewLowTS));
	}
	private void goBack() {
		// Does nothing when no callback target is set.
		final NavigatorListener listener = (NavigatorListener)getCallbackTarget();
		if (listener != null)
			listener.onBack(this);
	}

	private void showAccount(UserSessionContext account) {
		// An account that arrives before bindViews, or a null account, is ignored.
		if (safeRulesItem == null || account == null)
			return;
		final ProfileData account_settings = account.getAccount().getTrashFilters();
		setItemsEnabled(true);
		if (VersionFeatures.isRestricted())
			lowTsItem.setVisible(false);
		else
			lowTsItem.setVisible(true);
		safeRulesItem.setChecked(account_settings.isSafeRulesEnabled());
		newUserItem.setChecked(account_settings.isNewUserEnabled());
		lowTsItem.setChecked(account_settings.isLowTsEnabled());
		// The model takes the stored countries, so the picker preselects them and saveAccount
		// compares against them.
		settings.setCountriesArray(account_settings.getUsersFrom());
		countryAdapter.bindCountries(usersFromItem, account_settings.getUsersFrom());
		// The final enabled state: every row is disabled while the program controller reports a
		// block.
		setItemsEnabled(!ProgramControllerHelper.getController().isBlocked(false));
	}
	private void saveAccount() {
		final UserSessionContext account = getAccountSession();
		if (account == null)
			return;
		// Changes are collected on a ProfileUpdate built from the session account, and it is
		// stored only at the end.
		final ProfileUpdate updated_account = CurrentSession.toProfileObject(account.getAccount());
		final ProfileSettings settings_old = new ProfileSettings(updated_account.getTrashFilters());
		// Two copies: settings_old stays untouched so equalsProfile below can detect edits.
		final ProfileSettings settings = new ProfileSettings(settings_old);
		// Each flag is toggled only when its switch disagrees, so an untouched switch leaves the
		// copy equal to settings_old.
		if (safeRulesItem.isChecked() != settings.isSafeRulesEnabled())
			settings.toggleSafeRules();
		if (newUserItem.isChecked() != settings.isNewUserEnabled())
			settings.toggleNewUser();
		List current_countries = settings.getUsersFrom();
		List selected_countries = new ArrayList<>(this.settings.getCountries());
		// Order is ignored. For example, stored [A, B] and selected [B, A] have the same size and
		// containsAll holds, so the list is not replaced.
		if (current_countries.size() != selected_countries.size() ||
				!current_countries.containsAll(selected_countries))
			settings.setUsersFrom(selected_countries);
		if (lowTsItem.isChecked() != settings.isLowTsEnabled())
			settings.toggleLowTs();
		// The filters are put on the update only when some field actually differs.
		if (!settings.equalsProfile(settings_old))
			updated_account.setTrashFilters(settings);
		// Seen-feature bits are merged in on every save, whether or not a filter changed.
		updateSeenFeatures(updated_account);
		// Only a changed profile is stored and announced; receivers of the local broadcast get the
		// user id.
		if (updated_account.hasChanges()) {
			CurrentSession.storeItem(updated_account);
			final Intent event = new Intent("ActionAccountUpdated");
			event.putExtra("UserId", updated_account.getId());
			LocalBroadcastManager.getInstance(ContextHelper.getContext()).sendBroadcast(event);
		}
	}

	/**
	 * Builds a mask of required bits and ORs in any that are missing. Example: when not
	 * restricted, the mask is 1 | 512 = 513. A stored value of 1 gives 1 & 513 = 1, which is not
	 * 513, so the value becomes 513. A stored value of 513 already passes and is left alone.
	 */
	private void updateSeenFeatures(ProfileUpdate account) {
		int required_features = 1;
		if (!VersionFeatures.isRestricted())
			required_features |= 512;
		if ((account.getSeenFeatures() & required_features) != required_features)
			account.setSeenFeatures(required_features | account.getSeenFeatures());
	}

	// Events
	private void showCountryPicker(final View view) {
		final UserSessionContext account = getAccountSession();
		if (account == null)
			return;
		// Preselection comes from the pending model, so a reopened picker shows the last choice
		// even before it has been saved.
		final HashSet selCodes = new HashSet<>(settings.getCountries());
		showView(new MaskPicker(view, ContextHelper.getString(R.string.from), selCodes,
				3,
				CatalogsService.getService(CountryService.class),
				new MaskPicker.MaskPickerListener() {
					@Override
					public void onMaskApplied(final List selected) {
						// The row is redrawn from the chosen models, and their short names become
						// the pending selection, which is persisted at the next onPause.
						countryAdapter.bindCountryList(usersFromItem, selected);
						SettingsTrashFragment.this.settings.setCountriesArray(Functions.map(selected, ModelCountry::getShortName));
						SettingsTrashFragment.this.hideMenu();
					}
					@Override
					public void cancel() {
						// Cancelling leaves the previous selection untouched.
						SettingsTrashFragment.this.hideMenu();
					}
				}).build(), buildPickerArgs());
	}
	/**
	 * Covers all four rows; the back button stays active.
	 */
	private void setItemsEnabled(boolean enabled) {
		safeRulesItem.setEnabled(enabled);
		lowTsItem.setEnabled(enabled);
		newUserItem.setEnabled(enabled);
		usersFromItem.setEnabled(enabled);
	}
}
