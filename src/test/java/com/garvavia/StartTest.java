/*
 * Checks the channel list built at startup from the sample data, and that AppServlet and
 * ControllerServlet give the same list. It also checks that a channel on a group with no server is
 * left out, and that getLiveLog returns only rows within the requested time range.
 */
package com.garvavia;

import static com.garvavia.LiveTestSupport.*;
import static org.junit.Assert.*;

import com.garvavia.DB.soms.live.liveLog.LiveLogInfo;
import com.garvavia.DB.soms.live.liveLog.LiveLogMgr;
import com.garvavia.live4g.mgr.ChannelMgrJson;

import java.sql.Timestamp;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Before;
import org.junit.Test;

/** 启动后的频道列表与直播日志查询 */
public class StartTest {

	/**
	 * The token is upper-case hex here, and the request still succeeds.
	 */
	static final String APP = "userName=%E5%BC%A0%E4%B8%89&token=C7A553F401E6E315B0D7F02CC15A3888&mac=m1&time=1";

	@Before
	public void setUp() throws Exception {
		start();
		reset();
	}

	@Test
	public void appChannelListAfterStart() throws Exception {
		// channelsAtStart was captured right after Jetty started, before any reset.
		assertEquals(2, channelsAtStart.size());
		JSONObject ret = call("AppServlet", "functionName=getChannelList&" + APP);
		assertEquals("成功", ret.getString("message"));
		assertEquals(1, ret.getInt("status"));
		JSONArray channels = ret.getJSONObject("data").getJSONArray("channel");
		assertEquals(2, channels.size());
		JSONObject ch2 = channels.getJSONObject(1);
		assertEquals("channel2", ch2.getString("channelName"));
		// Both URLs are built from the UMS address, the app name and the mount. The HLS one splits
		// the mount into ch2 and 1000k.
		assertEquals("rtmp://127.0.0.1:8090/live/ch2_tzwj_1000k", ch2.getString("playUrl"));
		assertEquals("http://127.0.0.1:8090/live/ch2/1000k/tzwj_video.m3u8", ch2.getString("hlsUrl"));
		assertEquals("ch2_tzwj_1000k", ch2.getString("mountName"));
		assertEquals(0, ch2.getInt("status"));
		assertEquals(channels, call("ControllerServlet", "functionName=getChannelList")
				.getJSONObject("data").getJSONArray("channel"));
	}

	@Test
	public void channelOnGroupWithoutServerIsLeftOut() throws Exception {
		// Group 2 has no cdn_server row, so rebuilding the list keeps only the two original
		// channels.
		sql("insert into cdn_server_group values (2); insert into soms4_live_channel values (3, 'channel3', 2, 'ch3', 'live')");
		new ChannelMgrJson().initChannelList();
		assertEquals(2, ChannelMgrJson.getChannelList().size());
	}

	@Test
	public void liveLogInRangeOnly() throws Exception {
		// Three rows: one exactly at the start of the queried range, one inside it and one after
		// its end.
		for (String time : new String[] { "2026-03-01 10:00:00", "2026-03-02 08:30:15", "2026-03-05 00:00:00" }) {
			LiveLogInfo info = new LiveLogInfo();
			info.setChannelId(1);
			info.setTime(Timestamp.valueOf(time));
			info.setMessage(time);
			new LiveLogMgr().addLogInfo(info);
		}
		JSONArray logs = call("ControllerServlet", "functionName=getLiveLog&startTime=2026-03-01%2010:00:00"
				+ "&endTime=2026-03-03%2000:00:00").getJSONArray("data");
		// Two rows come back, so the start bound is inclusive and the row after the end is left
		// out.
		assertEquals(2, logs.size());
		assertTrue(logs.toString().contains("\"time\":\"2026-03-02 08:30:15\""));
		assertFalse(logs.toString().contains("2026-03-05"));
	}
}
