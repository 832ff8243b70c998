/*
 * Static phone-number helpers built on libphonenumber's PhoneNumberUtil. formatPhone tries an
 * international format using the given region, then the region of the dialling code, checks that
 * the result keeps the input's digits in order, and falls back to fixed digit-count patterns and
 * finally a bare "+" prefix. The other helpers map a dialling code to a region, pull the digits of
 * a text into an Integer and turn one back into a string. ErrorKind and LevelKind are read by the
 * session classes.
 */
package app.verify;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogHelper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PhoneNumberFormatter
{
    public static String formatPhone(Integer code, String digits, String country)
    {
        // Null or empty digits give an empty string, not "+".
        if (TextUtils.isEmpty(digits))
            return "";

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        String result = null;
        // First attempt uses the explicit region; a parse failure is logged and leaves result null
        // so the code-based attempt runs.
        if (!TextUtils.isEmpty(country))
        {
            try
            {
                Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(digits, country);
                result = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

            }
            catch (Exception e)
            {
                LogHelper.error(e);
            }
        }

        // Second attempt runs only if the first gave nothing, reusing the country parameter for
        // the region looked up from the code; an unknown code yields the library's unknown-region
        // value, which is not empty, so parse still runs and any failure is logged.
        if (result == null && code != null)
        {
            country = phoneUtil.getRegionCodeForCountryCode(code);
            if (!TextUtils.isEmpty(country))
            {
                try
                {
                    Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(digits, country);
                    result = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                }
                catch (Exception e)
                {
                    LogHelper.error(e);
                }
            }
        }

        // Walks the digits of input and result in step. Example: digits "2025550123" formatted as
        // "+1 202-555-0123" pair '2' with '1', so the result is dropped; the input must already
        // start with the country digits for a library result to survive.
        if (!TextUtils.isEmpty(result))
        {
            Matcher srcMatcher = Pattern.compile("[0-9]").matcher(digits);
            Matcher dstMatcher = Pattern.compile("[0-9]").matcher(result);

            while (true)
            {
                boolean matchFound1 = srcMatcher.find();
                boolean matchFound2 = dstMatcher.find();

                // Equal digits loop again; a mismatch sets result to null and the break below ends
                // the walk.
                if (matchFound1 & matchFound2)
                {
                    if (srcMatcher.group().equals(dstMatcher.group()))
                        continue;
                    else
                        result = null;
                }

                // If one side runs out of digits before the other, the result is dropped; when
                // both run out together it stays.
                if (!TextUtils.isEmpty(result) && (matchFound1 != matchFound2))
                    result = null;

                break;
            }
        }

        // Fallback formatting by digit count.
        if (result == null)
        {
            try
            {
                // Only lengths 7, 10, 11 and 12 have patterns. Example for 11 digits:
                // "12025550123" gives "+1 (202) 555-0123"; for 10, "2025550123" gives "+(202)
                // 555-0123".
                switch (digits.length())
                {
                    case 10:
                        result = String.format("+(%s) %s-%s",
                                               digits.substring(0, 3),
                                               digits.substring(3, 6),
                                               digits.substring(6, 10));
                        break;
                    case 7:
                        result = String.format("+%s-%s",
                                               digits.substring(0, 3),
                                               digits.substring(3, 7));
                        break;
                    case 11:
                        result = String.format("+%s (%s) %s-%s",
                                               digits.substring(0, 1),
                                               digits.substring(1, 4),
                                               digits.substring(4, 7),
                                               digits.substring(7, 11));
                        break;
                    case 12:
                        result = String.format("+%s (%s) %s-%s",
                                               digits.substring(0, 2),
                                               digits.substring(2, 5),
                                               digits.substring(5, 8),
                                               digits.substring(8, 12));
                        break;
                }
            }
            catch (Exception exc)
            {
                LogHelper.error(exc);
            }
        }

        // Last resort for any other length, e.g. "12345" becomes "+12345".
        if (result == null)
            result = String.format("+%s", digits);

        return result;
    }

    /**
     * Returns null only if the lookup throws; an unknown code gives the library's unknown-region
     * value rather than null.
     */
    public static String getRegionCode(int phoneCode)
    {
        String result = null;
        try
        {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            result = phoneUtil.getRegionCodeForCountryCode(phoneCode);
        }
        catch (Exception e)
        {
            LogHelper.error(e);
        }

        return result;
    }

    /**
     * Keeps only digit characters and parses them as an Integer, returning null for empty input or
     * no digits. Values above 2147483647 overflow: "+1 202 555 0123" has 11 digits,
     * Integer.valueOf throws, and null is returned. Leading zeros are lost.
     */
    public static Integer extractDigits(String phone)
    {
        if (!TextUtils.isEmpty(phone))
        {
            try
            {
                StringBuilder digits = new StringBuilder();

                for (int i = 0; i < phone.length(); ++i)
                {
                    char c = phone.charAt(i);
                    if (Character.isDigit(c))
                        digits.append(c);
                }

                if (digits.length() > 0)
                    return Integer.valueOf(digits.toString());
            }
            catch (Exception e)
            {
                LogHelper.error(e);
                return null;
            }
        }

        return null;
    }

    public static String toDigitsString(Integer source)
    {
        // Null gives an empty string; otherwise the decimal form, so a round trip through
        // extractDigits drops leading zeros.
        if (source != null)
        {
            try
            {
                return String.valueOf(source);
            }
            catch (Exception e)
            {
                LogHelper.error(e);
            }
        }

        return "";
    }

    public enum Stage
    {Input, Auto, SmsCode, Result}

    ;

    enum ErrorKind
    {Default, ResponseError, EmptyAnswer}

    ;

    public enum LevelKind
    {Default, Unexpected}

    ;
}
