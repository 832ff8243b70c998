/*
 * Account settings view over one UserSessionContext. Name and avatar come from a cached
 * ProfileDisplay, while account id, seen features and the privilege flag are read from the session
 * on every call.
 */
package com.daltador.alive.models;

import com.daltador.alive.entities.profile.ProfileDisplay;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.SeenFeaturesHolder;

public class ModelAccountSettings implements SeenFeaturesHolder
{
	private ProfileDisplay _decorator;
	private final UserSessionContext _environment;

	public ModelAccountSettings(final UserSessionContext environment)
	{
		_environment = environment;
		_decorator = new ProfileDisplay(environment, _environment.getAccount());
	}

	/**
	 * Rebuilds the cached display from the session's account when isValid() reports false, so
	 * later getters use the new instance; the constructor builds the first one.
	 */
	private ProfileDisplay getDecorator()
	{
		if (!_decorator.isValid())
		{
			_decorator = new ProfileDisplay(getEnvironment(), getEnvironment().getAccount());
		}
		return _decorator;
	}

	public String getAccountID()
	{
		return this.getEnvironment().getAccountId();
	}

	public String getAvatarUri()
	{
		return getDecorator().getAvatarUrl();
	}

	public UserSessionContext getEnvironment()
	{
		return _environment;
	}

	public String getFirstName()
	{
		return getDecorator().getName();
	}

	public int getRoleType()
	{
		// Always 0, since the role is not read from the account.
		return 0;
	}

	@Override
	public int getSeenFeatures()
	{
		return getEnvironment().getAccount().getSeenFeatures();
	}

	public boolean withPrivileges()
	{
		return ProfileUtils.hasFlag(getEnvironment().getAccount());
	}
}
