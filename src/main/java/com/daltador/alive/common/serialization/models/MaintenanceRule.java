package com.daltador.alive.common.serialization.models;

import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A maintenance rule of the service: its type/status (1 active maintenance, -1 none, -10 no
 * connection, -11 session service down), the app version it applies below, whether it blocks or
 * forces, whether the user must be logged out, and its localized title and message. The rule is
 * stored as its JSON text (toString) and read back from it.
 */
public class MaintenanceRule extends JsonEntry implements IMaintenanceRule {
    public static final MaintenanceRule EMPTY = new MaintenanceRule();

    private MaintenanceRule() {
        super();
    }

    public MaintenanceRule(int type) {
        super();
        put("type", type);
    }

    public MaintenanceRule(String json) throws JSONException {
        super(json);
    }

    public int getType() {
        return optInt("type", 0);
    }

    public int getStatus() {
        return getType();
    }

    /** A rule without a type is the empty rule. */
    @Override
    public boolean isEmpty() {
        return !hasKey("type");
    }

    public boolean isValid() {
        return !isEmpty();
    }

    public boolean isActive() {
        return getStatus() == 1;
    }

    public boolean shouldLogout() {
        return optBoolean("logout", false);
    }

    public MaintenanceRule setBlocking(boolean blocking) {
        put("blocking", blocking);
        return this;
    }

    public MaintenanceRule setForced(boolean forced) {
        put("forced", forced);
        return this;
    }

    public String getVersion() {
        return optString("version", "");
    }

    public boolean hasVersion() {
        return !getVersion().isEmpty();
    }

    public MaintenanceRule setVersion(String version) {
        put("version", version);
        return this;
    }

    /** The message in the language, else the plain message; "" when there is none. */
    public String getMessage(String language) {
        return localized("message", language);
    }

    public String getTitle(String language) {
        return localized("title", language);
    }

    private String localized(String name, String language) {
        JSONObject texts = optObject(name);
        if (texts != null) return texts.optString(language, "");
        return optString(name, "");
    }
}
