/*
 * Cached node with an ID, name, value and content text, plus optional children held as a list, a
 * map and a first child. The find methods parse content into a number and give null when it is
 * blank or does not parse. queryContent walks down the firstChildren chain and returns the content
 * of the last node in it.
 */
package com.dorlebex.ge.model.bean;

import java.util.List;
import java.util.Map;

/**
 * 描述: 内容数据缓存bean
 */
public class CPBean {
	
	private String ID;
	private String name;
	private String value;
	private String content;
	
	/**
	 * Starts at 0, and nothing in this class reads it.
	 */
	private int hasEnable = 0;
	
	/**可能是多个对象的集合*/
	private List<CPBean> sets;
	private Map<String,CPBean> maps;
	private CPBean firstChildren;
	
	public CPBean() {
	}
	public CPBean(String name) {
		this.name = name;
	}	
	
	public CPBean(String name, String content) {
		this.name = name;
		this.content = content;
	}
	public CPBean(String name, String content,String value) {
		this.name = name;
		this.content = content;
		this.value = value;
	}
	
	public String findTxt() {
		return content;
	}
	
	/**
	 * The blank check trims, but Integer.valueOf does not, so "12" gives 12 while " 12" gives
	 * null. "9999999999" overflows int and also gives null.
	 */
	public Integer findInt() {
		if(content != null && content.trim().length()>0) {
			try {
				return Integer.valueOf(content);
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}
	
	/**
	 * "9999999999" fits a long, so it parses here although findInt returns null for it.
	 */
	public Long findLong() {
		if(content != null && content.trim().length()>0) {
			try {
				return Long.valueOf(content);
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}
	
	/**
	 * "1.5" gives 1.5 and "abc" gives null.
	 */
	public Double findDouble() {
		if(content != null && content.trim().length()>0) {
			try {
				return Double.valueOf(content);
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}
	
	
	/**
	 * For a chain A to B to C this returns C's content even when A has content of its own. A chain
	 * that loops back on itself never ends and overflows the stack.
	 */
	public String queryContent(){
		if(getFirstChildren()!=null) {
			return getFirstChildren().queryContent();
		}
		return getContent();
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public List<CPBean> getSets() {
		return sets;
	}
	public void setSets(List<CPBean> sets) {
		this.sets = sets;
	}
	public Map<String, CPBean> getMaps() {
		return maps;
	}
	public void setMaps(Map<String, CPBean> maps) {
		this.maps = maps;
	}
	public CPBean getFirstChildren() {
		return firstChildren;
	}
	public void setFirstChildren(CPBean firstChildren) {
		this.firstChildren = firstChildren;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public int getHasEnable() {
		return hasEnable;
	}
	public void setHasEnable(int hasEnable) {
		this.hasEnable = hasEnable;
	}

	
}
