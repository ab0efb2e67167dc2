/*
 * Reads XML resources that an XmlLoader takes from "boot/advanc" or "boot/<path>" and turns
 * elements into CPBean trees. A lookup finds the element whose ID matches the key, copies its
 * value, name and ID attributes, and either keeps its trimmed text or recursively builds child
 * beans into an ordered list and an ID map. Deeper overloads walk that map for child and
 * grandchild keys. Instances are cached like the property engines: one lazy default plus one per
 * path.
 */
package com.dorlebex.ge.context.cache.res;

import com.dorlebex.ge.context.cache.res.base.IEngine;
import com.dorlebex.ge.context.cache.res.base.IXEngine;
import com.dorlebex.ge.context.cache.res.loader.XmlLoader;
import com.dorlebex.ge.model.bean.CPBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

/**
 * xml reader
 * 
 */
public class XmlEngine implements IXEngine {

	private XmlLoader loader;
	private static volatile XmlEngine xe;

	private static Map<String, XmlEngine> mpe = new HashMap<String, XmlEngine>();

	public static IXEngine createInstance() {

		if (xe == null) {
			create();
		}
		return xe;
	}

	private synchronized static void create() {
		if (xe == null) {
			XmlEngine eng = new XmlEngine();
			eng.init();
			xe = eng;
		}
	}

	public synchronized static IEngine createInstance(String bootpath) {
		if (mpe.get(bootpath) == null) {
			XmlEngine eng = new XmlEngine();
			eng.init(bootpath);
			mpe.put(bootpath, eng);
		}
		return mpe.get(bootpath);
	}

	private XmlEngine() {

	}

	public synchronized void init() {
		loader = new XmlLoader("boot/advanc");
	}

	public synchronized void init(String bootpath) {

		loader = new XmlLoader("boot/" + bootpath);
	}


	/**
	 * hasEnable set to 1 marks a hit, which findContent(String) tests to decide whether to keep
	 * searching other files; when elementByID finds nothing, the bean holds only the key.
	 */
	private CPBean fillBean(Element root, String key) {

		CPBean cp = new CPBean(key);
		Element node = root.elementByID(key);
		if (node != null) {
			cp.setValue(node.attributeValue("value"));
			cp.setName(node.attributeValue("name"));
			cp.setID(node.attributeValue("ID"));
			// A leaf keeps its trimmed text as content; an element with children gets child beans
			// instead.
			if (node.elements().size() == 0) {
				cp.setContent(node.getTextTrim());
			} else {
				cp = fillBean(node, cp);
			}
			cp.setHasEnable(1);
		}

		return cp;

	}

	/**
	 * Builds a bean for each direct child of ent, recursing depth first, attaches them to cp and
	 * returns cp itself. Example: <a ID="a"><b ID="b">x</b><c ID="c"/></a> gives a with sets [b,
	 * c], maps {b, c} and firstChildren b, while b gets content "x".
	 */
	private CPBean fillBean(Element ent, CPBean cp) {

		List<CPBean> cps = new ArrayList<CPBean>();
		Map<String, CPBean> mps = new HashMap<String, CPBean>();

		List<Element> childNodes = ent.elements();

		if (childNodes != null && childNodes.size() != 0) {

			for (int i = 0; i < childNodes.size(); i++) {
				Element childNode = childNodes.get(i);
				CPBean child = new CPBean();
				child.setHasEnable(1);
				child.setID(childNode.attributeValue("ID"));
				child.setName(childNode.attributeValue("name"));
				child.setValue(childNode.attributeValue("value"));

				// Recursion fills the child's own children or its leaf text before it is stored.
				child = fillBean(childNode, child);

				if (i == 0) {
					cp.setFirstChildren(child);
				}

				// Children that share an ID leave only the last one in the map, while the list
				// keeps all of them.
				mps.put(child.getID(), child);

				cps.add(child);
			}

			cp.setSets(cps);
			cp.setMaps(mps);

		} else {
			cp.setContent(ent.getTextTrim());
		}

		return cp;
	}

	@Override
	public String findValue(String key) {

		// Returns the matched element's value attribute, not its text content.
		return findContent(key).getValue();
	}

	
	@Override
	public CPBean findContent(String key) {

		if (key == null || key.trim().length() == 0) {
			return new CPBean(key);
		}

		// loading from xml file
		CPBean cp;

		// Files are tried in the table's iteration order and the first hit wins; a miss in every
		// file returns a bean holding only the key.
		for (Iterator<String> it = loader.getResTable().keySet().iterator(); it
				.hasNext();) {
			String fileName = it.next();
			cp = findContent(fileName, key);

			if(cp!=null && cp.getHasEnable()==1){
				return cp;
			}

		}

		return new CPBean(key);
	}

	
	
	@Override
	public String findValue(String fileName, String key) {

		return findContent(fileName, key).getValue();
	}

	@Override
	public CPBean findContent(String fileName, String key) {

		if (key == null || key.trim().length() == 0) {
			return new CPBean(key);
		}

		// loading from xml file
		// An unknown file name gives an empty bean rather than failing.
		Element root = loader.getResTable().get(fileName);
		if (root != null) {
			return fillBean(root, key);
		}
		else{
			return new CPBean(key);
		}

	}


	@Override
	public void reload() {
		if (loader != null) {
			loader.reload();
		}

	}

	/**
	 * Returns null when the found bean carries no child map; a childKey absent from the map also
	 * gives null.
	 */
	@Override
	public CPBean findContent(String fileName, String key, String childKey) {

		CPBean cb = this.findContent(fileName, key);

		if (cb.getMaps() != null) {
			return cb.getMaps().get(childKey);
		} else {
			return null;
		}

	}

	/**
	 * Either hop may yield null, so the null check guards the second one. Example: findContent(f,
	 * "a", "b", "d") reads a's map for b, then b's map for d.
	 */
	@Override
	public CPBean findContent(String fileName, String key, String childKey,
			String grandChildKey) {

		CPBean cb = this.findContent(fileName, key, childKey);

		if (cb != null && cb.getMaps() != null) {
			return cb.getMaps().get(grandChildKey);
		} else {
			return null;
		}

	}

	/**
	 * Same walk as the three-argument findContent, but the top key is searched across all files.
	 */
	@Override
	public CPBean findContentInAll(String key, String childKey) {

		CPBean cb = this.findContent(key);

		if (cb.getMaps() != null) {
			return cb.getMaps().get(childKey);
		} else {
			return null;
		}

	}

	@Override
	public CPBean findContentInAll(String key, String childKey,
			String grandChildKey) {

		CPBean cb = this.findContentInAll(key, childKey);

		if (cb != null && cb.getMaps() != null) {
			return cb.getMaps().get(grandChildKey);
		} else {
			return null;
		}

	}

}
