/*
 * Static shortcuts for message texts: each call looks the key up in the "message" file of the
 * shared default MLResEngine and converts the bean's value to text, Integer or Long.
 */
package com.dorlebex.ge.context.cache;

import com.dorlebex.ge.context.cache.res.MLResEngine;

/**
 * @title MessageManagerEngine
 * @description 消息类
 * 
 */
public class MessageManagerEngine {

	/**
	 * Gives the same result as getTxt, to which it delegates.
	 */
	public static String getMessageTxt(String key) {

		return getTxt(key);
	}

	public static String getTxt(String key) {
		return MLResEngine.createInstance().findContent("message", key)
				.findTxt();
	}

	public static String getLocationTxt(String key) {
		return MLResEngine.createInstance().findContent("message", key)
				.findTxt();
	}

	public static Integer getIntValue(String key) {
		return MLResEngine.createInstance().findContent("message", key)
				.findInt();
	}

	public static Long getLongValue(String key) {
		return MLResEngine.createInstance().findContent("message", key)
				.findLong();
	}

}
