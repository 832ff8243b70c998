package com.daltador.alive.help_classes;

import com.daltador.alive.common.entities.dorbeno.JPhrase;

import org.json.JSONObject;

/**
 * The phrases that the users of a game chose, keyed by user: the "phrs_by_users" object of a
 * chat message.
 */
public class PhrasesByUser {

    private final JSONObject phrases;

    public PhrasesByUser(JSONObject phrases) {
        this.phrases = phrases;
    }

    /**
     * The phrase stored under the key, or null when there is none.
     */
    public JPhrase getPhrase(String key) {
        if (phrases == null || key == null) {
            return null;
        }
        JSONObject phrase = phrases.optJSONObject(key);
        return phrase == null ? null : new JPhrase(phrase);
    }
}
