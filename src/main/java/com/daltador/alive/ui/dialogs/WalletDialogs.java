/*
 * Builds wallet confirmation and error dialogs by filling in title and message text. It then
 * delegates to createDefaultDialog from DialogFactory with the confirm listener and an optional
 * cancel listener. The three methods that take a user or transaction are static, while the server
 * error and success builders need an instance. createTransferConfirmDialog also changes the
 * transaction it is given before building its dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.models.wallet.WalletExtensions;

import java.math.BigDecimal;

import app.gifts.GiftOrder;
import walletdata.WalletTransaction;

public class WalletDialogs extends DialogFactory {

    public static View createNotActivatedDialog(Context context, String user, View.OnClickListener confirmListener,
                                                View.OnClickListener cancelListener) {
        String title = ContextHelper.getString(R.string.error);
        // The user string is formatted into the not-activated message.
        String message = String.format(ContextHelper.getString(R.string.user_hasnt_activated_wallet), user);

        return createDefaultDialog(context, title, message, confirmListener, cancelListener);
    }

    public static View createTransferConfirmDialog(Context context, WalletTransaction transaction, boolean isPacket,
                                                   View.OnClickListener confirmListener) {
        // The transaction itself is switched to red packet or transfer mode and then prepared, so
        // the caller's instance carries these changes after the call.
        if (isPacket)
            transaction.setRedPacket();
        else
            transaction.setTransfer();

        transaction.prepare();

        String title = ContextHelper.getString(isPacket ? R.string.red_packet : R.string.transfer);
        String message = ContextHelper.getString(R.string.transaction_fees_may_be_changed);

        // The dialog shows the transfer or red packet title and the fee note, with confirmListener
        // on confirm.
        return createDefaultDialog(context, title, message, confirmListener, null);
    }

    public static View createGiftConfirmDialog(Context context, String user, GiftOrder order,
                                               View.OnClickListener confirmListener,
                                               View.OnClickListener cancelListener) {
        String titleMsg = ContextHelper.getString(R.string.confirm_gift);

        // Fee and amount are held as BigDecimal, so the zero check and the printed amount are
        // exact.
        BigDecimal fee = new BigDecimal(order.getFee());
        BigDecimal decimal = new BigDecimal(order.getAmount());
        // toPlainString avoids exponent notation, so 1E+3 prints as "1000"; with currency "usd"
        // the text becomes "1000 USD".
        String amount = decimal.toPlainString() + " " + order.getCurrency().toUpperCase();

        String contentMsg;
        // compareTo ignores scale, so a fee parsed as 0.00 counts as zero, which equals would not
        // do.
        if (fee.compareTo(BigDecimal.ZERO) == 0) {
            contentMsg = String.format(ContextHelper.getString(R.string.you_are_about_to_send_a_gift), amount, user);
        } else {
            // The fee variant adds a third value, computed by WalletExtensions.getFee from the
            // fee, amount and quantity.
            contentMsg = String.format(ContextHelper.getString(R.string.you_are_about_to_send_a_gift_fee), amount, user,
                    WalletExtensions.getFee(order.getFee(), order.getAmount(), order.getQuantity()));
        }

        return createDefaultDialog(context, titleMsg, contentMsg, confirmListener, cancelListener);
    }

    public View createServerErrorDialog(Context context, View.OnClickListener confirmListener) {
        String title = ContextHelper.getString(R.string.error);
        String message = ContextHelper.getString(R.string.cant_reach_servers_right_now);

        return createDefaultDialog(context, title, message, confirmListener, null);
    }

    public View createSuccessDialog(Context context, View.OnClickListener confirmListener) {
        String successful = ContextHelper.getString(R.string.successfully_sent);

        // There is no message and no cancel listener, so the title alone carries the text.
        return createDefaultDialog(context, successful, null, confirmListener, null);
    }

}
