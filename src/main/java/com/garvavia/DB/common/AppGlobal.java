/*
 * Opens plain JDBC connections to the same database Hibernate uses, reading the URL, user and
 * password from HibernateUtil's loaded configuration.
 */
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
		// 取 HibernateUtil 读好的配置；建 SessionFactory 时驱动已载入
		Configuration cfg = HibernateUtil.configuration;
		// Each call opens a new connection, which the caller must close, for example with
		// AppTools.closeConnection.
		return DriverManager.getConnection(cfg.getProperty(Environment.URL),
				cfg.getProperty(Environment.USER), cfg.getProperty(Environment.PASS));
	}
}
