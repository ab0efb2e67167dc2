/*
 * Fixed status codes, each with a key and value equal to its constant name, a message text and a
 * numeric code. The equals overloads compare a constant by numeric code or by key.
 */
package com.dorlebex.ge.context.ce;

public enum HttpResponseStatusEnum {

	s909("s909", "s909", "令牌不存在", 909),
	s908("s908", "s908", "异地登陆", 908),
	s907("s907", "s907", "服务器异常", 907),
	s906("s906", "s906", "服务器异常", 906),
	s905("s905", "s905", "服务器异常", 905),
	s904("s904", "s904", "服务器异常", 904),
	s903("s903", "s903", "服务器异常", 903),
	s902("s902", "s902", "服务器异常", 902),
	s901("s901", "s901", "服务器异常", 901),
	s900("s900", "s900", "连接超时", 900),
	s760("s760", "s760", "服务器异常", 760),
	s750("s750", "s750", "服务器异常", 750),
	s740("s740", "s740", "服务器异常", 740),
	s730("s730", "s730", "服务器异常", 730),
	s720("s720", "s720", "服务器异常", 720),
	s710("s710", "s710", "服务器异常", 710),
	s700("s700", "s700", "服务器异常", 700);

	HttpResponseStatusEnum() {
	}

	/** 枚举名称 */
	private String key;
	/** 枚举值 */
	private String value;
	/** 枚举文本说明 */
	private String text;
	/** 枚举数值 */
	private int numeric;

	HttpResponseStatusEnum(String k, String v, String t,int n) {
		this.key = k;
		this.value = v;
		this.text = t;
		this.numeric = n;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Each enum constant exists once per class loader, so a setter here changes the constant for
	 * every caller.
	 */
	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getNumeric() {
		return this.numeric;
	}

	public void setNumeric(int numeric) {
		this.numeric = numeric;
	}

	/**
	 * 判断Enum类型对象中的Numeric和当前Numeric是否相等
	 * 
	 * @param en
	 *            一般是需要调用Enmu对象调用该方法，传入对象判断是否相等
	 * @return
	 */
	public boolean equals(HttpResponseStatusEnum en) {
		// Compares numeric codes, so a null argument throws NullPointerException.
		return en.getNumeric() == getNumeric();
	}

	/**
	 * 判断int类型值是否和当前Enum中的Numeric相等
	 * 
	 * @param c
	 *            一般是传入常量判断是都和当前Enmu对象的Numeric相等
	 * @return
	 */
	public boolean equals(int c) {
		// s908.equals(908) is true, and s908.equals(907) is false.
		return c == getNumeric();
	}
	/**
	 * 判断字符是否和当前Key相等
	 * 
	 * @param key
	 *            一般是传入常量判断是都和当前Enmu对象的Key相等
	 * @return
	 */
	public boolean equals(String key) {
		// This overloads Object.equals rather than overriding it: s905.equals("s905") is true, and
		// a null key on the constant throws.
		if (getKey().equals(key))
			return true;
		return false;
	}

}
