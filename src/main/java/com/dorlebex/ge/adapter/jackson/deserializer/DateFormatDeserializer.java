/*
 * Lets Jackson build a java.util.Date by handing the text of the current token to the shared
 * TimeFormatTemplate.string2Date, so JSON dates follow the same parsing rules as the other date
 * adapters.
 */
package com.dorlebex.ge.adapter.jackson.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.dorlebex.ge.utils.TimeFormatTemplate;

import java.io.IOException;
import java.util.Date;

/**
 * @title DateFormatDeserializer
 * @description 功能：解析前台参数的日期类型
 * 
 */
public class DateFormatDeserializer extends JsonDeserializer<Date> {

	@Override
	public Date deserialize(JsonParser parser, DeserializationContext context)
			throws IOException, JsonProcessingException {

		// getText returns the token's text form, so a numeric token also reaches string2Date as
		// its digit string.
		return TimeFormatTemplate.string2Date(parser.getText());

	}
}
