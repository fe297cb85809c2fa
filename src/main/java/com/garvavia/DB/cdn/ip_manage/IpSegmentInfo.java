package com.garvavia.DB.cdn.ip_manage;

import java.io.Serializable;

/**
 * Holds one contiguous address range tied to an IpAddressInfo. Nothing here derives the _value
 * fields from the strings, so whoever sets ip_start or ip_end must set the matching value too.
 */
public class IpSegmentInfo implements Serializable {
	private Integer ip_id;//	连续的ip信息列表中唯一标识id
	private IpAddressInfo ipAddressInfo;//关联的ip设备地址
	private String ip_start;//	起始ip
	private String ip_end;//	结束ip
	private Long ip_start_value;//	起始ip整数形式
	private Long ip_end_value;//	结束ip整数形式
	/**
	 * 默认构造函数
	 */
	public IpSegmentInfo(){}
	/**
	 * @param ip_id
	 */
	public IpSegmentInfo(Integer ip_id){
		this.ip_id = ip_id;
	}
	/**
	 * @return Returns the ip_end.
	 */
	public String getIp_end() {
		return ip_end;
	}
	/**
	 * @param ip_end The ip_end to set.
	 */
	public void setIp_end(String ip_end) {
		this.ip_end = ip_end;
	}
	/**
	 * @return Returns the ip_end_value.
	 */
	public Long getIp_end_value() {
		return ip_end_value;
	}
	/**
	 * @param ip_end_value The ip_end_value to set.
	 */
	public void setIp_end_value(Long ip_end_value) {
		this.ip_end_value = ip_end_value;
	}
	/**
	 * @return Returns the ip_id.
	 */
	public Integer getIp_id() {
		return ip_id;
	}
	/**
	 * @param ip_id The ip_id to set.
	 */
	public void setIp_id(Integer ip_id) {
		this.ip_id = ip_id;
	}
	/**
	 * @return Returns the ip_start.
	 */
	public String getIp_start() {
		return ip_start;
	}
	/**
	 * @param ip_start The ip_start to set.
	 */
	public void setIp_start(String ip_start) {
		this.ip_start = ip_start;
	}
	/**
	 * @return Returns the ip_start_value.
	 */
	public Long getIp_start_value() {
		return ip_start_value;
	}
	/**
	 * @param ip_start_value The ip_start_value to set.
	 */
	public void setIp_start_value(Long ip_start_value) {
		this.ip_start_value = ip_start_value;
	}
	public IpAddressInfo getIpAddressInfo() {
		return ipAddressInfo;
	}
	public void setIpAddressInfo(IpAddressInfo ipAddressInfo) {
		this.ipAddressInfo = ipAddressInfo;
	}	
}
