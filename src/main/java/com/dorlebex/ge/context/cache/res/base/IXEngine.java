package com.dorlebex.ge.context.cache.res.base;

import com.dorlebex.ge.model.bean.CPBean;

/**
 * Adds lookups of a node's child and grandchild, by their IDs, to the IEngine lookups.
 */
public interface IXEngine extends IEngine {

	/**
	 * 在所有Map中查找Key.不推荐
	 * @param key	父节点
	 * @param childKey	查找key
	 * @return
	 */
	public CPBean findContentInAll(String key,String childKey);

	public CPBean findContentInAll(String key,String childKey,String grandChildKey);

	/**	查找资源文件中的内容体,包括字节名称,节点属性值,节点名称	 */
	public CPBean findContent(String fileName,String key,String childKey);

	/**	查找资源文件中的内容体,包括字节名称,节点属性值,节点名称	 */
	public CPBean findContent(String fileName,String key,String childKey,String grandChildKey);
}
