/*
 * Static shortcuts that read a key from the file named "conf" through the shared default
 * PropEngine and return it as text, Integer or Long; getTxt and getLocationTxt run the same
 * lookup.
 */
package com.dorlebex.ge.context.cache;

import com.dorlebex.ge.context.cache.res.PropEngine;

public class ConfigManagerEngine {

	public static String getTxt(String value) {
		return PropEngine.createInstance().findContent("conf", value)
				.findTxt();
	}

	public static String getLocationTxt(String value) {
		return PropEngine.createInstance().findContent("conf", value)
				.findTxt();
	}

	public static Integer getIntValue(String value) {
		return PropEngine.createInstance().findContent("conf", value).findInt();
	}

	public static Long getLongValue(String value) {
		return PropEngine.createInstance().findContent("conf", value)
				.findLong();
	}

}
