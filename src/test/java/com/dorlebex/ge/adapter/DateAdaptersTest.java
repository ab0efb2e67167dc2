/*
 * Checks that the Gson adapter, the Jackson deserializer and the Spring property editor for Date
 * all accept the same text forms, and that TimeFormatTemplate handles empty, numeric, partial and
 * malformed input. The expected dates are built in the default time zone, and SimpleDateFormat
 * parses in that zone too, so the assertions hold on any machine.
 */
package com.dorlebex.ge.adapter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorlebex.ge.adapter.gson.GsonDateFormatAdapter;
import com.dorlebex.ge.adapter.jackson.deserializer.DateFormatDeserializer;
import com.dorlebex.ge.adapter.spring.DateEditor;
import com.dorlebex.ge.test.TestModel;
import com.dorlebex.ge.utils.TimeFormatTemplate;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.TypeMismatchException;

class DateAdaptersTest {

	/**
	 * GregorianCalendar months start at zero, so 2 is March. These three values match "2024-03-05
	 * 10:20:30", "2024-03-05 10:20" and "2024-03-05", each with zero milliseconds.
	 */
	private static final Date SECOND = new GregorianCalendar(2024, 2, 5, 10, 20, 30).getTime();
	private static final Date MINUTE = new GregorianCalendar(2024, 2, 5, 10, 20).getTime();
	private static final Date DAY = new GregorianCalendar(2024, 2, 5).getTime();

	@Test
	void gsonAdapterWritesTextAndReadsTextOrMillis() {
		Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new GsonDateFormatAdapter()).create();
		String txt = gson.toJson(new Date[] { SECOND, null });
		// A Date is written in the seconds pattern, and a null element stays a JSON null rather
		// than failing.
		assertEquals("[\"2024-03-05 10:20:30\",null]", txt);
		assertArrayEquals(new Date[] { SECOND, null }, gson.fromJson(txt, Date[].class));
		// A bare JSON number is read as milliseconds since the epoch.
		assertEquals(SECOND, gson.fromJson(String.valueOf(SECOND.getTime()), Date.class));
	}

	@Test
	void jacksonReadsDateTextOrMillis() throws Exception {
		ObjectMapper om = new ObjectMapper().registerModule(new SimpleModule().addDeserializer(Date.class,
				new DateFormatDeserializer()));
		assertEquals(SECOND, om.readValue("\"2024-03-05 10:20:30\"", Date.class));
		assertEquals(DAY, om.readValue("\"2024-03-05\"", Date.class));
		assertEquals(SECOND, om.readValue(String.valueOf(SECOND.getTime()), Date.class));
		// Text that fits no pattern must make the read fail; the exact exception type is left
		// open.
		assertThrows(Exception.class, () -> om.readValue("\"5th March\"", Date.class));
	}

	@Test
	void springBindsFormTextToDate() {
		BeanWrapperImpl bw = new BeanWrapperImpl(new TestModel());
		bw.registerCustomEditor(Date.class, new DateEditor());
		bw.setPropertyValue("birth", "2024-03-05");
		assertEquals(DAY, bw.getPropertyValue("birth"));
		// Empty form text binds to null rather than being rejected.
		bw.setPropertyValue("birth", "");
		assertNull(bw.getPropertyValue("birth"));
		// Spring wraps the editor's rejection of unparseable text in a TypeMismatchException.
		assertThrows(TypeMismatchException.class, () -> bw.setPropertyValue("birth", "5th March"));
		// the text a form shows is empty for null, and binds back to the same date
		DateEditor editor = new DateEditor();
		assertEquals("", editor.getAsText());
		editor.setValue(SECOND);
		// The text written for SECOND parses back to the same instant only because SECOND has no
		// milliseconds and the written pattern keeps seconds.
		editor.setAsText(editor.getAsText());
		assertEquals(SECOND, editor.getValue());
	}

	@Test
	void templateAcceptsOneSetOfDateTexts() {
		assertNull(TimeFormatTemplate.string2Date(null));
		assertNull(TimeFormatTemplate.string2Date("  "));
		assertEquals(new Date(42L), TimeFormatTemplate.string2Date("42"));
		assertEquals(SECOND, TimeFormatTemplate.string2Date("2024-03-05 10:20:30"));
		assertEquals(MINUTE, TimeFormatTemplate.string2Date("2024-03-05 10:20"));
		assertEquals(DAY, TimeFormatTemplate.string2Date("2024-03-05"));
		// not lenient, and the whole text must fit
		assertThrows(IllegalArgumentException.class, () -> TimeFormatTemplate.string2Date("2024-02-30"));
		assertThrows(IllegalArgumentException.class, () -> TimeFormatTemplate.string2Date("2024-03-05x"));
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> TimeFormatTemplate.string2Date("5th March"));
		assertTrue(e.getMessage().contains("5th March"));
	}
}
