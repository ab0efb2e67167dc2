/*
 * Serves key/value settings that a PropLoader reads from "boot" or from "boot/<path>". A single
 * default instance is created lazily under double-checked locking, and further instances are
 * cached per path. A lookup either scans every loaded properties file or reads one named file, and
 * findContent pairs the key with the result in a CPBean. reload refreshes the loader in place, so
 * cached engines stay valid.
 */
package com.dorlebex.ge.context.cache.res;

import com.dorlebex.ge.context.cache.res.base.IEngine;
import com.dorlebex.ge.context.cache.res.loader.PropLoader;
import com.dorlebex.ge.model.bean.CPBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * @title PropEngine
 * 
 */
public class PropEngine implements IEngine {

	/**
	 * volatile lets the unlocked null test in createInstance see a fully initialized engine.
	 */
	private static volatile PropEngine pe;

	private PropLoader loader;

	/**
	 * Filled only inside the synchronized createInstance(String), which shares the class lock with
	 * create.
	 */
	private static Map<String, PropEngine> mpe = new HashMap<String, PropEngine>();

	public static IEngine createInstance() {

		// Once built, callers skip the lock; create checks again under the lock so concurrent
		// first calls build only one engine.
		if (pe == null) {
			create();
		}

		return pe;
	}

	private synchronized static void create() {
		if (pe == null) {
			PropEngine eng = new PropEngine();
			eng.init();
			pe = eng;
		}
	}

	/**
	 * Example: createInstance("dev") loads "boot/dev" the first time and returns that same engine
	 * on every later call.
	 */
	public synchronized static IEngine createInstance(String bootpath) {
		if (mpe.get(bootpath) == null) {
			PropEngine eng = new PropEngine();
			eng.init(bootpath);
			mpe.put(bootpath, eng);
		}
		return mpe.get(bootpath);
	}

	private PropEngine() {

	}

	public synchronized void init() {
		loader = new PropLoader("boot");
	}

	public synchronized void init(String bootpath) {
		loader = new PropLoader("boot/" + bootpath);
	}

	@Override
	public String findValue(String key) {

		if (key == null || key.trim().length() == 0) {
			return "";
		}

		// Files are tried in the table's iteration order and the first one holding the key wins; a
		// key found nowhere gives "".
		for (Iterator<String> it = loader.getResTable().keySet().iterator(); it
				.hasNext();) {
			String fileName = it.next();
			Properties props = loader.getResTable().get(fileName);
			String value = props.getProperty(key);
			if (value != null) {
				return value;
			}
		}

		return "";
	}

	@Override
	public CPBean findContent(String key) {

		return new CPBean(key, findValue(key));
	}

	@Override
	public String findValue(String fileName, String key) {

		// A blank file name turns this into the all-files search.
		if (fileName == null || fileName.trim().length() == 0) {
			return findValue(key);
		}

		if (key == null || key.trim().length() == 0) {
			return "";
		}

		// A key missing from a named file, or a file not loaded, gives null, not "".
		Properties props = loader.getResTable().get(fileName);
		return props == null ? null : props.getProperty(key);

	}

	@Override
	public CPBean findContent(String fileName, String key) {
		return new CPBean(key, findValue(fileName, key));
	}

	@Override
	public void reload() {
		if (loader != null) {
			loader.reload();
		}

	}

}
