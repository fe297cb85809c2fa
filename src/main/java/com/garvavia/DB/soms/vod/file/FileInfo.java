/*
 * Serializable bean for one on-demand media file, mapped through Hibernate. It holds ids and
 * names, the catalog and storage mount the file belongs to, its path relative to that mount, and
 * many numeric state and metadata fields. FileMgr saves it and returns its file_id.
 * DBFileInfoThread joins mountInfo.base_path to file_path to ask the mount group's UMS to cut the
 * file, and the outcome is then recorded as cut_state. Almost every field is boxed, so an unset
 * value is null rather than 0.
 */
package com.garvavia.DB.soms.vod.file;

import com.garvavia.DB.cdn.mount.MountInfo;
import com.garvavia.DB.soms.vod.catalog.CatalogInfo;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * 点播文件
 */
public class FileInfo implements Serializable {
	/**
	 * FileMgr.addFileInfo returns whatever this holds after save and commit, so by that point it
	 * must be set, either by the caller or by the id mapping.
	 */
	private Integer file_id;
	/**
	 * Another file's id, held as a plain Integer instead of a FileInfo reference, so no related
	 * object is loaded.
	 */
	private Integer parent_file_id;
	private String file_name;
	private String file_alias;
	private CatalogInfo catalogInfo;//所属目录
	/**
	 * DBFileInfoThread reads server_group.server_group_id and base_path through this field; a
	 * missing mount or group throws inside its try block, and the file is then recorded with state
	 * 1.
	 */
	private MountInfo mountInfo;//所在存储点
	/**
	 * Appended to base_path with nothing in between, so one of the two must supply the separator;
	 * base "/data/" and path "a.mp4" give "/data/a.mp4".
	 */
	private String file_path;//相对存储点的路径
	private Integer upload_state;
	private Integer if_drm;
	private Integer cp_id;
	private Integer duration;
	private Integer band_width;
	/**
	 * As an Integer, the size is capped at 2147483647, in whatever unit it is counted.
	 */
	private Integer file_size;
	private Integer file_type;
	private Integer file_state;
	/**
	 * start_time and end_time are Integers, unlike the Date fields scheme_startTime and
	 * scheme_endTime below.
	 */
	private Integer start_time;
	private Integer end_time;
	private Integer if_segment;
	private Integer real_id;
	private Integer p2p_id;
	private String guid_1;
	private String guid_2;
	private String guid_3;
	private String guid_4;
	private String guid_5;
	private String guid_9;
	/**
	 * A java.util.Date, while record_time is a java.sql.Timestamp.
	 */
	private Date scheme_startTime;
	private Date scheme_endTime;
	/**
	 * A String user id, matching the String userId fields in the JSON beans.
	 */
	private String file_owner;//用户ID
	private String file_owner_name;//用户名
	private Timestamp record_time;
	private String vod_format;
	private String vod_width_height;
	/**
	 * DBFileInfoThread passes 2 to updateFileInfoState when the UMS replies "1", and 1 for any
	 * other reply or for an exception.
	 */
	private Integer cut_state;//切片状态：-1 未切，1 失败，2 成功

	public Integer getFile_id() {
		return file_id;
	}

	public void setFile_id(Integer file_id) {
		this.file_id = file_id;
	}

	public Integer getParent_file_id() {
		return parent_file_id;
	}

	public void setParent_file_id(Integer parent_file_id) {
		this.parent_file_id = parent_file_id;
	}

	public String getFile_name() {
		return file_name;
	}

	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}

	public String getFile_alias() {
		return file_alias;
	}

	public void setFile_alias(String file_alias) {
		this.file_alias = file_alias;
	}

	public CatalogInfo getCatalogInfo() {
		return catalogInfo;
	}

	public void setCatalogInfo(CatalogInfo catalogInfo) {
		this.catalogInfo = catalogInfo;
	}

	public MountInfo getMountInfo() {
		return mountInfo;
	}

	public void setMountInfo(MountInfo mountInfo) {
		this.mountInfo = mountInfo;
	}

	public String getFile_path() {
		return file_path;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}

	public Integer getUpload_state() {
		return upload_state;
	}

	public void setUpload_state(Integer upload_state) {
		this.upload_state = upload_state;
	}

	public Integer getIf_drm() {
		return if_drm;
	}

	public void setIf_drm(Integer if_drm) {
		this.if_drm = if_drm;
	}

	public Integer getCp_id() {
		return cp_id;
	}

	public void setCp_id(Integer cp_id) {
		this.cp_id = cp_id;
	}

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public Integer getBand_width() {
		return band_width;
	}

	public void setBand_width(Integer band_width) {
		this.band_width = band_width;
	}

	public Integer getFile_size() {
		return file_size;
	}

	public void setFile_size(Integer file_size) {
		this.file_size = file_size;
	}

	public Integer getFile_type() {
		return file_type;
	}

	public void setFile_type(Integer file_type) {
		this.file_type = file_type;
	}

	public Integer getFile_state() {
		return file_state;
	}

	public void setFile_state(Integer file_state) {
		this.file_state = file_state;
	}

	public Integer getStart_time() {
		return start_time;
	}

	public void setStart_time(Integer start_time) {
		this.start_time = start_time;
	}

	public Integer getEnd_time() {
		return end_time;
	}

	public void setEnd_time(Integer end_time) {
		this.end_time = end_time;
	}

	public Integer getIf_segment() {
		return if_segment;
	}

	public void setIf_segment(Integer if_segment) {
		this.if_segment = if_segment;
	}

	public Integer getReal_id() {
		return real_id;
	}

	public void setReal_id(Integer real_id) {
		this.real_id = real_id;
	}

	public Integer getP2p_id() {
		return p2p_id;
	}

	public void setP2p_id(Integer p2p_id) {
		this.p2p_id = p2p_id;
	}

	public String getGuid_1() {
		return guid_1;
	}

	public void setGuid_1(String guid_1) {
		this.guid_1 = guid_1;
	}

	public String getGuid_2() {
		return guid_2;
	}

	public void setGuid_2(String guid_2) {
		this.guid_2 = guid_2;
	}

	public String getGuid_3() {
		return guid_3;
	}

	public void setGuid_3(String guid_3) {
		this.guid_3 = guid_3;
	}

	public String getGuid_4() {
		return guid_4;
	}

	public void setGuid_4(String guid_4) {
		this.guid_4 = guid_4;
	}

	public String getGuid_5() {
		return guid_5;
	}

	public void setGuid_5(String guid_5) {
		this.guid_5 = guid_5;
	}

	public String getGuid_9() {
		return guid_9;
	}

	public void setGuid_9(String guid_9) {
		this.guid_9 = guid_9;
	}

	public Date getScheme_startTime() {
		return scheme_startTime;
	}

	public void setScheme_startTime(Date scheme_startTime) {
		this.scheme_startTime = scheme_startTime;
	}

	public Date getScheme_endTime() {
		return scheme_endTime;
	}

	public void setScheme_endTime(Date scheme_endTime) {
		this.scheme_endTime = scheme_endTime;
	}

	public String getFile_owner() {
		return file_owner;
	}

	public void setFile_owner(String file_owner) {
		this.file_owner = file_owner;
	}

	public String getFile_owner_name() {
		return file_owner_name;
	}

	public void setFile_owner_name(String file_owner_name) {
		this.file_owner_name = file_owner_name;
	}

	public Timestamp getRecord_time() {
		return record_time;
	}

	public void setRecord_time(Timestamp record_time) {
		this.record_time = record_time;
	}

	public String getVod_format() {
		return vod_format;
	}

	public void setVod_format(String vod_format) {
		this.vod_format = vod_format;
	}

	public String getVod_width_height() {
		return vod_width_height;
	}

	public void setVod_width_height(String vod_width_height) {
		this.vod_width_height = vod_width_height;
	}

	public Integer getCut_state() {
		return cut_state;
	}

	public void setCut_state(Integer cut_state) {
		this.cut_state = cut_state;
	}
}
