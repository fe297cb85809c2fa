/*
 * Serves app requests. Each request must carry a token equal to the MD5 of mac and time placed
 * between fixed strings. After that check, functionName selects listing channels, claiming a
 * channel for a user or stopping it. Replies are a JSON array that wraps a ReturnInfo with status,
 * message and data, and dates are written through JsonConfigProcessor. Starting and stopping also
 * add a LiveLogInfo record with the user, mac and current time.
 */
package com.garvavia.live4g.server;

import com.garvavia.DB.soms.live.liveLog.LiveLogInfo;
import com.garvavia.DB.soms.live.liveLog.LiveLogMgr;
import com.garvavia.common.Logger;
import com.garvavia.common.Md5;
import com.garvavia.live4g.mgr.ChannelInfoJson;
import com.garvavia.live4g.mgr.ChannelMgrJson;
import com.garvavia.live4g.mgr.ReturnInfo;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;

public class AppServlet extends HttpServlet {

	@Override
	public void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		// GET and POST both go to the same dispatcher.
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
		try{
			JsonConfig jsonConfig = new JsonConfig();  
			jsonConfig.registerJsonValueProcessor(
				    Date.class,
				    new com.garvavia.common.JsonConfigProcessor()
				);
			String function = request.getParameter("functionName");
			// Re-reads the parameter's ISO-8859-1 bytes as UTF-8 to get the name's characters
			// back. A missing userName throws here, and the request ends in the outer catch with
			// no reply.
			String userName = new String(request.getParameter("userName").getBytes("iso-8859-1"), "UTF-8"); 
			String userId = request.getParameter("userId");
			String channelId = request.getParameter("channelId");
			String time = request.getParameter("time");
			String mac = request.getParameter("mac");
			// A missing token also throws here and leaves the reply empty.
			String token = request.getParameter("token").toLowerCase();
			// Only mac and time feed the expected token; the user, channel and function parameters
			// do not.
			String tmp = new Md5().getMD5ofStr(mac + "SALT_PREFIX" +time + "SALT_SUFFIX");
			StringBuffer log = new StringBuffer();
			log.append("###########################################").append("\r\n");
			log.append("AppServlet").append("\r\n");
			log.append("function:" + function).append("\r\n");
			log.append("userName:" + userName).append("\r\n");
			log.append("userId:" + userId).append("\r\n");
			log.append("channelId:" + channelId).append("\r\n");
			log.append("###########################################").append("\r\n");
			Logger.log(log.toString(), 3);
			// On a mismatch, a status 0 reply is written and the request ends, after the log entry
			// above has already been written.
			if(!tmp.equals(token)) {
				ReturnInfo returnInfo = new ReturnInfo();
				returnInfo.setMessage("验证失败");
				returnInfo.setStatus(0);
				response.getWriter().write(JSONArray.fromObject(returnInfo,jsonConfig).toString());
				response.getWriter().close();
				return;
			}
			// An unknown or missing functionName matches no branch, so the reply stays empty.
			if("getChannelList".equals(function)) {
				try{
					List<ChannelInfoJson> channel = ChannelMgrJson.getChannelList();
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
				}catch(Exception e){
					e.printStackTrace();
				}
			
			} else if ("applicationChannle".equals(function)) {
				try{
					ReturnInfo returnInfo = new ReturnInfo();
					returnInfo.setMessage("成功");
					returnInfo.setStatus(1);
					// The reply is written and closed before the start is logged, so a failure
					// while logging does not change what the client received.
					ChannelInfoJson channelInfoJson = ChannelMgrJson.applicationChannle(userId, userName, channelId);
					returnInfo.setData(channelInfoJson);
					JSONArray o2 = JSONArray.fromObject(returnInfo,jsonConfig);
					String ret = o2.toString();
					response.getWriter().write(ret);
					response.getWriter().close();
					
					LiveLogInfo logInfo = new LiveLogInfo();
					logInfo.setChannelId(channelInfoJson.getChannelId());
					// Function 1 marks a start here and 0 marks a stop below.
					logInfo.setFunction(1);
					logInfo.setMac(mac);
					Date date = new Date();
					logInfo.setTime(new Timestamp(date.getTime()));
					logInfo.setUserName(userName);
					logInfo.setMessage("开始直播");
					logInfo.setUserId(userId);
					LiveLogMgr liveLogMgr = new LiveLogMgr();
					liveLogMgr.addLogInfo(logInfo);
				}catch(Exception e){
					e.printStackTrace();
				}
			
			} else if ("stopChannle".equals(function)){
				try{
					LiveLogInfo logInfo = new LiveLogInfo();
					// The stop is logged first from the raw channelId. A non-numeric id throws
					// before stopChannle runs, and no reply is sent.
					logInfo.setChannelId(Integer.parseInt(channelId));
					logInfo.setFunction(0);
					logInfo.setMac(mac);
					Date date = new Date();
					logInfo.setTime(new Timestamp(date.getTime()));
					logInfo.setUserName(userName);
					logInfo.setUserId(userId);
					logInfo.setMessage("停止直播");
					LiveLogMgr liveLogMgr = new LiveLogMgr();
					liveLogMgr.addLogInfo(logInfo);
					ReturnInfo returnInfo = new ReturnInfo();
					returnInfo.setMessage("成功");
					returnInfo.setStatus(1);
					returnInfo.setData(ChannelMgrJson.stopChannle(userId, userName, channelId));
					JSONArray o2 = JSONArray.fromObject(returnInfo,jsonConfig);
					String ret = o2.toString();
					response.getWriter().write(ret);
					response.getWriter().close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	/**
	 * Wraps the list so the JSON carries it under a channel property.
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

}
