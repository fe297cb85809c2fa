/*
 * Reads server data through HibernateUtil's thread session: one method lists a group's servers
 * through HQL, and the other loads a server's access addresses by id. Each call closes the session
 * in finally, and a failure is logged and turned into an empty list or null.
 */
package com.garvavia.DB.cdn.server;

import com.garvavia.DB.cdn.accessMethods.AccessMethodsInfo;
import com.garvavia.DB.common.HibernateUtil;
import com.garvavia.common.Logger;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * 服务器数据操作类
 */
public class ServerMgr {

	/**
	 * @return 服务器组中的服务器，按服务器ID排序；异常时为空列表
	 */
	public List<ServerInfo> getServerInfoList(int server_group_id) {
		List<ServerInfo> list = new ArrayList<ServerInfo>();
		Session session = HibernateUtil.currentSession();
		try {
			// The group id is bound as a named parameter instead of being spliced into the text,
			// and ordering by server_id keeps the list order the same between calls.
			Query query = session.createQuery("from ServerInfo where server_group.server_group_id = :groupId order by server_id");
			query.setInteger("groupId", server_group_id);
			list = query.list();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("获取服务器列表失败: " + e.getMessage(), 2);
		} finally {
			HibernateUtil.closeSession();
		}
		return list;
	}

	/**
	 * @param clientIp 客户端地址
	 * @param server_id 服务器ID
	 * @param serverIp 服务器地址
	 * @return 该服务器的访问方式；没有或异常时为 null
	 */
	public static AccessMethodsInfo getAccessMethod(String clientIp, Integer server_id, String serverIp) {
		AccessMethodsInfo info = null;
		Session session = HibernateUtil.currentSession();
		try {
			// AccessMethodsInfo is keyed by the server's own id, so a server has at most one
			// access record.
			info = (AccessMethodsInfo) session.get(AccessMethodsInfo.class, server_id);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("获取访问方式失败: " + e.getMessage(), 2);
		} finally {
			HibernateUtil.closeSession();
		}
		return info;
	}
}
