/*
 * Process-wide holder, reached only through getInstance, that keeps a string value in an
 * AtomicReference together with an enabled flag. reset sets the value back to null and the flag
 * back to false.
 */
package app.chat;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;

import java.util.concurrent.atomic.AtomicReference;

public class ValueHolder {

    private static final ValueHolder instance = new ValueHolder();

    private boolean enabled;
    private final AtomicReference<String> value = new AtomicReference<>(null);

    private ValueHolder() {
    }

    private String loadValue() {
        return null;
    }

    public static ValueHolder getInstance() {
        return instance;
    }

    public String getValueSafe() {
        String token = value.get();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        return token.contains("") ? token.replace("", "") : token;
    }

    /**
     * Synchronized so that concurrent callers do not each run loadValue when the stored value is
     * empty.
     */
    public synchronized String getOrLoadValue() {
        String value = this.value.get();
        if (StringHelper.isEmpty(value)) {
            String loaded = loadValue();
            this.value.set(loaded);
        }
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void reset() {
        value.set(null);
        enabled = false;
    }
}
