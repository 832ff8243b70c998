/*
 * Holds the state of ActivityRalteTix (an email, a password and the fragment shown) and rebuilds
 * it from a JSON string.
 */
package app.model3;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.activities.ActivityRalteTix;

import org.json.JSONObject;

public class RalteTixState {
    private String email;

    private String password;

    private ActivityRalteTix.FragmentType fragment;

    public String getEmail() {
        return email;
    }

    public ActivityRalteTix.FragmentType getFragment() {
        return fragment;
    }

    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFragment(ActivityRalteTix.FragmentType fragment) {
        this.fragment = fragment;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * optString yields an empty string for a missing key, so after a successful parse email and
     * password are never null. A missing fragment key is read as 0 and handed to
     * FragmentType.fromValue. On a parse error all three fields stay null.
     */
    public static RalteTixState fromJson(String jstr) {
        RalteTixState res = new RalteTixState();
        try {
            JSONObject jo = new JSONObject(jstr);
            res.email = jo.optString("email");
            res.password = jo.optString("password");
            res.fragment = ActivityRalteTix.FragmentType.fromValue(jo.optInt("fragment"));
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return res;
    }
}
