/*
 * Scans one directory under the classpath root and loads each properties file whose name has no
 * underscore into its own Properties, keyed by the file name without its extension. The
 * constructors run the scan at once, and reload runs it again into the same map, so entries are
 * added or replaced but never removed. Errors are printed, and the map keeps whatever was loaded
 * before them.
 */
package com.dorlebex.ge.context.cache.res.loader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 描述: 属性文件数据缓存器
 */
public class PropLoader{
	
	private Map<String, Properties> resTable = new HashMap<String, Properties>();
	private String resPath = "";
	
	public PropLoader() {
		init();
	}
	
	public PropLoader(String resPath) {
		this.resPath = resPath;
		init();
	}
	
	private void init() {
		try {
			// resPath is appended to the root URL as text, so it must be a relative path such as
			// "conf/". A null root resource throws here and lands in the last catch.
			String root = Thread.currentThread().getContextClassLoader().getResource("").toString();
			File f = new File(new URI(root + resPath));
			File[] fs = f.listFiles();
			// listFiles gives null when the path is not a directory, and then nothing is loaded.
			if(fs!=null)
			for (int i = 0; i < fs.length; i++) {
				File ff = fs[i];
				// A name with an underscore is skipped, so "msg.properties" loads and
				// "msg_en.properties" does not.
				if ((ff.getName().lastIndexOf("_") == -1)
						&& (ff.getName().lastIndexOf(".properties") > -1
								|| ff.getName().lastIndexOf(".Properties") > -1 
								|| ff.getName().lastIndexOf(".PROPERTIES") > -1)) {
					Properties props = new Properties();
					// The file is closed on every path. A malformed one is printed and skipped, and
					// the files listed after it still load.
					try (InputStream in = new BufferedInputStream(new FileInputStream(ff))) {
						props.load(in);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						continue;
					}
					// The key drops everything from the last dot, so "msg.properties" is stored as
					// "msg".
					String k = ff.getName().substring(0,
							ff.getName().lastIndexOf("."));
					resTable.put(k, props);
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	public void reload() {
		init();
	}

	public Map<String, Properties> getResTable() {
		return resTable;
	}

	public void setResTable(Map<String, Properties> resTable) {
		this.resTable = resTable;
	}

	public String getResPath() {
		return resPath;
	}

	/**
	 * Only the next reload uses the new path, and the entries already loaded stay.
	 */
	public void setResPath(String resPath) {
		this.resPath = resPath;
	}

}
