/*
 * A timer task that, on each run, asks RecordLiveMgr to cut the last hour of every live channel
 * into a stored recording. It reads the shared list in ChannelMgrJson, so that list must already
 * be filled by initChannelList. For each channel it looks up the catalog of the same name and uses
 * that catalog's mount for the base path and target server group. When recordLive returns a
 * non-empty result, it builds the file path and writes a file row through saveFile.
 */
package com.garvavia.live4g.mgr;

import com.garvavia.DB.cdn.mount.MountMgr;
import com.garvavia.DB.common.pk.PKMgr;
import com.garvavia.DB.soms.vod.catalog.CatalogInfo;
import com.garvavia.DB.soms.vod.catalog.CatalogMgr;
import com.garvavia.DB.soms.vod.file.FileInfo;
import com.garvavia.DB.soms.vod.file.FileMgr;
import com.garvavia.common.Logger;
import com.garvavia.livems.live.RecordLiveMgr;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

public class AutoRecordThread extends TimerTask {

	@Override
	public void run() {
		List<ChannelInfoJson> channelList = ChannelMgrJson.getChannelList();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The window start is one hour before the run began. It is computed once, so every channel
		// in this run shares the same window.
		Date dStartTime = new Date((new Date()).getTime() - 3600 * 1000);

		for (ChannelInfoJson channelInfo : channelList) {
			CatalogMgr catalogMgr = new CatalogMgr();
			List<CatalogInfo> catalogList = catalogMgr
					.getCatalogList(" catalog_name = '"
							+ quoteLiteral(channelInfo.getChannelName()) + "'");
			// Channels with no catalog of the same name are skipped. When several catalogs match,
			// only the first is used.
			if (catalogList.size() > 0) {
				CatalogInfo catalogInfo = catalogList.get(0);
				try {

					String mountName = channelInfo.getDbMountName();// 4g名称
					// The start is formatted to whole seconds here and parsed back further down,
					// so the timestamp passed to recordLive has no milliseconds.
					String startTime = formatter.format(dStartTime);// 现在时间减去60分钟
					String length = String.valueOf(3600);// 视频长度

					String path = catalogInfo.getMountInfo().getBase_path();// 基本路径

					String ftpPath = "";// 文件访问路径
					if (ftpPath == null) {
						ftpPath = "";
					}

					String serverGroupId = String.valueOf(channelInfo.getServerGroupId());// 源服务器组
					String destGroupId = String.valueOf(catalogInfo
							.getMountInfo().getServer_group()
							.getServer_group_id());// 目标服务器组

					StringBuffer log = new StringBuffer();
					log.append("###########################################")
							.append("\r\n");
					log.append("startTime:" + startTime).append("\r\n");
					log.append("length:" + length).append("\r\n");
					log.append("###########################################")
							.append("\r\n");

					System.out.print(log.toString());
					Logger.log(log.toString(), 3);

					String ret = "";

					Date date = formatter.parse(startTime);
					Timestamp tStartTime = new Timestamp(date.getTime());
					RecordLiveMgr mgr = new RecordLiveMgr();
					// 记录直播
					ret = mgr.recordLive(mountName, tStartTime, Integer
							.parseInt(length), path, serverGroupId,
							destGroupId, ftpPath, catalogInfo
									.getCatalog_id());
					if (ret != null && ret.length() > 0) {

						// Drops the last character of the non-empty result before it goes into the
						// file name.
						ret = ret.substring(0, ret.length() - 1);
						String filePath = "";
						SimpleDateFormat f = new SimpleDateFormat("HHmmss");
						SimpleDateFormat d = new SimpleDateFormat("yyyyMMdd");

						// For a mount "ch1", a start of 10:20:30, a length of 3600 and a trimmed
						// result "abc", this gives
						// "/ch1/<yyyyMMdd>/1020303600_mp4/102030_3600_abc.mp4".
						filePath = "/" + mountName + "/" + d.format(date) + "/"
								+ f.format(date) + length + "_mp4" + "/"
								+ f.format(date) + "_" + length + "_" + ret
								+ ".mp4";
						saveFile(filePath, catalogInfo, startTime);// 保存记录
					}

					System.out.println("ret:" + ret);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Doubles each single quote so the name stays inside the SQL string literal; a null name
	 * becomes an empty literal.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? "" : value.replace("'", "''");
	}

	/**
	 * 保存记录
	 * 
	 * @param sPath
	 * @param catalogInfo
	 * @param startTime
	 * @return
	 */
	public int saveFile(String sPath, CatalogInfo catalogInfo, String startTime) {

		// Delegates with the current time as both scheme start and end, and with an empty owner id
		// and owner name.
		return this.saveFile(sPath, catalogInfo, new Date(), new Date(), "", "");
	}

	/**
	 * 写入数据库表-file
	 */
	public int saveFile(String sPath, CatalogInfo catalogInfo,
			java.util.Date startTime, java.util.Date endTime, String userName,
			String userId) {
		FileInfo fileInfo = new FileInfo();
		// The id comes from PKMgr's sequence for the file table and also becomes the parent id, so
		// the row is its own parent.
		int nFileId = PKMgr.getNextId("soms4_vod_file");

		fileInfo.setFile_id(nFileId);// file_id_seq
		fileInfo.setParent_file_id(nFileId);
		// The Date is concatenated through its toString, so name and alias end in the default text
		// form of the start time.
		fileInfo.setFile_name(catalogInfo.getCatalog_name() + "_" + startTime);
		fileInfo.setFile_alias(catalogInfo.getCatalog_name() + "_" + startTime);

		fileInfo.setCatalogInfo(catalogInfo);// 所属目录ID，catalog_id_seq
		// Takes the text after the last dot, so "x.mp4" gives "mp4". A path with no dot yields the
		// whole path.
		String fileType = sPath.substring(sPath.lastIndexOf(".") + 1);// 获取文件类型
		MountMgr mountMgr = new MountMgr();
		// The stored mount is the public node that MountMgr resolves from the catalog mount's
		// server mount id, not the catalog mount itself.
		fileInfo.setMountInfo(mountMgr.getPublicNodeInfo(catalogInfo.getMountInfo()
				.getServer_mount_id()));
		fileInfo.setFile_path(sPath);// 文件在FTP上的位置
		fileInfo.setUpload_state(2);// 0，等待上传，1上传失败，2上传成功之后由ＭＴＳ来上传
		fileInfo.setIf_drm(0);// 是否DRM加密
		fileInfo.setCp_id(0);// CP编号
		fileInfo.setDuration(0);// 节目总时长，单位：秒
		fileInfo.setBand_width(0);// 码率
		fileInfo.setFile_size(0);// 素材文件大小
		fileInfo.setFile_type(1);// 1：文件 0：目录
		fileInfo.setFile_state(0);// 审核状态:0，未审，1，已审，2，拒绝
		fileInfo.setStart_time(0);// 开始时间
		fileInfo.setEnd_time(0);// 结束时间
		fileInfo.setIf_segment(0);// 是否提供分段点播 否
		fileInfo.setReal_id(-1);
		fileInfo.setP2p_id(-1);
		fileInfo.setGuid_1("-1");// 文件扩展字段
		fileInfo.setGuid_2("-1");// 文件扩展字段,广告请求ＩＤ
		fileInfo.setGuid_3("-1");// 文件扩展字段，广告位长度
		fileInfo.setGuid_4("-1");// 文件扩展字段，广告间隔时间
		fileInfo.setGuid_5("-1");// 文件扩展字段，接管播量，用户配置广告数量
		fileInfo.setGuid_9("");// 转码后文件名

		fileInfo.setScheme_startTime(startTime);
		fileInfo.setScheme_endTime(endTime);
		fileInfo.setFile_owner(userId);
		fileInfo.setFile_owner_name(userName);

		java.util.Date utilDate = new java.util.Date();// 系统当前时间
		java.sql.Timestamp sqlDate = new java.sql.Timestamp(utilDate.getTime());
		fileInfo.setRecord_time(sqlDate);// 上传时间

		fileInfo.setVod_format(fileType);
		fileInfo.setVod_width_height("");

		FileMgr fileMgr = new FileMgr();
		nFileId = fileMgr.addFileInfo(fileInfo);
		// Returns the id taken from PKMgr that was set on the row.
		return fileInfo.getFile_id();
	}

}
