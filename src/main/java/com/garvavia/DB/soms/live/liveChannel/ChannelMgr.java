/*
 * Lists every live channel through HQL ordered by channel_id, using HibernateUtil's thread session
 * and closing it in finally.
 */
package com.garvavia.DB.soms.live.liveChannel;

import com.garvavia.DB.common.HibernateUtil;
import com.garvavia.common.Logger;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

/**
 * 直播频道数据操作类
 */
public class ChannelMgr {

	/**
	 * @return 全部频道，按频道ID排序；异常时为空列表
	 */
	public List<ChannelInfo> getAllChannelList() {
		List<ChannelInfo> list = new ArrayList<ChannelInfo>();
		Session session = HibernateUtil.currentSession();
		try {
			list = session.createQuery("from ChannelInfo order by channel_id").list();
		} catch (Exception e) {
			e.printStackTrace();
			// The empty list built above is returned unchanged, so to a caller a failure looks the
			// same as having no channels.
			Logger.log("获取频道列表失败: " + e.getMessage(), 2);
		} finally {
			HibernateUtil.closeSession();
		}
		return list;
	}
}
