/*
 * Builds the JSON body of a phone-auth request. PhoneLoginPresenter fills one instance through
 * chained setters: in sendRequest it fills the entry a request object hands out through
 * getPhoneInfo, and in register it builds a fresh one and passes it to AccountRequest. Each setter
 * hands one value to the inherited put under a fixed key and returns this. The exception is
 * setReferred, which nests a two-field object and returns nothing.
 */
package app.verify;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class AuthRequestEntry extends JsonEntry {

    public AuthRequestEntry() {
        this(new JSONObject());
    }

    /**
     * Both constructors end here, so every entry gets put("ver", 1) right after super, including
     * one built from an existing JSONObject.
     */
    public AuthRequestEntry(JSONObject json) {
        super(json);

        put("ver", 1);
    }

    public AuthRequestEntry setLocTime(String value) {
        put("locTime", value);
        return this;
    }

    public AuthRequestEntry setMarker(String value) {
        put("marker", value);
        return this;
    }

    public AuthRequestEntry setPasswordHash(String value) {
        put("passwordHash", value);
        return this;
    }

    public AuthRequestEntry setPhone(String value) {
        put("phone", value);
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it ends a chain. It nests hashId and type in
     * a new object under "referred". JSONObject.put can throw a checked JSONException; on any
     * exception the error is logged and "referred" is not written. PhoneLoginPresenter passes type
     * 1 with either a URI path segment or a session token.
     */
    public void setReferred(int type, String hashId) {
        JSONObject referred = new JSONObject();

        try {
            referred.put("hashId", hashId);
            referred.put("type", type);

            put("referred", referred);
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    public AuthRequestEntry setStep(int value) {
        put("step", value);
        return this;
    }

    public AuthRequestEntry setVerifyCode(String value) {
        put("verifyCode", value);
        return this;
    }

    public AuthRequestEntry setVerifyToken(String value) {
        put("verifyToken", value);
        return this;
    }

    public AuthRequestEntry setLanguage(String language) {
        put("lng", language);
        return this;
    }

    /**
     * The nationality argument goes out under "code2". register passes its isoCode here, and
     * sendRequest passes the state's secondary country.
     */
    public AuthRequestEntry setIsoCode(String nationality) {
        put("code2", nationality);
        return this;
    }

    public AuthRequestEntry setCountryCode(int phoneCode) {
        put("countryCode", phoneCode);
        return this;
    }

    public AuthRequestEntry setDesiredError(int errorCode) {
        put("desiredError", errorCode);
        return this;
    }

    public AuthRequestEntry setFirstName(String firstName) {
        put("firstName", firstName);
        return this;
    }

    /**
     * The phone being verified, in the fields the auth endpoint reads.
     */
    public AuthRequestEntry setTimestamp(String value) {
        put("timestamp", value);
        return this;
    }

    public AuthRequestEntry setPhoneCode(int value) {
        put("phoneCode", value);
        return this;
    }

    public AuthRequestEntry setCountry(String value) {
        put("country", value);
        return this;
    }

    public AuthRequestEntry setFormattedNumber(String value) {
        put("formattedNumber", value);
        return this;
    }

    public AuthRequestEntry setKey(String value) {
        put("key", value);
        return this;
    }

    public AuthRequestEntry setNationalNumber(String value) {
        put("nationalNumber", value);
        return this;
    }

    public AuthRequestEntry setInternationalNumber(String value) {
        put("internationalNumber", value);
        return this;
    }

    public AuthRequestEntry setSaveFlag(Integer value) {
        put("saveFlag", value);
        return this;
    }

    public AuthRequestEntry setCode(Integer value) {
        put("code", value);
        return this;
    }
}
