package walletdata;

import com.daltador.alive.models.IWalletListEntry;

import payment.AccountInfo;

/**
 * A wallet account of the payment server shown in the wallet lists.
 */
public class WalletAccount implements WalletTransaction, IWalletListEntry {
    private final AccountInfo account;

    public WalletAccount(AccountInfo account) {
        this.account = account;
    }

    @Override
    public String getAmount() {
        return account.getAmount();
    }

    @Override
    public String getCurrency() {
        return account.getCurrency();
    }

    @Override
    public String getFee() {
        return account.getFee();
    }

    @Override
    public String getLimit() {
        return account.getLimitRedpacket();
    }

    @Override
    public String getQuantity() {
        return account.getLimitTransfer();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public long getEntryId() {
        return getCurrency() == null ? 0L : getCurrency().hashCode();
    }
}
