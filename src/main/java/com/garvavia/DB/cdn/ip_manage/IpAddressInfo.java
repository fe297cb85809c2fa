/*
 * Serializable bean holding only a boxed ip_address_id, which stays null until set.
 */
package com.garvavia.DB.cdn.ip_manage;

import java.io.Serializable;

/**
 * ip 设备地址
 */
public class IpAddressInfo implements Serializable {
	private Integer ip_address_id;

	public Integer getIp_address_id() {
		return ip_address_id;
	}

	public void setIp_address_id(Integer ip_address_id) {
		this.ip_address_id = ip_address_id;
	}
}
