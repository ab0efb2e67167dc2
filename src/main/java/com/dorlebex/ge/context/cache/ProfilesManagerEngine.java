/*
 * Static shortcuts over the "profiles" file of the shared default PropEngine, rooted at "boot"; a
 * key absent from that file, or a file not loaded, reaches CPBean with a null value, and getTxt
 * and getLocationTxt run the same lookup.
 */
package com.dorlebex.ge.context.cache;

import com.dorlebex.ge.context.cache.res.PropEngine;

/**
 * @title ProfilesManagerEngine
 * @description 根据profiles property文件来加载
 * 
 */
public class ProfilesManagerEngine {

	public static String getTxt(String value) {
		return PropEngine.createInstance().findContent("profiles", value)
				.findTxt();
	}

	public static String getLocationTxt(String value) {
		return PropEngine.createInstance().findContent("profiles", value)
				.findTxt();
	}

	public static Integer getIntValue(String value) {
		return PropEngine.createInstance().findContent("profiles", value)
				.findInt();
	}

	public static Long getLongValue(String value) {
		return PropEngine.createInstance().findContent("profiles", value)
				.findLong();
	}

}
