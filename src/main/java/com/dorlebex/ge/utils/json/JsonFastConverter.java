/*
 * Singleton whose toObject and toJsonTxt call fastjson's static JSON methods directly; getCore
 * returns fson, which nothing here assigns, so it stays null.
 */
package com.dorlebex.ge.utils.json;

import com.alibaba.fastjson.JSON;

public class JsonFastConverter
{
	private static JsonFastConverter convert;
	private JSON fson;
	private JsonFastConverter()
	{
	}
	public static JsonFastConverter createInstance()
	{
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
			convert = new JsonFastConverter();
		}
	}
	public JSON getCore()
	{
		return fson;
	}

	public <T> T toObject(String jsonData, Class<T> classOfT)
	{
		// In Test this turns an epoch-millisecond number into the Date field birth.
		return JSON.parseObject(jsonData, classOfT);
	}
	
	public String toJsonTxt(Object obj){
		return JSON.toJSONString(obj);
	}
}
