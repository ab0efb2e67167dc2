/*
 * Static shortcuts that read a key from the "contents" file of the shared default MLResEngine,
 * whose loader is rooted at "i18n", returning text, Integer or Long; getTxt and getLocationTxt run
 * the same lookup.
 */
package com.dorlebex.ge.context.cache;

import com.dorlebex.ge.context.cache.res.MLResEngine;

/**
 * @title ContentsManagerEngine
 * 
 */
public class ContentsManagerEngine {

	public static String getTxt(String value) {
		return MLResEngine.createInstance().findContent("contents", value)
				.findTxt();
	}

	public static String getLocationTxt(String value) {
		return MLResEngine.createInstance().findContent("contents", value)
				.findTxt();
	}

	public static Integer getIntValue(String value) {
		return MLResEngine.createInstance().findContent("contents", value)
				.findInt();
	}

	public static Long getLongValue(String value) {
		return MLResEngine.createInstance().findContent("contents", value)
				.findLong();
	}

}
