/*
 * Reads one key from conf/soms.properties under the home path. The file is reloaded on every call,
 * so edits take effect without a restart; a missing file is logged and the result is null.
 */
package com.garvavia.common;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * 配置信息：&lt;home&gt;/conf/soms.properties
 */
public class SomsConfigInfo {

	/**
	 * @return 系统属性 soms.home，没有时为当前工作目录
	 */
	public static String getHomePath() {
		return System.getProperty("soms.home", System.getProperty("user.dir"));
	}

	/**
	 * @return 配置值，文件或键不存在时为 null
	 */
	public static String get(String key) {
		Properties props = new Properties();
		try {
			InputStream in = new FileInputStream(getHomePath() + "/conf/soms.properties");
			try {
				props.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Logger.log("读取 soms.properties 失败: " + e.getMessage(), 2);
		}
		return props.getProperty(key);
	}
}
