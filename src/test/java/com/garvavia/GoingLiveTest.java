/*
 * Drives the running web app end to end against the UMS process on port 8090. A user claims a
 * channel through AppServlet, and the control room sends numeric status codes through
 * ControllerServlet. Each test then checks the JSON reply, the UMS publishing list and rows in
 * soms4_live_log. setUp starts the shared environment once and reloads the sample data before
 * every test, so channels start free and no mount is publishing.
 */
package com.garvavia;

import static com.garvavia.LiveTestSupport.*;
import static org.junit.Assert.*;

import com.garvavia.live4g.mgr.CheckMountStatusThread;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

import org.junit.Before;
import org.junit.Test;

/** 申请频道、控制室命令、直播截图、自动停止 */
public class GoingLiveTest {

	/**
	 * Changing time=1 to time=2 is enough for AppServlet to refuse this token, as the second test
	 * shows. Tests append channelId themselves.
	 */
	static final String APP = "functionName=applicationChannle&userId=u1&userName=%E5%BC%A0%E4%B8%89&mac=m1&time=1&token=c7a553f401e6e315b0d7f02cc15a3888";

	@Before
	public void setUp() throws Exception {
		start();
		reset();
	}

	/**
	 * Returns the first object of the servlet's outer JSON array, which carries status, message
	 * and data.
	 */
	static JSONObject claim(String channelId) throws Exception {
		return call("AppServlet", APP + "&channelId=" + channelId);
	}

	/**
	 * Always targets channel 1. It fails the test unless the reply status is 1, so every code
	 * passed here must be accepted.
	 */
	static JSONObject command(int status) throws Exception {
		JSONObject ret = call("ControllerServlet", "functionName=setChannleStatus&channelId=1&status=" + status);
		assertEquals(1, ret.getInt("status"));
		return ret.getJSONObject("data");
	}

	@Test
	public void claimFreeChannelByPost() throws Exception {
		// Sends the same query as a POST form body, which call cannot do because it only issues
		// GETs. This checks that parameters are read from the body too.
		JSONObject ch = JSONArray.fromObject(post("AppServlet", APP + "&channelId=1")).getJSONObject(0)
				.getJSONObject("data");
		assertEquals(1, ch.getInt("status"));
		assertEquals("u1", ch.getString("userId"));
		assertEquals("张三", ch.getString("userName"));
		// The pattern fixes the host, the mount and the shape of the auth value, not the value
		// itself.
		assertTrue(ch.getString("pushUrl"), ch.getString("pushUrl").matches(
				"rtmp://127\\.0\\.0\\.1:8090/live/ch1_tzwj_1000k\\?auth=\\d{4}\\d+\\d{4}@\\d+@[0-9a-f]{32}"));
		// The log row is written after the reply, so waitCount polls for it instead of reading
		// once.
		assertEquals(1, waitCount("select count(*) from soms4_live_log where message='开始直播' and user_id='u1'"
				+ " and user_name='张三' and channel_id=1", 1));
	}

	@Test
	public void wrongTokenLiveOrUnknownChannelCannotBeClaimed() throws Exception {
		JSONObject refused = call("AppServlet", APP.replace("time=1", "time=2") + "&channelId=1");
		assertEquals("验证失败", refused.getString("message"));
		assertEquals(0, refused.getInt("status"));
		// A second claim of an already claimed channel gives JSON null data, and so does claiming
		// the unknown channel 99.
		assertEquals(1, claim("1").getJSONObject("data").getInt("status"));
		assertEquals(JSONNull.getInstance(), claim("1").get("data"));
		assertEquals(JSONNull.getInstance(), claim("99").get("data"));
		// The sleep leaves time for any late log writes. Only the one successful claim may log, so
		// the count must still be 1.
		Thread.sleep(300);
		assertEquals(1, waitCount("select count(*) from soms4_live_log", 1));
	}

	@Test
	public void controlRoomCommandsReachUms() throws Exception {
		// The mount has to be publishing, because UMS answers status 0 to MuteAudio on a mount
		// that is not publishing.
		http(UMS + "/publish?app=live&mount=ch1_tzwj_1000k", null);
		claim("1");
		// Codes as used here: 5 mutes and 6 unmutes, 2 sets AllowPlay to 0 and 1 sets it back, 3
		// keeps the user, and 0 stops the channel, clears userId and takes the mount off the
		// publishing list.
		assertEquals(1, command(5).getInt("mute"));
		assertTrue(publishingList().contains("<MountName>ch1_tzwj_1000k</MountName><MuteAudio>1</MuteAudio>"));
		assertEquals(0, command(6).getInt("mute"));
		assertTrue(publishingList().contains("<MountName>ch1_tzwj_1000k</MountName><MuteAudio>0</MuteAudio>"));
		assertEquals(1, command(2).getInt("status"));
		assertTrue(publishingList().contains("<AllowPlay>0</AllowPlay>"));
		assertEquals(1, command(1).getInt("status"));
		assertTrue(publishingList().contains("<AllowPlay>1</AllowPlay>"));
		assertEquals("u1", command(3).getString("userId"));
		JSONObject stopped = command(0);
		assertEquals(0, stopped.getInt("status"));
		assertEquals("", stopped.getString("userId"));
		assertFalse(publishingList().contains("ch1_tzwj_1000k"));
		// Publishing again answers "ok" rather than "refused", so stopping did not leave
		// publishing refused on UMS.
		assertEquals("ok\n", http(UMS + "/publish?app=live&mount=ch1_tzwj_1000k", null));
	}

	@Test
	public void liveChannelGetsSnapshot() throws Exception {
		File dir = new File(home, "live/ch1/a");
		dir.mkdirs();
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// One index file named by today's date, with two lines. The expected keyImg below carries
		// 110, the last field of the last line.
		Files.write(new File(dir, today + "_index.txt").toPath(), "1|0|100\n2|10|110\n".getBytes());
		claim("1");
		JSONObject data = call("ControllerServlet", "functionName=getChannelList").getJSONObject("data");
		assertEquals("http://127.0.0.1:8090/live/ch1/1000k/110/tzwj_grabpic.jpg?start=1.0",
				data.getJSONArray("channel").getJSONObject(0).getString("keyImg"));
		// Channel 2 has no index file, so its keyImg is empty.
		assertEquals("", data.getJSONArray("channel").getJSONObject(1).getString("keyImg"));
	}

	@Test
	public void channelNotPublishingIsStopped() throws Exception {
		http(UMS + "/publish?app=live&mount=ch1_tzwj_1000k", null);
		claim("1");
		// u2 claims channel 2, but only channel 1's mount is publishing, so the check should stop
		// channel 2 alone and log it as SYSTEM with u2 as the user.
		call("AppServlet", APP.replace("u1", "u2") + "&channelId=2");
		// Calls run() on the test thread rather than starting a thread, so all effects are in
		// place when it returns.
		new CheckMountStatusThread().run();
		JSONObject data = call("ControllerServlet", "functionName=getChannelList").getJSONObject("data");
		assertEquals(1, data.getJSONArray("channel").getJSONObject(0).getInt("status"));
		assertEquals(0, data.getJSONArray("channel").getJSONObject(1).getInt("status"));
		assertEquals("1", queryOne("select count(*) from soms4_live_log where message='系统自动检测停止直播'"
				+ " and user_name='SYSTEM' and user_id='u2' and channel_id=2"));
	}

	@Test
	public void emptyPublishingListStopsEveryLiveChannel() throws Exception {
		// After reset nothing is publishing, so both claimed channels are stopped and two SYSTEM
		// rows appear.
		claim("1");
		claim("2");
		new CheckMountStatusThread().run();
		assertEquals("2", queryOne("select count(*) from soms4_live_log where user_name='SYSTEM'"));
	}
}
