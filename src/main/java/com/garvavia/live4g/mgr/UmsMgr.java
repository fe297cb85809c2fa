/*
 * Drives the streaming server's control interface with XML. Each control call loads a request
 * template from conf under the home path and fills AppName, MountName and Action. It POSTs the
 * template as UTF-8 to the URL from ChannelMgrJson and treats a reply status of 1 as success.
 * getPublishingList turns the reply's Publish elements into UmsMountInfo objects. getLivePic
 * builds a snapshot URL for a channel from the last entry of today's index files under liveDir.
 * Failures are printed and come back as false, a partial list or an empty string.
 */
package com.garvavia.live4g.mgr;

import com.garvavia.common.DownloadURL;
import com.garvavia.common.Logger;
import com.garvavia.common.SomsConfigInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class UmsMgr {
	/**
	 * 设置频道直播状态
	 * @param appName
	 * @param mountName
	 * @param Action
	 * @return
	 */
	public boolean setAllowPublish(String appName,String mountName,String Action) {
		// Any exception, such as a missing template, element or reply, is caught and leaves this
		// false.
		boolean ret = false;
		try{
			// The template is parsed anew on every call, so setting its element texts never
			// carries over to later calls.
			Document document = getXmlMode("ums_allowpublish.xml");
			Element root = document.getRootElement();
			Element child = root.getChild("AppName");
			child.setText(appName);
			System.out.println("AppName:" + appName);
			child = root.getChild("MountName");
			child.setText(mountName);
			System.out.println("MountName:" + mountName);
			child = root.getChild("Action");
			child.setText(Action);
			String umsInterface = ChannelMgrJson.getUmsInterFaceUrl();
			DownloadURL d = new DownloadURL();
			Document retDocument = d.downloadUrlWithXML(umsInterface, "POST", "UTF-8", document);
			Element retroot = retDocument.getRootElement();
			Element retchild = retroot.getChild("status");
			String status = retchild.getText();
			// Only the exact text 1 counts as success; any other status gives false.
			if(status.equals("1")) {
				ret = true;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 设置频道音频是否开启
	 * @param appName
	 * @param mountName
	 * @param Action
	 * @return
	 */
	public boolean setMuteAudio(String appName,String mountName,String Action){
		boolean ret = false;
		try{
			// Same request flow as setAllowPublish, using the mute-audio template.
			Document document = getXmlMode("ums_muteaudio.xml");
			Element root = document.getRootElement();
			Element child = root.getChild("AppName");
			child.setText(appName);
			child = root.getChild("MountName");
			child.setText(mountName);
			child = root.getChild("Action");
			child.setText(Action);
			String umsInterface = ChannelMgrJson.getUmsInterFaceUrl();
			DownloadURL d = new DownloadURL();
			Document retDocument = d.downloadUrlWithXML(umsInterface, "POST", "UTF-8", document);
			Element retroot = retDocument.getRootElement();
			Element retchild = retroot.getChild("status");
			String status = retchild.getText();
			if(status.equals("1")) {
				ret = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 播放或者停止播放
	 * @param appName
	 * @param mountName
	 * @param Action
	 * @return
	 */
	public boolean setAllowPlay(String appName, String mountName, String Action) {
		boolean ret = false;
		try{
			// Same request flow again, using the allow-play template.
			Document document = getXmlMode("ums_allowplay.xml");
			Element root = document.getRootElement();
			Element child = root.getChild("AppName");
			child.setText(appName);
			child = root.getChild("MountName");
			child.setText(mountName);
			child = root.getChild("Action");
			child.setText(Action);
			String umsInterface = ChannelMgrJson.getUmsInterFaceUrl();
			DownloadURL d = new DownloadURL();
			Document retDocument = d.downloadUrlWithXML(umsInterface, "POST", "UTF-8", document);
			Element retroot = retDocument.getRootElement();
			Element retchild = retroot.getChild("status");
			String status = retchild.getText();
			if(status.equals("1")) {
				ret = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Sends the template unchanged and copies each Publish entry's AppName, MountName and
	 * MuteAudio text into the list.
	 */
	public List<UmsMountInfo> getPublishingList() {
		List<UmsMountInfo> ret = new ArrayList<UmsMountInfo>();
		// If an error occurs partway through, the entries added before it are still returned.
		try{
			Document document = getXmlMode("ums_getpublishinglist.xml");
			String umsInterface = ChannelMgrJson.getUmsInterFaceUrl();
			DownloadURL d = new DownloadURL();
			Document retDocument = d.downloadUrlWithXML(umsInterface, "POST", "UTF-8", document);
			Element retroot = retDocument.getRootElement();
			Element retchild = retroot.getChild("status");
			String status = retchild.getText();
			List<Element> publishList = retroot.getChildren("Publish");
			for(Element publish : publishList) {
				UmsMountInfo umsMountInfo = new UmsMountInfo();
				umsMountInfo.setAppName(publish.getChildText("AppName"));
				umsMountInfo.setMountName(publish.getChildText("MountName"));
				umsMountInfo.setMuteAudio(publish.getChildText("MuteAudio"));
				ret.add(umsMountInfo);
			}
			return ret;
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Returns null when the file can't be read or parsed; the caller then fails on getRootElement
	 * and ends in its own catch.
	 */
	private Document getXmlMode(String fileName) {
		Document ret = null;
		SAXBuilder builder = new SAXBuilder();
		try {
		    //读取conf目录下的请求模板
		    ret = builder.build(SomsConfigInfo.getHomePath() + "/conf/" + fileName);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	
	public String getLivePic(ChannelInfoJson channel) {
		Logger.log(Logger.getCurTime2()+ " " + channel.getDbMountName()+" 收到回看任务",
				3);
		String ret = "";
		// Stays 6 when VodFileLiveDays is missing, empty or not a number.
		Integer fileLiveDay = 6;
		String VodFileLiveDays = SomsConfigInfo.get("VodFileLiveDays");
		if(VodFileLiveDays != null && (!VodFileLiveDays.equals(""))){
			try{
				fileLiveDay = Integer.parseInt(VodFileLiveDays);
			}catch(NumberFormatException e){
				e.printStackTrace();
			}
		}
		// Each subdirectory of liveDir/<mount> is checked for an index file named for the current
		// day, for example <yyyyMMdd>_index.txt.
		String liveDir = SomsConfigInfo.get("liveDir") + "/" + channel.getDbMountName();
		File liveMountFilePath = new File(liveDir);
		if ( liveMountFilePath.exists())
		{
			File[] list = liveMountFilePath.listFiles();
			for (File dir : list) {
				if (dir.isDirectory()) {
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

					String sIndexFile = dir.getPath() + "/";
					String startTimeIndexFile = sIndexFile	+ format.format(new Date());
					startTimeIndexFile += "_index.txt";

					File startIndexFile = new File(startTimeIndexFile);
					if (startIndexFile.exists()) {
						FileInputStream fileInputStream = null;
						try {
							fileInputStream = new FileInputStream(
									startIndexFile);
							InputStreamReader read = new InputStreamReader(
									fileInputStream);
							BufferedReader bufferedReader = new BufferedReader(
									read);
							String lineTxt = "";
							String lastTxt = "";
							// Each line is split on the pipe character and its third field kept,
							// so "a|b|c" gives c. After the loop lastTxt holds the third field of
							// the last line. A line with fewer than three fields throws, and ret
							// keeps its earlier value.
							while ((lineTxt = bufferedReader.readLine()) != null) {
								String[] message = lineTxt.split("[|]");
								lastTxt = message[2];
							}
							bufferedReader.close();
							read.close();
							fileInputStream.close();
							//TODO 多服务器情况下打开图片请求到考虑
							ret = "http://" + channel.getIp() + ":" + channel.getPort() + "/" + channel.getAppName() + "/" + channel.getDbMountName() + "/" + channel.getBps() + "/" + lastTxt + "/tzwj_grabpic.jpg?start=1.0";
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							// Closes the stream again for the case where reading failed before the
							// closes above ran.
							try {
								if (fileInputStream != null) {
									fileInputStream.close();
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
		return ret;
	}
	
}
