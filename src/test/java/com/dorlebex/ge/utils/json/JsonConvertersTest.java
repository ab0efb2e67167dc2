/*
 * Round-trips values through the fastjson, Gson-based and Jackson converters. It checks that Dates
 * survive each trip, and that the Jackson mapper from getMapper is shared while createMapper
 * builds new ones.
 */
package com.dorlebex.ge.utils.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorlebex.ge.test.TestModel;
import com.dorlebex.ge.utils.JsonConverter;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.jupiter.api.Test;

class JsonConvertersTest
{
	/**
	 * Package-private fields with no accessors, so Gson reads and writes them by reflection.
	 */
	static class Item
	{
		String name;
		Date when;
		int count;
	}

	@Test
	void fastjsonRoundTrip()
	{
		TestModel in = new TestModel();
		// The 123 milliseconds make the equality check prove that fastjson keeps full precision,
		// not just seconds.
		in.setBirth(new Date(1709634030123L));
		String txt = JsonFastConverter.createInstance().toJsonTxt(in);
		assertEquals(in.getBirth(), JsonFastConverter.createInstance().toObject(txt, TestModel.class).getBirth());
	}

	@Test
	void gsonRoundTripKeepsDateFields()
	{
		Item in = new Item();
		in.name = "a";
		in.when = new GregorianCalendar(2024, 2, 5, 10, 20, 30).getTime();
		in.count = 7;
		String txt = JsonDataConverter.createInstance().toJsonTxt(in);
		// Fields come out in declaration order, and the date uses the seconds pattern.
		assertEquals("{\"name\":\"a\",\"when\":\"2024-03-05 10:20:30\",\"count\":7}", txt);
		Item out = JsonDataConverter.createInstance().toObject(txt, Item.class);
		assertEquals(in.when, out.when);
		assertEquals(7, out.count);
		// An explicit JSON null for the date field leaves the field null.
		assertNull(JsonDataConverter.createInstance().toObject("{\"when\":null,\"count\":1}", Item.class).when);
		// getCore exposes the underlying Gson, which writes dates in the same pattern as the
		// converter.
		assertEquals("\"2024-03-05 10:20:30\"", JsonDataConverter.createInstance().getCore().toJson(in.when));
	}

	@Test
	void jacksonMappersSharedAndFresh() throws Exception
	{
		// getMapper returns one shared instance, while createMapper builds a new mapper on every
		// call.
		assertSame(JsonConverter.getMapper(), JsonConverter.getMapper());
		assertNotSame(JsonConverter.createMapper(), JsonConverter.createMapper());
		assertTrue(JsonConverter.createMapper().readValue("{\"a\":1}", Map.class).containsKey("a"));
	}
}
