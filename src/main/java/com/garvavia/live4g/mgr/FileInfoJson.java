/*
 * Flattened view of a recorded file for clients. It holds plain ids, names, a URL, a picture
 * reference and times rather than FileInfo's nested catalog and mount objects.
 */
package com.garvavia.live4g.mgr;

import java.sql.Timestamp;

/**
 * 返回给客户端的录制文件信息
 */
public class FileInfoJson {
	private Integer fileId;
	private String fileName;
	/**
	 * A Timestamp, while startTime and endTime below are already-formatted Strings, so only this
	 * field needs a date processor when written as JSON.
	 */
	private Timestamp createDate;
	private String channelName;
	/**
	 * A String here, unlike the int channelId in ChannelInfoJson, so callers must convert when
	 * copying between the two.
	 */
	private String channelId;
	private String fileUrl;
	private String pic;
	private String userId;
	private String userName;
	private String startTime;
	private String endTime;

	public Integer getFileId() {
		return fileId;
	}

	public void setFileId(Integer fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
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

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
