package results;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.List;
import java.util.Locale;

import payment.AccountInfo;
import walletdata.WalletAccount;

/**
 * The wallet accounts of one user. Only accounts in a currency that the user's catalog knows are
 * kept; with no known codes every account is kept.
 */
public class WalletAccountsResult extends ResultBase {
    public static final WalletAccountsResult EMPTY = new WalletAccountsResult(null);

    private final UserSessionContext user;

    public WalletAccountsResult(UserSessionContext user) {
        this.user = user;
    }

    public UserSessionContext getUser() {
        return user;
    }

    public void load(List accounts, List codes) {
        items.clear();
        entries.clear();
        if (accounts == null) {
            return;
        }
        for (Object item : accounts) {
            AccountInfo account = (AccountInfo) item;
            if (isKnown(account.getCurrency(), codes)) {
                items.add(account);
                entries.add(new WalletAccount(account));
            }
        }
    }

    private static boolean isKnown(String currency, List codes) {
        if (codes == null || codes.isEmpty()) {
            return true;
        }
        if (currency == null) {
            return false;
        }
        for (Object code : codes) {
            if (code != null && currency.toUpperCase(Locale.US).equals(code.toString().toUpperCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }
}
