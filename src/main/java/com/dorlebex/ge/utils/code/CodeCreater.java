/*
 * Static helpers that produce identifiers: a 32-character hex UUID, a timestamp-plus-sequence key,
 * an unsigned big-endian four-byte read and a random decimal digit string.
 */
package com.dorlebex.ge.utils.code;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

/**
 * 
 * 类描述 简单取得编码的ID
 * 
 */
public class CodeCreater
{
	/**
	 * Wraps from 999999 back to 100000, so it always has six digits and getNextID keys are 23
	 * characters long (17 timestamp digits plus 6).
	 */
	private static int sequence = 100000;

	/**
	 * 取得生成的数据库ID
	 * 
	 * @return
	 */
	public static String getDBID()
	{
		return UUID.randomUUID().toString().replaceAll("-", "");
	}

	/**
	 * 取得下一编码关键字
	 * 
	 * @return
	 */
	public static synchronized String getNextID()
	{
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String keyID = fmt.format(new Date());
		keyID += sequence;
		sequence++;
		if (sequence > 999999)
		{
			sequence = 100000;
		}

		return keyID;
	}

	public static long bytesToInt2(byte[] src, int offset)
	{
		// Reads four bytes big-endian starting at offset, unsigned.
		return (long) (src[offset] & 0xFF) << 24 | (src[offset + 1] & 0xFF) << 16
				| (src[offset + 2] & 0xFF) << 8 | (src[offset + 3] & 0xFF);
	}

	public static String createRandomCode(int c)
	{
		Random random = new SecureRandom();
		String rand = "";
		// Each digit is drawn separately, so leading zeros are kept; a c of zero or less gives an
		// empty string.
		for (int i = 0; i < c; i++)
		{
			rand += String.valueOf(random.nextInt(10));
		}
		return rand;
	}
}
