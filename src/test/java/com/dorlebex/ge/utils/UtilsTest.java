/*
 * Spot-checks status enum comparisons, UTF-8 conversion, the id and random-code generators, and
 * the ordering and layout of SNPool ids.
 */
package com.dorlebex.ge.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorlebex.ge.context.ce.HttpResponseStatusEnum;
import com.dorlebex.ge.utils.code.CodeCreater;
import com.dorlebex.ge.utils.code.SNPool;

import org.junit.jupiter.api.Test;

class UtilsTest
{
	@Test
	void statusCodesCompare()
	{
		// equals is overloaded: an int is compared with the numeric code, and a String with the
		// constant's name.
		assertTrue(HttpResponseStatusEnum.s900.equals(900));
		assertFalse(HttpResponseStatusEnum.s900.equals(901));
		assertTrue(HttpResponseStatusEnum.s700.equals("s700"));
		assertFalse(HttpResponseStatusEnum.s700.equals((String) null));
		assertFalse(HttpResponseStatusEnum.s700.equals(HttpResponseStatusEnum.s710));
	}

	@Test
	void stringToUtf8()
	{
		assertEquals("中文 text", EncodeConvert.toUTF8("中文 text"));
		// a lone surrogate fits none of the four charsets
		assertNull(EncodeConvert.toUTF8("\uD800"));
	}

	@Test
	void codes()
	{
		assertTrue(CodeCreater.getDBID().matches("[0-9a-f]{32}"));
		String id = CodeCreater.getNextID();
		// Twenty-three digits, and two calls in a row must differ.
		assertTrue(id.matches("\\d{23}"), id);
		assertNotEquals(id, CodeCreater.getNextID());
		// Four bytes from index 1 are read big-endian, so 1, 2, 3, 4 give 0x01020304 = 16909060.
		assertEquals(0x01020304L, CodeCreater.bytesToInt2(new byte[] { 9, 1, 2, 3, 4 }, 1));
		assertTrue(CodeCreater.createRandomCode(6).matches("\\d{6}"));
		// A length of zero yields an empty string, not an error.
		assertEquals("", CodeCreater.createRandomCode(0));
	}

	@Test
	void snPoolIdsCarryTheDataCenter()
	{
		long first = SNPool.createInstance().getNextID();
		// All 2000 ids of a batch must rise strictly and stay above the single id taken first.
		long[] ids = SNPool.createInstance().getNextIDS(2000);
		long last = first;
		for (long id : ids)
		{
			assertTrue(id > last);
			// Bits 10 to 13 of every id carry the same data center number, 7.
			assertEquals(7, (id >> 10) & 0xF);
			last = id;
		}
		// Shifting out the low 14 bits and adding the fixed offset back gives a millisecond time
		// that must lie near now.
		long millis = (first >> 14) + 1289445071111L;
		assertTrue(Math.abs(System.currentTimeMillis() - millis) < 60000);
	}
}
