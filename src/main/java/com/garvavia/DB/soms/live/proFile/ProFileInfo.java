/*
 * Serializable bean for one encoding profile. It holds a name, a video flag, an audio
 * configuration id, a video codec name, a window id, a string of video configuration ids, a
 * description and a site id. The window and audio settings are referenced by plain Integer ids,
 * not objects. The minimal constructor sets only id and name; the full constructor sets all fields
 * except site_id.
 */
package com.garvavia.DB.soms.live.proFile;

public class ProFileInfo implements java.io.Serializable {

	private Integer profile_id;
	private String profile_name;
	/**
	 * The flag is stored as an Integer; its values are not checked here.
	 */
	private Integer ifvideo;
	private Integer audio_conf_id;
	private String video_code_name;
	private Integer win_id;
	/**
	 * Several ids are kept in one String; this class does not parse or validate it.
	 */
	private String video_conf_ids;
	private String profile_desc;
	/**
	 * Neither constructor takes site_id, so it stays null unless setSite_id is called.
	 */
	private Integer site_id;//站点id
	public Integer getSite_id() {
		return site_id;
	}

	public void setSite_id(Integer site_id) {
		this.site_id = site_id;
	}

	// Constructors

	/** default constructor */
	public ProFileInfo() {
	}

	/** minimal constructor */
	public ProFileInfo(Integer profile_id, String profile_name) {
		this.profile_id = profile_id;
		this.profile_name = profile_name;
	}

	/** full constructor */
	public ProFileInfo(Integer profile_id, String profile_name,
			Integer ifvideo, Integer audio_conf_id, String video_code_name,
			Integer win_id, String video_conf_ids, String profile_desc) {
		// The full constructor copies its eight arguments directly without validation, so nulls
		// pass through.
		this.profile_id = profile_id;
		this.profile_name = profile_name;
		this.ifvideo = ifvideo;
		this.audio_conf_id = audio_conf_id;
		this.video_code_name = video_code_name;
		this.win_id = win_id;
		this.video_conf_ids = video_conf_ids;
		this.profile_desc = profile_desc;
	}

	// Property accessors

	public Integer getProfile_id() {
		return this.profile_id;
	}

	public void setProfile_id(Integer profile_id) {
		this.profile_id = profile_id;
	}

	public String getProfile_name() {
		return this.profile_name;
	}

	public void setProfile_name(String profile_name) {
		this.profile_name = profile_name;
	}

	public Integer getIfvideo() {
		return this.ifvideo;
	}

	public void setIfvideo(Integer ifvideo) {
		this.ifvideo = ifvideo;
	}

	public Integer getAudio_conf_id() {
		return this.audio_conf_id;
	}

	public void setAudio_conf_id(Integer audio_conf_id) {
		this.audio_conf_id = audio_conf_id;
	}

	public String getVideo_code_name() {
		return this.video_code_name;
	}

	public void setVideo_code_name(String video_code_name) {
		this.video_code_name = video_code_name;
	}

	public Integer getWin_id() {
		return this.win_id;
	}

	public void setWin_id(Integer win_id) {
		this.win_id = win_id;
	}

	public String getVideo_conf_ids() {
		return this.video_conf_ids;
	}

	public void setVideo_conf_ids(String video_conf_ids) {
		this.video_conf_ids = video_conf_ids;
	}

	public String getProfile_desc() {
		return this.profile_desc;
	}

	public void setProfile_desc(String profile_desc) {
		this.profile_desc = profile_desc;
	}

}
