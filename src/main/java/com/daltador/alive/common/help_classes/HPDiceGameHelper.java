/*
 * Keeps the current dice value in a singleton created on first use, with a plain getter and
 * setter; hostUid can only be read.
 */
package com.daltador.alive.common.help_classes;

public class HPDiceGameHelper {
    private int diceValue;

    private static HPDiceGameHelper instance;

    public static HPDiceGameHelper getInstance() {
        if (instance == null) {
            instance = new HPDiceGameHelper();
        }
        return instance;
    }

    public int getDiceValue() {
        return diceValue;
    }

    public void setDiceValue(int diceValue) {
        this.diceValue = diceValue;
    }

    // The host of the running dice game; 0 when none.
    private int hostUid;

    public int getHostUid() {
        return hostUid;
    }
}
