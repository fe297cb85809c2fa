/*
 * Mutable bean that describes one live channel, both as in-memory state and in JSON replies: its
 * identity, play and push addresses, the streaming user, mount names, server group and connection
 * details. The primitive int fields default to 0, so a new object reads as channel 0, not muted
 * and idle, while String and Date fields start as null.
 */
package com.garvavia.live4g.mgr;

import java.util.Date;

/**
 * 返回给客户端的频道信息，也是内存中的频道状态
 */
public class ChannelInfoJson {
	private int channelId;
	private String channelName;
	private String keyImg;//直播截图
	/**
	 * Only the value 1 is given meaning, so the default 0 counts as not muted.
	 */
	private int mute;//1 静音
	private String playUrl;
	private String hlsUrl;
	private Date startTime;//开始直播时间
	/**
	 * Only 0 and 1 have a stated meaning; nothing here rejects other values.
	 */
	private int status;//0 空闲，1 直播中
	private String userId;
	private String userName;
	private String pushUrl;
	private String appName;
	/**
	 * mountName and dbMountName can differ, so code that talks to UMS and code that queries the
	 * database must each read its own field.
	 */
	private String mountName;//UMS 中的挂载名
	private String dbMountName;//数据库中的挂载名
	/**
	 * A plain int, so an unassigned group reads as 0.
	 */
	private int serverGroupId;//源服务器组
	private String ip;
	/**
	 * port and bps are Strings while the ids are ints, so they pass through as text with no
	 * numeric check.
	 */
	private String port;
	private String bps;

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getKeyImg() {
		return keyImg;
	}

	public void setKeyImg(String keyImg) {
		this.keyImg = keyImg;
	}

	public int getMute() {
		return mute;
	}

	public void setMute(int mute) {
		this.mute = mute;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public String getHlsUrl() {
		return hlsUrl;
	}

	public void setHlsUrl(String hlsUrl) {
		this.hlsUrl = hlsUrl;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPushUrl() {
		return pushUrl;
	}

	public void setPushUrl(String pushUrl) {
		this.pushUrl = pushUrl;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getMountName() {
		return mountName;
	}

	public void setMountName(String mountName) {
		this.mountName = mountName;
	}

	public String getDbMountName() {
		return dbMountName;
	}

	public void setDbMountName(String dbMountName) {
		this.dbMountName = dbMountName;
	}

	public int getServerGroupId() {
		return serverGroupId;
	}

	public void setServerGroupId(int serverGroupId) {
		this.serverGroupId = serverGroupId;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getBps() {
		return bps;
	}

	public void setBps(String bps) {
		this.bps = bps;
	}
}
