/*
 * Fills the value area of a settings row with a horizontal strip of country flag images, or with
 * orange "not set" text when there are no countries. bindCountries takes a list of short names and
 * starts a CountrySearch in the background. When results arrive, it posts to the session handler,
 * which matches each name against the loaded items and builds the strip. bindCountryList takes
 * ModelCountry objects that are already loaded and builds the same strip at once. Both paths end
 * by calling setValueView on the row holder.
 */
package app.ui.views;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.models.ModelCountry;

import catalog.CatalogItem;
import app.search3.CountrySearch;
import app.search3.SearchResults;

import java.util.List;

public class CountryFlagsBinder {
	/**
	 * Session that supplies the user language for the search and the handler the finished search
	 * posts to.
	 */
	private UserSessionContext profileData;

	public CountryFlagsBinder(UserSessionContext profileData) {
		this.profileData = profileData;
	}

	/**
	 * Search items must be ModelCountry instances; any other CatalogItem fails this cast.
	 */
	private static ModelCountry toCountry(CatalogItem item) {
		return (ModelCountry) item;
	}

	/**
	 * Exact, case-sensitive comparison, so "de" does not match a country whose short name is "DE".
	 */
	private static Boolean matchesShortName(String shortName, ModelCountry country) {
		return country.getShortName().equals(shortName);
	}

	/**
	 * The strip follows the order of the requested short names, not the search order: for
	 * ["FR","DE"] France comes first, and a name with no matching item adds no flag. An empty
	 * result set returns without touching the row, so it keeps whatever value it showed before.
	 */
	private static void fillFlagsFromItems(SearchResults searchResults, List countries, SettingsRowHolder itemHolder) {
		List items = searchResults.getItems();
		if (items.isEmpty())
			return;
		List allCountries = Functions.mapToList(items, CountryFlagsBinder::toCountry);
		if (allCountries != null && !allCountries.isEmpty()) {
			LinearLayout flagLayout = new LinearLayout(ContextHelper.getContext());
			Drawable divider = ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_5dp);
			flagLayout.setDividerDrawable(divider);
			flagLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
			flagLayout.setOrientation(LinearLayout.HORIZONTAL);
			flagLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
			// One shared LayoutParams gives every flag the profile_flag_width_medium width and the
			// full row height.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ContextHelper.getResources().getDimensionPixelSize(R.dimen.profile_flag_width_medium), ViewGroup.LayoutParams.MATCH_PARENT);
			// countries is a raw list; each element is read as a short name string.
			for (String shortName : (List<String>) countries) {
				ModelCountry country = Functions.find(allCountries, (ModelCountry candidate) -> {
					return matchesShortName(shortName, candidate);
				});
				if (country == null) {
					continue;
				}
				CountryImageHolder imageHolder = new CountryImageHolder();
				flagLayout.addView(imageHolder.getImageView(), layoutParams);
				// The image gets a new ModelCountry built from the found item and its locale, not
				// the search result object itself.
				imageHolder.setCountry(ModelCountry.newInstance(country.getItem(), country.getLocale()));
			}
			// This is reached whenever the mapped list is non-empty, even if no name matched; in
			// that case an empty strip replaces the value view.
			itemHolder.setValueView(flagLayout);
		}
	}

	/**
	 * Moves view building out of the search callback and onto the session handler's thread.
	 */
	private void fillFlagsWhenLoaded(List countries, SettingsRowHolder itemHolder, SearchResults searchResults) {
		profileData.getHandler().post(() -> {
			fillFlagsFromItems(searchResults, countries, itemHolder);
		});
	}

	/**
	 * A null or empty list shows "not set" at once. Otherwise the row keeps its current value
	 * until the search finishes and the posted task runs.
	 */
	public void bindCountries(SettingsRowHolder itemHolder, List countries) {
		if (countries != null && !countries.isEmpty()) {
			String userLanguage = LanguageUtils.getUserLanguage(profileData);
			CountrySearch countrySearch = new CountrySearch(profileData, userLanguage);
			countrySearch.loadInBackground((res) -> {
				fillFlagsWhenLoaded(countries, itemHolder, (SearchResults) res);
			});
		} else {
			itemHolder.setValueView(null);
			itemHolder.setValueText(ContextHelper.getString(R.string.not_set));
			itemHolder.setValueGravity(Gravity.END);
			itemHolder.setValueColor(ContextHelper.getColor(R.color.lrp_orange18));
		}
	}

	/**
	 * Builds the same strip as the search path, but synchronously. Null entries are skipped, and
	 * flags follow the given list's order.
	 */
	public void bindCountryList(SettingsRowHolder itemHolder, List<ModelCountry> countries) {
		if (countries == null || countries.isEmpty()) {
			itemHolder.setValueView(null);
			itemHolder.setValueText(ContextHelper.getString(R.string.not_set));
			itemHolder.setValueGravity(Gravity.END);
			itemHolder.setValueColor(ContextHelper.getColor(R.color.lrp_orange18));
			return;
		}
		LinearLayout flagLayout = new LinearLayout(ContextHelper.getContext());
		Drawable divider = ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_5dp);
		flagLayout.setDividerDrawable(divider);
		flagLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		flagLayout.setOrientation(LinearLayout.HORIZONTAL);
		flagLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ContextHelper.getResources().getDimensionPixelSize(R.dimen.profile_flag_width_medium), ViewGroup.LayoutParams.MATCH_PARENT);
		for (ModelCountry country : countries) {
			if (country == null) {
				continue;
			}
			CountryImageHolder imageHolder = new CountryImageHolder();
			flagLayout.addView(imageHolder.getImageView(), layoutParams);
			imageHolder.setCountry(ModelCountry.newInstance(country.getItem(), country.getLocale()));
		}
		itemHolder.setValueView(flagLayout);
	}
}
