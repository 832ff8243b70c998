/*
 * Static helpers for the wallet: fee calculation with BigDecimal, mapping of transfer status codes
 * to localized strings, tutorial and user-agreement links, and checks on whether a profile may
 * send or receive transfers. The permission checks first test bits on the profile. They then fall
 * back to getWalletConstraints, which checks a server feature flag before the whale-upgrade
 * switch.
 */
package com.daltador.alive.models.wallet;

import android.content.Context;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.FlagUtils;
import com.daltador.alive.entities.profile.FlagSource;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;

import java.math.BigDecimal;
import java.math.RoundingMode;

import wallet.WalletConstraint;

public class WalletExtensions {
    public final static int PAY_TYPE_RED_PACKET = 1;
    public final static int PAY_TYPE_REWARD = 2;
    public final static int PAY_TYPE_TRANSFER = 0;

    public final static int SOURCE_PAYMENT_POST = 1;

    private final static String URL_USER_AGREEMENT = "https://pe.whalebank.cn/resource/agreement/customer.html";
    public static final int UPDATE_TYPE_NONE = -1;

    public final static int UPDATE_TYPE_ORDER = 1;
    public final static int UPDATE_TYPE_RECEIVER = 0;

    private final static String TUTORIAL_URL = "https://help.example/hc/en-us/articles/360012366712";

    /**
     * Multiplies amount by ratio exactly; for example, amount "100" with ratio "0.006" and
     * precision 2 gives 0.600, returned as "0.6". Non-numeric strings make the BigDecimal
     * constructor throw NumberFormatException.
     */
    public static String getFee(final String amount, final String feeRatio, int precision) {
        final BigDecimal originalAmount = new BigDecimal(amount);
        final BigDecimal fee = new BigDecimal(feeRatio).multiply(originalAmount);
        // A zero amount returns "0" whatever the ratio, even when it is written as "0.00".
        if (originalAmount.compareTo(BigDecimal.ZERO) == 0)
            return "0";
        // fees smaller than the smallest unit are rounded up at the given precision
        final BigDecimal minimum = new BigDecimal(String.valueOf(1d / Math.pow(10, precision)));
        // With precision 2 the minimum is 0.01; amount "0.5" at ratio "0.006" gives 0.0030, which
        // rounds up to 0.01 and returns "0.01".
        if (fee.compareTo(minimum) < 0) {
            return fee.setScale(precision, RoundingMode.CEILING).stripTrailingZeros().toPlainString();
        }
        // Fees at or above the minimum keep their full scale: amount "10.01" at ratio "0.006"
        // returns "0.06006" at precision 2.
        return fee.stripTrailingZeros().toPlainString();
    }

    /**
     * Codes not listed, such as 3 or 5, return the empty string.
     */
    public static String getTransferStatus(final int arg) {
        String res = "";
        switch (arg) {
            case 0:
                res = ContextHelper.getString(R.string.reserved);
                break;
            case 1:
                res = ContextHelper.getString(R.string.accepted);
                break;
            case 2:
                res = ContextHelper.getString(R.string.error);
                break;
            case 4:
                res = ContextHelper.getString(R.string.canceled);
                break;
            case 6:
                res = ContextHelper.getString(R.string.sent);
                break;
            case 8:
                res = ContextHelper.getString(R.string.refund);
                break;
            case 10:
                res = ContextHelper.getString(R.string.expired);
                break;
        }
        return res;
    }

    public static WalletTutorialModel getTutorial(final int payType) {
        final WalletTutorialModel result = new WalletTutorialModel();
        result.setHeader(ContextHelper.getString(payType == WalletExtensions.PAY_TYPE_TRANSFER ? R.string.transfer : R.string.red_packet));
        result.setUrl(TUTORIAL_URL);
        return result;
    }

    /**
     * A missing server flag takes precedence over the whale-upgrade switch, and ALLOW is returned
     * only when neither applies.
     */
    public static WalletConstraint getWalletConstraints() {
        if (!VersionInfoHandler.instance.hasServerFlag(256))
            return WalletConstraint.NO_SERVER_FUTURE;
        if (VersionFeatures.isWhaleUpgradeDisabled())
            return WalletConstraint.DISABLE_WHALE_UPGRADE_RULE;
        return WalletConstraint.ALLOW;
    }

    public static WalletConstraint mayReceiveTransfers(final FlagSource profile) {
        return mayReceiveTransfers(profile.getBits());
    }

    public static WalletConstraint maySendTransfers(final FlagSource profile) {
        // A restriction on the profile is reported before any global constraint is checked.
        if (profile.hasBits(1048576))
            return WalletConstraint.HAS_RESTRICTIONS;

        return getWalletConstraints();
    }

    public static void openUserAgreement(final Context appContext, final String arg) {
        // A null context returns without opening anything.
        if (appContext == null) {
            return;
        }
        // A null or empty URL falls back to the built-in agreement page; the language query is
        // appended in both cases.
        final String agreementUrl = LanguageUtils.appendLanguageQuery(TextUtils.isEmpty(arg) ? URL_USER_AGREEMENT : arg);
        appContext.startActivity(ActivitySimpleBrowser.createIntent(appContext, agreementUrl, ContextHelper.getString(R.string.user_agreement)));
    }

    public static WalletConstraint mayReceiveTransfers(final int bits) {
        // A block on receiving set on the profile takes precedence over the global constraints.
        return FlagUtils.hasAllBits(bits, 524288) ? WalletConstraint.CAN_NOT_RECEIVE : getWalletConstraints();
    }
}
