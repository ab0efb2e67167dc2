package com.dorlebex.ge.adapter.gson;

import com.dorlebex.ge.utils.TimeFormatTemplate;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * GSON 日期扩展类
 * 
 */
public class GsonDateFormatAdapter extends TypeAdapter {

	/**
	 * A Date is written as date text, null as JSON null.
	 */
	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			out.value(TimeFormatTemplate.date2String((Date) value));
		}
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// 日期文本或毫秒数，null 保持为 null
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		return TimeFormatTemplate.string2Date(in.nextString());
	}
}
