/*
 * Immutable paging parameters: the row offset a query starts at and how many rows one page holds,
 * both fixed in the constructor with no setters.
 */
package com.dorlebex.ge.model.bean;

import java.io.Serializable;

/**
 * 分页查询参数：起始行与单页记录数
 */
public class Page implements Serializable {

	private static final long serialVersionUID = 1L;

	/**开始结点*/
	private int offset;
	/*单页记录数*/
	private int limit;

	public Page(int offset, int limit) {
		this.offset = offset;
		this.limit = limit;
	}

	public int getOffset() {
		return offset;
	}

	public int getLimit() {
		return limit;
	}
}
