/*
 * Serializable bean with a primitive server_group_id, which reads 0 when unset; ServerInfo and
 * MountInfo reference it.
 */
package com.garvavia.DB.cdn.server;

import java.io.Serializable;

/**
 * 服务器组
 */
public class ServerGroupInfo implements Serializable {
	private int server_group_id;

	public int getServer_group_id() {
		return server_group_id;
	}

	public void setServer_group_id(int server_group_id) {
		this.server_group_id = server_group_id;
	}
}
