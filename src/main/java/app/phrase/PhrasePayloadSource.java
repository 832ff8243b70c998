package app.phrase;

import com.daltador.alive.common.payloads.PayloadEntry;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;

import app.core2.AppPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One payload of the account (payload 1 holds the phrases database): compares the local state
 * with the entry the account's profile holds, and writes local changes into a profile update.
 */
public class PhrasePayloadSource {
    private final UserSessionContext session;
    private final int index;

    // set while this payload is being fetched or updated
    private volatile boolean available;

    public PhrasePayloadSource(UserSessionContext session, int index) {
        this.session = session;
        this.index = index;
    }

    /**
     * True while a fetch or an update of this payload runs.
     */
    public boolean isAvailable() {
        return available;
    }

    /**
     * True when the profile's entry for this payload differs from the local state.
     */
    public boolean needsUpdate() {
        PayloadEntry entry = getProfileEntry();
        if (entry == null) {
            return false;
        }
        PhraseStateMap.PhraseState state = getState();
        return !entry.getMessage().equals(state.getMessage()) || entry.getCode() != state.getRevision();
    }

    /**
     * Takes the profile's entry for this payload as the local state and returns the payload's
     * database file.
     */
    public synchronized File getFile() {
        available = true;
        try {
            PayloadEntry entry = getProfileEntry();
            if (entry != null) {
                PhraseStateMap.PhraseState state = getState();
                state.setMessage(entry.getMessage());
                state.setRevision(entry.getCode());
                getPreferences().savePayloads();
            }
            return new File(session.getDatabaseHost().getRootDirectory(), "payload_phrases.db");
        } finally {
            available = false;
        }
    }

    /**
     * The revision of the local payload data; 0 when none is known.
     */
    public int getPhraseCount() {
        return getState().getRevision();
    }

    /**
     * Puts the local change (or, with force, the local state as it is) into updater's payloads.
     * False when there was nothing to send.
     */
    public synchronized boolean tryUpdate(boolean force, ProfileUpdate updater) {
        PhraseStateMap.PhraseState state = getState();
        if (!force && !state.hasMessageChanged()) {
            return false;
        }
        available = true;
        try {
            Map payloads = new HashMap();
            Map current = session.getAccount().getPayloads();
            if (current != null) {
                payloads.putAll(current);
            }
            String message = state.hasMessageChanged() ? state.getCurrentMessage() : state.getMessage();
            payloads.put(String.valueOf(index), new PayloadEntry(message, state.getRevision()));
            updater.setPayloads(payloads);
            state.setMessage(message);
            getPreferences().savePayloads();
            return true;
        } finally {
            available = false;
        }
    }

    private PayloadEntry getProfileEntry() {
        Map payloads = session.getAccount().getPayloads();
        return payloads == null ? null : (PayloadEntry) payloads.get(String.valueOf(index));
    }

    private PhraseStateMap.PhraseState getState() {
        return getPreferences().getPayloads().getState(index);
    }

    private AppPreferences getPreferences() {
        return session.getPreferences();
    }
}
