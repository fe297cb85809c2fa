/*
 * Generates random strings and wraps JDBC transaction and close calls in one-liners. Each wrapper
 * catches SQLException, logs it at level 2 and returns normally, so callers can use them in
 * finally blocks without another try/catch.
 */
package com.garvavia.common;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 公用工具：随机数与 JDBC 资源的收尾，SQLException 只记日志
 */
public class AppTools {

	private static SecureRandom random = new SecureRandom();

	/**
	 * @param length 长度
	 * @param type 1：纯数字；其它：数字和小写字母
	 */
	public static String createRandomNum(int length, int type) {
		// Type 1 draws from 10 digits, and any other type draws from 36 digits and lowercase
		// letters. Length 6 with type 1 gives six digits; a length of 0 or less gives an empty
		// string.
		String chars = type == 1 ? "0123456789" : "0123456789abcdefghijklmnopqrstuvwxyz";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(random.nextInt(chars.length())));
		}
		return sb.toString();
	}

	public static void setAutoCommit(Connection conn, boolean autoCommit) {
		try {
			conn.setAutoCommit(autoCommit);
		} catch (SQLException e) {
			Logger.log("setAutoCommit: " + e.getMessage(), 2);
		}
	}

	public static void commit(Connection conn) {
		try {
			conn.commit();
		} catch (SQLException e) {
			Logger.log("commit: " + e.getMessage(), 2);
		}
	}

	public static void rollback(Connection conn) {
		try {
			conn.rollback();
		} catch (SQLException e) {
			Logger.log("rollback: " + e.getMessage(), 2);
		}
	}

	/**
	 * A null argument raises a NullPointerException, which is not caught, so pass only opened
	 * resources to these wrappers.
	 */
	public static void closeResultSet(ResultSet rs) {
		try {
			rs.close();
		} catch (SQLException e) {
			Logger.log("closeResultSet: " + e.getMessage(), 2);
		}
	}

	public static void closeStatement(Statement stmt) {
		try {
			stmt.close();
		} catch (SQLException e) {
			Logger.log("closeStatement: " + e.getMessage(), 2);
		}
	}

	public static void closeConnection(Connection conn) {
		try {
			conn.close();
		} catch (SQLException e) {
			Logger.log("closeConnection: " + e.getMessage(), 2);
		}
	}
}
