/*
 * Carries one code-flow record as a serializable bean: an id and name, the encoding figures
 * bit_rate, fps, video_quality and second_per_key, and a site_id. The three constructors fill
 * growing subsets of these fields, and the setters fill the rest. Every field is a wrapper type,
 * so anything not set stays null rather than zero.
 */
package com.garvavia.DB.soms.live.codeFlow;

import java.io.Serializable;

public class CodeFlowInfo implements Serializable{
	private Integer codeflow_id;
	private String codeflow_name;
	private Integer bit_rate;
	private Integer fps;
	private Integer video_quality;
	private Integer second_per_key;
	/**
	 * Only setSite_id assigns this field; no constructor does, so it is null after any of them.
	 */
	private Integer site_id;
	public Integer getSite_id() {
		return site_id;
	}

	public void setSite_id(Integer site_id) {
		this.site_id = site_id;
	}
	public CodeFlowInfo(){
		
	}
	/**
	 * Leaves the four encoding figures and site_id null.
	 */
	public CodeFlowInfo(Integer codeflow_id, String codeflow_name){
		this.codeflow_id=codeflow_id;
		this.codeflow_name=codeflow_name;
	}
	public CodeFlowInfo(Integer codeflow_id, String codeflow_name,
			Integer bit_rate, Integer fps, Integer video_quality,
			Integer second_per_key) {
		super();
		this.codeflow_id = codeflow_id;
		this.codeflow_name = codeflow_name;
		this.bit_rate = bit_rate;
		this.fps = fps;
		this.video_quality = video_quality;
		this.second_per_key = second_per_key;
	}
	public Integer getCodeflow_id() {
		return codeflow_id;
	}
	public void setCodeflow_id(Integer codeflow_id) {
		this.codeflow_id = codeflow_id;
	}
	public String getCodeflow_name() {
		return codeflow_name;
	}
	public void setCodeflow_name(String codeflow_name) {
		this.codeflow_name = codeflow_name;
	}
	public Integer getBit_rate() {
		return bit_rate;
	}
	public void setBit_rate(Integer bit_rate) {
		this.bit_rate = bit_rate;
	}
	public Integer getFps() {
		return fps;
	}
	public void setFps(Integer fps) {
		this.fps = fps;
	}
	public Integer getVideo_quality() {
		return video_quality;
	}
	public void setVideo_quality(Integer video_quality) {
		this.video_quality = video_quality;
	}
	public Integer getSecond_per_key() {
		return second_per_key;
	}
	public void setSecond_per_key(Integer second_per_key) {
		this.second_per_key = second_per_key;
	}
	
}
