/*
 * Builds the configuration and session factory once, when the class loads. It then gives each
 * thread one session, kept in a ThreadLocal until closeSession releases it.
 */
package com.garvavia.DB.common;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * 由 hibernate.cfg.xml 建一个 SessionFactory，每个线程一个 Session
 */
public class HibernateUtil {

	/**
	 * configure() reads hibernate.cfg.xml from the classpath. If it fails, class initialization
	 * fails and every later use of this class fails with it.
	 */
	static final Configuration configuration = new Configuration().configure();

	static final SessionFactory sessionFactory = configuration.buildSessionFactory();

	private static final ThreadLocal<Session> session = new ThreadLocal<Session>();

	/**
	 * @return 本线程的 Session，没有时新开一个
	 */
	public static Session currentSession() {
		Session s = session.get();
		if (s == null) {
			s = sessionFactory.openSession();
			session.set(s);
		}
		return s;
	}

	public static void closeSession() {
		Session s = session.get();
		session.set(null);
		if (s != null) {
			s.close();
		}
	}
}
