/*
 * Turns a record request into a stored recording. It finds the catalog whose name equals the
 * channel name and asks RecordLiveMgr to record one hour from the request's start time into that
 * catalog's mount path and server group. From the mount name, start time, length and the returned
 * value it builds the expected mp4 path, then saves it through AutoRecordThread. Any exception is
 * printed and gives false.
 */
package com.garvavia.live4g.mgr;

import com.garvavia.DB.soms.vod.catalog.CatalogInfo;
import com.garvavia.DB.soms.vod.catalog.CatalogMgr;
import com.garvavia.common.Logger;
import com.garvavia.livems.live.RecordLiveMgr;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordMgr {
	
	/**
	 * 生成一个录制文件并且save到数据库
	 * @param channelInfoJson：接受的请求信息
	 */
	public boolean RecordFile(ChannelInfoJson channelInfoJson)  {
		
		// Stays false unless a catalog matches, recordLive returns a non-empty value and saveFile
		// returns a positive id.
		boolean fret = false;
		CatalogMgr catalogMgr = new CatalogMgr();
		AutoRecordThread autoRecordThread = new AutoRecordThread();
		SimpleDateFormat    formatter =   new    SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<CatalogInfo> catalogList = catalogMgr.getCatalogList(" catalog_name = '" + channelInfoJson.getChannelName() + "'");
		Date dStartTime = channelInfoJson.getStartTime();
		// Only the first matching catalog is used; with no match nothing is recorded and false is
		// returned.
		if(catalogList.size() > 0){
			CatalogInfo catalogInfo = catalogList.get(0);
			try{
				String mountName = channelInfoJson.getDbMountName();
				String startTime = formatter.format(dStartTime);
				// Length is fixed at 3600 seconds, and the same text goes into the folder and file
				// names below.
				String length = String.valueOf(60*60);
				String path = catalogInfo.getMountInfo().getBase_path();
				String ftpPath = "";
				if(ftpPath == null) {
					ftpPath = "";
				}
				String serverGroupId = String.valueOf(channelInfoJson.getServerGroupId());
				String destGroupId = String.valueOf(catalogInfo.getMountInfo().getServer_group().getServer_group_id());
				//进行网络请求并且保存到数据库
				StringBuffer log = new StringBuffer();
				log.append("###########################################").append("\r\n");
				log.append("startTime:" + startTime).append("\r\n");
				log.append("length:" + length).append("\r\n");
				log.append("###########################################").append("\r\n");
				System.out.print(log.toString());
				Logger.log(log.toString(), 3);
				// Formatting and parsing again cuts the start time to whole seconds, so
				// 10:15:30.750 becomes 10:15:30.
				Date date = formatter.parse(startTime);
				Timestamp tStartTime = new Timestamp(date.getTime());
				RecordLiveMgr mgr = new RecordLiveMgr();
				String ret = mgr.recordLive(mountName, tStartTime, Integer.parseInt(length), path, serverGroupId, destGroupId, ftpPath, catalogInfo.getCatalog_id());
				if(ret != null && ret.length() > 0) {
					// The last character of the returned value is dropped before it goes into the
					// file name.
					ret = ret.substring(0, ret.length() - 1);
					//添加直播录制文件
					String filePath = "";
					SimpleDateFormat f = new SimpleDateFormat("HHmmss");
					SimpleDateFormat d = new SimpleDateFormat("yyyyMMdd");
					// For mount m1 starting at 08:05:00 this gives
					// /m1/<yyyyMMdd>/0805003600_mp4/080500_3600_<ret>.mp4, with the day taken from
					// the start time.
					filePath = "/" + mountName + "/" + d.format(date) + "/" + f.format(date) + length +"_mp4" +"/" + f.format(date) + "_" + length + "_" + ret +".mp4";
					int id = autoRecordThread.saveFile(filePath, catalogInfo, channelInfoJson.getStartTime(), new Date(), channelInfoJson.getUserName(), channelInfoJson.getUserId());
					if(id > 0) {
						fret = true;
					}
				}
				
				System.out.println("ret:" + ret);

			}catch(Exception e) {
				e.printStackTrace();
			}
			
			
		}
		return fret;
	}
}
