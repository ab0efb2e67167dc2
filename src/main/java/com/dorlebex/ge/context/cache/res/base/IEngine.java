package com.dorlebex.ge.context.cache.res.base;

import com.dorlebex.ge.model.bean.CPBean;

/**
 * 资源文件解析引擎
 */
public interface IEngine  {

	/**
	 * 重新加载资源
	 */
	void reload();

	/**根据key查找值*/
	public String findValue(String key);

	/**查找资源文件中的内容体,包括字节名称,节点属性值,节点名称*/
	public CPBean findContent(String key);

	/**	根据key查找属性值	 */
	public String findValue(String fileName,String key);

	/**	查找资源文件中的内容体,包括字节名称,节点属性值,节点名称	 */
	public CPBean findContent(String fileName,String key);
}
