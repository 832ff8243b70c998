/*
 * Keeps the referral link, its hash, a flag that the hash was checked, and a first-time flag in
 * the "ref" preference file.
 */
package app.core2;

import app.chat3.PreferenceNotifier;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.config.BaseConfig;

/**
 * Store and load referral data
 */
public class RefConfig extends BaseConfig {

    /**
     * The listener is registered on every construction, so changes to this file reach
     * PreferenceNotifier.
     */
    public RefConfig() {
        super(ContextHelper.getContext(), "ref");
        registerOnSharedPreferenceChangeListener(PreferenceNotifier.getInstance());
    }

    public void markNotFirst() {
        put("ref_first", false);
    }

    public String getRefHash() {
        return get("ref_hash", "");
    }

    public String getRefLink() {
        return get("ref_link", "");
    }

    public boolean isRefFirst() {
        // Stays true until markNotFirst runs; clear does not reset it.
        return get("ref_first", true);
    }

    public boolean isRefHashChecked() {
        return get("ref_hash_checked", false);
    }

    public void setRefHashChecked(boolean b) {
        put("ref_hash_checked", b);
    }

    public void setRefLinkAndHash(String link, String hash) {
        put("ref_link", link);
        put("ref_hash", hash);
    }

    /**
     * Drops the stored link, hash and check flag. Whether the first link was seen stays.
     */
    public void clear() {
        remove("ref_link");
        remove("ref_hash");
        remove("ref_hash_checked");
    }
}
