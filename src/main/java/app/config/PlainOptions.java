/*
 * An AbstractOptions with no extra entries, built from text through ConfigEntity.initWithText.
 */
package app.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

public class PlainOptions extends AbstractOptions {

    public static PlainOptions create(INotifier notifier, String data) {
        return ConfigEntity.initWithText(new PlainOptions(), notifier, data);
    }
}
