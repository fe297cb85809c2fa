/*
 * Serializable bean for one server's access addresses. ServerMgr.getAccessMethod loads it with
 * session.get keyed by the server id, so server_id is its identifier.
 */
package com.garvavia.DB.cdn.accessMethods;

import java.io.Serializable;

/**
 * 服务器的访问方式
 */
public class AccessMethodsInfo implements Serializable {
	private Integer server_id;
	private String http_address;//UMS 命令地址
	private String mms_address;//播放、推流地址
	/**
	 * Primitive int, so an unset port reads as 0, not null.
	 */
	private int umsport;

	public Integer getServer_id() {
		return server_id;
	}

	public void setServer_id(Integer server_id) {
		this.server_id = server_id;
	}

	public String getHttp_address() {
		return http_address;
	}

	public void setHttp_address(String http_address) {
		this.http_address = http_address;
	}

	public String getMms_address() {
		return mms_address;
	}

	public void setMms_address(String mms_address) {
		this.mms_address = mms_address;
	}

	public int getUmsport() {
		return umsport;
	}

	public void setUmsport(int umsport) {
		this.umsport = umsport;
	}
}
