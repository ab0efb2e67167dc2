/*
 * Converts date text to a Date and back using one shared list of patterns. string2Date tries a
 * millisecond count first, then each pattern from longest to shortest. date2String always writes
 * the first, seconds-precision pattern.
 */
package com.dorlebex.ge.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式模板：JSON 请求体与表单参数共用的一组日期文本格式
 */
public class TimeFormatTemplate
{
	/** 按顺序尝试的格式，第一个也用于输出 */
	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	/**
	 * 空文本返回null；全数字为毫秒数；否则取第一个能完整解析的格式
	 * @param txt
	 * @return
	 */
	public static Date string2Date(String txt)
	{
		if (txt == null || txt.trim().length() == 0)
		{
			return null;
		}
		txt = txt.trim();
		if (txt.matches("\\d+"))
		{
			return new Date(Long.parseLong(txt));
		}
		for (String pattern : PATTERNS)
		{
			SimpleDateFormat fmt = new SimpleDateFormat(pattern);
			// Strict parsing rejects impossible dates such as 2024-02-30 instead of rolling them
			// over into March.
			fmt.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date date = fmt.parse(txt, pos);
			// parse stops at the first character it cannot match, so the index check is what
			// rejects trailing text; without it "2024-03-05x" would be accepted as a day.
			if (date != null && pos.getIndex() == txt.length())
			{
				return date;
			}
		}
		throw new IllegalArgumentException("Unparseable date: " + txt);
	}

	public static String date2String(Date date)
	{
		return new SimpleDateFormat(PATTERNS[0]).format(date);
	}
}
