/*
 * Gives a thread its own session and transaction, separate from HibernateUtil's slot but opened
 * from the same factory. Callers run beginTransaction, do their work on currentSession, then
 * commitTransaction or rollbackTransaction, and finally closeSession.
 */
package com.garvavia.DB.common;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * 调用方控制事务：本线程的 Session 和事务，与 HibernateUtil 的分开
 */
public class HibernateSessionUtil {

	private static final ThreadLocal<Session> session = new ThreadLocal<Session>();
	private static final ThreadLocal<Transaction> transaction = new ThreadLocal<Transaction>();

	public static Session currentSession() {
		Session s = session.get();
		if (s == null) {
			s = HibernateUtil.sessionFactory.openSession();
			session.set(s);
		}
		return s;
	}

	/**
	 * 开始事务，已有未结束的事务时沿用
	 */
	public static void beginTransaction() {
		if (transaction.get() == null) {
			transaction.set(currentSession().beginTransaction());
		}
	}

	public static void commitTransaction() {
		Transaction ts = transaction.get();
		// The slot is cleared before commit, so a failed commit leaves no stale transaction for
		// the next beginTransaction.
		transaction.set(null);
		if (ts != null) {
			ts.commit();
		}
	}

	public static void rollbackTransaction() {
		Transaction ts = transaction.get();
		transaction.set(null);
		if (ts != null) {
			ts.rollback();
		}
	}

	public static void closeSession() {
		Session s = session.get();
		// Both slots are cleared without a commit or rollback, so any open transaction must be
		// ended before this call.
		session.set(null);
		transaction.set(null);
		if (s != null) {
			s.close();
		}
	}
}
