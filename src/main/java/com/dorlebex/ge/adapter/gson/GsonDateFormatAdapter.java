package com.dorlebex.ge.adapter.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * GSON 日期扩展类
 * 
 */
public class GsonDateFormatAdapter extends TypeAdapter {

	/**
	 * Nothing is written for the value, so serialized output carries no token for it.
	 */
	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// 暂不输出任何内容
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// 暂不解析，始终返回 null
		return null;
	}
}
