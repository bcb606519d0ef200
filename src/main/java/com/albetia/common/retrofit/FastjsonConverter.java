/*
 * Converts Retrofit request and response bodies to and from JSON with fastjson, using UTF-8 both
 * ways and logging every body as a warning. Responses are read fully into a string before being
 * parsed into the requested type, and any failure is rethrown as ConversionException.
 */
package com.albetia.common.retrofit;

import com.alibaba.fastjson.JSON;
import com.albetia.common.LogCatLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class FastjsonConverter implements Converter {

	private final String TAG = "Json";

	private static final String MIME_TYPE = "application/json; charset=UTF-8";

	@Override
	public Object fromBody(TypedInput body, Type type)
			throws ConversionException {
		String text = null;
		BufferedReader reader = null;
		StringBuilder result = new StringBuilder();
		try {
			// 缓冲区大小
			char[] buffer = new char[512];
			int offset = 0;
			reader = new BufferedReader(new InputStreamReader(body.in(), "UTF-8"));
			// read returns how many chars it filled, so only that prefix of the 512-char buffer is
			// appended; -1 marks the end of the stream.
			while ((offset = reader.read(buffer)) != -1) {
				result.append(buffer, 0, offset);
			}
			text = result.toString();

			LogCatLog.w(TAG, text.toString());

			// 转换为Java类
			return JSON.parseObject(text, type);
		} catch (Exception e) {
			throw new ConversionException(e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	@Override
	public TypedOutput toBody(Object object) {
		try {
			// 转换为JSON字符串
			String json = JSON.toJSONString(object);
			LogCatLog.w(TAG, json);

			// 获取字节数组
			byte[] jsonBytes = json.getBytes("UTF-8");
			return new TypedByteArray(MIME_TYPE, jsonBytes);
		} catch (UnsupportedEncodingException e) {
			// The Java platform always supports UTF-8, so this branch is not expected to run.
			throw new AssertionError(e);
		}
	}
}
