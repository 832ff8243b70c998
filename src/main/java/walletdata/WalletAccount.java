package walletdata;

import com.daltador.alive.models.IWalletListEntry;

import java.math.BigDecimal;

import payment.AccountInfo;

/**
 * A wallet account of the payment server shown in the wallet lists.
 */
public class WalletAccount implements WalletTransaction, IWalletListEntry {
    private final AccountInfo account;
    private boolean redPacket;
    private String quantity;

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
        return redPacket ? account.getLimitRedpacket() : account.getLimitTransfer();
    }

    @Override
    public String getQuantity() {
        return quantity != null ? quantity : getLimit();
    }

    @Override
    public void setRedPacket() {
        redPacket = true;
    }

    @Override
    public void setTransfer() {
        redPacket = false;
    }

    /** A limit or balance that is not a number leaves the limit as the most that can be sent. */
    @Override
    public void prepare() {
        String limit = getLimit();
        try {
            BigDecimal max = new BigDecimal(limit);
            BigDecimal balance = new BigDecimal(getAmount());
            quantity = (balance.compareTo(max) < 0 ? balance : max).toPlainString();
        } catch (RuntimeException e) {
            quantity = limit;
        }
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
