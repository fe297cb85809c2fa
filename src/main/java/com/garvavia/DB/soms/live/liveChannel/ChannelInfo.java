/*
 * Holds one live channel's configuration as a serializable bean: identity and naming, the group
 * and server-group ids, the sy and ts server groups with their save directories, encoder, mount
 * and DRM connection settings, display metadata and state flags. The no-arg, five-argument and
 * long positional constructors each fill a different subset of fields. Every other field starts
 * null or at its declared default until a setter is called. The static int codes near the end are
 * class-level values for the live modes, kept apart from any instance's state.
 */
package com.garvavia.DB.soms.live.liveChannel;

import java.io.Serializable;
import java.sql.Timestamp;

public class ChannelInfo implements Serializable{
	private Integer channel_id;
	private String channel_name;
	private Integer channel_group_id;   //频道所属组的id
	private Integer pub_server_group;   //发布这个频道的服务器组
	private Integer pub_server_group_sy;//收益发布的服务器组
	private Integer pub_server_group_ts;//时移的服务器组
	/**
	 * Both directory fields start as the empty string, so a fresh object's getters return ""
	 * rather than null. The long constructor overwrites them with whatever it is given, null
	 * included.
	 */
	private String file_save_directory_sy="";
	private String file_save_directory_ts="";
	private String channel_mount_name;
	private Integer channel_type;
	private Integer upload_mount_id;
	private Integer profile_id;
	private String channel_desc;
	private Integer if_drm;
	private String drm_address;
	private Integer isPost;
	private Integer port;
	private String encoder_address;
	private String remote_mount_url;
	private String user_name;
	private String user_pwd;
	private String sub_server_groups;
	private String channel_author;
	private String channel_title;
	private String channel_bit;
	private String channel_rights;
	private String channel_tv_desc;
	private Integer program_list_type;
	private Integer channel_state;
	private Integer channel_switch;
	/**
	 * Starts at 0 after the no-arg and five-argument constructors. The long constructor replaces
	 * it with its if_refresh argument, which may be null.
	 */
	private Integer if_refresh = 0;
	private Timestamp record_time;    //录制周期
	private Integer stream_type;
	private String channel_show_name;
	private Integer is_chat_button;
	private String channel_logo_pic;
	/**
	 * This is a primitive int, unlike the neighbouring Integer flags, so it reads 0 rather than
	 * null until set, and its getter and setter cannot carry null.
	 */
	private int channel_if_checked;   //审核频道是否通过是管理员
	private String live_pub="";  //是否发布（创建）
	/**
	 * No constructor sets this field, so every new object starts at 100 until setChann_order is
	 * called.
	 */
	private Integer chann_order=100; //选台的顺序
	/**
	 * The four chann_ picture and streaming fields default to the empty string and are assigned
	 * only through their setters.
	 */
	private String chann_pic="";
	private String chann_streaming="";
	private String chann_streaming_rtmp="";
	private String chann_streaming_hls="";
	
	/**
	 * No constructor sets live_pub, so this returns "" until setLive_pub is called.
	 */
	public String getLive_pub() {
		return live_pub;
	}

	public void setLive_pub(String live_pub) {
		this.live_pub = live_pub;
	}

	/**
	 * Leaves every field null except those with declared defaults. The two directories, live_pub
	 * and the chann_ strings are "", if_refresh is 0, chann_order is 100 and channel_if_checked is
	 * 0.
	 */
	public ChannelInfo(){
		
	}
	/**
	 * Fills only id, name, type, drm_address and user_name. Everything else stays null or at its
	 * declared default, so a caller that later reads server groups, port or mount settings from
	 * such an object gets null.
	 */
	public ChannelInfo(Integer channel_id,String channel_name,Integer channel_type,String drm_address,String user_name){
		this.channel_id = channel_id;
		this.channel_name = channel_name;
		this.channel_type = channel_type;
		this.drm_address = drm_address;
		this.user_name = user_name;
	}
	/**
	 * Assigns its arguments to the same-named fields by position. Neighbouring parameters often
	 * share a type, such as the four leading Integer group ids or the long run of String metadata.
	 * Swapping two of them still compiles but stores each value in the wrong field. This
	 * constructor does not touch channel_show_name, is_chat_button, channel_logo_pic,
	 * channel_if_checked, live_pub, chann_order or the chann_ picture and streaming fields, which
	 * keep their defaults.
	 */
	public ChannelInfo(Integer channel_id, String channel_name,
			Integer channel_group_id, Integer pub_server_group, 
			Integer pub_server_group_sy,Integer pub_server_group_ts,
			String file_save_directory_sy,
			String file_save_directory_ts, String channel_mount_name,
			Integer channel_type, Integer upload_mount_id, Integer profile_id,
			String channel_desc, Integer if_drm, String drm_address,
			Integer isPost, Integer port, String encoder_address,
			String remote_mount_url, String user_name, String user_pwd,
			String sub_server_groups, String channel_author,
			String channel_title, String channel_bit, String channel_rights,
			String channel_tv_desc, Integer program_list_type,
			Integer channel_state, Integer channel_switch, Integer if_refresh,
			Timestamp record_time,Integer stream_type) {
		super();
		this.channel_id = channel_id;
		this.channel_name = channel_name;
		this.channel_group_id = channel_group_id;
		this.pub_server_group = pub_server_group;
		this.pub_server_group_sy = pub_server_group_sy;
		this.pub_server_group_ts = pub_server_group_ts;
		// An explicit null argument here replaces the "" default, so getFile_save_directory_sy and
		// getFile_save_directory_ts can return null after this constructor.
		this.file_save_directory_sy = file_save_directory_sy;
		this.file_save_directory_ts = file_save_directory_ts;
		this.channel_mount_name = channel_mount_name;
		this.channel_type = channel_type;
		this.upload_mount_id = upload_mount_id;
		this.profile_id = profile_id;
		this.channel_desc = channel_desc;
		this.if_drm = if_drm;
		this.drm_address = drm_address;
		this.isPost = isPost;
		this.port = port;
		this.encoder_address = encoder_address;
		this.remote_mount_url = remote_mount_url;
		this.user_name = user_name;
		this.user_pwd = user_pwd;
		this.sub_server_groups = sub_server_groups;
		this.channel_author = channel_author;
		this.channel_title = channel_title;
		this.channel_bit = channel_bit;
		this.channel_rights = channel_rights;
		this.channel_tv_desc = channel_tv_desc;
		this.program_list_type = program_list_type;
		this.channel_state = channel_state;
		this.channel_switch = channel_switch;
		this.if_refresh = if_refresh;
		this.record_time = record_time;
		this.stream_type = stream_type;
	}
	public Integer getChannel_id() {
		return channel_id;
	}
	public void setChannel_id(Integer channel_id) {
		this.channel_id = channel_id;
	}
	public String getChannel_name() {
		return channel_name;
	}
	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}

	public Integer getChannel_group_id() {
		return channel_group_id;
	}

	public void setChannel_group_id(Integer channel_group_id) {
		this.channel_group_id = channel_group_id;
	}

	public Integer getPub_server_group() {
		return pub_server_group;
	}
	public void setPub_server_group(Integer pub_server_group) {
		this.pub_server_group = pub_server_group;
	}
	public String getChannel_mount_name() {
		return channel_mount_name;
	}
	public void setChannel_mount_name(String channel_mount_name) {
		this.channel_mount_name = channel_mount_name;
	}
	public Integer getChannel_type() {
		return channel_type;
	}
	public void setChannel_type(Integer channel_type) {
		this.channel_type = channel_type;
	}
	public Integer getUpload_mount_id() {
		return upload_mount_id;
	}
	public void setUpload_mount_id(Integer upload_mount_id) {
		this.upload_mount_id = upload_mount_id;
	}
	public Integer getProfile_id() {
		return profile_id;
	}
	public void setProfile_id(Integer profile_id) {
		this.profile_id = profile_id;
	}
	public String getChannel_desc() {
		return channel_desc;
	}
	public void setChannel_desc(String channel_desc) {
		this.channel_desc = channel_desc;
	}
	
	public Integer getIf_drm() {
		return if_drm;
	}

	public void setIf_drm(Integer if_drm) {
		this.if_drm = if_drm;
	}

	public String getDrm_address() {
		return drm_address;
	}
	public void setDrm_address(String drm_address) {
		this.drm_address = drm_address;
	}
	public Integer getIsPost() {
		return isPost;
	}
	public void setIsPost(Integer isPost) {
		this.isPost = isPost;
	}
	public Integer getPort() {
		return port;
	}
	public void setPort(Integer port) {
		this.port = port;
	}
	public String getEncoder_address() {
		return encoder_address;
	}
	public void setEncoder_address(String encoder_address) {
		this.encoder_address = encoder_address;
	}
	public String getRemote_mount_url() {
		return remote_mount_url;
	}
	public void setRemote_mount_url(String remote_mount_url) {
		this.remote_mount_url = remote_mount_url;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getUser_pwd() {
		return user_pwd;
	}
	public void setUser_pwd(String user_pwd) {
		this.user_pwd = user_pwd;
	}
	public String getSub_server_groups() {
		return sub_server_groups;
	}
	public void setSub_server_groups(String sub_server_groups) {
		this.sub_server_groups = sub_server_groups;
	}
	public String getChannel_author() {
		return channel_author;
	}
	public void setChannel_author(String channel_author) {
		this.channel_author = channel_author;
	}
	public String getChannel_title() {
		return channel_title;
	}
	public void setChannel_title(String channel_title) {
		this.channel_title = channel_title;
	}
	public String getChannel_bit() {
		return channel_bit;
	}
	public void setChannel_bit(String channel_bit) {
		this.channel_bit = channel_bit;
	}
	public String getChannel_rights() {
		return channel_rights;
	}
	public void setChannel_rights(String channel_rights) {
		this.channel_rights = channel_rights;
	}
	public String getChannel_tv_desc() {
		return channel_tv_desc;
	}
	public void setChannel_tv_desc(String channel_tv_desc) {
		this.channel_tv_desc = channel_tv_desc;
	}
	public Integer getProgram_list_type() {
		return program_list_type;
	}
	public void setProgram_list_type(Integer program_list_type) {
		this.program_list_type = program_list_type;
	}
	public Integer getChannel_state() {
		return channel_state;
	}
	public void setChannel_state(Integer channel_state) {
		this.channel_state = channel_state;
	}
	public Integer getChannel_switch() {
		return channel_switch;
	}
	public void setChannel_switch(Integer channel_switch) {
		this.channel_switch = channel_switch;
	}
	public Integer getStream_type() {
		return stream_type;
	}
	public void setStream_type(Integer stream_type) {
		this.stream_type = stream_type;
	}

	public Integer getIf_refresh() {
		return if_refresh;
	}

	public void setIf_refresh(Integer if_refresh) {
		this.if_refresh = if_refresh;
	}

	/**
	 * record_time has no default: only the long constructor and setRecord_time assign it, so it is
	 * null otherwise.
	 */
	public Timestamp getRecord_time() {
		return record_time;
	}

	public void setRecord_time(Timestamp record_time) {
		this.record_time = record_time;
	}
	/**
	 * These codes are static, so they belong to the class, are shared by every caller and are not
	 * written out when an instance is serialized. They are not final, so an assignment anywhere
	 * changes them for every reader. Their values overlap: DEVICE_LIVE and DEVICE_LIVE_PUSH are
	 * both 0, and DEVICE_LIVE_PULL and FILE_LIVE are both 1. A stored 0 or 1 therefore means
	 * something only relative to the set of codes that the compared field uses.
	 */
	public static int DEVICE_LIVE = 0;   //事件直播
	public static int DEVICE_LIVE_PUSH = 0; //事件直播推流
	public static int DEVICE_LIVE_PULL = 1; //事件直播拉流
	public static int FILE_LIVE = 1;  //计划表直播
	public static int Device_And_File_Live_Single= 2; //事件和计划表单独直播
	public static int Device_And_File_Live_Mulit=3; //计划表插入事件直播
	public String getChannel_show_name() {
		return channel_show_name;
	}

	public void setChannel_show_name(String channel_show_name) {
		this.channel_show_name = channel_show_name;
	}
	public Integer getIs_chat_button() {
		return is_chat_button;
	}

	public void setIs_chat_button(Integer is_chat_button) {
		this.is_chat_button = is_chat_button;
	}

	public String getChannel_logo_pic() {
		return channel_logo_pic;
	}

	public void setChannel_logo_pic(String channel_logo_pic) {
		this.channel_logo_pic = channel_logo_pic;
	}

	/**
	 * Returns 0 for a channel whose check flag was never set, because the field is a primitive.
	 */
	public int getChannel_if_checked() {
		return channel_if_checked;
	}

	public void setChannel_if_checked(int channel_if_checked) {
		this.channel_if_checked = channel_if_checked;
	}
	public Integer getPub_server_group_sy() {
		return pub_server_group_sy;
	}

	public void setPub_server_group_sy(Integer pub_server_group_sy) {
		this.pub_server_group_sy = pub_server_group_sy;
	}

	public Integer getPub_server_group_ts() {
		return pub_server_group_ts;
	}

	public void setPub_server_group_ts(Integer pub_server_group_ts) {
		this.pub_server_group_ts = pub_server_group_ts;
	}

	public String getFile_save_directory_sy() {
		return file_save_directory_sy;
	}

	public void setFile_save_directory_sy(String file_save_directory_sy) {
		this.file_save_directory_sy = file_save_directory_sy;
	}

	public String getFile_save_directory_ts() {
		return file_save_directory_ts;
	}

	public void setFile_save_directory_ts(String file_save_directory_ts) {
		this.file_save_directory_ts = file_save_directory_ts;
	}

	/**
	 * Returns 100 unless a caller has set another value; a setChann_order call with null makes it
	 * return null.
	 */
	public Integer getChann_order() {
		return chann_order;
	}

	public void setChann_order(Integer chann_order) {
		this.chann_order = chann_order;
	}

	public String getChann_pic() {
		return chann_pic;
	}

	public void setChann_pic(String chann_pic) {
		this.chann_pic = chann_pic;
	}

	public String getChann_streaming() {
		return chann_streaming;
	}

	public void setChann_streaming(String chann_streaming) {
		this.chann_streaming = chann_streaming;
	}

	public String getChann_streaming_rtmp() {
		return chann_streaming_rtmp;
	}

	public void setChann_streaming_rtmp(String chann_streaming_rtmp) {
		this.chann_streaming_rtmp = chann_streaming_rtmp;
	}

	public String getChann_streaming_hls() {
		return chann_streaming_hls;
	}

	public void setChann_streaming_hls(String chann_streaming_hls) {
		this.chann_streaming_hls = chann_streaming_hls;
	}
}
