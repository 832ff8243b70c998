/*
 * Supplies JSON list parsing with a fresh ArrayList per list and turns each JSON element into
 * UserProfileData through EntityFactory; the element name is not used.
 */
package app.listing;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.EntityFactory;
import com.daltador.alive.entities.profile.UserProfileData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProfileListCreator implements JsonEntry.IListCreator {
    @Override
    public UserProfileData newItem(String name, JSONObject json) {
        return EntityFactory.fromJsonSettings(json);
    }

    @Override
    public List newList() {
        return new ArrayList();
    }
}
