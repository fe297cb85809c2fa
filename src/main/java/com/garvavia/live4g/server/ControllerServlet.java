/*
 * Serves controller requests and does no token check. functionName chooses listing channels, with
 * a snapshot URL for each live one, or setting a channel's status. It can also list recorded files
 * from a given id for a user, or list live-log entries between two times. Every reply is a JSON
 * array holding a ReturnInfo, with Date and Timestamp values written through JsonConfigProcessor.
 * Any exception is printed and the client gets no body.
 */
package com.garvavia.live4g.server;

import com.garvavia.DB.soms.live.liveLog.LiveLogInfo;
import com.garvavia.DB.soms.live.liveLog.LiveLogMgr;
import com.garvavia.common.Logger;
import com.garvavia.live4g.mgr.ChannelInfoJson;
import com.garvavia.live4g.mgr.ChannelMgrJson;
import com.garvavia.live4g.mgr.FileInfoJson;
import com.garvavia.live4g.mgr.FileMgrJson;
import com.garvavia.live4g.mgr.ReturnInfo;
import com.garvavia.live4g.mgr.UmsMgr;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;

public class ControllerServlet extends HttpServlet {

	@Override
	public void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		// GET and POST share one dispatcher.
		service(req,resp);
	}

	@Override
	public void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		service(req,resp);
	}

	@Override
	public void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		response.setContentType("text/html; charset=UTf-8");  
		JsonConfig jsonConfig = new JsonConfig();  
		jsonConfig.registerJsonValueProcessor(
			    Date.class,
			    new com.garvavia.common.JsonConfigProcessor()
			);
		// Timestamp is registered as well, because live-log entries carry Timestamp times.
		jsonConfig.registerJsonValueProcessor(
			    Timestamp.class,
			    new com.garvavia.common.JsonConfigProcessor()
			);
		String function = request.getParameter("functionName");
		String channelId = request.getParameter("channelId");
		StringBuffer log = new StringBuffer();
		log.append("###########################################").append("\r\n");
		log.append("ControllerServlet").append("\r\n");
		log.append("function:" + function).append("\r\n");
		log.append("channelId:" + channelId).append("\r\n");
		log.append("###########################################").append("\r\n");
		Logger.log(log.toString(), 3);
		// An unknown functionName matches no branch and writes nothing.
		if("getChannelList".equals(function)) {
			try{
				List<ChannelInfoJson> channel = ChannelMgrJson.getChannelList();
				UmsMgr umsMgr = new UmsMgr();
				for(ChannelInfoJson channelInfo : channel ){
					// Only channels with status 1 get a snapshot URL. getLivePic reads index files
					// from disk for each one and returns an empty string when none exists for
					// today.
					if(channelInfo.getStatus() == 1){
						channelInfo.setKeyImg(umsMgr.getLivePic(channelInfo));
					}
				}
				ChannelListC channelList = new ChannelListC();
				channelList.setChannel(channel);
				ReturnInfo returnInfo = new ReturnInfo();
				returnInfo.setMessage("成功");
				returnInfo.setStatus(1);
				returnInfo.setData(channelList);
				JSONArray o2 = JSONArray.fromObject(returnInfo,jsonConfig);
				String ret = o2.toString();
				response.getWriter().write(ret);
				response.getWriter().close();
			}catch(Exception e) {
				e.printStackTrace();
			}

		} else if("setChannleStatus".equals(function)){
			try{
				String status = request.getParameter("status");
				// Both status and channelId must parse as integers; otherwise the exception is
				// caught and no reply is sent.
				Integer nStatus = Integer.parseInt(status);
				Integer nChannelId = Integer.parseInt(channelId);
				ChannelInfoJson info = ChannelMgrJson.controllerSetStatus(nChannelId, nStatus);
				ReturnInfo returnInfo = new ReturnInfo();
				returnInfo.setMessage("成功");
				returnInfo.setStatus(1);
				returnInfo.setData(info);
				JSONArray o2 = JSONArray.fromObject(returnInfo,jsonConfig);
				String ret = o2.toString();
				response.getWriter().write(ret);
				response.getWriter().close();
			}catch(Exception e){
				e.printStackTrace();
			}
			
		} else if("getRecordFile".equals(function)){
			try{
				String id = request.getParameter("id");
				// A missing or empty id is passed to getFileList as 0.
				if(id == null || "".equals(id)){
					id = "0";
				}
				String userId = request.getParameter("userId");
				FileMgrJson fileMgrJson = new FileMgrJson();
				List<FileInfoJson> fileList = fileMgrJson.getFileList(Integer.parseInt(id), userId);
				FileListC fileListC = new FileListC();
				fileListC.setFile(fileList);
				ReturnInfo returnInfo = new ReturnInfo();
				returnInfo.setMessage("成功");
				returnInfo.setStatus(1);
				returnInfo.setData(fileListC);
				JSONArray o2 = JSONArray.fromObject(returnInfo,jsonConfig);
				String ret = o2.toString();
				response.getWriter().write(ret);
				response.getWriter().close();
			}catch(Exception e){
				e.printStackTrace();
			}
	
		} else if("getLiveLog".equals(function)){
			try{
				String startTime = request.getParameter("startTime");
				String endTime = request.getParameter("endTime");
				// Both times must be in yyyy-MM-dd HH:mm:ss form. A missing or differently
				// formatted time fails here and the request ends with no reply.
				SimpleDateFormat  sf =new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				LiveLogMgr liveLogMgr = new LiveLogMgr();
				List<LiveLogInfo> logList = liveLogMgr.getLogInfo(new java.sql.Timestamp(sf.parse(startTime).getTime()),
						new java.sql.Timestamp(sf.parse(endTime).getTime()));
				ReturnInfo returnInfo = new ReturnInfo();
				returnInfo.setMessage("成功");
				returnInfo.setStatus(1);
				returnInfo.setData(logList);
				JSONArray o2 = JSONArray.fromObject(returnInfo,jsonConfig);
				String ret = o2.toString();
				response.getWriter().write(ret);
				response.getWriter().close();
			}catch(Exception e){
				e.printStackTrace();
			}
	
		}
	}

	/**
	 * Wraps the channel list so the JSON carries it under a channel property.
	 */
	public class ChannelListC {
		List<ChannelInfoJson> channel;

		public List<ChannelInfoJson> getChannel() {
			return channel;
		}

		public void setChannel(List<ChannelInfoJson> channel) {
			this.channel = channel;
		}
		
	}

	/**
	 * Wraps the file list so the JSON carries it under a file property.
	 */
	public class FileListC {
		List<FileInfoJson> file;

		public List<FileInfoJson> getFile() {
			return file;
		}

		public void setFile(List<FileInfoJson> file) {
			this.file = file;
		}
		
	}

}
