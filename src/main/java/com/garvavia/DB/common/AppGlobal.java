package com.garvavia.DB.common;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;

/**
 * 全局资源
 */
public class AppGlobal {

	/**
	 * @return 连到 hibernate.cfg.xml 所指数据库的新 JDBC 连接
	 */
	public static Connection getConn() throws SQLException {
		Configuration cfg = new Configuration().configure();
		try {
			Class.forName(cfg.getProperty(Environment.DRIVER));
		} catch (ClassNotFoundException e) {
			throw new SQLException(e);
		}
		return DriverManager.getConnection(cfg.getProperty(Environment.URL),
				cfg.getProperty(Environment.USER), cfg.getProperty(Environment.PASS));
	}
}
