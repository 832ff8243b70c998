/*
 * Passes the given type set to AbstractFlags unchanged.
 */
package app.chat.sync;

import com.daltador.alive.common.help_classes.AbstractFlags;

public class MessageFlags extends AbstractFlags {
    public MessageFlags(int types) {
        super(types);
    }
}
