/*
 * A json-lib value processor that renders both array elements and object properties through the
 * one format method.
 */
package com.garvavia.common;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * JSON 中日期写成 yyyy-MM-dd HH:mm:ss，null 写成 ""
 */
public class JsonConfigProcessor implements JsonValueProcessor {

	public Object processArrayValue(Object value, JsonConfig jsonConfig) {
		return format(value);
	}

	public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
		return format(value);
	}

	private Object format(Object value) {
		if (value == null) {
			return "";
		}
		// Any non-null value must be a java.util.Date (a Timestamp counts); anything else throws
		// ClassCastException. Each call builds a new formatter, so no SimpleDateFormat is shared
		// across threads.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
	}
}
