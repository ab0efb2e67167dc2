/*
 * Checks CPBean's text-to-number conversions and PageBean's paging arithmetic. It also covers the
 * views PageBean derives (a map, a Page, a light copy and JSON) and its rules for clamping and
 * resetting.
 */
package com.dorlebex.ge.model.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorlebex.ge.utils.JsonConverter;
import com.dorlebex.ge.utils.json.JsonFastConverter;

import java.util.Map;

import org.junit.jupiter.api.Test;

class BeansTest {

	@Test
	void contentConversions() {
		assertEquals("12", new CPBean("k", "12").findTxt());
		assertEquals(12, new CPBean("k", "12").findInt());
		assertEquals(3000000000L, new CPBean("k", "3000000000").findLong());
		// Only the double conversion tolerates the leading space; the int conversion returns null
		// for " 12".
		assertEquals(1.5, new CPBean("k", " 1.5").findDouble());
		// padded, out of range, not a number or empty: null
		assertNull(new CPBean("k", " 12").findInt());
		assertNull(new CPBean("k", "3000000000").findInt());
		assertNull(new CPBean("k", "x").findLong());
		assertNull(new CPBean("k", "").findDouble());
		CPBean top = new CPBean("top", "top");
		CPBean child = new CPBean("child", "child");
		top.setFirstChildren(child);
		child.setFirstChildren(new CPBean("leaf", "leaf"));
		// queryContent descends through first children to the deepest node and returns its text.
		assertEquals("leaf", top.queryContent());
	}

	@Test
	void pagingRules() throws Exception {
		PageBean<String, String> pb = new PageBean<String, String>();
		pb.setPageNum(3);
		// With 20 rows per page, page 3 begins at (3 - 1) * 20 = 40 and ends at 40 + 20 = 60.
		assertEquals(40, pb.getBegin());
		assertEquals(60, pb.getEnd());
		pb.putLastRowNum(45);
		// 45 rows make ceil(45 / 20) = 3 pages. Page 3 is the last, so the next page stays at 3
		// and the previous page is 2.
		assertEquals(3, pb.getLastPageNum());
		assertEquals(2, pb.getPreviousPageNum());
		assertEquals(3, pb.getNextPageNum());
		pb.getDataList().add("a");

		Map<String, Object> map = pb.distillDataParam();
		assertEquals(3, map.get("lastPageNum"));
		assertEquals(45, map.get("records"));
		// The map shares the same list object instead of copying it.
		assertSame(pb.getDataList(), map.get("dataList"));

		Page page = pb.getPage();
		assertEquals(40, page.getOffset());
		assertEquals(20, page.getLimit());

		PageBean light = pb.createLightEntity();
		assertEquals(40, light.getBegin());
		assertEquals(45, light.getLastRowNum());
		assertSame(pb.getDataList(), light.getDataList());

		String json = JsonConverter.getMapper().writeValueAsString(pb);
		// Jackson serializes the derived page as a nested object holding offset and limit.
		assertTrue(json.contains("\"page\":{\"offset\":40,\"limit\":20}"), json);
		assertTrue(JsonFastConverter.createInstance().toJsonTxt(pb).contains("\"offset\":40"));

		// a page past the last is brought back to it; 40 rows fill exactly 2 pages
		pb.setPageNum(5);
		pb.putLastRowNum(40);
		// ceil(40 / 20) = 2, so the requested page 5 is clamped to 2.
		assertEquals(2, pb.getPageNum());
		assertEquals(1, pb.getPreviousPageNum());

		// processException empties the data and resets the page count to zero.
		pb.processException();
		assertTrue(pb.getDataList().isEmpty());
		assertEquals(0, pb.getLastPageNum());
		// the empty result and a page below 1 both begin at the first row
		assertEquals(0, pb.getPage().getOffset());
		pb.setPageNum(0);
		// A page number below 1 is not rejected; begin is clamped to 0 rather than (0 - 1) * 20 =
		// -20.
		assertEquals(0, pb.getBegin());
	}
}
