/*
 * Loads one storage mount by primary key on HibernateUtil's thread session and closes that session
 * in finally, so every call starts with a fresh session.
 */
package com.garvavia.DB.cdn.mount;

import com.garvavia.DB.common.HibernateUtil;
import com.garvavia.common.Logger;

import org.hibernate.Session;

/**
 * 存储点数据操作类
 */
public class MountMgr {

	/**
	 * @return 该ID的存储点；没有或异常时为 null
	 */
	public MountInfo getPublicNodeInfo(Integer server_mount_id) {
		MountInfo mountInfo = null;
		Session session = HibernateUtil.currentSession();
		try {
			mountInfo = (MountInfo) session.get(MountInfo.class, server_mount_id);
		} catch (Exception e) {
			// The error is logged and swallowed, so callers get null both for a missing row and
			// for a failure.
			e.printStackTrace();
			Logger.log("获取存储点失败: " + e.getMessage(), 2);
		} finally {
			HibernateUtil.closeSession();
		}
		return mountInfo;
	}
}
