/*
 * Captures what Test.main prints to System.out and checks that it parses as a GMT timestamp within
 * a minute of now.
 */
package com.dorlebex.ge.test;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class ProgramTest
{
	@Test
	void printsTheCurrentDateInGmt() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try
		{
			com.dorlebex.ge.test.Test.main(new String[0]);
		}
		finally
		{
			// Restoring the original stream in finally keeps later output visible even if main
			// throws.
			System.setOut(out);
		}
		// Locale.US fixes the English month abbreviations this pattern expects.
		SimpleDateFormat gmt = new SimpleDateFormat("d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
		long printed = gmt.parse(buf.toString().trim()).getTime();
		assertTrue(Math.abs(System.currentTimeMillis() - printed) < 60000);
	}
}
