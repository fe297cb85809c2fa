/*
 * A timer task that turns off channels marked as live (status 1) whose stream UMS no longer lists
 * as publishing. A channel counts as live only if both its app name and mount name match a
 * publishing entry. A channel that has stopped is set to idle, its recording is saved through
 * RecordMgr, and a log row is written under the user "SYSTEM".
 */
package com.garvavia.live4g.mgr;

import com.garvavia.DB.soms.live.liveLog.LiveLogInfo;
import com.garvavia.DB.soms.live.liveLog.LiveLogMgr;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

public class CheckMountStatusThread extends TimerTask{
	

	
	@Override
	public void run() {
		
		UmsMgr umsMgr = new UmsMgr();
		List<UmsMountInfo> list=umsMgr.getPublishingList();

		List<ChannelInfoJson>  channelList =ChannelMgrJson.getChannelList();
		for(ChannelInfoJson liveChannel:channelList){
			if(liveChannel.getStatus()==1){
				boolean isLive=false;
				for(UmsMountInfo info:list){
					System.out.println("liveChannel.getMountName():"+liveChannel.getMountName());
					System.out.println("info.getMountName():"+info.getMountName());
					if(liveChannel.getAppName().equals(info.getAppName())&&
							liveChannel.getMountName().equals(info.getMountName())){
						System.out.println("islive:true");
						isLive=true;
						break;
					}
				}
				
				// The status is reset before the recording is saved, and the user id is left on
				// the entry so the log row can still name the streamer.
				if(!isLive){
					liveChannel.setStatus(0);
					RecordMgr recordMgr = new RecordMgr();
					recordMgr.RecordFile(liveChannel);
					 LiveLogInfo logInfo = new LiveLogInfo();
           	   logInfo.setChannelId(liveChannel.getChannelId());
           	   logInfo.setFunction(0);
           	   logInfo.setMac("");
           	   logInfo.setTime(new Timestamp(new Date().getTime()));
           	   logInfo.setUserName("SYSTEM");
           	   logInfo.setMessage("系统自动检测停止直播");
           	   logInfo.setUserId(liveChannel.getUserId());
           	   LiveLogMgr liveLogMgr = new LiveLogMgr();
           	   liveLogMgr.addLogInfo(logInfo);
				}
			}
		}
	}
}
