package com.dorlebex.ge.context.cache.res.base;

import com.dorlebex.ge.model.bean.CPBean;

/**
 * Adds lookups scoped by a parent node name, passed first as _parent, to the IEngine lookups.
 */
public interface IXEngine extends IEngine {

	/**
	 * 在所有Map中查找Key.不推荐
	 * @param _parent	父节点
	 * @param key	查找key
	 * @return
	 */
	public CPBean findContentInAll(String _parent,String key);

	public CPBean findContentInAll(String _parent,String key,String _def);

	/**	查找资源文件中的内容体,包括字节名称,节点属性值,节点名称	 */
	public CPBean findContent(String _parent,String key,String _def);

	/**	查找资源文件中的内容体,包括字节名称,节点属性值,节点名称	 */
	public CPBean findContent(String _parent,String key,String _def,String defaultValue);
}
