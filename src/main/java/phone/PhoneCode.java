/*
 * Immutable phone number split into country code, region and national part, where fullValue is the
 * code digits followed by the national number; for code 44, number "7700900123" and region "GB",
 * fullValue is "447700900123" and toDisplayString gives "+447700900123".
 */
package phone;

import android.text.TextUtils;

import java.util.Locale;

public class PhoneCode
{
    /**
     * Sentinel for "no selection"; its null region makes isValid return false.
     */
    public static final PhoneCode EMPTY = new PhoneCode(null, -1, null);

    public final  int    countryCode;
    public final  String regionCode;
    public final  String nationalNumber;
    public final  String fullValue;

    public PhoneCode(String nationalNumber, int countryCode, String region)
    {
        this.fullValue = countryCode + nationalNumber;
        this.nationalNumber = nationalNumber;
        this.countryCode = countryCode;
        this.regionCode = region;
    }

    public String toDisplayString()
    {
        return String.format(Locale.US, "+%s", this.fullValue);
    }

    public boolean isValid()
    {
        return !TextUtils.isEmpty(this.fullValue)
               && !TextUtils.isEmpty(this.regionCode)
               && this.regionCode.length() <= 2
               && !TextUtils.isEmpty(this.nationalNumber)
               && this.fullValue.startsWith(String.valueOf(this.countryCode));
    }
}
