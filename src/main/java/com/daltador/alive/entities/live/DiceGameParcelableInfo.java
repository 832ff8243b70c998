/*
 * Carries a dice game's player score, opponent score and finished flag across Android Parcel
 * boundaries.
 */
package com.daltador.alive.entities.live;

import android.os.Parcel;
import android.os.Parcelable;

public class DiceGameParcelableInfo implements Parcelable {
    private int playerScore;
    private int opponentScore;
    private boolean finished;

    /**
     * Reads in the same order writeToParcel writes: two ints, then one byte. Changing the order on
     * either side shifts every value that follows it.
     */
    protected DiceGameParcelableInfo(Parcel in) {
        playerScore = in.readInt();
        opponentScore = in.readInt();
        // Any nonzero byte restores as true; writeToParcel only ever writes 1 or 0.
        finished = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(playerScore);
        dest.writeInt(opponentScore);
        dest.writeByte((byte) (finished ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiceGameParcelableInfo> CREATOR = new Creator<DiceGameParcelableInfo>() {
        @Override
        public DiceGameParcelableInfo createFromParcel(final Parcel in) {
            return new DiceGameParcelableInfo(in);
        }

        @Override
        public DiceGameParcelableInfo[] newArray(final int size) {
            return new DiceGameParcelableInfo[size];
        }
    };
}
