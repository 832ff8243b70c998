/*
 * Wraps one int level, fixed when built and returned by getLevel.
 */
package events;

public class LevelHolder {
    private int level;

    public LevelHolder(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
