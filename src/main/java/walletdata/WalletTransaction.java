package walletdata;

/**
 * One currency account of the user's wallet as the transfer screens use it: the balance, the
 * fee, and the limits of a transfer or a red packet. Amounts are decimal strings.
 */
public interface WalletTransaction {

    String getAmount();

    String getCurrency();

    String getFee();

    /** The most that one payment of the chosen kind may carry. */
    String getLimit();

    /** The most that can be sent now: the limit, or the balance when that is lower. */
    String getQuantity();

    /** The next payment is a red packet. */
    void setRedPacket();

    /** The next payment is a transfer. */
    void setTransfer();

    /** Works out the amounts of the chosen kind of payment. */
    void prepare();
}
