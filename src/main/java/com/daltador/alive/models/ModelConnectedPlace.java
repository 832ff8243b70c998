/*
 * Wraps a LocationInfo for display. The name comes from the session catalog's country for the
 * location code, and bindCountryFlag loads that country's flag into an ImageView through a lazily
 * built FlagImageLoader. The loader pairs a local asset path built from the flag name with an
 * online URL resolved by the account settings' UrlProvider. update copies another place's location
 * and description into the wrapped object and drops the loader. A ViewImageConnector separately
 * tracks the ChatIconListener views registered with addView.
 */
package com.daltador.alive.models;

import android.text.TextUtils;
import android.widget.ImageView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LocationInfo;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import app.catalog.CountryItem;
import app.catalog2.UrlProvider;
import app.imageloader.FlagImageLoader;
import app.ui.views.ChatIconListener;

import files.FileExtensions;

public class ModelConnectedPlace extends BaseServiceHolder
{
	private final ViewImageConnector<ChatIconListener> _connector = new ViewImageConnector<>();
	private final LocationInfo _item;
	private FlagImageLoader _imageBinder;
	
	public ModelConnectedPlace(final UserSessionContext environment, final LocationInfo locationInfo)
	{
        super(environment);
		_item = locationInfo;
	}
	
	private static String getImageUri(final String location)
	{
		final UrlProvider urlProvider = CurrentSession.getAccountSettings();
		return urlProvider.resolveUrl(location);
	}
	
	private FlagImageLoader getImageBinder(final String location)
	{
		// The loader is built once, from the first location passed. Later calls with another
		// location reuse it until update() clears it.
		if(_imageBinder == null)
		{
			if(!TextUtils.isEmpty(location))
			{
				final String imageDir = "assets://flags/";
				final String imageLocal = imageDir + FileExtensions.toFileName(location);
				final String imageOnline = getImageUri(location);
				_imageBinder = new FlagImageLoader(imageLocal, imageOnline);
			}
			else
			{
				_imageBinder = FlagImageLoader.noOp;
			}
		}
		return _imageBinder;
	}

	private String getLocation()
	{
		return _item.getLocation();
	}
	
	public void addView(final ChatIconListener pv)
	{
		_connector.addView(pv);
	}

	public void bindCountryFlag(final ImageView view)
	{
        // The Chinese flag variant is chosen from the user session here, not from a locale.
        final boolean isChinese = LanguageUtils.isChineseUserSession(getEnvironment());

		try
		{
		    final String countryCode = getLocation();
		    // Any failure is logged and leaves the view untouched. For example, findCountry giving
		    // null for an unknown code makes getImage throw NullPointerException.
		    final CountryItem country = getEnvironment().getCatalog().findCountry(countryCode);
		    final String unresolvedFlagUrl = country.getImage(isChinese);
			FlagImageLoader imageBinder = getImageBinder(unresolvedFlagUrl);
			imageBinder.setView(view);
			imageBinder.loadDefault();
		}
		catch(Exception e)
		{
			LogHelper.error(e);
		}
	}
	
	public void compareAndResetView(final ChatIconListener pv)
	{
		_connector.compareAndResetView(pv);
	}

    /**
     * Compares the locations of two places.
     */
    public boolean equals(final ModelConnectedPlace rhs)
    {
        // This overloads Object.equals rather than overriding it, so collections and callers of
        // equals(Object) do not use it; a null rhs gives false.
        return rhs != null && _item.getLocation().equals(rhs.getLocation());
    }

	public String getDescription()
	{
		return _item.getDescription();
	}
	
	public String getName()
	{
		String retVal;
		final String location = getLocation();

		try
		{
			final CountryItem country = getEnvironment().getCatalog().findCountry(location);
			// An empty location, or a country missing from the catalog, gives an empty name; any
			// exception from the catalog lookup is logged and gives the same.
			final boolean isEmptyCountry = StringHelper.isEmpty(location) || country == null;
			retVal = isEmptyCountry ? "" : getEnvironment().getCatalog().findCountry(location).getName();
		}
		catch(Exception ex)
		{
			LogHelper.error(ex);
			retVal = "";
		}
		
		return retVal;
	}
	
	public LocationInfo getSource()
	{
		return _item;
	}

	/**
	 * Copies into the shared LocationInfo, so the object returned by getSource changes too. The
	 * cached image loader is dropped so the next bind uses the new location.
	 */
	public void update(final ModelConnectedPlace item)
	{
		_item.setLocation(item.getLocation());
		_item.setDescription(item.getDescription());
		_imageBinder = null;
	}
}
