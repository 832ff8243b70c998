/*
 * Stores one Smile target passed to its single constructor.
 */
package events;

import app.chat.smiles.Smile;

public class TargetHolder {
    private Smile target;

    public TargetHolder(Smile target) {
        this.target = target;
    }
}
