/*
 * Returns the catalog rows that match an HQL predicate appended after "where", run on the thread
 * session, which is closed in finally.
 */
package com.garvavia.DB.soms.vod.catalog;

import com.garvavia.DB.common.HibernateUtil;
import com.garvavia.common.Logger;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

/**
 * 点播目录数据操作类
 */
public class CatalogMgr {

	/**
	 * @param condition HQL 条件，接在 where 后面
	 * @return 符合条件的目录；异常时为空列表
	 */
	public List<CatalogInfo> getCatalogList(String condition) {
		List<CatalogInfo> list = new ArrayList<CatalogInfo>();
		Session session = HibernateUtil.currentSession();
		try {
			// For example, "1 = 1" gives "from CatalogInfo where 1 = 1", which returns every row;
			// an empty condition leaves a bare "where" that fails to parse and ends in the empty
			// list.
			list = session.createQuery("from CatalogInfo where " + condition).list();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("获取目录失败: " + e.getMessage(), 2);
		} finally {
			HibernateUtil.closeSession();
		}
		return list;
	}
}
