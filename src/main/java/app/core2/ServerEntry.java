/*
 * One server address with a kind and a rank, which can be checked for usability.
 */
package app.core2;

import android.text.TextUtils;

public class ServerEntry {
    /**
     * With an empty address and rank 2, this entry is never usable.
     */
    public static ServerEntry EMPTY = new ServerEntry("", 0, 2);

    private final String address;
    private final int kind;
    private int rank;

    public ServerEntry(String address, int kind, int rank) {
        this.address = address;
        this.kind = kind;
        this.rank = rank;
    }

    public int getKind() {
        return kind;
    }

    public String getAddress() {
        return address;
    }

    public int getRank() {
        return rank;
    }

    public boolean isAddressEmpty() {
        return TextUtils.isEmpty(getAddress());
    }

    /**
     * Usable only with a non-empty address, kind 1 or 2, and rank 0; for example ("h", 2, 0)
     * passes and ("h", 2, 1) does not.
     */
    public boolean isUsable() {
        return !isAddressEmpty() && (getKind() == 2 || getKind() == 1) && getRank() == 0;
    }
}
