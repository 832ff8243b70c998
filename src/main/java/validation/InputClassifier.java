/*
 * Classifies a user name string as a login, an email, a phone number or unknown, and accepts it
 * when any of the first three match.
 */
package validation;

import com.daltador.alive.common.help_classes.StringHelper;

/**
 * Классификация имени пользователя
 */
public abstract class InputClassifier {
    public static final int UNKNOWN = 0, EMAIL = 1, NUMBER = 2, LOGIN = 3;

    public static int classify(String value) {
        int result = UNKNOWN;

//      1. Логин
        if (StringHelper.matches("^[-A-Za-z0-9-]+$", value)) {
            result = LOGIN;
        }

//      2. Email
        if (StringHelper.matches(".+@.+\\..+", value)) {
            result = EMAIL;
        }

//      3. Телефон {3-нет}
        if (StringHelper.matches("^\\d{3,}$", value)) {
            result = NUMBER;
        }

        return result;
    }

    public static boolean isValid(String value, boolean login) {
        int result = classify(value);

        if (result == EMAIL || result == NUMBER || result == LOGIN) {
            return true;
        }

        return false;
    }
}
