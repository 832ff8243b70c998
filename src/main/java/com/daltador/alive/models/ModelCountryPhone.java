/*
 * Adds phone dialing data, read from the item's country data, to a country entry. Without phone
 * data it gives an empty code and an empty length array.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.servers.web.entities.JCountryData;

import app.catalog.CountryItem;

public class ModelCountryPhone extends ModelCountry
{
    private ModelCountryPhone(CountryItem item, String locale)
    {
        super(item, locale);
    }
    
    public static ModelCountryPhone newInstance(final CountryItem item, final String locale)
    {
        return newInstance(item, locale, null);
    }
    
    public String getPhoneCode()
    {
        final JCountryData.JCountryPhone p = getItem().getCountryData().getPhone();
        // The numeric country code becomes its decimal string; for example, 44 gives "44".
        return p == null ? "" : String.valueOf(p.getCountryCode());
    }

    public int[] getPhoneLength()
    {
        final JCountryData.JCountryPhone p = getItem().getCountryData().getPhone();
        return p == null ? new int[] {} : p.getLengths();
    }

    public static ModelCountryPhone newInstance(final CountryItem item, final String locale, final Integer sortKey)
    {
        // A null item gives null. Otherwise the entry has no sort-key override, so getSortKey
        // reads the item.
        ModelCountryPhone retVal = null;
        
        if(item != null)
        {
            retVal = new ModelCountryPhone(item, locale);
        }
        
        return retVal;
    }

    @Override
    public long getEntryId()
    {
        return 0;
    }
    
    @Override
    public int getViewType()
    {
        return 4;
    }
}
