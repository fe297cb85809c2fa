/*
 * Saves and reads live-report log rows through Hibernate. addLogInfo takes a new key from PKMgr,
 * saves the entity in a transaction and returns 0 or -1, while getLogInfo runs a time-range HQL
 * query. Each method closes the current session in finally.
 */
package com.garvavia.DB.soms.live.liveLog;

import com.garvavia.DB.common.HibernateUtil;
import com.garvavia.DB.common.pk.PKMgr;
import com.garvavia.common.Logger;

import java.sql.Timestamp;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * 直播报表日志数据操作类
 */
public class LiveLogMgr {

	/**
	 * 添加日志信息
	 * @param logInfo -- 日志详细信息
	 * @return 正常：0；异常：-1
	 */
	public int addLogInfo(LiveLogInfo logInfo) {
		int nRet = -1;
		// The key is drawn before the transaction opens, so a failed save still uses up that id.
		int nLogId = PKMgr.getNextId("soms4_live_log");
		Session session = HibernateUtil.currentSession();
		Transaction ts = null;
		try {
			ts = session.beginTransaction();
			logInfo.setLogId((long) nLogId);
			session.save(logInfo);
			ts.commit();
			nRet = 0;
		} catch (Exception e) {
			// ts stays null if beginTransaction itself throws, so rollback runs only once a
			// transaction exists.
			if (ts != null) {
				ts.rollback();
			}
			e.printStackTrace();
			Logger.log("添加直播日志失败: " + e.getMessage(), 2);
		} finally {
			HibernateUtil.closeSession();
		}
		return nRet;
	}

	
	/**
	 * 获取日志信息
	 * @param startTime -- 起始时间
	 * @param endTime -- 结束时间
	 * @return 正常：日志记录信息列表；异常：null
	 */
	public List<LiveLogInfo> getLogInfo(Timestamp startTime, Timestamp endTime) {
		List<LiveLogInfo> list = null;
		Session session = HibernateUtil.currentSession();
		try {
			Query query = session.createQuery(" from LiveLogInfo " +
					"where time >= :startTime and time <= :endTime");
			query.setTimestamp("startTime", startTime);
			query.setTimestamp("endTime", endTime);
			list = query.list();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("获取直播频道日志失败: " + e.getMessage(), 2);
		} finally {
			HibernateUtil.closeSession();
		}
		return list;
	}
}
