/*
 * Runs caller-supplied HQL to list files and inserts new files, each on HibernateUtil's thread
 * session, which is closed in finally. The insert wraps save in its own transaction and rolls back
 * on any failure.
 */
package com.garvavia.DB.soms.vod.file;

import com.garvavia.DB.common.HibernateUtil;
import com.garvavia.common.Logger;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * 点播文件数据操作类
 */
public class FileMgr {

	/**
	 * @param hql 调用方给出的完整 HQL
	 * @return 查询结果；异常时为空列表
	 */
	public List<FileInfo> getFileList(String hql) {
		List<FileInfo> list = new ArrayList<FileInfo>();
		Session session = HibernateUtil.currentSession();
		try {
			list = session.createQuery(hql).list();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("获取文件列表失败: " + e.getMessage(), 2);
		} finally {
			HibernateUtil.closeSession();
		}
		return list;
	}

	/**
	 * 添加文件信息
	 * @return 正常：文件ID；异常：-1
	 */
	public int addFileInfo(FileInfo fileInfo) {
		int nRet = -1;
		Session session = HibernateUtil.currentSession();
		Transaction ts = null;
		try {
			ts = session.beginTransaction();
			session.save(fileInfo);
			// A return of -1 comes only from the catch branch; any other value is the id held
			// after the commit.
			ts.commit();
			nRet = fileInfo.getFile_id();
		} catch (Exception e) {
			if (ts != null) {
				ts.rollback();
			}
			e.printStackTrace();
			Logger.log("添加文件失败: " + e.getMessage(), 2);
		} finally {
			HibernateUtil.closeSession();
		}
		return nRet;
	}
}
