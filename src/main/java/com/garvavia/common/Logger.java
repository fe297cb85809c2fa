/*
 * Prints each message to standard output as the current time, then the level in brackets, then the
 * text; a level 2 call shows "[2]" after the time.
 */
package com.garvavia.common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志输出：带时间的一行写到标准输出
 */
public class Logger {

	/**
	 * @param msg 日志内容
	 * @param level 级别(1 错误, 2 警告, 3 信息)
	 */
	public static void log(String msg, int level) {
		System.out.println(getCurTime2() + " [" + level + "] " + msg);
	}

	/**
	 * @return 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurTime2() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
