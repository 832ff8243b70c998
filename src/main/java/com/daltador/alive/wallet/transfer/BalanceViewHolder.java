/*
 * Wraps the balance area of the transfer layout: a panel showing amount and currency, and a
 * progress message that replaces it while the wallet loads. The fragment fills it through
 * showWalletEntry, reads the shown amount back through getBalance to decide which tiers are
 * selectable, and switches panels with setProgressVisible.
 */
package com.daltador.alive.wallet.transfer;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

import walletdata.WalletTransaction;

class BalanceViewHolder {

    private TextView balanceText;
    private TextView currencyText;

    private View progressMessage;
    private View balancePanel;

    BalanceViewHolder(View view) {
        balanceText = view.findViewById(R.id.txtBalance);
        currencyText = view.findViewById(R.id.txtBalanceCurrency);

        balancePanel = view.findViewById(R.id.pnlBalance);
        progressMessage = view.findViewById(R.id.txtProgressMessage);
    }

    String getBalance() {
        return balanceText.getText().toString();
    }

    // Returns true while no entry is available, i.e. progress should stay visible.
    boolean showWalletEntry(WalletTransaction entry) {
        boolean isNull = entry == null;
        if (!isNull) {
            balanceText.setText(entry.getAmount());
            currencyText.setText(entry.getCurrency());
        }
        return isNull;
    }

    /**
     * The two views are always opposite: visible progress hides the balance panel, and hidden
     * progress shows it.
     */
    void setProgressVisible(boolean visible) {
        progressMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
        balancePanel.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
