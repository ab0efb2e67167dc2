/*
 * Tries UTF-8, ISO-8859-1, GB2312 and GBK in that order, and uses the first charset whose
 * encode-then-decode round trip gives back the string, ignoring case. For UTF-8 the string is
 * returned unchanged. For the others, the string's bytes in that charset are decoded as UTF-8.
 */
package com.dorlebex.ge.utils;

import java.io.UnsupportedEncodingException;

public class EncodeConvert
{
	/**
	 * 将字符串转换成utf-8编码
	 * @param str
	 * @return
	 */
	public static String toUTF8(String str)
	{
		// 先使用UTF-8查看是否可以
		String encode = "UTF-8";
		try
		{
			// A character the charset cannot map becomes a replacement on the round trip, so the
			// comparison fails and the next charset is tried; a null str throws here and falls
			// through each step.
			if (str.equalsIgnoreCase(new String(str.getBytes(encode), encode)))
			{
				return str;
			}
		}
		catch (Exception e)
		{
		}
		// 使用ISO8859-1查看是否可以
		encode = "ISO-8859-1";
		try
		{
			if (str.equalsIgnoreCase(new String(str.getBytes(encode), encode)))
			{
				return toEncoding(str, encode, "UTF-8");
			}
		}
		catch (Exception e)
		{
		}
		// 使用GB2312查看是否可以
		encode = "GB2312";
		try
		{
			if (str.equalsIgnoreCase(new String(str.getBytes(encode), encode)))
			{
				return toEncoding(str, encode, "UTF-8");
			}
		}
		catch (Exception e)
		{
		}
		// 使用GBK查看是否可以
		encode = "GBK";
		try
		{
			// GBK is the last try: a failed round trip or any exception, including a null str,
			// yields null.
			if (str.equalsIgnoreCase(new String(str.getBytes(encode), encode)))
			{
				return toEncoding(str, encode, "UTF-8");
			}
			else
			{
				return null;
			}
		}
		catch (Exception e)
		{
			return null;
		}

	}

	/**
	 * Reinterprets the bytes; e.g. "é" in ISO-8859-1 is the single byte 0xE9, which on its own
	 * decodes in UTF-8 to a replacement character.
	 */
	private static String toEncoding(String txt, String thisEnc, String toEnc) throws UnsupportedEncodingException
	{
		return new String(txt.getBytes(thisEnc), toEnc);
	}

}
