package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

/**
 * The "structured_formatting" part of an autocomplete prediction: the text shown under the
 * place's name.
 */
public class GoogleStructuredFormatting
{
	@SerializedName("secondary_text")
	private String _secondaryText;

	public String getSecondaryName()
	{
		return _secondaryText;
	}
}
