/*
 * Maps text to a web action through one shared, eagerly created instance, by checking whether the
 * lower-cased text contains a registered host string.
 */
package com.daltador.alive.common.help_classes;

import java.util.HashMap;
import java.util.Map;

public class WebUrlsHelper
{
	static public final WebUrlsHelper instance = new WebUrlsHelper ();

	private Map<EWebAction, String> urlMap = new HashMap<> ();

	public enum EWebAction
    {
		 NONE
		,OPEN_EXTERNAL

	}

	private WebUrlsHelper()
    {
	    urlMap.put(EWebAction.OPEN_EXTERNAL, "play.google.com");
    }

	/**
	 * Returns the first action whose string occurs anywhere in s, so "Visit PLAY.GOOGLE.COM" gives
	 * OPEN_EXTERNAL. s must not be null, and if nothing matches the result is NONE.
	 */
	public EWebAction      resolveAction (final String s)
    {
		String sLowerCase = s.toLowerCase();

		for (Map.Entry<EWebAction, String> ectStringEntry : urlMap.entrySet())
		{
			if(sLowerCase.contains(ectStringEntry.getValue()))
				return ectStringEntry.getKey();
		}

		return EWebAction.NONE;
    }

}
