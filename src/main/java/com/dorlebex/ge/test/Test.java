package com.dorlebex.ge.test;

import com.dorlebex.ge.utils.json.JsonFastConverter;

import java.util.Date;

public class Test
{
	public static void main(String[] args)
	{
		// Builds JSON whose birth value is epoch milliseconds for fastjson to read as a Date.
		String ss = "{\"birth\":" + new Date().getTime() + "}";

		TestModel ddd = JsonFastConverter.createInstance().toObject(ss, TestModel.class);

		System.out.println(ddd.getBirth().toGMTString());
	}
}
