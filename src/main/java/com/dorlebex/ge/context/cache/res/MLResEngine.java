/*
 * Serves multi-language strings that a PropLoader reads from "i18n" or from "i18n/<path>", used as
 * a dictionary keyed by property key. One shared default instance is built lazily, and one more
 * instance is cached per path. Lookups either search every loaded file or one named file, and
 * findContent wraps the result in a CPBean together with the key. reload passes through to the
 * loader, so callers keep the same engine instance.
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
 * @title MLResEngine
 * @description 多语言engine,可以用来当做字典
 * 
 */
public class MLResEngine implements IEngine {

	/**
	 * Read without a lock in createInstance, so volatile makes a thread that sees it non-null also
	 * see the loader that init set.
	 */
	private static volatile MLResEngine pe;

	/**
	 * Guarded only by the class lock held by the synchronized createInstance(String); nothing
	 * removes entries, so each distinct path keeps its engine.
	 */
	private static Map<String, MLResEngine> mpe = new HashMap<String, MLResEngine>();

	public static IEngine createInstance() {

		// Double-checked: the unlocked test skips locking once built, and create tests again under
		// the lock so racing callers still build a single engine.
		if (pe == null) {
			create();
		}

		return pe;
	}

	private synchronized static void create() {
		if (pe == null) {
			MLResEngine eng = new MLResEngine();
			// init runs before the field is published, so no caller can receive an engine whose
			// loader is null.
			eng.init();
			pe = eng;
		}
	}

	/**
	 * Example: createInstance("en") called twice returns the same engine, loading "i18n/en" once;
	 * it is separate from the default engine.
	 */
	public synchronized static IEngine createInstance(String i18npath) {
		if (mpe.get(i18npath) == null) {
			MLResEngine eng = new MLResEngine();
			eng.init(i18npath);
			mpe.put(i18npath, eng);
		}
		return mpe.get(i18npath);
	}

	private PropLoader loader;

	private MLResEngine() {

	}

	public synchronized void init() {

		loader = new PropLoader("i18n");

	}

	public synchronized void init(String path) {

		loader = new PropLoader("i18n/" + path);

	}

	@Override
	public String findValue(String key) {

		if (key == null || key.trim().length() == 0) {
			return "";
		}

		// The first file in the table's iteration order that defines the key wins; when none does,
		// the result is "" rather than null.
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

		// A blank file name falls back to the search across all files.
		if (fileName == null || fileName.trim().length() == 0) {
			return findValue(key);
		}

		if (key == null || key.trim().length() == 0) {
			return "";
		}

		// Unlike the all-files search, a key missing from a named file, or a file not loaded, gives
		// null here rather than "".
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
