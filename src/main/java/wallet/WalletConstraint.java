package wallet;

/**
 * Whether a wallet transfer may go ahead, and if not, why not.
 */
public enum WalletConstraint {
    ALLOW,
    NO_SERVER_FUTURE,
    DISABLE_WHALE_UPGRADE_RULE,
    HAS_RESTRICTIONS,
    CAN_NOT_RECEIVE
}
