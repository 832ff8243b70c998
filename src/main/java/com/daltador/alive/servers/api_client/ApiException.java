/*
 * Checked exception carrying a numeric failure code, built only through static factories. The
 * fixed codes are -1 network, -2 timeout, -3 not authorized, -4 not found, -5 server error and -7
 * maintenance, while withCode passes any code through. withDetails and withTimestamp set fields on
 * the same instance and return it for chaining.
 */
package com.daltador.alive.servers.api_client;

import com.daltador.alive.common.rest.IMaintenanceRule;

@SuppressWarnings("WeakerAccess")
public class ApiException extends Exception
{
	private int code;
	private String details;
	private IMaintenanceRule rule;
	private long timestamp;

	private ApiException(int code)
	{
		this.code = code;
	}

	public static ApiException notAuthorized()
	{
		return new ApiException(-3);
	}

	public static ApiException notFound()
	{
		return new ApiException(-4);
	}

	public static ApiException withCode(int code)
	{
		return new ApiException(code);
	}

	public static ApiException serverError()
	{
		return new ApiException(-5);
	}

	public static ApiException maintenance(IMaintenanceRule rule)
	{
		return new ApiException(rule);
	}

	public static ApiException networkError()
	{
		return new ApiException(-1);
	}

	public static ApiException timeout()
	{
		return new ApiException(-2);
	}

	public int getCode()
	{
		return code;
	}

	public String getDetails()
	{
		// A null details value reads as an empty string, so callers need no null check.
		return details == null ? "" : details;
	}

	public IMaintenanceRule getRule()
	{
		return rule;
	}

	public ApiException withDetails(String details)
	{
		this.details = details;
		return this;
	}

	public ApiException withTimestamp(long rTime)
	{
		this.timestamp = rTime;
		return this;
	}

	private ApiException(IMaintenanceRule rule)
	{
		// Maintenance errors always get code -7 and also keep the rule for getRule. Every other
		// factory leaves rule null.
		this(-7);
		this.rule = rule;
	}
}
