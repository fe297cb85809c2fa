/*
 * Keeps the process-wide list of live channels as JSON-ready records and drives their lifecycle:
 * claim, stop, status and mute changes. initChannelList rebuilds the list from the database, and
 * every other method finds entries in it by channel id. The static accessMethodInfo, set while the
 * list is built, feeds getUmsInterFaceUrl. getAuthString signs both that URL and each claimed
 * channel's push URL. AutoRecordThread, CheckMountStatusThread and FileMgrJson read the same list,
 * so changes here are seen by them.
 */
package com.garvavia.live4g.mgr;

import com.garvavia.DB.cdn.accessMethods.AccessMethodsInfo;
import com.garvavia.DB.cdn.server.ServerInfo;
import com.garvavia.DB.cdn.server.ServerMgr;
import com.garvavia.DB.soms.live.liveChannel.ChannelInfo;
import com.garvavia.DB.soms.live.liveChannel.ChannelMgr;
import com.garvavia.common.AppTools;
import com.garvavia.common.Md5;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChannelMgrJson {
	/**
	 * Shared by all callers and replaced as a whole by initChannelList or setChannelList. Entries
	 * are changed in place by the methods below.
	 */
	private static List<ChannelInfoJson> channelList = new ArrayList<ChannelInfoJson>();
	private static AccessMethodsInfo accessMethodInfo;

	/**
	 * Needs accessMethodInfo to be set, by initChannelList with at least one listed channel or by
	 * the setter; otherwise the dereference throws.
	 */
	public static String getUmsInterFaceUrl() {
		return "http://" + accessMethodInfo.getHttp_address() + ":"
				+ accessMethodInfo.getUmsport()
				+ "/BV_UMSCMD?function=ControlPublish&" + getAuthString();

	}

	public static List<ChannelInfoJson> getChannelList() {
		return channelList;
	}

	public static AccessMethodsInfo getAccessMethodInfo() {
		return accessMethodInfo;
	}

	public static void setAccessMethodInfo(AccessMethodsInfo accessMethodInfo) {
		ChannelMgrJson.accessMethodInfo = accessMethodInfo;
	}

	public static void setChannelList(List<ChannelInfoJson> channelList) {
		ChannelMgrJson.channelList = channelList;
	}

	public void initChannelList() {

		ChannelMgr channelMgr = new ChannelMgr();
		ServerMgr serverMgrM = new ServerMgr();
		List<ChannelInfo> list = channelMgr.getAllChannelList();
		channelList = new ArrayList<ChannelInfoJson>();

		for (ChannelInfo channelInfo : list) {

			ServerInfo serverM = null;

			int nPubServerGroupId = channelInfo.getPub_server_group();// 推流的服务器组
			// Channels with no push server group (0 or less), or whose group has no server, are
			// left out of the list entirely.
			if (nPubServerGroupId > 0) {

				// The loop keeps only the last server of the group. When the list is empty,
				// serverM stays null and the channel is skipped.
				List<ServerInfo> serverListM = serverMgrM
						.getServerInfoList(nPubServerGroupId);
				for (ServerInfo obj : serverListM) {
					serverM = obj;

				}
				if (serverM == null) {
					continue;
				}

				// Overwrites the shared static field for each listed channel, so after the loop it
				// holds the access method of the last one.
				accessMethodInfo = ServerMgr.getAccessMethod("127.0.0.1",
						serverM.getServer_id(), "127.0.0.1");

				String bps = "1000k";

				// The RTMP address is built from the access method's MMS address and UMS port, the
				// channel's publish app, and the mount name with "_tzwj_" and the bitrate
				// appended. The pushed mount name set below uses the same suffix.
				String playUrl = "rtmp://"
						+ accessMethodInfo.getMms_address()
						+ ":"
						+ accessMethodInfo.getUmsport()
						+ "/"
						+ channelInfo.getLive_pub()
						+ "/"
						+ channelInfo.getChannel_mount_name() + "_tzwj_" + bps;

				// The HLS address uses the same host and port but puts the bitrate in its own path
				// segment under the plain mount name.
				String hlsUrl = "http://" + accessMethodInfo.getMms_address()
						+ ":" + accessMethodInfo.getUmsport() + "/"
						+ channelInfo.getLive_pub() + "/"
						+ channelInfo.getChannel_mount_name() + "/" + bps
						+ "/" + "tzwj_video.m3u8";

				ChannelInfoJson jsonInfo = new ChannelInfoJson();
				jsonInfo.setChannelId(channelInfo.getChannel_id());// 数据库中通道ID
				jsonInfo.setChannelName(channelInfo.getChannel_name());

				jsonInfo.setKeyImg("");
				jsonInfo.setMute(0);
				jsonInfo.setPlayUrl(playUrl);
				jsonInfo.setHlsUrl(hlsUrl);
				jsonInfo.setStartTime(null);
				jsonInfo.setStatus(0);
				jsonInfo.setUserId("");
				jsonInfo.setUserName("");
				jsonInfo.setPushUrl("");

				jsonInfo.setAppName(channelInfo.getLive_pub());
				jsonInfo.setMountName(channelInfo.getChannel_mount_name()
						+ "_tzwj_" + bps);

				jsonInfo.setDbMountName(channelInfo.getChannel_mount_name());// 4g名称
				jsonInfo.setServerGroupId(nPubServerGroupId);// 源服务器组

				jsonInfo.setIp(accessMethodInfo.getMms_address());// 转码服务器地址
				jsonInfo.setPort(String.valueOf(accessMethodInfo.getUmsport()));// 转码服务器端口
				jsonInfo.setBps(bps);

				channelList.add(jsonInfo);

			}
		}
	}

	/**
	 * Only an idle entry (status 0) can be claimed. Claiming sets status 1, records the user,
	 * fetches a key image from UmsMgr, signs the push URL and stamps the start time. The loop does
	 * not break, so every idle entry with that id is claimed and the last one is returned. The
	 * method returns null when none is idle, and a non-numeric id throws from parseInt.
	 */
	public static synchronized ChannelInfoJson applicationChannle(String userId,
			String userName, String channelId) {
		ChannelInfoJson ret = null;
		UmsMgr umsMgr = new UmsMgr();
		int nChannelId;
		nChannelId = Integer.parseInt(channelId);
		for (ChannelInfoJson jsonInfo : channelList) {
			if (jsonInfo.getChannelId() == nChannelId
					&& jsonInfo.getStatus() == 0) {

				jsonInfo.setStatus(1);
				jsonInfo.setUserId(userId);
				jsonInfo.setUserName(userName);

				jsonInfo.setKeyImg(umsMgr.getLivePic(jsonInfo));

				jsonInfo.setPushUrl(jsonInfo.getPlayUrl() + "?"
						+ getAuthString());

				jsonInfo.setStartTime(new Date());
				ret = jsonInfo;
			}
		}
		return ret;
	}

	/**
	 * Unlike the claim, this is not synchronized and ignores the current status. The first
	 * matching entry has its recording saved through RecordMgr first, and is then reset to idle
	 * with its user and push URL cleared. Start time and key image are left as they are.
	 */
	public static ChannelInfoJson stopChannle(String userId, String userName,
			String channelId) {
		ChannelInfoJson ret = null;

		int nChannelId;
		nChannelId = Integer.parseInt(channelId);
		for (ChannelInfoJson jsonInfo : channelList) {
			if (jsonInfo.getChannelId() == nChannelId) {
				RecordMgr recordMgr = new RecordMgr();

				recordMgr.RecordFile(jsonInfo);

				jsonInfo.setStatus(0);
				jsonInfo.setUserId("");
				jsonInfo.setUserName("");
				jsonInfo.setPushUrl("");
				ret = jsonInfo;
				break;
			}
		}
		return ret;
	}

	/**
	 * Updates every entry with the id and returns the last one, or null if there is none.
	 */
	public static ChannelInfoJson setChannleStatus(int channelId,
			int nChannelStatus) {
		ChannelInfoJson ret = null;
		for (ChannelInfoJson jsonInfo : channelList) {
			if (jsonInfo.getChannelId() == channelId) {
				jsonInfo.setStatus(nChannelStatus);
				ret = jsonInfo;
			}
		}
		return ret;
	}

	public static ChannelInfoJson setChannleMute(int channelId, int nMuteStatus) {
		ChannelInfoJson ret = null;
		for (ChannelInfoJson jsonInfo : channelList) {
			if (jsonInfo.getChannelId() == channelId) {
				jsonInfo.setMute(nMuteStatus);
				ret = jsonInfo;
			}
		}
		return ret;
	}

	/**
	 * 
	 * @param channelId
	 * @param status
	 *            0--登出直播并断流
	 *            1--关闭实时转发(转发源流、停广告)---这是对单通道
	 *            2--开启实时转发(转发源流、停广告)---这是对单通道
	 *            3--关闭直播(停广告)----这是对所有通道
	 *            4--开启直播(停广告)---这是对所有户通道
	 *            5--静音
	 *            6--取消静音
	 * @return
	 */
	public static synchronized ChannelInfoJson controllerSetStatus(
			int channelId, int status) {
		// When several entries share the id, the last one is used. An unknown id returns null
		// before any UMS call.
		UmsMgr umsMgr = new UmsMgr();
		boolean success = false;
		ChannelInfoJson ret = null;
		for (ChannelInfoJson jsonInfo : channelList) {
			if (jsonInfo.getChannelId() == channelId) {
				ret = jsonInfo;
			}
		}
		if (ret == null) {
			return null;
		}

		switch (status) {
		case 0:
			// Publishing is turned off, then back on after a one-second pause, which ends the
			// current push and leaves the mount open for the next one. The entry is then stopped,
			// which saves its recording.
			success = umsMgr.setAllowPublish(ret.getAppName(),
					ret.getMountName(), "0");

			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			success = umsMgr.setAllowPublish(ret.getAppName(),
					ret.getMountName(), "1");
			ret = ChannelMgrJson.stopChannle(ret.getUserId(),
					ret.getUserName(), String.valueOf(channelId));

			break;
		case 1:

			// Cases 1 and 2 differ only in the flag sent to setAllowPlay; both leave the entry at
			// status 1.
			success = umsMgr.setAllowPlay(ret.getAppName(), ret.getMountName(),
					"1");
			ret = ChannelMgrJson.setChannleStatus(channelId, 1);

			break;
		case 2:

			success = umsMgr.setAllowPlay(ret.getAppName(), ret.getMountName(),
					"0");
			ret = ChannelMgrJson.setChannleStatus(channelId, 1);
			break;
		// Cases 3 and 4, and any status not listed, return the entry unchanged without calling
		// UMS.
		case 3:
			break;
		case 4:
			break;
		case 5:
			success = umsMgr.setMuteAudio(ret.getAppName(), ret.getMountName(),
					"1");
			ret = ChannelMgrJson.setChannleMute(channelId, 1);

			break;
		case 6:

			success = umsMgr.setMuteAudio(ret.getAppName(), ret.getMountName(),
					"0");
			ret = ChannelMgrJson.setChannleMute(channelId, 0);
			break;

		}
		return ret;
	}

	private static int nSeq = 1;

	public static synchronized String getAuthString() {

		Calendar calendar = Calendar.getInstance();
		int nMonth = calendar.get(Calendar.MONTH) + 1;
		int nDay = calendar.get(Calendar.DAY_OF_MONTH);
		int nHour = calendar.get(Calendar.HOUR_OF_DAY);
		int nMin = calendar.get(Calendar.MINUTE);
		int nSecond = calendar.get(Calendar.SECOND);

		// Seconds with every month counted as 30 days: month 3, day 5, 10:20:30 gives
		// (95)*86400+37230 = 8245230; the largest value fits in an int.
		long lTime = (nMonth * 30 + nDay) * 24 * 3600 + nHour * 3600 + nMin
				* 60 + nSecond;

		String sTime = lTime + "";

		// The sequence runs 2, 3, …, 9999, 0, 1 and is shared by all callers. It is kept
		// consistent because the method is synchronized.
		nSeq = (nSeq + 1) % 10000;

		Md5 md5 = new Md5();

		StringBuffer sAuth = new StringBuffer();
		// The token is "auth=", then two values from AppTools.createRandomNum around the time
		// string, then "@sequence@", then the MD5 of the time, a fixed string and the sequence.
		sAuth.append("auth=").append(AppTools.createRandomNum(4, 1))
				// 获得1个随机数
				.append(sTime).append(AppTools.createRandomNum(4, 1))
				// 获得1个随机数
				.append("@").append(nSeq).append("@")
				.append(md5.getMD5ofStr(sTime + "AUTH_SECRET" + nSeq));
		return sAuth.toString();

	}
}
