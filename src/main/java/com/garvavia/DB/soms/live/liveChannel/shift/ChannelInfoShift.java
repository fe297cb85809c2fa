package com.garvavia.DB.soms.live.liveChannel.shift;

/** 
 * 直播频道与顺延频道中间类
 */
public class ChannelInfoShift implements java.io.Serializable {

	/**
	 * Only the five stream strings and the two time strings start as empty strings, so their
	 * getters return "" until set. The id fields and channel_mountPath start as null.
	 */
	private Integer channel_id;
	private Integer channel_mount_id;//所属部门
	private String  channel_mountPath;//顺延中的所属部门
	/**
	 * The High and Low fields form parallel pairs, one for each stream. Each path, duration and
	 * type is stored and read on its own, so a change to one quality does not touch the other.
	 */
	private String channel_programPathHigh = "";// 高清流
	private String channel_programPathLow = "";// 标清流
	private String channel_durationHigh = "";// 0表示无时限
	private String channel_durationLow = "";// 0表示无时限
	/**
	 * This is a boxed Integer, so a setter can still store null over the default 0. Callers that
	 * compare it with the codes above should allow for that.
	 */
	private Integer LiveTypeHigh = 0;//点播类型 0=不点播 1=多个点播 2=循环点播 3=顺序点播中间用;隔开
	private Integer LiveTypeLow = 0;//点播类型 0=不点播 1=多个点播  2=循环点播 3=顺序点播中间用;隔开
	private String channel_create_time = "";//频道生成时间
	private String record_time = "";//频道录制时间
	
	/**
	 * @return the channel_durationHigh
	 */
	public String getChannel_durationHigh() {
		return channel_durationHigh;
	}
	/**
	 * @param channel_durationHigh the channel_durationHigh to set
	 */
	public void setChannel_durationHigh(String channel_durationHigh) {
		this.channel_durationHigh = channel_durationHigh;
	}
	/**
	 * @return the channel_durationLow
	 */
	public String getChannel_durationLow() {
		return channel_durationLow;
	}
	/**
	 * @param channel_durationLow the channel_durationLow to set
	 */
	public void setChannel_durationLow(String channel_durationLow) {
		this.channel_durationLow = channel_durationLow;
	}
	/**
	 * @return the channel_id
	 */
	public Integer getChannel_id() {
		return channel_id;
	}
	/**
	 * @param channel_id the channel_id to set
	 */
	public void setChannel_id(Integer channel_id) {
		this.channel_id = channel_id;
	}
	/**
	 * @return the channel_mount_id
	 */
	public Integer getChannel_mount_id() {
		return channel_mount_id;
	}
	/**
	 * @param channel_mount_id the channel_mount_id to set
	 */
	public void setChannel_mount_id(Integer channel_mount_id) {
		this.channel_mount_id = channel_mount_id;
	}
	/**
	 * @return the channel_mountPath
	 */
	public String getChannel_mountPath() {
		return channel_mountPath;
	}
	/**
	 * @param channel_mountPath the channel_mountPath to set
	 */
	public void setChannel_mountPath(String channel_mountPath) {
		this.channel_mountPath = channel_mountPath;
	}
	/**
	 * @return the channel_programPathHigh
	 */
	public String getChannel_programPathHigh() {
		return channel_programPathHigh;
	}
	/**
	 * @param channel_programPathHigh the channel_programPathHigh to set
	 */
	public void setChannel_programPathHigh(String channel_programPathHigh) {
		this.channel_programPathHigh = channel_programPathHigh;
	}
	/**
	 * @return the channel_programPathLow
	 */
	public String getChannel_programPathLow() {
		return channel_programPathLow;
	}
	/**
	 * @param channel_programPathLow the channel_programPathLow to set
	 */
	public void setChannel_programPathLow(String channel_programPathLow) {
		this.channel_programPathLow = channel_programPathLow;
	}
	
	/**
	 * @return the liveTypeHigh
	 */
	public Integer getLiveTypeHigh() {
		return LiveTypeHigh;
	}
	/**
	 * @param liveTypeHigh the liveTypeHigh to set
	 */
	public void setLiveTypeHigh(Integer liveTypeHigh) {
		// The field name starts with a capital letter, but the accessors use the liveTypeHigh
		// property name. Anything that maps by property goes through these methods.
		LiveTypeHigh = liveTypeHigh;
	}
	/**
	 * @return the liveTypeLow
	 */
	public Integer getLiveTypeLow() {
		return LiveTypeLow;
	}
	/**
	 * @param liveTypeLow the liveTypeLow to set
	 */
	public void setLiveTypeLow(Integer liveTypeLow) {
		LiveTypeLow = liveTypeLow;
	}
	/**
	 * @return the channel_create_time
	 */
	public String getChannel_create_time() {
		return channel_create_time;
	}
	/**
	 * @param channel_create_time the channel_create_time to set
	 */
	public void setChannel_create_time(String channel_create_time) {
		this.channel_create_time = channel_create_time;
	}
	/**
	 * @return the record_time
	 */
	public String getRecord_time() {
		return record_time;
	}
	/**
	 * @param record_time the record_time to set
	 */
	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}
	
	
}
