/*
 * Wraps one lazily created Gson that formats and parses Date through GsonDateFormatAdapter and
 * leaves other types to Gson's defaults. toObject and toJsonTxt convert in the two directions, and
 * getCore hands out the same Gson for other calls.
 */
package com.dorlebex.ge.utils.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorlebex.ge.adapter.gson.GsonDateFormatAdapter;

import java.util.Date;

public class JsonDataConverter
{
	private static JsonDataConverter convert;
	private Gson gson;

	public static JsonDataConverter createInstance()
	{
		// The unlocked check is repeated under the class lock in create, so only one converter is
		// built.
		if (convert == null)
		{
			create();
		}
		return convert;
	}

	private static synchronized void create()
	{
		if (convert == null)
		{
			convert = new JsonDataConverter();
		}
	}

	private JsonDataConverter()
	{
		// Dates go through GsonDateFormatAdapter in both directions; other types use Gson defaults.
		gson = new GsonBuilder().registerTypeAdapter(Date.class, new GsonDateFormatAdapter()).create();
	}

	public <T> T toObject(String jsonData, Class<T> classOfT)
	{
		// Gson returns null when jsonData is null.
		return gson.fromJson(jsonData, classOfT);
	}

	public String toJsonTxt(Object obj)
	{
		return gson.toJson(obj);
	}

	public Gson getCore()
	{
		return gson;
	}
}
