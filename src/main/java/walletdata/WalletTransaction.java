package walletdata;

/**
 * One currency account of the user's wallet as the transfer screens use it: the balance, the
 * fee, and the limits of a transfer. Amounts are decimal strings.
 */
public interface WalletTransaction {

    String getAmount();

    String getCurrency();

    String getFee();

    /** The most that one red packet may carry. */
    String getLimit();

    /** The most that one transfer may carry. */
    String getQuantity();
}
