/*
 * Lets the user build two language lists, native and learning, held in nativeLanguages and
 * learningLanguages and handed to the LanguageSelector. reloadLanguages fills both lists from the
 * profile settings, resolving each locale through the session's ContentRepository and sorting by
 * level index, then pushes them to the selector. The selector calls back through buildAdapter,
 * onItemBound and onItemDismissed; onItemBound appends new entries and recomputes the button
 * states. The update button is enabled only when both lists are non-empty. It saves the selection
 * into the profile, adds flags and asks to show the complete-profile step.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLanguage;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;

import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.custom.SectionalListView;

import app.catalog2.ContentRepository;
import app.picker.LanguageItem;
import app.picker.SectionalItemHolder;
import app.picker.LanguagePickerItem;
import app.picker.LanguageSelector;
import app.picker.PickerItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registration step where the user picks native and learning languages; picker callbacks arrive
 * through SectionalItemHolder.ItemListener.
 */
public class LanguageSelectionFragment extends ProfileSettingsFragmentBase implements View.OnClickListener, SectionalItemHolder.ItemListener {
	private View backButton;
	private Button addNativeButton;
	private Button addLearnButton;
	private View cancelButton;
	private View updateAccountButton;

	private LanguageSelector languageController;

	private List nativeLanguages;
	private List learningLanguages;


	/**
	 * Reached only from the update button, which updateButtonStates enables only when both lists
	 * are non-empty. The selector's current lists are written into the profile settings before the
	 * registration state is set.
	 */
	private void completeRegistration() {
		addProfileFlags(16);
		addProfileFlags(32);
		ProfileUpdate user = getProfileSettings();
		languageController.saveToProfile(user);
		user.setRegState(2);

		getSettingsHost().hideLoading();

		Map<String, String> d = new HashMap<>();
		d.put("Action", "Attached languages");
		ServiceCallbacks.logWithExtras("Optional Full Reg Page 3", d);
	}

	/**
	 * The add buttons are only enabled here, never disabled. The update button follows both lists,
	 * so with one learning and no native language it is off.
	 */
	private void updateButtonStates() {
		boolean learningLanguagesFound = learningLanguages != null && learningLanguages.size() > 0;

		if (learningLanguagesFound) {
			addLearnButton.setEnabled(true);
		}

		boolean nativeLanguagesFound = nativeLanguages != null && nativeLanguages.size() > 0;

		if (nativeLanguagesFound) {
			addNativeButton.setEnabled(true);
		}

		// Registration can only go on once both kinds of languages are set
		updateAccountButton.setEnabled(learningLanguagesFound && nativeLanguagesFound);
	}

	private AdapterLanguage buildLanguageAdapter(String key) {
		List<ModelLanguage> languages = new ArrayList<>();

		// existingKeys comes from the selector for the same key, so languages already chosen for
		// that list are filtered out by short name.
		List existingKeys = languageController.getLanguageNames(key);
		UserSessionContext session = getAccountSession();
		// Without a session, the adapter is built over an empty list.
		if (session != null) {
			String localeSign = LanguageUtils.getUserLanguage(session);
			ContentRepository repository = session.getContentRepository();
			List<app.catalog.LanguageItem> interests = repository.findInterests(localeSign);
			for (app.catalog.LanguageItem i : interests) {
				// Languages that are already in the list are not offered again
				if (!TextUtils.isEmpty(i.getIconUrl()) && !TextUtils.isEmpty(i.getFirstLanguageName()) && !existingKeys.contains(i.getShortName())) {
					languages.add(ModelLanguage.newInstance(i, true, localeSign));
				}
			}
		}
		return new AdapterLanguage(ContextHelper.getContext(), session, R.layout.control_icontext, languages);
	}

	private void reloadLanguages() {
		// backButton is null until bindViews has run, and nothing is loaded without a session.
		if (backButton == null) {
			return;
		}
		UserSessionContext session = getAccountSession();
		if (session == null) {
			return;
		}
		String localeSign = LanguageUtils.getUserLanguage(session);
		ContentRepository repository = session.getContentRepository();
		ProfileUpdate user = getProfileSettings();

		// Both lists are rebuilt from the profile on each call, replacing any entries added
		// through onItemBound since the last reload.
		learningLanguages = buildSortedLanguages(user.getLearningLanguages(), repository, localeSign);
		nativeLanguages = buildSortedLanguages(user.getNativeLanguages(), repository, localeSign);

		updateButtonStates();

		languageController.setLearningLanguages(learningLanguages);
		languageController.setNativeLanguages(nativeLanguages);
		languageController.refreshPickers();
	}

	private List buildSortedLanguages(List<SortableItem> language, ContentRepository repository, String localeSign) {
		List<LanguageItem> models = new ArrayList<>();

		for (SortableItem i : language) {
			// Each locale is looked up in the repository and wrapped together with its original
			// SortableItem.
			app.catalog.LanguageItem model = repository.findLanguage(i.getLocale());

			models.add(LanguagePickerItem.create(i, ModelLanguage.newInstance(model, false, localeSign)));
		}
		// Sorts ascending by level index through compareByOrder's subtraction: entries with levels
		// 3 and 1 end up in the order 1, 3.
		if (models.size() > 1) {
			Collections.sort(models, (o1, o2) -> compareByOrder(o1, o2));
		}
		return models;
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);

		addNativeButton.setOnClickListener(this);
		addLearnButton.setOnClickListener(this);

		cancelButton.setOnClickListener(this);
		updateAccountButton.setOnClickListener(this);

		// The lists load only after the listeners are set, which also needs the views bound by
		// bindViews.
		reloadLanguages();
	}

	private static int compareByOrder(LanguageItem o1, LanguageItem o2) {
		return o1.getLevelIndex() - o2.getLevelIndex();

	}

	private void bindViews(View v) {
		backButton = v.findViewById(R.id.btnBack);
		addNativeButton = (Button) v.findViewById(R.id.btnAddNative);
		addLearnButton = (Button) v.findViewById(R.id.btnAddLearn);

		// The selector gets the root view and this fragment as its item listener.
		languageController = new LanguageSelector(v, this);

		cancelButton = v.findViewById(R.id.imgCancel);

		updateAccountButton = v.findViewById(R.id.btnUpdateAccount);
	}

	@Override
	public SectionalListView.SectionalListAdapter buildAdapter(String key) {
		return buildLanguageAdapter(key);
	}

	@Override
	public void onItemDismissed(String key, PickerItem order) {
		languageController.removeLanguage(key, order);
	}

	@Override
	public void onContentShown(View v) {
		Bundle b = new Bundle();
		b.putInt("State", 3);
		b.putBoolean("Collapse", false);
		showView(v, b);

	}

	@Override
	public void onClose() {
		hideMenu();
	}

	@Override
	public void onSelect(String key) {
		ProfileSettingsHost host = getSettingsHost();
		if (host == null) {
			return;
		}
		host.showSnackbar(key, 0);
	}

	@Override
	public void onItemBound(String tag, PickerItem language) {
		// A LanguageItem is taken as a native choice. It is appended only when the selector holds
		// its locale under "language_native", and nativeLanguages must already have been built by
		// reloadLanguages.
		if (language instanceof LanguageItem) {
			LanguageItem item = (LanguageItem) language;
			boolean nativeFound = languageController.containsLanguage("language_native", item.getLanguageInfo().getLocale());
			if (nativeFound) {
				nativeLanguages.add(item);
			}

			addNativeButton.setEnabled(true);
			updateButtonStates();

			onClose();
		} else {
			// Any other item must be a ModelLanguage, or the cast throws. It is handled only when
			// the selector holds its short name under "language_learning".
			ModelLanguage model = (ModelLanguage) language;
			boolean found = model != null && languageController.containsLanguage("language_learning", model.getShortName());
			if (found) {

				LanguageItem itemToEdit = null;

				// The loop has no break, so when several learning entries share the model key, the
				// last one is edited.
				for (Object o : learningLanguages) {
					LanguageItem li = (LanguageItem) o;
					if (li.getModel() != null && li.getModel().getKey().equals(model.getKey())) {
						itemToEdit = li;
					}
				}
				// An existing entry is updated in place with the locale and type 2. Otherwise a
				// default SortableItem gets the same values and is appended as a new picker item.
				SortableItem item = itemToEdit != null ? itemToEdit.getLanguageInfo() : SortableItem.createDefault();
				item.setLocale(model.getShortName());
				item.setType(2);
				if (itemToEdit == null) {
					learningLanguages.add(LanguagePickerItem.create(item, model));
				}
			}

			addLearnButton.setEnabled(true);
			updateButtonStates();
		}
		onClose();
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored without a settings host.
		ProfileSettingsHost host = getSettingsHost();
		if (host == null) {
			return;
		}
		int id = v.getId();
		if (id == R.id.btnUpdateAccount) {
			// Registration is saved before the complete-profile step is shown; the back button
			// only moves to the nationality step without saving.
			completeRegistration();
			showMessage("tabFragmentCompleteFullProfile");
		} else if (id == R.id.btnBack) {
			showMessage("tabFragmentNationalityStep");
		} else if (id == R.id.imgCancel) {
			// Cancel still writes the selector's current lists into the profile settings before
			// refreshing the host.
			languageController.saveToProfile(getProfileSettings());
			host.refresh();
		} else if (id == R.id.btnAddNative) {
			languageController.addNative(null, true);
		} else if (id == R.id.btnAddLearn) {
			languageController.addLearning(null, true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_registration_add_languages, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Logs the page view when the fragment is paused.
		ServiceCallbacks.logInfo("Show Full Reg Page 3");
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// bindViews must come first, because bindListeners attaches to the bound buttons and its
		// reloadLanguages call reads them.
		bindViews(v);
		bindListeners();
		ServiceCallbacks.setFlag("Show Full Reg Page 3", true);
	}
}
