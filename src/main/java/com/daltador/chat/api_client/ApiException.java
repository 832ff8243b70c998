/*
 * Checked exception carrying an integer code, created only through static factories that either
 * fix one negative code or accept any code, with an optional message attached afterwards.
 */
package com.daltador.chat.api_client;

public class ApiException extends Exception
{
	private int _code;
	private String _message;

	private ApiException(int eCode)
	{
		_code = eCode;
	}

	public static ApiException ofMinus3()
	{
		return new ApiException(- 3);
	}

	public static ApiException ofMinus4()
	{
		return new ApiException(- 4);
	}

	public static ApiException ofCode(int eCode)
	{
		return new ApiException(eCode);
	}

	public static ApiException ofMinus5()
	{
		return new ApiException(- 5);
	}

	public static ApiException ofMinus1()
	{
		return new ApiException(- 1);
	}

	public static ApiException ofMinus6()
	{
		return new ApiException(- 6);
	}

	public static ApiException ofMinus2()
	{
		return new ApiException(- 2);
	}

	public int getCode()
	{
		return _code;
	}

	/**
	 * Gives an empty string rather than null when withMessage was never called or was given null.
	 */
	public String getErrorMessage()
	{
		return null == _message ? "" : _message;
	}

	/**
	 * Changes this instance and returns it, so a message can be chained onto a factory call before
	 * throwing; the text is not passed to Throwable, so getMessage stays null.
	 */
	public ApiException withMessage(String sMessage)
	{
		_message = sMessage;
		return this;
	}
}
