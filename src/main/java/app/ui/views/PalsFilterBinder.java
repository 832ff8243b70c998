/*
 * Base for search filter screens. Subclasses supply an icon resource and a label for each row id,
 * and the shared code binds rows, shows selected values and logs a search. bindItem looks the row
 * up by that id and fills in its image and title. showValueList switches between the txtValue text
 * and a rendered list of values. sendFilterAnalytics flattens a UserSearchFilter into a string map
 * with a usage mask and logs it as the Action Find Pals event.
 */
package app.ui.views;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.AppContainer;
import app.core.ProfileDataSource;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.UserSearchFilter;
import com.daltador.alive.services.ServiceCallbacks;
import app.content.ChatCellLayouts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class PalsFilterBinder {

    interface ValueRenderer {
        void render(ViewGroup container, List values);
    }

    private UserSessionContext profile;

    PalsFilterBinder(UserSessionContext profile) {
        this.profile = profile;
    }

    private void addSingleValue(Map<String, String> dict, String key, String value, StringBuilder label, String signature) {
        // A non-empty value adds its signature to the mask, separated by an underscore, and stores
        // the value; null or empty stores the literal empty and leaves the mask unchanged.
        if (!StringHelper.isNullOrEmpty(value)) {
            if (label.length() > 0)
                label.append("_");
            label.append(signature);
            dict.put(key, value);
        }
        else
            dict.put(key, "empty");
    }

    private void addArrayValue(Map<String, String> dict, String key, String[] value, StringBuilder label, String signature) {
        if (value != null && value.length > 0) {
            if (label.length() > 0)
                label.append("_");
            label.append(signature);

            // Items are joined with a comma and a space, so an array of en and de is stored as
            // "en, de".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < value.length; i++) {
                builder.append(value[i]);
                if (i + 1 < value.length)
                    builder.append(", ");
            }
            dict.put(key, builder.toString());
        }
        else
            dict.put(key, "empty");
    }

    abstract Integer getIconResId(int id);
    abstract String getLabel(int id);

    protected static ProfileDataSource getSettings() {
        return AppContainer.getProfileData();
    }

    protected UserSessionContext getProfile() {
        return profile;
    }

    void showValueList(View container, List values, ValueRenderer renderer) {
        // With no renderer the container is left as it was, not even cleared.
        if (renderer == null)
            return;

        LinearLayout valueContainer = container.findViewById(R.id.pnlValue);
        // The container is cleared before rendering, so the renderer always draws into an empty
        // group.
        valueContainer.removeAllViews();
        View anyText = container.findViewById(R.id.txtValue);
        // Null or empty values show the txtValue text and hide the list.
        if (values == null || values.size() == 0) {
            anyText.setVisibility(View.VISIBLE);
            valueContainer.setVisibility(View.GONE);
        }
        else {
            renderer.render(valueContainer, values);

            valueContainer.setVisibility(View.VISIBLE);
            anyText.setVisibility(View.GONE);
        }
    }

    View bindItem(int id, View rootView) {
        String label = getLabel(id);
        View item = rootView.findViewById(id);

        Integer resId = getIconResId(id);
        // A null icon id leaves the row's image untouched.
        if (resId != null)
            ImageLoader.showResource(item.findViewById(R.id.img), resId);

        TextView title = item.findViewById(R.id.txt);
        title.setText(label);

        return item;
    }

    void sendFilterAnalytics(UserSearchFilter filter, String source) {
        if (filter == null)
            return;

        StringBuilder label = new StringBuilder();
        Map<String, String> extra = new HashMap<>();
        extra.put("Source", source);
        addSingleValue(extra, "Text", filter.getText(), label, "txt");
        // Gender NONE is mapped to an empty string, so it counts as unset.
        addSingleValue(extra, "Gender", (filter.getGender() == ChatCellLayouts.Gender.NONE) ? "" : filter.getGender().toString(), label, "sex");
        addArrayValue(extra, "Language Speak", filter.getFluentLanguages(), label, "spk");
        addArrayValue(extra, "Language Learning", filter.getLearningLanguages(), label, "lrn");
        addArrayValue(extra, "Location", filter.getCurrentLocations(), label, "loc");
        addArrayValue(extra, "Nationality", filter.getNationalities(), label, "nat");
        addSingleValue(extra, "Last Seen", filter.getNickname(), label, "see");
        // When both ages are negative the range string is empty, so Age is stored as empty and
        // adds nothing to the mask.
        addSingleValue(extra, "Age", formatRange(new Pair(filter.getAgeFrom(), filter.getAgeTo())), label, "age");
        // Example: text bob, gender NONE, fluent languages [en] and nothing else set give the mask
        // txt_spk, and every other key is stored as empty.
        if (label.length() == 0)
            label.append("empty");
        extra.put("Usage Mask", label.toString());

        ServiceCallbacks.logWithExtras("Action Find Pals", extra);
    }

    private String formatRange(Pair range) {
        // Both components are cast to int, so they must be Integers, and a negative end counts as
        // open. For example, 18 and 30 give 18 - 30, 18 and -1 give > 18, -1 and 30 give < 30, and
        // -1 and -1 give an empty string.
        if ((int)range.first >= 0 && (int)range.second >= 0)
            return String.format("%s - %s", String.valueOf(range.first), String.valueOf(range.second));
        if ((int)range.first >= 0)
            return String.format("> %s", String.valueOf(range.first));
        if ((int)range.second >= 0)
            return String.format("< %s", String.valueOf(range.second));
        return "";
    }
}
