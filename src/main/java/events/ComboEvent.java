package events;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

/**
 * One send of a gift. Sends of the same gift while its combo is armed count up one combo; any
 * other send starts a new combo with its own id.
 */
public class ComboEvent {
    private static final Object lock = new Object();
    private static int lastGiftId = -1;
    private static int lastComboCount;
    private static long lastComboId;

    private final int giftId;
    private final int sendCount;
    private final boolean selfHost;
    private final int comboCount;
    private final long comboId;

    public ComboEvent(ILiveGift gift, int sendCount, boolean selfHost) {
        this(gift, sendCount, selfHost, false);
    }

    public ComboEvent(ILiveGift gift, int sendCount, boolean selfHost, boolean combo) {
        this.giftId = gift.getId();
        this.sendCount = sendCount;
        this.selfHost = selfHost;
        synchronized (lock) {
            if (combo && lastGiftId == giftId) {
                lastComboCount++;
            } else {
                lastComboCount = 1;
                lastComboId = System.currentTimeMillis();
            }
            lastGiftId = combo ? giftId : -1;
            this.comboCount = lastComboCount;
            this.comboId = lastComboId;
        }
    }

    public int getGiftId() {
        return giftId;
    }

    public int getSendCount() {
        return sendCount;
    }

    public boolean isSelfHost() {
        return selfHost;
    }

    public int getComboCount() {
        return comboCount;
    }

    public long getComboId() {
        return comboId;
    }
}
