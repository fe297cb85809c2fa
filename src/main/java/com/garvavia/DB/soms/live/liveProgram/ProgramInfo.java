/*
 * Serializable bean for one live program: its name, place in the channel, encoding profile, source
 * file, timing and repeat settings. It holds the ChannelInfo, ProFileInfo and FileInfo objects
 * themselves rather than their ids. There are three constructors, and each field is exposed
 * through a getter/setter pair with no checks.
 */
package com.garvavia.DB.soms.live.liveProgram;

import com.garvavia.DB.soms.live.liveChannel.ChannelInfo;
import com.garvavia.DB.soms.live.proFile.ProFileInfo;
import com.garvavia.DB.soms.vod.file.FileInfo;

import java.sql.Timestamp;

/**
 * 直播节目
 */
public class ProgramInfo implements java.io.Serializable {

	/**
	 * Together with program_name, this is the only field the minimal constructor sets.
	 */
	private Integer program_id;
	private String program_name; // 节目名称
	private ChannelInfo channelInfo; // 频道信息 直播
	private Integer program_order; // 节目播放顺序
	private String if_drm; // 是否启用DRM
	private ProFileInfo proFileInfo; // 编码参数配置文件
	/**
	 * The value is stored as given; this class fixes no unit for it.
	 */
	private Integer time_long; // 节目时长
	private Timestamp start_time; // 节目定时开播时间
	/**
	 * The class does not check the code against the listed values, so any Integer, or null, is
	 * kept.
	 */
	private Integer play_type; // 播放类型 0 单次播放 1 按时间循环播放 2按天循环播放 3定时开播
	private FileInfo fileInfo; // 节目源文件
	private Integer save_plan_id; // 保存策略
	private Integer cycle; // 循环类型
	/**
	 * Several loop-point ids are held in one String; nothing in this class splits or checks it.
	 */
	private String cycle_ids; // 循环点id
	private String prog_desc; // 描述
	private String remote_address;//电视台播出地址
	/**
	 * program_tvid, tvName, remote_address, invalid and end_time are not taken by any constructor,
	 * so they can be set only through their setters.
	 */
	private String program_tvid;
	private String tvName;
	/**
	 * Every constructor leaves invalid at 0, since it is a primitive with an initializer; the
	 * reference fields not passed in stay null.
	 */
	private int invalid = 0;

	public String getProgram_tvid() {
		return program_tvid;
	}

	public void setProgram_tvid(String program_tvid) {
		this.program_tvid = program_tvid;
	}

	/** default constructor */
	public ProgramInfo() {
	}

	/** minimal constructor */
	public ProgramInfo(Integer program_id, String program_name) {
		this.program_id = program_id;
		this.program_name = program_name;
	}

	/** full constructor */
	public ProgramInfo(Integer program_id, String program_name,
			ChannelInfo channelInfo, Integer program_order, String if_drm,
			ProFileInfo proFileInfo, Integer time_long, Timestamp start_time,
			Integer play_type, FileInfo fileInfo, Integer save_plan_id,
			Integer cycle, String cycle_ids, String prog_desc) {
		// The full constructor copies its 14 arguments straight into fields without validation, so
		// a null argument stays null.
		this.program_id = program_id;
		this.program_name = program_name;
		this.channelInfo = channelInfo;
		this.program_order = program_order;
		this.if_drm = if_drm;
		this.proFileInfo = proFileInfo;
		this.time_long = time_long;
		this.start_time = start_time;
		this.play_type = play_type;
		this.fileInfo = fileInfo;
		this.save_plan_id = save_plan_id;
		this.cycle = cycle;
		this.cycle_ids = cycle_ids;
		this.prog_desc = prog_desc;
	}

	public Integer getProgram_id() {
		return this.program_id;
	}

	public void setProgram_id(Integer program_id) {
		this.program_id = program_id;
	}

	public String getProgram_name() {
		return this.program_name;
	}

	public void setProgram_name(String program_name) {
		this.program_name = program_name;
	}

	public ChannelInfo getChannelInfo() {
		return this.channelInfo;
	}

	public void setChannelInfo(ChannelInfo channelInfo) {
		this.channelInfo = channelInfo;
	}

	public Integer getProgram_order() {
		return this.program_order;
	}

	public void setProgram_order(Integer program_order) {
		this.program_order = program_order;
	}

	public String getIf_drm() {
		return this.if_drm;
	}

	public void setIf_drm(String if_drm) {
		this.if_drm = if_drm;
	}

	public ProFileInfo getProFileInfo() {
		return this.proFileInfo;
	}

	public void setProFileInfo(ProFileInfo proFileInfo) {
		this.proFileInfo = proFileInfo;
	}

	public Integer getTime_long() {
		return this.time_long;
	}

	public void setTime_long(Integer time_long) {
		this.time_long = time_long;
	}

	public Timestamp getStart_time() {
		return this.start_time;
	}

	public void setStart_time(Timestamp start_time) {
		this.start_time = start_time;
	}

	public Integer getPlay_type() {
		return this.play_type;
	}

	public void setPlay_type(Integer play_type) {
		this.play_type = play_type;
	}

	public FileInfo getFileInfo() {
		return this.fileInfo;
	}

	public void setFileInfo(FileInfo fileInfo) {
		this.fileInfo = fileInfo;
	}

	public Integer getSave_plan_id() {
		return this.save_plan_id;
	}

	public void setSave_plan_id(Integer save_plan_id) {
		this.save_plan_id = save_plan_id;
	}

	public Integer getCycle() {
		return this.cycle;
	}

	public void setCycle(Integer cycle) {
		this.cycle = cycle;
	}

	public String getCycle_ids() {
		return this.cycle_ids;
	}

	public void setCycle_ids(String cycle_ids) {
		this.cycle_ids = cycle_ids;
	}

	public String getProg_desc() {
		return this.prog_desc;
	}

	public void setProg_desc(String prog_desc) {
		this.prog_desc = prog_desc;
	}

	public String getRemote_address() {
		return remote_address;
	}

	public void setRemote_address(String remote_address) {
		this.remote_address = remote_address;
	}

	/**
	 * end_time is declared at the bottom of the class; field order does not affect access from
	 * methods.
	 */
	public Timestamp getEnd_time() {
		return end_time;
	}

	public void setEnd_time(Timestamp end_time) {
		this.end_time = end_time;
	}

	public String getTvName() {
		return tvName;
	}

	public void setTvName(String tvName) {
		this.tvName = tvName;
	}

	public int getInvalid() {
		return invalid;
	}

	public void setInvalid(int invalid) {
		this.invalid = invalid;
	}

	/**
	 * Left null by all three constructors until setEnd_time is called.
	 */
	private Timestamp end_time;// 节目定时结束时间
}
