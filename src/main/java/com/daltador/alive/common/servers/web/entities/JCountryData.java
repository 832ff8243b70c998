/*
 * Wraps one country's JSON record: the iso2 code is read once and cached. The phone key is parsed
 * on first use into a nested JCountryPhone that yields the country calling code, area codes,
 * number lengths and the dial prefixes built from them. Each parsed value is cached in a field
 * after the first call.
 */
package com.daltador.alive.common.servers.web.entities;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JCountryData extends JsonEntry {
    private JCountryPhone phone;
    private String isoCode;

    public JCountryData(JSONObject json) {
        super(json);
    }

    public String getIsoCode() {
        if (isoCode == null) {
            isoCode = optString("iso2");
        }
        return isoCode;
    }

    public JCountryPhone getPhone() {
        if (phone == null) {
            try {
                // lets the compiler accept the JSONException handler below
                if (false) {
                    throw (JSONException) null;
                }
                // The phone key holds JSON text, parsed here; a JSONException leaves an empty
                // phone whose country code is 0, so isMissingCode is true.
                phone = new JCountryPhone(optString("phone", ""));
            } catch (JSONException unused) {
                phone = new JCountryPhone(new JSONObject());
            }
        }
        return phone;
    }

    public class JCountryPhone extends JsonEntry {
        private String[] areaCodes;
        private int countryCode;
        private int[] lengths;

        JCountryPhone(JSONObject json) {
            super(json);
        }

        String[] getAreaCodes() {
            if (areaCodes == null) {
                try {
                    areaCodes = JsonHelper.toStringArray(optArray("ac"));
                } catch (Exception e) {
                    LogWriter.logError(e);
                }
                // Any failure is logged and replaced by an empty array, which is cached so the key
                // is not read again.
                if (areaCodes == null) {
                    areaCodes = new String[0];
                }
            }
            return areaCodes;
        }

        public int getCountryCode() {
            // Only a nonzero result is cached; a code of 0 is read again on every call.
            if (countryCode == 0) {
                countryCode = optInt("c");
            }
            return countryCode;
        }

        /**
         * Concatenates the country code with each area code: code 44 with area codes 20 and 121
         * gives 4420 and 44121. With no area codes it gives just 44, and with a missing code the
         * set is empty.
         */
        public Set getDialPrefixes() {
            HashSet hashSet = new HashSet();
            if (!isMissingCode()) {
                String[] areaCodes = getAreaCodes();
                if (areaCodes.length > 0) {
                    for (String areaCode : areaCodes) {
                        // Locale.US keeps the digits ASCII whatever the device locale.
                        hashSet.add(String.format(Locale.US, "%d%s", new Object[]{Integer.valueOf(getCountryCode()), areaCode}));
                    }
                } else {
                    hashSet.add(String.format(Locale.US, "%d", new Object[]{Integer.valueOf(getCountryCode())}));
                }
            }
            return hashSet;
        }

        public int[] getLengths() {
            if (lengths == null) {
                try {
                    lengths = JsonHelper.toIntArray(optArray("l"));
                } catch (Exception e) {
                    LogWriter.logError(e);
                }
                if (lengths == null) {
                    lengths = new int[0];
                }
            }
            return lengths;
        }

        public boolean isMissingCode() {
            return getCountryCode() <= 0;
        }

        JCountryPhone(String text) {
            super(text);
        }
    }

    public JCountryData(String text) {
        super(text);
    }
}
