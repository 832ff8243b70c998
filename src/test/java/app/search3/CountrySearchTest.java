package app.search3;

import static org.junit.Assert.assertEquals;

import com.daltador.alive.models.ModelCountry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.catalog.CountryItem;
import app.catalog2.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CountrySearchTest {

    private static ModelCountry country(String translated) throws Exception {
        JSONObject data = new JSONObject().put("locale", "de").put("value", translated);
        JSONObject json = new JSONObject("{\"sortKey\":1000,\"countryTranslations\":[{}]}");
        json.getJSONArray("countryTranslations").getJSONObject(0).put("Data", data.toString());
        return ModelCountry.newInstance(new CountryItem(json), "de");
    }

    @Test
    public void countriesSortByTranslatedName() throws Exception {
        List<ModelCountry> items = new ArrayList<>();
        items.add(country("Zypern"));
        items.add(country("Albanien"));

        new CountrySearch(null, DataSource.USER, "de").sortItems(items);

        assertEquals("Albanien", items.get(0).getItem().getCountryTranslation().getTranslation().getValue());
    }
}
