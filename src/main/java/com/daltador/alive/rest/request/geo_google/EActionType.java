/*
 * Numbers the geo request actions. Each constant's _type is the integer sent as the request's
 * action, and fromInt maps an integer back to its constant.
 */
package com.daltador.alive.rest.request.geo_google;

public enum EActionType
{
	AUTOCOMPLETE(0),
	NEAR_BY_SEARCH(1),
	GEOKODE(2),
	PLACE_DETAILS(3);

	public final int _type;

	EActionType(int type)
	{
		_type = type;
	}

	/**
	 * Scans values() in order. An integer that matches no constant, such as 4, throws
	 * IllegalArgumentException rather than returning null.
	 */
	public static EActionType fromInt(int status)
	{
		for (EActionType type : EActionType.values())
		{
			if (type._type == status)
				return type;
		}
		throw new IllegalArgumentException("EActionType - fromInt");
	}
}
