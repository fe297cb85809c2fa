/*
 * Serializable bean tying a server id to its group. ServerMgr.getServerInfoList filters on
 * server_group.server_group_id, so this reference is the association that HQL navigates.
 */
package com.garvavia.DB.cdn.server;

import java.io.Serializable;

/**
 * 服务器
 */
public class ServerInfo implements Serializable {
	private Integer server_id;
	private ServerGroupInfo server_group;//所属服务器组

	public Integer getServer_id() {
		return server_id;
	}

	public void setServer_id(Integer server_id) {
		this.server_id = server_id;
	}

	public ServerGroupInfo getServer_group() {
		return server_group;
	}

	public void setServer_group(ServerGroupInfo server_group) {
		this.server_group = server_group;
	}
}
