/*
 * Holds one phone verification: country, dial code and number, the SMS code or auth token, and the
 * SMS and automatic wait times. toJson and fromJson persist it as a JSON string, the update
 * methods copy wait data from a SessionState of the matching stage, and getFullNumber caches code
 * and number joined until either setter clears it. The setters keep the SMS code and auth token
 * from both being set.
 */
package app.model3;

import android.text.TextUtils;

import com.daltador.alive.common.data_access_layer.container.common.JEntryPhone;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogHelper;

import app.catalog.CountryItem;
import app.verify.PhoneNumberFormatter;
import app.verify.PhoneVerifier;
import app.verify.SessionState;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class PhoneVerification {
    private String authToken;
    private String country;
    private String countryIso2;
    private Integer pCode;
    private String pNumber;
    private String smsCode;
    private long tWaitStartSms, tWaitStartAuto;
    private String fullNumber;
    private boolean hasPrevSession, allowResendSms;
    private boolean dataDetected;

    public PhoneVerification() {

    }

    /**
     * Text fields are written only when non-empty and nullable ones only when non-null, so
     * fromJson leaves them null; flags and wait times are always written, and the cached full
     * number never is. A put failure is logged and the JSON built so far is returned.
     */
    public static String toJson(PhoneVerification model) {
        JSONObject json = new JSONObject();
        try {
            String key = "country";

            if (!TextUtils.isEmpty(model.getCountry()))
                json.put(key, model.getCountry());

            if (!TextUtils.isEmpty(model.getCountryIso2()))
                json.put("countryIso2", model.getCountryIso2());

            if (model.getPCode() != null) {
                json.put("pCode", model.getPCode());
            }

            if (model.getPNumber() != null) {
                json.put("pNumber", model.getPNumber());
            }

            if (model.getSmsCode() != null) {
                json.put("smsCode", model.getSmsCode());
            }

            if (model.getAuthToken() != null) {
                json.put("authToken", model.getAuthToken());
            }

            json.put("hasPrevSession", model.isHasPrevSession());
            json.put("tWaitStartSms", model.getSmsWaitStart());
            json.put("tWaitStartAuto", model.getAutoWaitStart());
            json.put("allowResendSms", model.isAllowResendSms());
            json.put("dataDetected", model.isDataDetected());
        } catch (Exception ex) {
            LogHelper.error(ex);
        }

        return json.toString();
    }

    /**
     * Absent keys keep their defaults: null for text and code, false and 0 for flags and times.
     * Unparseable text is logged and gives a default model.
     */
    public static PhoneVerification fromJson(String model) {
        PhoneVerification result = new PhoneVerification();
        try {
            JSONObject json = new JSONObject(model);

            if (json.has("country"))
                result.country = json.optString("country");

            if (json.has("countryIso2"))
                result.countryIso2 = json.optString("countryIso2");

            if (json.has("pCode")) {
                result.pCode = json.optInt("pCode");
            }

            if (json.has("pNumber")) {
                result.pNumber = json.optString("pNumber");
            }

            if (json.has("smsCode")) {
                result.smsCode = json.optString("smsCode");
            }

            if (json.has("authToken")) {
                result.authToken = json.optString("authToken");
            }

            result.hasPrevSession = json.optBoolean("hasPrevSession");
            result.allowResendSms = json.optBoolean("allowResendSms");
            result.tWaitStartSms = json.optLong("tWaitStartSms");
            result.tWaitStartAuto = json.optLong("tWaitStartAuto");
            result.dataDetected = json.optBoolean("dataDetected");
        } catch (Exception ex) {
            LogHelper.error(ex);
        }

        return result;
    }

    /**
     * The local number goes into the entry's name field.
     */
    public JEntryPhone toEntryPhone() {
        JEntryPhone p = new JEntryPhone();

        p.setCode(getPCode());
        p.setCountry(getCountry());
        p.setName(getPNumber());
        p.setCountryIso2(getCountryIso2());

        return p;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryIso2() {
        return countryIso2;
    }

    /**
     * Plus sign, code, space and number: code 44 and number 7700 give +44 7700; empty when either
     * part is missing, since getFullNumber is then empty.
     */
    public String getFormattedNumber() {
        if (!TextUtils.isEmpty(getFullNumber()))
            return String.format(Locale.US, "+%d %s", getPCode(), getPNumber());

        return "";
    }

    public  Integer getPCode() {
        return pCode;
    }

    public String getPNumber() {
        return pNumber;
    }

    /**
     * Built once and cached: code 44 and number 7700 give 447700. With either part null the cache
     * holds an empty string until setPCode or setPNumber clears it.
     */
    public String getFullNumber() {
        if(fullNumber == null) {
            if(pCode != null && pNumber != null) {
                try {
                    fullNumber = String.format(Locale.US, "%d%s", pCode, pNumber);
                }
                catch (Exception e) {
                    LogHelper.error(e);
                }
            }

            if (fullNumber == null) {
                fullNumber = "";
            }
        }

        return fullNumber;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public long getAutoWaitStart() {
        return tWaitStartAuto;
    }

    public long getSmsWaitStart() {
        return tWaitStartSms;
    }

    public boolean isAllowResendSms() {
        return allowResendSms;
    }

    public boolean isDataDetected() {
        return dataDetected;
    }

    /**
     * True only for a non-empty target matching on all four parts: country, ISO code, dial code
     * and number. A null dial code here never matches.
     */
    public boolean matches(PhoneVerifier.VerificationMember target) {
        if (target == null || target.isEmpty()) {
            return false;
        }

        if (!StringHelper.equalsNullSafe(country, target.getCountryCode())) {
            return false;
        }

        if (!StringHelper.equalsNullSafe(countryIso2, target.getSecondaryCountry())) {
            return false;
        }

        if (pCode == null || pCode.compareTo(target.getPhoneCode()) != 0) {
            return false;
        }

        if (!StringHelper.equalsNullSafe(pNumber, target.getPhoneNumber())) {
            return false;
        }

        return true;
    }

    public boolean isHasPrevSession() {
        return hasPrevSession;
    }

    /**
     * One-way flag; only fromJson can bring it back to false.
     */
    public void markDataDetected() {
        dataDetected = true;
    }

    public void updateAutoWait(SessionState state) {
        // Ignored unless the state is at the Auto stage; then its start time becomes the auto wait
        // start.
        if(state.getLevel().getStage() == PhoneNumberFormatter.Stage.Auto) {
            tWaitStartAuto = state.getStartTime();
        }
    }

    public void updateFromSmsLevel(SessionState state) {
        // Ignored unless at the SmsCode stage; then the SMS wait value takes the state's expiry,
        // resend is allowed once the state is finished, and a non-null phone value replaces the
        // SMS code.
        if(state.getLevel().getStage() == PhoneNumberFormatter.Stage.SmsCode) {
            tWaitStartSms = state.getExpiry();
            allowResendSms = state.isFinished();

            String tempCode = state.getPhone();

            if(tempCode != null) {
                smsCode = tempCode;
            }
        }
    }

    /**
     * A non-empty token clears the SMS code; null or empty leaves it.
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;

        if(!TextUtils.isEmpty(authToken)) {
            smsCode = null;
            // will not erase wait state
        }
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryIso2(String countryIso2) {
        this.countryIso2 = countryIso2;
    }

    /**
     * Fills country and dial code from a catalog country only when neither is set yet; both are
     * set together, and nothing changes if the first prefix yields no digits.
     */
    public void applyPhoneFrom(CountryItem country) {
        if(TextUtils.isEmpty(this.country) && pCode == null && country != null) {
            if (!country.getCountryData().getPhone().isEmpty()) {
                // Only the first phone code is taken into account
                Iterator iterator = country.getCountryData().getPhone().getDialPrefixes().iterator();

                if (iterator.hasNext()) {
                    Integer possible = PhoneNumberFormatter.extractDigits((String) iterator.next());

                    if(possible != null) {
                        this.country = country.getShortName();
                        this.pCode = possible;
                    }
                }
            }
        }
    }

    public void setHasPrevSession(boolean hasPrevSession) {
        this.hasPrevSession = hasPrevSession;
    }

    /**
     * Clears the cached full number so getFullNumber rebuilds it.
     */
    public void setPCode(Integer pCode) {
        this.pCode = pCode;
        this.fullNumber = null;
    }

    public void setPNumber(String pNumber) {
        this.pNumber = pNumber;
        this.fullNumber = null;
    }

    /**
     * A non-empty code clears the auth token, as setAuthToken does the reverse.
     */
    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;

        if(!TextUtils.isEmpty(smsCode)) {
            authToken = null;
            // will not erase wait state
        }
    }

    /**
     * The number as screens show it in their header; see getFormattedNumber.
     */
    public String getFormattedPhone() {
        return getFormattedNumber();
    }

    public String getTitle() {
        return getFormattedNumber();
    }

    /**
     * When the automatic call check started waiting.
     */
    public long getCallStartTime() {
        return getAutoWaitStart();
    }

    /**
     * Returns the SMS wait value, which updateFromSmsLevel fills from the state's expiry.
     */
    public long getSmsSentTime() {
        return getSmsWaitStart();
    }

    /**
     * True once an SMS wait has started.
     */
    public boolean isSmsSent() {
        return getSmsWaitStart() > 0;
    }
}
