/*
 * Asks the UMS of a source server group to record part of a live stream, and returns whatever UMS
 * sends back. recordLive builds one BV_UMSCMD RecordLive GET URL and fetches it with DownloadURL.
 * The host for that URL comes from getUmsAddress, which takes the last server listed for the group
 * and reads the HTTP address and UMS port from that server's access method.
 */
package com.garvavia.livems.live;

import com.garvavia.DB.cdn.accessMethods.AccessMethodsInfo;
import com.garvavia.DB.cdn.server.ServerInfo;
import com.garvavia.DB.cdn.server.ServerMgr;
import com.garvavia.common.DownloadURL;
import com.garvavia.common.Logger;
import com.garvavia.live4g.mgr.ChannelMgrJson;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 直播录制：请 UMS 把一段直播存成文件
 */
public class RecordLiveMgr {

	/**
	 * 请源服务器组的 UMS 录制 mountName 从 startTime 起 length 秒的直播
	 * @param path 目标存储点的基本路径
	 * @return UMS 的应答（码率加换行，如 "1000k\n"）；没有录制或请求失败时为 ""
	 */
	public String recordLive(String mountName, Timestamp startTime, int length, String path,
			String serverGroupId, String destGroupId, String ftpPath, Integer catalogId) {
		// Stays "" when building the URL or the request throws, so a failed request looks the same
		// to callers as UMS recording nothing.
		String ret = "";
		try {
			// serverGroupId must be numeric, or parseInt throws and the catch below handles it.
			// Text values are UTF-8 URL-encoded, while the group ids and catalogId are appended as
			// they are, so a null catalogId is sent as "null".
			String url = getUmsAddress(Integer.parseInt(serverGroupId))
					+ "/BV_UMSCMD?function=RecordLive&MountName=" + URLEncoder.encode(mountName, "UTF-8")
					+ "&StartTime=" + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startTime), "UTF-8")
					+ "&Length=" + length
					+ "&Path=" + URLEncoder.encode(path, "UTF-8")
					+ "&SrcGroupId=" + serverGroupId
					+ "&DestGroupId=" + destGroupId
					+ "&FtpPath=" + URLEncoder.encode(ftpPath, "UTF-8")
					+ "&CatalogId=" + catalogId
					+ "&" + ChannelMgrJson.getAuthString();
			ret = new DownloadURL().downloadUrl(url, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("录制直播失败: " + e.getMessage(), 2);
		}
		return ret;
	}

	/**
	 * @return 服务器组中最后一台服务器的 UMS 地址，如 http://127.0.0.1:8090
	 */
	public static String getUmsAddress(int serverGroupId) {
		ServerInfo serverM = null;
		// Only the last element survives the loop. An empty list leaves serverM null, and the call
		// below then throws NullPointerException.
		for (ServerInfo obj : new ServerMgr().getServerInfoList(serverGroupId)) {
			serverM = obj;
		}
		AccessMethodsInfo accessMethodInfo = ServerMgr.getAccessMethod("127.0.0.1",
				serverM.getServer_id(), "127.0.0.1");
		return "http://" + accessMethodInfo.getHttp_address() + ":" + accessMethodInfo.getUmsport();
	}
}
