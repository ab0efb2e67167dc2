package com.dorlebex.ge.adapter.spring;

import com.dorlebex.ge.utils.TimeFormatTemplate;

import java.util.Date;

import org.springframework.beans.propertyeditors.PropertiesEditor;

/**
 * @title DateEditor
 * @description spring 在前台提交的 params参数中查找PropertyEditor
 *              ，WebDataBinder依赖于PropertyEditor接口进行对象转换，找到就使用它提供的转换规则，没有就只能用String格式
 * 
 */
public class DateEditor extends PropertiesEditor {

	@Override
	public void setAsText(String text) throws IllegalArgumentException {

		// Uses the same template as the JSON deserializer, so form fields and JSON bodies accept
		// the same date texts.
		setValue(TimeFormatTemplate.string2Date(text));
	}

	@Override
	public String getAsText() {
		// A null value shows as an empty field, and a date in the text that setAsText reads back.
		return getValue() == null ? "" : TimeFormatTemplate.date2String((Date) getValue());
	}

}
