/*
 * Serializable bean for one live-stream log entry: the channel, whether streaming started or
 * stopped, the mac, the time, and the user along with a message.
 */
package com.garvavia.DB.soms.live.liveLog;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 直播日志
 */
public class LiveLogInfo implements Serializable {
	/**
	 * A Long id, wider than the Integer ids used by the other beans.
	 */
	private Long logId;
	private Integer channelId;//频道ID
	/**
	 * Boxed, so null is possible as well as the two values listed.
	 */
	private Integer function;//1 开始直播，0 停止直播
	private String mac;
	private Timestamp time;
	private String userName;
	private String message;
	/**
	 * The user id is a String here, the same as FileInfo.file_owner.
	 */
	private String userId;

	public Long getLogId() {
		return logId;
	}

	public void setLogId(Long logId) {
		this.logId = logId;
	}

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public Integer getFunction() {
		return function;
	}

	public void setFunction(Integer function) {
		this.function = function;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public Timestamp getTime() {
		return time;
	}

	public void setTime(Timestamp time) {
		this.time = time;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
