/*
 * Reads the device's line number and country from TelephonyManager and turns them into a country
 * calling code and a national number. getCountryCallingCode maps the SIM or network ISO country
 * through a fixed table. getNationalPhoneNumber strips formatting, leading zeros and, on non-CDMA
 * phones, a leading calling code, and getFullPhoneNumber joins the two. Each read sits in a catch
 * that logs through the optional logger and falls back to false or an empty string, so callers get
 * those fallbacks instead of telephony exceptions.
 */
package com.prirovel.mobile.verification;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Adapter for selected device telephony info.
 */

public class PhoneInfo {

    //region Consts

    private static final String TAG = "c";
    /**
     * Static table from upper-case two-letter ISO country codes to calling codes without a plus
     * sign, filled once in the class initializer and only read afterwards. Several regions share a
     * code, e.g. US, CA and PR all map to "1" and RU and KZ to "7", so the table only works from
     * country to code, not back.
     */
    private static final HashMap<String, String> COUNTRY_CALLING_CODES = new HashMap<>();
    static {
        COUNTRY_CALLING_CODES.put("AF", "93");
        COUNTRY_CALLING_CODES.put("AL", "355");
        COUNTRY_CALLING_CODES.put("DZ", "213");
        COUNTRY_CALLING_CODES.put("AD", "376");
        COUNTRY_CALLING_CODES.put("AO", "244");
        COUNTRY_CALLING_CODES.put("AQ", "672");
        COUNTRY_CALLING_CODES.put("AR", "54");
        COUNTRY_CALLING_CODES.put("AM", "374");
        COUNTRY_CALLING_CODES.put("AW", "297");
        COUNTRY_CALLING_CODES.put("AU", "61");
        COUNTRY_CALLING_CODES.put("AT", "43");
        COUNTRY_CALLING_CODES.put("AZ", "994");
        COUNTRY_CALLING_CODES.put("BH", "973");
        COUNTRY_CALLING_CODES.put("BD", "880");
        COUNTRY_CALLING_CODES.put("BY", "375");
        COUNTRY_CALLING_CODES.put("BE", "32");
        COUNTRY_CALLING_CODES.put("BZ", "501");
        COUNTRY_CALLING_CODES.put("BJ", "229");
        COUNTRY_CALLING_CODES.put("BT", "975");
        COUNTRY_CALLING_CODES.put("BO", "591");
        COUNTRY_CALLING_CODES.put("BA", "387");
        COUNTRY_CALLING_CODES.put("BW", "267");
        COUNTRY_CALLING_CODES.put("BR", "55");
        COUNTRY_CALLING_CODES.put("BN", "673");
        COUNTRY_CALLING_CODES.put("BG", "359");
        COUNTRY_CALLING_CODES.put("BF", "226");
        COUNTRY_CALLING_CODES.put("MM", "95");
        COUNTRY_CALLING_CODES.put("BI", "257");
        COUNTRY_CALLING_CODES.put("KH", "855");
        COUNTRY_CALLING_CODES.put("CM", "237");
        COUNTRY_CALLING_CODES.put("CA", "1");
        COUNTRY_CALLING_CODES.put("CV", "238");
        COUNTRY_CALLING_CODES.put("CF", "236");
        COUNTRY_CALLING_CODES.put("TD", "235");
        COUNTRY_CALLING_CODES.put("CL", "56");
        COUNTRY_CALLING_CODES.put("CN", "86");
        COUNTRY_CALLING_CODES.put("CX", "61");
        COUNTRY_CALLING_CODES.put("CC", "61");
        COUNTRY_CALLING_CODES.put("CO", "57");
        COUNTRY_CALLING_CODES.put("KM", "269");
        COUNTRY_CALLING_CODES.put("CG", "242");
        COUNTRY_CALLING_CODES.put("CD", "243");
        COUNTRY_CALLING_CODES.put("CK", "682");
        COUNTRY_CALLING_CODES.put("CR", "506");
        COUNTRY_CALLING_CODES.put("HR", "385");
        COUNTRY_CALLING_CODES.put("CU", "53");
        COUNTRY_CALLING_CODES.put("CY", "357");
        COUNTRY_CALLING_CODES.put("CZ", "420");
        COUNTRY_CALLING_CODES.put("DK", "45");
        COUNTRY_CALLING_CODES.put("DJ", "253");
        COUNTRY_CALLING_CODES.put("TL", "670");
        COUNTRY_CALLING_CODES.put("EC", "593");
        COUNTRY_CALLING_CODES.put("EG", "20");
        COUNTRY_CALLING_CODES.put("SV", "503");
        COUNTRY_CALLING_CODES.put("GQ", "240");
        COUNTRY_CALLING_CODES.put("ER", "291");
        COUNTRY_CALLING_CODES.put("EE", "372");
        COUNTRY_CALLING_CODES.put("ET", "251");
        COUNTRY_CALLING_CODES.put("FK", "500");
        COUNTRY_CALLING_CODES.put("FO", "298");
        COUNTRY_CALLING_CODES.put("FJ", "679");
        COUNTRY_CALLING_CODES.put("FI", "358");
        COUNTRY_CALLING_CODES.put("FR", "33");
        COUNTRY_CALLING_CODES.put("PF", "689");
        COUNTRY_CALLING_CODES.put("GA", "241");
        COUNTRY_CALLING_CODES.put("GM", "220");
        COUNTRY_CALLING_CODES.put("GE", "995");
        COUNTRY_CALLING_CODES.put("DE", "49");
        COUNTRY_CALLING_CODES.put("GH", "233");
        COUNTRY_CALLING_CODES.put("GI", "350");
        COUNTRY_CALLING_CODES.put("GR", "30");
        COUNTRY_CALLING_CODES.put("GL", "299");
        COUNTRY_CALLING_CODES.put("GT", "502");
        COUNTRY_CALLING_CODES.put("GN", "224");
        COUNTRY_CALLING_CODES.put("GW", "245");
        COUNTRY_CALLING_CODES.put("GY", "592");
        COUNTRY_CALLING_CODES.put("HT", "509");
        COUNTRY_CALLING_CODES.put("HN", "504");
        COUNTRY_CALLING_CODES.put("HK", "852");
        COUNTRY_CALLING_CODES.put("HU", "36");
        COUNTRY_CALLING_CODES.put("IN", "91");
        COUNTRY_CALLING_CODES.put("ID", "62");
        COUNTRY_CALLING_CODES.put("IR", "98");
        COUNTRY_CALLING_CODES.put("IQ", "964");
        COUNTRY_CALLING_CODES.put("IE", "353");
        COUNTRY_CALLING_CODES.put("IM", "44");
        COUNTRY_CALLING_CODES.put("IL", "972");
        COUNTRY_CALLING_CODES.put("IT", "39");
        COUNTRY_CALLING_CODES.put("CI", "225");
        COUNTRY_CALLING_CODES.put("JP", "81");
        COUNTRY_CALLING_CODES.put("JO", "962");
        COUNTRY_CALLING_CODES.put("KZ", "7");
        COUNTRY_CALLING_CODES.put("KE", "254");
        COUNTRY_CALLING_CODES.put("KI", "686");
        COUNTRY_CALLING_CODES.put("KW", "965");
        COUNTRY_CALLING_CODES.put("KG", "996");
        COUNTRY_CALLING_CODES.put("LA", "856");
        COUNTRY_CALLING_CODES.put("LV", "371");
        COUNTRY_CALLING_CODES.put("LB", "961");
        COUNTRY_CALLING_CODES.put("LS", "266");
        COUNTRY_CALLING_CODES.put("LR", "231");
        COUNTRY_CALLING_CODES.put("LY", "218");
        COUNTRY_CALLING_CODES.put("LI", "423");
        COUNTRY_CALLING_CODES.put("LT", "370");
        COUNTRY_CALLING_CODES.put("LU", "352");
        COUNTRY_CALLING_CODES.put("MO", "853");
        COUNTRY_CALLING_CODES.put("MK", "389");
        COUNTRY_CALLING_CODES.put("MG", "261");
        COUNTRY_CALLING_CODES.put("MW", "265");
        COUNTRY_CALLING_CODES.put("MY", "60");
        COUNTRY_CALLING_CODES.put("MV", "960");
        COUNTRY_CALLING_CODES.put("ML", "223");
        COUNTRY_CALLING_CODES.put("MT", "356");
        COUNTRY_CALLING_CODES.put("MH", "692");
        COUNTRY_CALLING_CODES.put("MR", "222");
        COUNTRY_CALLING_CODES.put("MU", "230");
        COUNTRY_CALLING_CODES.put("YT", "262");
        COUNTRY_CALLING_CODES.put("MX", "52");
        COUNTRY_CALLING_CODES.put("FM", "691");
        COUNTRY_CALLING_CODES.put("MD", "373");
        COUNTRY_CALLING_CODES.put("MC", "377");
        COUNTRY_CALLING_CODES.put("MN", "976");
        COUNTRY_CALLING_CODES.put("ME", "382");
        COUNTRY_CALLING_CODES.put("MA", "212");
        COUNTRY_CALLING_CODES.put("MZ", "258");
        COUNTRY_CALLING_CODES.put("NA", "264");
        COUNTRY_CALLING_CODES.put("NR", "674");
        COUNTRY_CALLING_CODES.put("NP", "977");
        COUNTRY_CALLING_CODES.put("NL", "31");
        COUNTRY_CALLING_CODES.put("AN", "599");
        COUNTRY_CALLING_CODES.put("NC", "687");
        COUNTRY_CALLING_CODES.put("NZ", "64");
        COUNTRY_CALLING_CODES.put("NI", "505");
        COUNTRY_CALLING_CODES.put("NE", "227");
        COUNTRY_CALLING_CODES.put("NG", "234");
        COUNTRY_CALLING_CODES.put("NU", "683");
        COUNTRY_CALLING_CODES.put("KP", "850");
        COUNTRY_CALLING_CODES.put("NO", "47");
        COUNTRY_CALLING_CODES.put("OM", "968");
        COUNTRY_CALLING_CODES.put("PK", "92");
        COUNTRY_CALLING_CODES.put("PW", "680");
        COUNTRY_CALLING_CODES.put("PA", "507");
        COUNTRY_CALLING_CODES.put("PG", "675");
        COUNTRY_CALLING_CODES.put("PY", "595");
        COUNTRY_CALLING_CODES.put("PE", "51");
        COUNTRY_CALLING_CODES.put("PH", "63");
        COUNTRY_CALLING_CODES.put("PN", "870");
        COUNTRY_CALLING_CODES.put("PL", "48");
        COUNTRY_CALLING_CODES.put("PT", "351");
        COUNTRY_CALLING_CODES.put("PR", "1");
        COUNTRY_CALLING_CODES.put("QA", "974");
        COUNTRY_CALLING_CODES.put("RO", "40");
        COUNTRY_CALLING_CODES.put("RU", "7");
        COUNTRY_CALLING_CODES.put("RW", "250");
        COUNTRY_CALLING_CODES.put("BL", "590");
        COUNTRY_CALLING_CODES.put("WS", "685");
        COUNTRY_CALLING_CODES.put("SM", "378");
        COUNTRY_CALLING_CODES.put("ST", "239");
        COUNTRY_CALLING_CODES.put("SA", "966");
        COUNTRY_CALLING_CODES.put("SN", "221");
        COUNTRY_CALLING_CODES.put("RS", "381");
        COUNTRY_CALLING_CODES.put("SC", "248");
        COUNTRY_CALLING_CODES.put("SL", "232");
        COUNTRY_CALLING_CODES.put("SG", "65");
        COUNTRY_CALLING_CODES.put("SK", "421");
        COUNTRY_CALLING_CODES.put("SI", "386");
        COUNTRY_CALLING_CODES.put("SB", "677");
        COUNTRY_CALLING_CODES.put("SO", "252");
        COUNTRY_CALLING_CODES.put("ZA", "27");
        COUNTRY_CALLING_CODES.put("KR", "82");
        COUNTRY_CALLING_CODES.put("ES", "34");
        COUNTRY_CALLING_CODES.put("LK", "94");
        COUNTRY_CALLING_CODES.put("SH", "290");
        COUNTRY_CALLING_CODES.put("PM", "508");
        COUNTRY_CALLING_CODES.put("SD", "249");
        COUNTRY_CALLING_CODES.put("SR", "597");
        COUNTRY_CALLING_CODES.put("SZ", "268");
        COUNTRY_CALLING_CODES.put("SE", "46");
        COUNTRY_CALLING_CODES.put("CH", "41");
        COUNTRY_CALLING_CODES.put("SY", "963");
        COUNTRY_CALLING_CODES.put("TW", "886");
        COUNTRY_CALLING_CODES.put("TJ", "992");
        COUNTRY_CALLING_CODES.put("TZ", "255");
        COUNTRY_CALLING_CODES.put("TH", "66");
        COUNTRY_CALLING_CODES.put("TG", "228");
        COUNTRY_CALLING_CODES.put("TK", "690");
        COUNTRY_CALLING_CODES.put("TO", "676");
        COUNTRY_CALLING_CODES.put("TN", "216");
        COUNTRY_CALLING_CODES.put("TR", "90");
        COUNTRY_CALLING_CODES.put("TM", "993");
        COUNTRY_CALLING_CODES.put("TV", "688");
        COUNTRY_CALLING_CODES.put("AE", "971");
        COUNTRY_CALLING_CODES.put("UG", "256");
        COUNTRY_CALLING_CODES.put("GB", "44");
        COUNTRY_CALLING_CODES.put("UA", "380");
        COUNTRY_CALLING_CODES.put("UY", "598");
        COUNTRY_CALLING_CODES.put("US", "1");
        COUNTRY_CALLING_CODES.put("UZ", "998");
        COUNTRY_CALLING_CODES.put("VU", "678");
        COUNTRY_CALLING_CODES.put("VA", "39");
        COUNTRY_CALLING_CODES.put("VE", "58");
        COUNTRY_CALLING_CODES.put("VN", "84");
        COUNTRY_CALLING_CODES.put("WF", "681");
        COUNTRY_CALLING_CODES.put("YE", "967");
        COUNTRY_CALLING_CODES.put("ZM", "260");
        COUNTRY_CALLING_CODES.put("ZW", "263");
    }

    //endregion

    //region Fields

    private TelephonyManager telephonyManager;
    /**
     * Optional sink for errors caught in the getters; while it is null, logError drops exceptions
     * without any log entry.
     */
    private Logger2 log = null;

    //endregion

    public PhoneInfo(Context context) {
        // The public constructor leaves log null, so failures in this instance are swallowed
        // silently.
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    //region Helpers

    PhoneInfo(TelephonyManager telephonyManager, Logger2 logger) {
        // Package-private entry point that lets callers inject both the telephony service and a
        // logger.
        this.telephonyManager = telephonyManager;
        this.log = logger;
    }

    private void logError(Exception e) {
        if (log != null) {
            log.error(TAG, "", e);
        }
    }

    //endregion

    @SuppressWarnings({"MissingPermission"})
    public boolean hasPhoneNumber() {
        try {
            // getLine1Number needs phone permissions; a SecurityException or any other failure is
            // logged and reported as no number, and a null or empty value also counts as none.
            String phone = telephonyManager.getLine1Number();
            return !TextUtils.isEmpty(phone);
        } catch (Exception e) {
            logError(e);
            return false;
        }
    }

    public String getFullPhoneNumber() {
        // Plain concatenation with no plus sign or separator; either part may be empty, e.g. an
        // unknown country gives just the national digits.
        return getCountryCallingCode() + getNationalPhoneNumber();
    }

    public String getCountryCallingCode() {
        String phoneNumber = "";
        try {
            // CDMA phones take the country from the SIM ISO code, others from the network's; the
            // value may be lower case, hence the toUpperCase before lookup.
            String countryName = telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA ? telephonyManager.getSimCountryIso() : telephonyManager.getNetworkCountryIso();
            if (countryName != null) {
                // Example: network ISO "gb" becomes "GB" and yields "44"; a country missing from
                // the table leaves the result as the empty string rather than null.
                String countryCode = COUNTRY_CALLING_CODES.get(countryName.toUpperCase());
                if (countryCode != null) {
                    phoneNumber += countryCode;
                }
            }
        } catch (Exception e) {
            logError(e);
            // Any failure, including a missing telephony service, resets the result to the empty
            // string.
            phoneNumber = "";
        }
        return phoneNumber;
    }

    @SuppressWarnings({"MissingPermission"})
    public String getNationalPhoneNumber() {
        String phoneNumber = "";
        try {
            // Raw line number as the platform reports it, possibly with a plus sign, spaces or
            // dashes.
            phoneNumber = telephonyManager.getLine1Number();
            if (TextUtils.isEmpty(phoneNumber)) {
                phoneNumber = "";
            } else {
                // Keeps only digits and dots, then drops zeros at the very start. Example: "+44
                // 7700 900123" becomes "447700900123" and the calling-code step below turns it
                // into "7700900123"; "07700 900123" becomes "7700900123" and stays that way
                // because it does not start with "44".
                phoneNumber = phoneNumber.replaceAll("[^\\d.]", "");
                phoneNumber = phoneNumber.replaceFirst("^0+", "");
                // Only non-CDMA phones have a leading calling code removed. If
                // getCountryCallingCode returns empty, startsWith is true and substring(0) leaves
                // the number unchanged.
                if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                    String cc = getCountryCallingCode();
                    if (phoneNumber.startsWith(cc)) {
                        phoneNumber = phoneNumber.substring(cc.length());
                    }
                }
            }
        } catch (Exception e) {
            logError(e);
            // On failure the whole result is discarded, even if some cleanup steps had already
            // run.
            phoneNumber = "";
        }
        return phoneNumber;
    }

}
