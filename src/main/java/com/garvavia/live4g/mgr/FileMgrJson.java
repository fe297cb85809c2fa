/*
 * Turns stored file rows into JSON-ready records with playable URLs. getFileList selects the rows
 * newest first and converts each one through convertFileInfo. That method resolves each file's
 * server from its mount's group and takes the channel id from ChannelMgrJson's current list.
 */
package com.garvavia.live4g.mgr;

import com.garvavia.DB.cdn.accessMethods.AccessMethodsInfo;
import com.garvavia.DB.cdn.server.ServerInfo;
import com.garvavia.DB.cdn.server.ServerMgr;
import com.garvavia.DB.soms.vod.file.FileInfo;
import com.garvavia.DB.soms.vod.file.FileMgr;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FileMgrJson {

	public List<FileInfoJson> getFileList(int fileId,String userId) {
		List<FileInfoJson> ret = new ArrayList<FileInfoJson>();
		FileMgr fileMgr = new FileMgr();
		// Only files with an id above fileId are returned, so a caller can pass the highest id it
		// has already seen. A null userId returns files of every owner.
		String hql = "from FileInfo f where f.file_id>"+fileId;
		if(userId!=null){
			// 单引号转义，防止注入
			hql += " and f.file_owner='"+userId.replace("'", "''")+"'";
		}
		hql += " order by f.file_id desc";
		List<FileInfo> fileList = fileMgr.getFileList(hql);
		for (FileInfo fileInfo : fileList) {
			ret.add(convertFileInfo(fileInfo));
		}
		return ret;

	}

	public FileInfoJson convertFileInfo(FileInfo fileInfo) {
		
		ServerMgr serverMgrM=new ServerMgr();
		
		FileInfoJson ret = new FileInfoJson();
		ServerInfo serverM=null;
		SimpleDateFormat sf = new SimpleDateFormat();

		ret.setFileId(fileInfo.getFile_id());
		ret.setFileName(fileInfo.getFile_name());
		ret.setCreateDate(fileInfo.getRecord_time());
		ret.setChannelName(fileInfo.getCatalogInfo().getCatalog_name());
		for(ChannelInfoJson channelInfo:ChannelMgrJson.getChannelList()){
			// The channel is matched by name against the catalog name. It stays unset when no
			// current channel has that name.
			if(channelInfo.getChannelName().equals(ret.getChannelName())){
				ret.setChannelId(String.valueOf(channelInfo.getChannelId()));
				break;
			}
		}

		String mountName = fileInfo.getMountInfo().getServer_mount_name();
		int serverGroupId = fileInfo.getMountInfo().getServer_group().getServer_group_id();

		List<ServerInfo> serverListM = serverMgrM
		.getServerInfoList(serverGroupId);
		// The last server of the mount's group is used. An empty group leaves serverM null, and
		// the access-method lookup below then throws.
		for (ServerInfo obj : serverListM) {
		serverM = obj;

		}

		AccessMethodsInfo accessMethodInfo= ServerMgr
		.getAccessMethod("127.0.0.1",serverM
		.getServer_id(), "127.0.0.1");
		
		if(!mountName.startsWith("/")){
			mountName="/"+mountName;
		}

		String playUrl = "http://" + accessMethodInfo.getMms_address() + ":"
		+ accessMethodInfo.getUmsport() + mountName
		+fileInfo.getFile_path();

		ret.setFileUrl(playUrl);
		ret.setPic(ret.getFileUrl()+"/tzwj_grabpic.jpg?start=1.0");
		ret.setUserId(fileInfo.getFile_owner());
		ret.setUserName(fileInfo.getFile_owner_name());
		if(fileInfo.getScheme_startTime()!=null){
			// The formatter has no pattern, so these times use the default locale's short format.
			ret.setStartTime(sf.format(fileInfo.getScheme_startTime()));
		}
		if(fileInfo.getScheme_endTime()!=null){
			ret.setEndTime(sf.format(fileInfo.getScheme_endTime()));
		}
		
		
		return ret;
	}

}
