/*
 * Pairs an int position with a Smile target; both are required by the constructor and exposed
 * through getters.
 */
package events;

import app.chat.smiles.Smile;

public class TargetPositionHolder {
    private int position;
    private Smile target;

    public TargetPositionHolder(int position, Smile target) {
        this.position = position;
        this.target = target;
    }

    public Smile getTarget() {
        return target;
    }

    public int getPosition() {
        return position;
    }
}
