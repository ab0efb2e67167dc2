/*
 * Paging state for a query: the parameter entity P, the result list T, the page size and page
 * number, and the derived row offsets, last page, previous page and next page. setPageNum computes
 * begin and end from the current pageSize. After the total row count is known, putLastRowNum
 * derives lastPageNum, clamps pageNum into range and sets previous and next. distillDataParam and
 * createPage then export the state.
 */
package com.dorlebex.ge.model.bean;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分页对象抽象
 * 
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PageBean<T,P> implements Serializable{
	
	private static final long serialVersionUID = 8077928736952364548L;
	/**分页信息*/
	public static final String _PAGE_KEY = "page";
	/**单页记录数默认值*/
	public static int _DEF_PAGE_SIZE = 20;
	/**
	 * This default is not final, so a change applies to every PageBean created afterwards.
	 */
	public static int _DEF_BEGIN_PAGE_NUM = 1;
	/**页码*/
	public static final String _PAGE_NUMBER_KEY = "pageNum";
	
	private P parameterEntity;
	private List<T> dataList;
	/*单页记录数*/
	private int pageSize = _DEF_PAGE_SIZE;
	//分页属性
	/**最后一页数*/
	private int lastPageNum = 1;
	/**最后一行数*/
	private int lastRowNum = 0;
	/**当前页码*/
	private int pageNum = _DEF_BEGIN_PAGE_NUM;
	/**上一页页码*/
	private int previousPageNum;
	/**下一页页码*/
	private int nextPageNum;
	/**开始结点*/
	private int begin;

	/**结束结点*/
	private int end;
	
	//外层分页请求状态
	private int status = 0;
	
	/**
	 * Nothing in this class reads hasUpdate or hasEnable. They are only carried through their
	 * accessors.
	 */
	private boolean hasUpdate = false;
	
	private int hasEnable;

	private Page page;
	
	public int getHasEnable() {
		return hasEnable;
	}

	public void setHasEnable(int hasEnable) {
		this.hasEnable = hasEnable;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isHasUpdate() {
		return hasUpdate;
	}

	public void setHasUpdate(boolean hasUpdate) {
		this.hasUpdate = hasUpdate;
	}

	public int getBegin() {
		// Recomputed on every call, overriding setBegin. pageNum 3 with size 20 gives 40.
		begin= (pageNum-1)*pageSize;
		return begin;
	}

	public void setBegin(int begin) {
		this.begin = begin;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public int getLastPageNum() {
		return lastPageNum;
	}

	public void setLastPageNum(int lastPageNum) {
		this.lastPageNum = lastPageNum;
	}

	public int getLastRowNum() {
		return lastRowNum;
	}

	public void setLastRowNum(int lastRowNum) {
		this.lastRowNum = lastRowNum;
	}

	public int getPageNum() {
		return pageNum;
	}

	/**
	 * 0 or a negative number becomes 1. Page 2 with size 20 gives begin 20 and end 40. Set
	 * pageSize first, because a later setPageSize leaves end as it was.
	 */
	public void setPageNum(int pageNum) {
		//处理begin和end
		pageNum =pageNum>0? pageNum:1;
		this.pageNum = pageNum;
		begin =  pageSize*(pageNum-1);
		end = pageSize*(pageNum);
	}

	public int getPreviousPageNum() {
		return previousPageNum;
	}

	public void setPreviousPageNum(int previousPageNum) {
		this.previousPageNum = previousPageNum;
	}

	public int getNextPageNum() {
		return nextPageNum;
	}

	public void setNextPageNum(int nextPageNum) {
		this.nextPageNum = nextPageNum;
	}

	public P getParameterEntity() {
		return parameterEntity;
	}

	public void setParameterEntity(P parameterEntity) {
		this.parameterEntity = parameterEntity;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * putLastRowNum divides by this value, so a size of 0 throws ArithmeticException there.
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * 基于pageNum计算
	 */
	private void countPageNum(){
		// With 5 pages, page 1 gives previous 1 and next 2, and page 5 gives previous 4 and next
		// 5.
		this.previousPageNum = pageNum -1;
		this.nextPageNum = pageNum +1;
		if(pageNum <=1){
			this.previousPageNum = 1;
		}
		if(pageNum>= this.lastPageNum){
			this.nextPageNum = lastPageNum;
		}
	}
	/**
	 * Ceiling division: 45 rows at size 20 give 3 pages, and 40 rows give 2. A pageNum of 7 is
	 * then clamped to 3.
	 */
	public void putLastRowNum(int lastRowNum) {
		this.lastRowNum = lastRowNum;
		if(this.lastRowNum%this.pageSize==0){
			this.lastPageNum = this.lastRowNum/this.pageSize;
		}else{
			this.lastPageNum = this.lastRowNum/this.pageSize+1;
		}
		if(pageNum<=0){
			pageNum=1;	
		}
		// With zero rows lastPageNum is 0, and pageNum stays 1. begin and end are not updated.
		if(pageNum > this.lastPageNum){
			pageNum= this.lastPageNum>0? this.lastPageNum:1;
		}
		countPageNum();
	}
	
	/**
	 * 初始化时可能为null，get时初始化一个空集合，并做存档使用
	 */
	public List<T> getDataList() {
		if(this.dataList==null) {
			this.dataList= new ArrayList<>();
		}
		return dataList;
	}
	public void setDataList(List<T> dataList) {
		this.dataList = dataList;
	}
	
	/**
	 * Leaves an empty result: with zero rows lastPageNum is 0 and pageNum becomes 1, so previous
	 * is 1 and next is 0.
	 */
	public void processException() {
		setDataList(new ArrayList<T>());
		putLastRowNum(0);
	}
	
	/**
	 * Exported as "lastPageNum", "dataList", "pageNum" and "records". Reading the list creates an
	 * empty one if it is still null.
	 */
	public Map<String ,Object>distillDataParam(){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("lastPageNum", this.getLastPageNum());
		map.put("dataList", this.getDataList());
		map.put(_PAGE_NUMBER_KEY, this.getPageNum());
		map.put("records", this.getLastRowNum());
		return map;
	}

	/**
	 * getBegin takes the offset from the current pageNum and pageSize, so page 3 at size 20 passes
	 * 40 and 20.
	 */
	public Page createPage() {
		return new Page(this.getBegin(), this.getPageSize());
	}

	/**
	 * 未设置page时按当前分页属性构建
	 * @return
	 */
	public Page getPage() {
		// A Page set here is returned unchanged even after pageNum changes. When none is set, a
		// new Page is built on each call and is not stored.
		if(null==this.page) {
			return createPage();
		}
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	/**
	 * 精简对象,只复制部分分页属性
	 */
	public PageBean createLightEntity(){
		// setLastRowNum is a plain setter, so in the copy lastPageNum stays 1 and previous and
		// next stay 0. The copy shares the same data list object.
		PageBean pb = new PageBean();
		pb.setDataList(this.getDataList());
		pb.setPageSize(this.getPageSize());
		pb.setPageNum(this.getPageNum());
		pb.setLastRowNum(this.getLastRowNum());
		pb.setParameterEntity(this.getParameterEntity());
		pb.setHasEnable(this.getHasEnable());
		return pb;
	}
}
