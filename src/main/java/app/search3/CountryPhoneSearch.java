/*
 * Country search that builds phone-code country models instead of plain ones. It reuses the
 * parent's fetching and sorting and is built only from a repository and a data source, with no
 * session.
 */
package app.search3;

import com.daltador.alive.models.ModelCountryPhone;

import app.catalog2.ContentRepository;
import app.catalog2.DataSource;

import catalog.CatalogItem;

import app.catalog.CountryItem;

public class CountryPhoneSearch extends CountrySearch {

    public CountryPhoneSearch(ContentRepository source, DataSource category, String key) {
        super(source, category, key);

    }

    @Override
    protected CatalogItem createItem(Object o) {
        return toCountry((CountryItem) o);
    }

    @Override
    protected ModelCountryPhone toCountry(CountryItem item) {
        return ModelCountryPhone.newInstance(item, getKey());
    }
}
