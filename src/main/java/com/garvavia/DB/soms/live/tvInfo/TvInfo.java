/*
 * Serializable holder for one TV station record: a pkid, a tvid, a name and a site_id, each
 * exposed through a plain getter and setter with no checks, so every field starts null.
 */
package com.garvavia.DB.soms.live.tvInfo;

import java.io.Serializable;

/**
 * 
 * @function 电视台
 */
public class TvInfo implements Serializable {
	private Integer pkid;

	private Integer tvid;

	private String tvName;
	
	 private Integer site_id;//分站ID
	 
	 
	public Integer getSite_id() {
		return site_id;
	}

	public void setSite_id(Integer site_id) {
		this.site_id = site_id;
	}

	public Integer getPkid() {
		return pkid;
	}

	public void setPkid(Integer pkid) {
		this.pkid = pkid;
	}

	public Integer getTvid() {
		return tvid;
	}

	public void setTvid(Integer tvid) {
		this.tvid = tvid;
	}

	public String getTvName() {
		return tvName;
	}

	public void setTvName(String tvName) {
		this.tvName = tvName;
	}
	

	

}
