package walletdata;

/**
 * One entry of a completed gift transfer: the amount paid and the count that was sent.
 */
public interface WalletEntry {

    String getAmount();

    String getCount();
}
