/*
 * Serializable bean for a storage mount that links a name and base path to the server group it
 * belongs to. DBFileInfoThread reads the group id from server_group to pick a UMS address, and
 * prefixes base_path to a file's relative path.
 */
package com.garvavia.DB.cdn.mount;

import com.garvavia.DB.cdn.server.ServerGroupInfo;

import java.io.Serializable;

/**
 * 存储点
 */
public class MountInfo implements Serializable {
	private Integer server_mount_id;
	private String server_mount_name;
	/**
	 * Joined directly to FileInfo.file_path with no separator added between them.
	 */
	private String base_path;//基本路径
	private ServerGroupInfo server_group;//所属服务器组

	public Integer getServer_mount_id() {
		return server_mount_id;
	}

	public void setServer_mount_id(Integer server_mount_id) {
		this.server_mount_id = server_mount_id;
	}

	public String getServer_mount_name() {
		return server_mount_name;
	}

	public void setServer_mount_name(String server_mount_name) {
		this.server_mount_name = server_mount_name;
	}

	public String getBase_path() {
		return base_path;
	}

	public void setBase_path(String base_path) {
		this.base_path = base_path;
	}

	public ServerGroupInfo getServer_group() {
		return server_group;
	}

	public void setServer_group(ServerGroupInfo server_group) {
		this.server_group = server_group;
	}
}
