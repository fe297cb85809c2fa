/*
 * For each file FindDBFile returns, builds a CutFile URL on the UMS address of the file's mount
 * group, sends it, and passes the result to updateFileInfoState. Files are handled one at a time,
 * so one slow reply delays all the rest.
 */
package com.garvavia.livems.findDBFileInfo;

import com.garvavia.DB.soms.vod.file.FileInfo;
import com.garvavia.common.DownloadURL;
import com.garvavia.common.Logger;
import com.garvavia.live4g.mgr.ChannelMgrJson;
import com.garvavia.livems.live.RecordLiveMgr;

import java.net.URLEncoder;

/**
 * 把待切片的文件交给所在存储点服务器组的 UMS 切片，并记下切片状态
 */
public class DBFileInfoThread extends Thread {

	@Override
	public void run() {
		FindDBFile findDBFile = new FindDBFile();
		for (FileInfo fileInfo : findDBFile.getFileInfo()) {
			// Starts at 1, so an exception or any reply other than a trimmed "1" is recorded as 1.
			int state = 1;
			try {
				String url = RecordLiveMgr.getUmsAddress(fileInfo.getMountInfo().getServer_group().getServer_group_id())
						+ "/BV_UMSCMD?function=CutFile&FilePath="
						+ URLEncoder.encode(fileInfo.getMountInfo().getBase_path() + fileInfo.getFile_path(), "UTF-8")
						+ "&" + ChannelMgrJson.getAuthString();
				if ("1".equals(new DownloadURL().downloadUrl(url, "UTF-8").trim())) {
					state = 2;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.log(Logger.getCurTime2() + " 切片请求失败: " + e.getMessage(), 2);
			}
			findDBFile.updateFileInfoState(fileInfo, state);
		}
	}
}
