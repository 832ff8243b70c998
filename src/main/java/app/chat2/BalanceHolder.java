/*
 * Shows a balance as currency and amount in a text view. bind takes the currency and amount from
 * the first PriceEntry of a list. addAmount then adds to that amount as a decimal, and both paths
 * refresh the text.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;

import java.math.BigDecimal;
import java.util.List;

import app.feed2.PriceEntry;

public class BalanceHolder {
    /**
     * Stored as a decimal string; it stays null until bind sees a non-empty list.
     */
    private String amount;
    private String currency;
    private TextView amountText;
    private View view;

    public BalanceHolder(View view) {
        this.view = view;
        this.amountText = (TextView) view.findViewById(R.id.txtAmount);
    }

    private void refreshText() {
        // With no currency yet, the text view keeps its current contents rather than showing a
        // blank currency.
        if (!StringHelper.isEmpty(this.currency)) {
            this.amountText.setText(String.format("%s %s", this.currency, this.amount));
        }
    }

    public void addAmount(String value) {
        // The sum needs a base amount from bind and a non-empty value; if either is missing the
        // call does nothing. A string that is not numeric makes new BigDecimal throw
        // NumberFormatException.
        if (!(StringHelper.isEmpty(this.amount) || StringHelper.isEmpty(value))) {
            // The scale of the sum is the larger of the two scales, so "10.50" plus "2.5" gives
            // "13.00"; toPlainString keeps the result out of exponent notation.
            this.amount = new BigDecimal(this.amount).add(new BigDecimal(value)).toPlainString();
            refreshText();
        }
    }

    public void show() {
        this.view.setVisibility(View.VISIBLE);
    }

    public void bind(List values) {
        // A null or empty list keeps the earlier currency and amount but still redraws them.
        if (values != null && values.size() > 0) {
            PriceEntry price = (PriceEntry) values.get(0);
            this.currency = price.getCurrency();
            this.amount = price.getAmount();
        }
        refreshText();
    }
}
