package com.daltador.alive.entities.profile;

import app.core2.AppConfig;
import config.AccountKeyData;

/**
 * The auth keys that the preferences of each account hold.
 */
final class AccountKeys {

    private AccountKeys() {
    }

    static AccountKeyData forAccount(String accountId) {
        return new AccountKeyData(SessionHelper.createSessionKey(accountId).getAuthSession().getAddress());
    }

    /**
     * The key of the configured account.
     */
    static String currentKey() {
        return forAccount(AppConfig.getInstance().getUserId()).getValue();
    }
}
