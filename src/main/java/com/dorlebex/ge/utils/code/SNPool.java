/*
 * Produces 64-bit IDs made of milliseconds since twepoch in the high bits, a 4-bit data-center
 * number and a 10-bit per-millisecond sequence. The single instance reads data_center_sn from
 * XmlEngine once, when it is created. getNextID and getNextIDS hold the instance lock around
 * nextId, which keeps lastTimestamp and sequence consistent across threads.
 */
package com.dorlebex.ge.utils.code;

import com.dorlebex.ge.context.cache.res.XmlEngine;

public class SNPool
{

	// ==============================Fields===========================================
	/** 开始时间截 (2010-11-11 03:11:11 UTC) */
	private final static long twepoch = 1289445071111L;

	/** 机器id所占的位数 */
	private final static long dcIdBits = 4L;

	/** 支持的最大机器id，结果是15 (这个移位算法可以很快的计算出几位二进制数所能表示的最大十进制数) */
	private final static long maxDcId = -1L ^ (-1L << dcIdBits);

	/** 序列在id中所占的位数 */
	private final static long sequenceBits = 10L;

	/** 机器ID向左移10位 */
	private final static long dcIdShift = sequenceBits;

	/** 时间截向左移14位(10+4) */
	private final static long timestampLeftShift = sequenceBits + dcIdBits;

	/** 生成序列的掩码，这里为1023 */
	private final static long sequenceMask = -1L ^ (-1L << sequenceBits);

	// ==============================Constructors=====================================

	private static volatile SNPool snp;

	/**
	 * The unlocked read skips the lock once the pool is published; create repeats the check under
	 * the lock, so only one pool is built.
	 */
	public static SNPool createInstance()
	{
		if (snp == null)
		{
			create();
		}
		return snp;
	}

	private static synchronized void create()
	{
		if (snp == null)
		{
			SNPool pool = new SNPool();
			try
			{
				Integer c = XmlEngine.createInstance().findContent("data_center_sn").findInt();
				// A missing value gives 1 and a NumberFormatException gives 0; init turns anything
				// outside 0..15 into 10.
				pool.init(c == null ? 1 : c);
			}
			catch (NumberFormatException e)
			{
				// 程序异常，赋默认值
				pool.init(0);
			}
			// Published only once its dcId is set.
			snp = pool;
		}
	}

	private long lastTimestamp = -1L;
	private long sequence = 0L;
	/**
	 * Stays -1 only until init runs, which create always does before publishing the pool.
	 */
	private long dcId = -1L;

	private SNPool()
	{
	}

	private SNPool(long dcId)
	{

	}

	// ==============================Methods==========================================
	/**
	 * 获得下一个ID (该方法是线程安全的)
	 * 
	 * @return SnowFlakeId
	 */
	public synchronized long getNextID()
	{
		return nextId();
	}

	public synchronized long[] getNextIDS(int c)
	{
		// A negative c throws NegativeArraySizeException; the lock is reentrant, so the loop's
		// getNextID calls take it again, and no other thread's IDs fall inside the batch.
		long[] ids = new long[c];
		for (int i = 0; i < c; i++)
		{
			ids[i] = getNextID();
		}
		return ids;
	}

	/**
	 * 设置机器id，超出范围时使用10
	 */
	private void init(long dcId)
	{
		if (dcId > maxDcId || dcId < 0)
		{
			dcId = 10L;
		}
		this.dcId = dcId;
	}

	/**
	 * 获得下一个ID
	 * 
	 * @return SnowFlakeId
	 */
	private long nextId()
	{
		long timestamp = timeGen();

		// A backward clock refuses the ID before the sequence changes, so no earlier ID comes again.
		if (timestamp < lastTimestamp)
		{
			throw new IllegalStateException(String.format("Clock moved backwards.  Refusing to generate id for %d milliseconds",
					(lastTimestamp - timestamp)));
		}

		// 如果上次生成时间 和当前时间相同,在同一毫秒内
		if (lastTimestamp == timestamp)
		{
			// sequence自增，因为sequence只有10bit，所以和sequenceMask相与一下，去掉高位
			sequence = (sequence + 1) & sequenceMask;
			// 判断是否溢出,也就是每毫秒内超过1024，当为1024时，与sequenceMask相与，sequence就等于0
			if (sequence == 0)
			{
				// 自旋等待到下一毫秒
				timestamp = tilNextMillis(lastTimestamp);
			}
		}
		else
		{
			// 如果和上次生成时间不同,重置sequence，就是下一毫秒开始，sequence计数重新从0开始累加
			sequence = 0L;
		}

		// Set after any wait, so the next call compares against the millisecond actually put into
		// the ID.
		lastTimestamp = timestamp;

		// 最后按照规则拼出ID
		// timestamp(高位) | dcid(4位) | sequence(10位)
		long nextId = ((timestamp - twepoch) << timestampLeftShift) | (dcId << dcIdShift) | sequence;
		return nextId;
	}

	private long tilNextMillis(long lastTimestamp)
	{
		long timestamp = timeGen();
		// Busy-waits without sleeping until the clock is strictly past the given millisecond.
		while (timestamp <= lastTimestamp)
		{
			timestamp = timeGen();
		}
		return timestamp;
	}

	/**
	 * 返回以毫秒为单位的当前时间
	 * 
	 * @return 当前时间(毫秒)
	 */
	private long timeGen()
	{
		return System.currentTimeMillis();
	}
}
