/*
 * Adapts a UserSession to ProfileSource: getSession returns the wrapped session, and getProfile
 * reads that session's current account again on every call, with nothing cached here.
 */
package com.daltador.alive.entities.profile;

class AccountProfileHolder implements ProfileSource
{

    private final UserSession account;

    AccountProfileHolder(UserSession account)
    {
        this.account = account;
    }

    @Override
    public UserSession getSession()
    {
        return account;
    }

    @Override
    public JsonUserProfile getProfile()
    {
        return account.getCurrentAccount();
    }

}
