/*
 * Parses JSON holding the current time in epoch milliseconds into a TestModel through
 * JsonFastConverter, then prints that birth date in GMT.
 */
package com.dorlebex.ge.test;

import com.dorlebex.ge.utils.json.JsonFastConverter;

import java.util.Date;

public class Test
{
	public static void main(String[] args)
	{
		String json = "{\"birth\":" + new Date().getTime() + "}";

		TestModel model = JsonFastConverter.createInstance().toObject(json, TestModel.class);

		System.out.println(model.getBirth().toGMTString());
	}
}
