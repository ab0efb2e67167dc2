/*
 * getMapper lazily creates one Jackson ObjectMapper and shares it with every caller, while
 * createMapper returns a new, unshared one.
 */
package com.dorlebex.ge.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonConverter
{
	private static ObjectMapper om;

	public static ObjectMapper getMapper()
	{
		if (om == null)
		{
			om = new ObjectMapper();
		}
		return om;
	}

	public static ObjectMapper createMapper()
	{
		return new ObjectMapper();
	}

}
