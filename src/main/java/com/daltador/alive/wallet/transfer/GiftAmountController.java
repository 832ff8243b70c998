/*
 * Manages the optional custom-amount field of the gift screen. A button toggles the edit panel and
 * the keyboard and notifies AmountListener. A text watcher clamps each edit against the selected
 * wallet entry and the gift settings from AppContainer, and the hint shows the allowed range.
 * Clamping does nothing until setSelectedEntry has supplied an entry.
 */
package com.daltador.alive.wallet.transfer;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ErrorLogger;

import app.core.AppContainer;
import app.post.PostSettings;

import keyboard.ViewKeyboardHolder;

import walletdata.WalletTransaction;

import phone.SimpleTextWatcher;

import java.math.BigDecimal;

public class GiftAmountController {

    private WalletTransaction selectedEntry;

    private View amountPanel;
    private EditText amountEdit;
    private TextView otherAmountButton;

    private ViewKeyboardHolder amountInputHelper;

    private AmountListener listener;

    GiftAmountController(View view, AmountListener listener) {
        // The parameter is narrowed to the giftAmount container, so every later lookup searches
        // only inside it.
        view = view.findViewById(R.id.giftAmount);
        this.listener = listener;

        bindViews(view);
        setupListeners();
    }

    private TextWatcher amountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clampAmount(s, selectedEntry);
        }
    };

    private PostSettings getWalletConfig() {
        return AppContainer.getProfileData().getProfileDetails().getGiftSettings().getSettings();
    }

    private void setupListeners() {
        otherAmountButton.setOnClickListener(this::onOtherAmountClick);

        final PostSettings config = getWalletConfig();
        // Before any wallet entry is known, the hint's maximum is the configured limit from
        // getTitle. setSelectedEntry later swaps in the entry's quantity.
        updateHint(config.getLanguage(), config.getTitle());

        amountEdit.addTextChangedListener(amountWatcher);
    }

    private void onOtherAmountClick(View view) {
        // Visibility flips first, so each isOtherAmountVisible call below already sees the new
        // state. When the panel opens, the button offers the fixed amount and the field takes
        // focus with the keyboard.
        amountPanel.setVisibility(isOtherAmountVisible() ? View.GONE : View.VISIBLE);
        otherAmountButton.setText(ContextHelper.getString(isOtherAmountVisible() ?
                R.string.fixed_amount : R.string.other_amount));

        if (isOtherAmountVisible()) {
            amountEdit.requestFocus();
            amountInputHelper.showKeyboard();
        } else {
            hideKeyboard();
        }

        // The listener refreshes the tier grid, because tiers are not selectable while the panel
        // is open.
        listener.onAmountPanelToggled();
    }

    private void bindViews(View view) {
        amountPanel = view.findViewById(R.id.pnlEditAmount);
        amountEdit = view.findViewById(R.id.customAmount);
        otherAmountButton = view.findViewById(R.id.btnOtherAmount);

        amountInputHelper = new ViewKeyboardHolder(amountEdit);
    }

    private void setAmountText(String value) {
        // The watcher is detached while writing, so the corrected text does not re-enter
        // clampAmount. The cursor then moves to the end.
        amountEdit.removeTextChangedListener(amountWatcher);
        amountEdit.setText(value);
        amountEdit.addTextChangedListener(amountWatcher);
        amountEdit.setSelection(value.length());
    }

    // Zero falls back to the minimum unless it may still become a fraction ("0" or text with a
    // point); larger values are capped by the balance and the configured limit.
    private void clampAmount(CharSequence entry, WalletTransaction walletEntry) {
        try {
            if (selectedEntry == null) {
                return;
            }

            // Text that BigDecimal cannot parse, such as an empty field or a lone point, throws
            // and is only logged, so the text stays as typed.
            final BigDecimal entered = new BigDecimal(entry.toString());
            final BigDecimal max = new BigDecimal(walletEntry.getAmount());

            final PostSettings config = getWalletConfig();
            final BigDecimal limit = new BigDecimal(config.getTitle());
            final BigDecimal min = new BigDecimal(config.getLanguage());

            final String text = entry.toString();
            // Example with minimum 5: typing "00" becomes "5", while "0" and "0." stay so that a
            // fraction can follow.
            if (entered.compareTo(BigDecimal.ZERO) == 0 && !"0".equals(text) && text.indexOf('.') < 0) {
                setAmountText(min.toPlainString());
            } else {
                BigDecimal value = entered;
                if (value.compareTo(max) > 0) {
                    value = max;
                }

                // Checked after the balance cap, so the limit wins when both are exceeded: with
                // balance 50 and limit 30, entering 80 gives 30. An amount equal to the limit is
                // kept as typed.
                if (value.compareTo(limit) > 0) {
                    value = limit;
                }

                // Text is rewritten only when clamping changed the value, e.g. balance 20 and
                // input 25 gives 20.
                if (value.compareTo(entered) != 0) {
                    setAmountText(value.toPlainString());
                }
            }
        } catch (Exception ex) {
            ErrorLogger.fatal2(ex);
        }
    }

    String getAmountText() {
        return amountEdit.getText().toString();
    }

    public WalletTransaction getSelectedEntry() {
        return selectedEntry;
    }

    void hideKeyboard() {
        amountInputHelper.hideKeyboard();
    }

    /**
     * Setting an entry also turns clampAmount on, since clampAmount returns early while no entry
     * is set.
     */
    void setSelectedEntry(WalletTransaction entry) {
        selectedEntry = entry;
        final PostSettings config = getWalletConfig();
        updateHint(config.getLanguage(), entry.getQuantity());
    }

    private void updateHint(String min, String max) {
        final String message = String.format("Min %s max %s %s", min, max, "PLT");
        amountEdit.setHint(message);
    }

    public boolean isOtherAmountVisible() {
        return amountPanel.getVisibility() == View.VISIBLE;
    }

    public interface AmountListener {
        void onAmountPanelToggled();
    }
}
