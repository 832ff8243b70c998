/*
 * Presents a catalog CountryItem as a catalog and picker entry. getName builds a display name once
 * and caches it. For the Hong Kong, Macau and Taiwan codes under a Chinese locale it uses a fixed
 * name; otherwise it uses the item's name, with the ISO code in brackets when the app setting asks
 * for it. Instances come from newInstance, which returns null for a null item, and can carry a
 * sort key that overrides the item's. isDefault treats sort keys below 1000 as defaults, and
 * prepare fills the name and Taiwan caches up front.
 */
package com.daltador.alive.models;

import android.text.TextUtils;
import android.widget.ImageView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;

import app.catalog.CountryItem;
import app.core2.AppConfig;
import app.picker.PickerItem;

import catalog.CatalogItem;

import java.util.HashSet;
import java.util.Set;

public class ModelCountry extends ModelCatalogBase<CountryItem> implements CatalogItem, PickerItem
{
    private static final String MACAU_CODE = "MAC";
    private static final String MACAU_NAME = "MAC";
    private static final String HONG_KONG_CODE = "HKG";
    private static final String HONG_KONG_NAME = "HKG";
    private static final String TAIWAN_CODE = "TWN";
    private static final String TAIWAN_NAME = "TWN";
    /**
     * Codes that get a fixed name in getName under a Chinese locale; filled once by the static
     * block.
     */
    private static final Set<String> CHINESE_COUNTRIES = new HashSet<>();
    private String _countryName;
    /**
     * Boxed, so null means not yet computed; isTaiwan fills it once.
     */
    private Boolean _isTaiwan;
    private String _upperKey;
    /**
     * Null means the item's own sort key is used.
     */
    private Integer _sortKey;
    private String _countryCode;
    
    static
    {
        CHINESE_COUNTRIES.add(HONG_KONG_CODE);
        CHINESE_COUNTRIES.add(MACAU_CODE);
        CHINESE_COUNTRIES.add(TAIWAN_CODE);
    }

    public ModelCountry(final CountryItem item, final String locale)
    {
        this(item, locale, null);
    }
    
    private boolean isTaiwan()
    {
        // Computed once and kept; true only for the TWN code together with a Chinese locale.
        if(_isTaiwan == null)
        {
            final String countryShortName = getShortName();
            _isTaiwan = countryShortName.equals(TAIWAN_CODE) && LanguageUtils.isChineseLanguage(getLocale());
        }
        return _isTaiwan;
    }
    
    public static ModelCountry newInstance(final CountryItem item, final String locale)
    {
        return newInstance(item, locale, null);
    }
    
    @Override
    public boolean areItemsTheSame(final CatalogItem rhs)
    {
        // Two entries match when StringHelper.areEqual finds their short names equal, applied
        // through Functions.matchBy.
        return Functions.matchBy(this, rhs, (lhs, crhs) -> StringHelper.areEqual(lhs.getShortName(), crhs.getShortName()));
    }

    @Override
    public void bindImage(final ImageView view)
    {
        bindView(view);
    }

    public String getCodeISO2()
    {
        return getItem().getCountryData().getIsoCode();
    }
    
    public String getCountryCode()
    {
        return getItem().getShortName();
    }
    
    @Override
    public String getName()
    {
        // Once set, even to an empty string after an error, the name is never rebuilt, so a later
        // change to the show-country-code setting is not reflected.
        if( _countryName != null)
        {
            return _countryName;
        }
        
        final String countryShortName = getShortName();
        final boolean isChineseCountry = CHINESE_COUNTRIES.contains(countryShortName) && LanguageUtils.isChineseLanguage(getLocale());
        
        if(isChineseCountry)
        {
            if(countryShortName.equals(HONG_KONG_CODE ))
            {
                _countryName = HONG_KONG_NAME;
            }
            else
            {
                if(countryShortName.equals(MACAU_CODE ))
                {
                    _countryName = MACAU_NAME;
                }
                else
                {    
                    if(countryShortName.equals(TAIWAN_CODE ))
                    {
                        _countryName = TAIWAN_NAME;
                    }
                }
            }
        }

        if(_countryName == null)
        {
            try
            {
                final CountryItem item = getItem();

                    final AppConfig appConfig = AppConfig.getInstance();
                    final boolean isShowCountryCode = appConfig.getSettingsStore().isShowCountryCode();
                    // The ISO suffix needs the setting switched on and a non-empty code. For
                    // example, name France with code FR gives France [FR]; with the setting off it
                    // gives just France.
                    if(isShowCountryCode && !TextUtils.isEmpty(item.getCountryData().getIsoCode()))
                    {
                        _countryName = String.format("%s [%s]", item.getName(), item.getCountryData().getIsoCode());
                    }
                    else
                    {
                        _countryName = item.getName();
                    }
            }
            catch(Exception ex)
            {
                LogHelper.error(ex);
                _countryName = "";
            }
        }
        
        return _countryName;
    }

    @Override
    public String getShortName()
    {
        final CountryItem item = getItem();
        
        // A null item, or any exception from the item, gives an empty short name, which matches no
        // entry in CHINESE_COUNTRIES.
        if(item == null)
        {
            return "";
        }
        
        try
        {
            return item.getShortName();
        }
        catch(Exception e)
        {
            LogHelper.error(e);
        }
        return "";
    }
    
    public int getSortKey()
    {
        // An explicit sort key, even 0, takes precedence over the item's.
        return _sortKey != null ? _sortKey : getItem().getSortKey();
    }
    
    @Override
    public String getUID()
    {
        return getItem().getShortName();
    }
    
    @Override
    public boolean isDefault()
    {
        boolean retVal = false;

        try
        {
            final int sortKey = getSortKey();
            // For example, a sort key of 5 marks a default, while 1000 or 1200 does not; any
            // exception while reading the key leaves false.
            retVal = sortKey < 1000;
        }
        catch(Exception e)
        {}
        
        return retVal;
    }
    
    public void prepare()
    {
        // Called only to fill the caches; both results are discarded.
        getName();
        isTaiwan();
    }
    
    public ModelCountry setCountryCode(final String countryCode)
    {
        _countryCode = countryCode;
        return this;
    }

    private ModelCountry(final CountryItem item, final String locale, final Integer sortKey)
    {
        super(item, locale);
        _sortKey = sortKey;
    }

    public static ModelCountry newInstance(final CountryItem item, final String locale, final Integer sortKey)
    {
        return item == null ? null : new ModelCountry(item, locale, sortKey);
    }

    @Override
    public long getEntryId()
    {
        return 0;
    }
    
    @Override
    public CountryItem getItem()
    {
        return super.getItem();
    }
    
    @Override
    public int getViewType()
    {
        // A fixed constant; ModelCountryPhone returns 4.
        return 3;
    }
}
