/*
 * Hosts a four-step location picker (country, province, city, city-county) that hands one chosen
 * entry back to its caller. showLevel swaps in the fragment for a level, and bindFragmentData
 * gives it the shared TravelSelection, wires its listener and fills it from a per-parent
 * SoftReference cache or from a background request. Fragment callbacks feed back into
 * resolveSelection, which opens the next level, finishes with the entry or falls back to the
 * country list. They also feed into handleBackPress, which moves up a level or closes the screen.
 * The current level and the selection survive recreation through the saved-instance bundle, and
 * onResumeWithEnvironment redraws that level.
 */
package com.daltador.alive.travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

import app.core.ExecutorPools;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.travel.ui.TravelCityCountyFragment;
import app.travel.ui.TravelCityFragment;
import app.travel.ui.TravelCountryFragment;
import app.travel.ui.TravelProvinceFragment;

import app.region.data.CityAreaListResponse;
import app.region.data.CityCountyAreaListResponse;
import app.region.data.CountryAreaListResponse;
import app.region.data.GetCityAreaRequest;
import app.region.data.GetCityCountyAreaRequest;
import app.region.data.GetCountryAreaRequest;
import app.region.data.GetProvinceAreaRequest;
import app.region.data.ProvinceAreaListResponse;

import app.location.CityCountyEntry;
import app.location.CityEntry;
import app.location.CountryEntry;
import app.location.LocationEntry;
import app.location.ProvinceEntry;

import net.calsato.PreparedRequestTask;

public class ActivityTravelLocation extends HPActivityBase
{
	/**
	 * Picker depth, shallowest first; code and ordinal both equal the string code that levelCode
	 * returns, so the ordinal saved in onSaveInstanceState maps back to the same level.
	 */
	public enum Level2
	{
		COUNTRY(0),
		PROVINCE(1),
		CITY(2),
		CITY_COUNTY(3);

		Level2(int code)
		{
			this.code = code;
		}

		public final int code;
	}

	/**
	 * Created on the first getProgress call and reused afterwards.
	 */
	private FullScreenProgressImpl progressView;
	/**
	 * Shared selection state; bindFragmentData replaces it with non-null data and
	 * onRestoreInstanceState with the parsed bundle copy, so it is what gets saved and what a
	 * hardware back press works on.
	 */
	private TravelSelection selection = new TravelSelection(getEnvironment());
	/**
	 * Country list cache; the garbage collector may clear the SoftReference, and loadCountries
	 * then fetches the list again.
	 */
	@Nullable private SoftReference<List<CountryEntry>> countryCache = new SoftReference<>(null);
	/**
	 * Child lists keyed by the id of the parent entry they were fetched for, e.g. provinces under
	 * a country's id; each value is a SoftReference, so a key can outlive its list and a cleared
	 * one triggers a new request. These maps belong to this activity instance and start empty
	 * after recreation.
	 */
	private Map<String, SoftReference<List<ProvinceEntry>>> provinceCache = new HashMap<>();
	private Map<String, SoftReference<List<CityEntry>>> cityCache = new HashMap<>();
	private Map<String, SoftReference<List<CityCountyEntry>>> cityCountyCache = new HashMap<>();

	/**
	 * Level on screen; set by onLoadContent, restored from the bundle, and updated at the end of
	 * each showLevel.
	 */
	@Nullable private Level2 currentLevel;

	/**
	 * Dispatches on the fragment's concrete type; a fragment of any other type gets no listener or
	 * data. Null data leaves the shared selection as it was but is still passed on to the loader.
	 */
	private void bindFragmentData(Fragment fra, TravelSelection data)
	{
		if (data != null)
		{
			this.selection = data;
		}


		if (fra instanceof TravelCountryFragment)
		{
			loadCountries((TravelCountryFragment)fra, data);
		}
		else if (fra instanceof TravelProvinceFragment)
		{
			loadProvinces((TravelProvinceFragment)fra, data);
		}
		else if (fra instanceof TravelCityFragment)
		{
			loadCities((TravelCityFragment)fra, data);
		}
		else if (fra instanceof TravelCityCountyFragment)
		{
			loadCityCounties((TravelCityCountyFragment)fra, data);
		}
	}

	@Override protected IFullScreenProgress getProgress()
	{
		if (progressView == null)
		{
			progressView = new FullScreenProgressImpl(this);
		}
		return progressView;
	}

	@Override protected void onLoadContent(Bundle state, UserSessionContext session)
	{
		setContentView(R.layout.activity_travellocation);

		currentLevel = Level2.COUNTRY;
	}

	/**
	 * Offers the key to the visible fragment first; only an unhandled BACK becomes level
	 * navigation, and because of the short-circuit the superclass sees the key only when neither
	 * handled it.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean rc = false;

		Fragment currentFragment = getCurrentFragment3();
		if (currentFragment instanceof IFragmentBase)
		{
			rc = ((IFragmentBase)currentFragment).onKeyDown(keyCode, event);
		}

		if (!rc && (keyCode == KeyEvent.KEYCODE_BACK))
		{
			rc = handleBackPress(selection);
		}


		rc = rc || super.onKeyDown(keyCode, event);

		return rc;
	}

	/**
	 * Returns true whenever data is non-null, because it either shows a parent level or finishes.
	 * Example: at CITY_COUNTY with city and province set, parentLevelCode("3") gives "2", and
	 * showLevel(CITY) then clears the city and city-county picks so the user chooses again.
	 */
	private boolean handleBackPress(@Nullable TravelSelection data)
	{
		if (data == null)
		{
			return false;
		}

		String parentLevel = data.getNavigator().parentLevelCode(levelCode(currentLevel));
		if (parentLevel != null)
		{
			Level2 parent = parseLevel(parentLevel);
			if (parent != null)
			{
				showLevel(parent, data);
				return true;
			}
		}

		// No level above the current one: leave the screen
		finish();
		return true;
	}

	/**
	 * Decides where a fragment's new pick leads: the deepest picked entry either ends the flow or
	 * opens the next level, and anything else restarts at the country list.
	 */
	private void resolveSelection(@Nullable TravelSelection data)
	{
		if (data == null)
		{
			return;
		}

		TravelSelection.SelectionNavigator navigator = data.getNavigator();
		TravelSelection.SelectionNavigator.SelectionInfo deepest = navigator.getDeepestSelection();

		if (deepest != null)
		{
			// The deepest chosen entry has no further levels, so it becomes the result
			if (deepest.isProvinceId())
			{
				// isProvinceId compares the deepest entry's getIsBottom value with "1" (see
				// SelectionInfo), so an entry flagged that way is returned here.
				finishWithResult2(data, deepest.getEntry());
				return;
			}
			// childLevelCode steps the entry's level one down, e.g. a city ("2") opens CITY_COUNTY
			// ("3"); a city-county has no child and falls through to the country list.
			String childLevel = navigator.childLevelCode(deepest);
			if (childLevel != null)
			{
				Level2 child = parseLevel(childLevel);
				if (child != null)
				{
					showLevel(child, data);
					return;
				}
			}
		}

		// Reached when nothing is picked or no deeper level exists.
		showLevel(Level2.COUNTRY, data);
	}

	/**
	 * Countries need no parent key, so a single cache slot serves the whole activity.
	 */
	private void loadCountries(TravelCountryFragment fra, TravelSelection data)
	{
		fra.setPlace(data);
		fra.setListener(new TravelCountryFragment.CountryListener()
		{
			@Override public void onPlaceSelected(TravelSelection data)
			{
				resolveSelection(data);
			}
		});

		String language = LanguageUtils.getUserLanguage(getEnvironment());
		List<CountryEntry> cachedData = null;

		if (countryCache != null)
		{
			cachedData = countryCache.get();
		}

		if (cachedData == null)
		{
			progress(true);
			// On a failed response or an exception while reading it the user sees a toast and the
			// screen closes, as there is no higher level to fall back to.
			new PreparedRequestTask<CountryAreaListResponse>()
			{
				@Override protected void onPostExecute(CountryAreaListResponse data)
				{
					super.onPostExecute(data);
					progress(false);

					try
					{
						if (data != null && data.isSuccessful() && data.isSuccess())
						{
							List<CountryEntry> items = data.getItems();
							// The cache is filled only on success, so a failed load is retried on
							// the next visit.
							countryCache = new SoftReference<>(items);

							fra.setItems(items);
							return;
						}
					}
					catch (Exception e)
					{
						LogHelper.error(e);
					}

					ContextHelper.makeToast(
							ContextHelper.getContext(),
							ContextHelper.getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT
					).show();
					finish();
				}

			}.executeOnExecutor(ExecutorPools.poolExecutor, new GetCountryAreaRequest(getEnvironment(), language));
		}
		else
		{
			fra.setItems(cachedData);
		}
	}

	/**
	 * Province lists are cached under the deepest picked entry's id, normally the country chosen
	 * on the previous level; the request also carries the selection's country code.
	 */
	private void loadProvinces(TravelProvinceFragment fra, TravelSelection travelLocation)
	{
		fra.setSelectedLocation(travelLocation);
		fra.setListener(new TravelProvinceFragment.TravelProvinceListener()
		{
			@Override public void onLocationChosen(TravelSelection travelLocation)
			{
				resolveSelection(travelLocation);
			}

			@Override public void onCityChosen(TravelSelection travelLocation, LocationEntry item)
			{
				finishWithResult2(travelLocation, item);
			}

			@Override public void onBackToLocation(TravelSelection travelLocation)
			{
				handleBackPress(travelLocation);
			}
		});

		String language = LanguageUtils.getUserLanguage(getEnvironment());
		TravelSelection.SelectionNavigator navigator = travelLocation.getNavigator();
		TravelSelection.SelectionNavigator.SelectionInfo info = navigator.getDeepestSelection();

		SoftReference<List<ProvinceEntry>> soft = null;
		List<ProvinceEntry> cachedData = null;
		if (info != null)
		{
			soft = provinceCache.get(info.getEntry().getId());
		}

		if (soft != null)
		{
			cachedData = soft.get();
		}

		// Effectively final copy so the anonymous callback can read the selection info.
		TravelSelection.SelectionNavigator.SelectionInfo finalInfo = info;
		if (cachedData == null)
		{
			progress(true);
			new PreparedRequestTask<ProvinceAreaListResponse>()
			{
				@Override protected void onPostExecute(ProvinceAreaListResponse data)
				{
					super.onPostExecute(data);
					progress(false);

					try
					{
						if (data != null && data.isSuccessful() && data.isSuccess())
						{
							List<ProvinceEntry> items = data.getItems();
							provinceCache.put(finalInfo.getEntry().getId(), new SoftReference<>(items));

							fra.setProvinces(items);
							return;
						}
					}
					catch (Exception e)
					{
						LogHelper.error(e);
					}

					ContextHelper.makeToast(
							ContextHelper.getContext(),
							ContextHelper.getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT
					).show();
					// A failed province load returns to the country list, which clears the
					// province and lower picks.
					showLevel(Level2.COUNTRY, travelLocation);
				}

			}.executeOnExecutor(ExecutorPools.poolExecutor, new GetProvinceAreaRequest(getEnvironment(), language, info.getEntry().getId()).setCountry(travelLocation.getCountryId()));
		}
		else
		{
			fra.setProvinces(cachedData);
		}
	}

	/**
	 * Same pattern as loadProvinces one level down: cities are keyed by the deepest entry's id,
	 * and the request also carries the country code and the province's getNameEn value.
	 */
	private void loadCities(TravelCityFragment fra, TravelSelection item)
	{
		fra.setPlace(item);

		fra.setListener(new TravelCityFragment.CityListener()
		{
			@Override public void onPlaceSelected(TravelSelection newLocation)
			{
				resolveSelection(newLocation);
			}

			@Override public void onSubItemPicked(TravelSelection newLocation, LocationEntry item)
			{
				finishWithResult2(newLocation, item);
			}

			@Override public void onBack(TravelSelection newLocation)
			{
				handleBackPress(newLocation);
			}
		});

		String language = LanguageUtils.getUserLanguage(getEnvironment());
		TravelSelection.SelectionNavigator.SelectionInfo info = item.getNavigator().getDeepestSelection();
		List<CityEntry> cachedData = null;
		SoftReference<List<CityEntry>> soft = null;

		if (info != null)
		{
			soft = cityCache.get(info.getEntry().getId());
		}

		if (soft != null)
		{
			cachedData = soft.get();
		}

		if (cachedData == null)
		{
			progress(true);
			new PreparedRequestTask<CityAreaListResponse>()
			{
				@Override protected void onPostExecute(CityAreaListResponse data)
				{
					super.onPostExecute(data);
					progress(false);

					try
					{
						if (data != null && data.isSuccessful() && data.isSuccess())
						{
							List<CityEntry> items = data.getItems();

							// Stores only when a parent entry was known, so there is an id to key
							// the list under.
							if (info != null)
							{
								cityCache.put(info.getEntry().getId(), new SoftReference<List<CityEntry>>(items));
							}

							fra.setItems(items);
							return;
						}
					}
					catch (Exception e)
					{
						LogHelper.error(e);
					}

					ContextHelper.makeToast(
							ContextHelper.getContext(),
							ContextHelper.getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT
					).show();
					// A failed city load falls back to the province level, which clears the
					// province, city and city-county picks.
					showLevel(Level2.PROVINCE, item);
				}

			}.executeOnExecutor(ExecutorPools.poolExecutor,
								new GetCityAreaRequest(getEnvironment(), language, info.getEntry().getId()).setCountry(item.getCountryId())
										.setProvince(item.getProvinceName())
			);
		}
		else
		{
			fra.setItems(cachedData);
		}
	}

	/**
	 * Reads the deepest selection's entry id straight away for the cache key, so it expects a
	 * selection with at least one picked level; the request adds country, province and city names.
	 */
	private void loadCityCounties(TravelCityCountyFragment fra, TravelSelection item)
	{
		fra.setPlace(item);

		fra.setListener(new TravelCityCountyFragment.CityCountyListener()
		{
			@Override public void onPlaceSelected(TravelSelection newLocation)
			{
				resolveSelection(newLocation);
			}

			@Override public void onSubItemPicked(TravelSelection newLocation, LocationEntry item)
			{
				finishWithResult2(newLocation, item);
			}

			@Override public void onBack(TravelSelection newLocation)
			{
				handleBackPress(newLocation);
			}
		});

		String language = LanguageUtils.getUserLanguage(getEnvironment());
		TravelSelection.SelectionNavigator.SelectionInfo info = item.getNavigator().getDeepestSelection();
		List<CityCountyEntry> cachedData = null;
		SoftReference<List<CityCountyEntry>> soft = cityCountyCache.get(info.getEntry().getId());

		if (soft != null)
		{
			cachedData = soft.get();
		}

		if (cachedData == null)
		{
			progress(true);
			new PreparedRequestTask<CityCountyAreaListResponse>()
			{
				@Override protected void onPostExecute(CityCountyAreaListResponse data)
				{
					super.onPostExecute(data);
					progress(false);

					try
					{
						if (data != null && data.isSuccessful() && data.isSuccess())
						{
							List<CityCountyEntry> items = data.getItems();
							cityCountyCache.put(
									info.getEntry().getId(), new SoftReference<List<CityCountyEntry>>(items)
							);

							fra.setItems(items);
							return;
						}
					}
					catch (Exception e)
					{
						LogHelper.error(e);
					}

					ContextHelper.makeToast(
							ContextHelper.getContext(),
							ContextHelper.getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT
					).show();
					// Falls back to the province level rather than the city level, so province,
					// city and city-county picks are all cleared.
					showLevel(Level2.PROVINCE, item);
				}

			}.executeOnExecutor(ExecutorPools.poolExecutor,
								new GetCityCountyAreaRequest(getEnvironment(), language, info.getEntry().getId())
										.setCountry(item.getCountryId())
										.setProvince(item.getProvinceName())
										.setCity(item.getCityName()));
		}
		else
		{
			fra.setItems(cachedData);
		}
	}

	/**
	 * Restores the saved ordinal, using COUNTRY when it lies outside 0..3, and rebuilds the
	 * selection from JSON; onResumeWithEnvironment then shows that level.
	 */
	@Override protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);

		if (savedInstanceState.containsKey("fragment"))
		{
			int index = savedInstanceState.getInt("fragment");
			this.currentLevel = (index >= 0 && index < Level2.values().length) ? Level2.values()[index] : Level2.COUNTRY;
		}

		if (savedInstanceState.containsKey("data"))
		{
			String json = savedInstanceState.getString("data");
			selection = TravelSelection.fromJson(getEnvironment(), json);
		}
	}

	/**
	 * Saves the level as its ordinal and the selection as JSON under the keys
	 * onRestoreInstanceState reads.
	 */
	@Override protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		if (currentLevel != null)
		{
			outState.putInt("fragment", currentLevel.ordinal());
		}

		if (selection != null)
		{
			String json = TravelSelection.toJson(selection);
			outState.putString("data", json);
		}
	}

	@Override protected void onResumeWithEnvironment(UserSessionContext env)
	{
		super.onResumeWithEnvironment(env);

		// Redraws the current level on each resume; showLevel also clears any picks at or below
		// that level.
		showLevel(currentLevel, selection);
	}

	/**
	 * Acts only when both arguments are non-null. The level fields are wiped after the final entry
	 * is stored, so the JSON returned under the "Tag" extra carries just "selectedEntry".
	 */
	private void finishWithResult2(TravelSelection travelLocation, LocationEntry item)
	{

		if (travelLocation != null && item != null)
		{
			travelLocation.setSelectedEntry(item);
			travelLocation.clearSelections();

			Intent data = new Intent();
			String json = TravelSelection.toJson(travelLocation);
			data.putExtra("Tag", json);

			setResult(RESULT_OK, data);
			finish();
		}
	}

	/**
	 * Order matters: picks at this level and below are cleared first, then the fragment is found
	 * by the level's enum name or built, handed the account and bound to the data, and only then
	 * swapped in. Example: showLevel(PROVINCE, data) passes "1" to clearBelow, which drops
	 * province, city and city-county but keeps the country.
	 */
	private void showLevel(@NonNull Level2 level, TravelSelection data)
	{
		data.clearBelow(levelCode(level));

		FragmentManager fm = getSupportFragmentManager();
		Fragment fra = fm.findFragmentByTag(level.toString());
		if (fra == null)
		{
			fra = createFragment(level);
		}

		if (fra instanceof BaseAccountFragment)
		{
			((BaseAccountFragment)fra).setAccount(getAccount());
		}

		bindFragmentData(fra, data);

		FragmentTransaction ft = fm.beginTransaction();
		ft.setCustomAnimations(com.daltador.alive.common.R.anim.fadein, com.daltador.alive.common.R.anim.fadeout);
		ft.replace(R.id.content_frame, fra, level.toString());
		ft.attach(fra);
		// commitAllowingStateLoss lets the transaction go ahead even after the activity has saved
		// its state, as can happen when a request callback arrives late.
		ft.commitAllowingStateLoss();

		// Set after the transaction so key handling and state saving see the new level.
		currentLevel = level;
	}

	/**
	 * Inverse of parseLevel; the codes match those used by TravelSelection and its navigator.
	 */
	private String levelCode(@Nullable Level2 currentLevel)
	{
		switch (currentLevel)
		{
			case COUNTRY:
				return "0";
			case PROVINCE:
				return "1";
			case CITY:
				return "2";
			case CITY_COUNTY:
				return "3";
			default:
				return null;
		}
	}

	/**
	 * Called only when the fragment manager holds no fragment tagged with the level's name.
	 */
	private Fragment createFragment(@NonNull Level2 level)
	{
		switch (level)
		{
			case COUNTRY:
				return withAccount(new TravelCountryFragment()).withContext(this);
			case PROVINCE:
				return withAccount(new TravelProvinceFragment()).withContext(this);
			case CITY:
				return withAccount(new TravelCityFragment()).withContext(this);
			case CITY_COUNTY:
				return withAccount(new TravelCityCountyFragment()).withContext(this);
		}

		return null;
	}

	// withContext reads the fragment's profile, so the fragment has the account before it
	private <T extends BaseAccountFragment> T withAccount(T fra)
	{
		fra.setAccount(getAccount());
		return fra;
	}

	/**
	 * Looks up the fragment by the same enum-name tag that showLevel commits it with; null before
	 * any level is set.
	 */
	private Fragment getCurrentFragment3()
	{
		if (this.currentLevel != null)
		{
			FragmentManager fm = getSupportFragmentManager();
			return fm.findFragmentByTag(currentLevel.toString());
		}
		return null;
	}

	/**
	 * Maps "0" to "3" back to levels; any other code gives null, which callers treat as no level
	 * to move to.
	 */
	private Level2 parseLevel(@NonNull String levelCode)
	{
		if (levelCode.compareTo("0") == 0)
		{
			return Level2.COUNTRY;
		}
		else if (levelCode.compareTo("1") == 0)
		{
			return Level2.PROVINCE;
		}
		else if (levelCode.compareTo("2") == 0)
		{
			return Level2.CITY;
		}
		else if (levelCode.compareTo("3") == 0)
		{
			return Level2.CITY_COUNTY;
		}

		return null;
	}
}
