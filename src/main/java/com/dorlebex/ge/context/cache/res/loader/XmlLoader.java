package com.dorlebex.ge.context.cache.res.loader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.DOMReader;
import org.xml.sax.SAXException;

/**
 * 描述: xml模型数据缓存器
 */
public class XmlLoader {
	private Map<String, Element> resTable = new HashMap<String, Element>();
	private String resPath = "";

	public XmlLoader() {
		init();
	}

	public XmlLoader(String resPath) {
		this.resPath = resPath;
		init();
	}

	private void init() {
		try {
			// Same classpath root lookup as PropLoader. A missing root resource ends in the last
			// catch, which prints it, and nothing loads.
			String root = Thread.currentThread().getContextClassLoader().getResource("").toString();
			File f = new File(new URI(root + resPath));
			File[] fs = f.listFiles();
			if(fs!=null)
				for (int i = 0; i < fs.length; i++) {
					File ff = fs[i];
					// Unlike PropLoader, names containing "_" are loaded too.
					if (ff.getName().lastIndexOf(".xml") > -1
								|| ff.getName().lastIndexOf(".Xml") > -1 
								|| ff.getName().lastIndexOf(".XML") > -1) {
						// "menu.xml" is stored under "menu". A later file with the same base name,
						// such as "menu.XML", replaces it.
						String k = ff.getName().substring(0, ff.getName().lastIndexOf("."));
						// Only the dom4j root element is kept. A malformed file is printed and skipped,
						// and the files listed after it still load.
						Document document;
						try {
							document =  (new DOMReader()).read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(ff));
						} catch (SAXException e) {
							e.printStackTrace();
							continue;
						}
						resTable.put(k, document.getRootElement());
					}
				}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Entries are overwritten by name, never removed.
	 */
	public void reload() {
		init();
	}

	public Map<String, Element> getResTable() {
		return resTable;
	}

	public void setResTable(Map<String, Element> resTable) {
		this.resTable = resTable;
	}

	public String getResPath() {
		return resPath;
	}

	public void setResPath(String resPath) {
		this.resPath = resPath;
	}

}
