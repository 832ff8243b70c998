/*
 * A country-level location whose display label is its localized name and whose search label is its
 * English name, with no header text.
 */
package app.location;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.custom.SectionalListView;

import org.json.JSONObject;

public class CountryEntry extends LocationEntry implements SectionalListView.SectionItem {
    public CountryEntry(UserSessionContext ps, JSONObject json) {
        super(ps, json);
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public LocationType getLocationType() {
        return LocationType.Country;
    }

    @Override
    public String getHeaderText() {
        return null;
    }

    @Override
    public String getSearchLabel() {
        // Always English, unlike getDisplayName, which follows the user's language.
        return getNameEn();
    }
}
