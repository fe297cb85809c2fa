/*
 * Covers recordings. Stopping a channel makes the app ask UMS for a recording and save a
 * soms4_vod_file row owned by the user. AutoRecordThread.run records for channels whose name
 * matches a catalog. Rows saved with saveFile are listed through ControllerServlet getRecordFile.
 * UMS writes an empty file at the recorded path, so tests can also check the disk.
 */
package com.garvavia;

import static com.garvavia.LiveTestSupport.*;
import static org.junit.Assert.*;

import com.garvavia.DB.soms.vod.catalog.CatalogInfo;
import com.garvavia.DB.soms.vod.catalog.CatalogMgr;
import com.garvavia.live4g.mgr.AutoRecordThread;
import com.garvavia.live4g.mgr.ChannelMgrJson;

import java.io.File;
import java.util.Date;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Before;
import org.junit.Test;

/** 停止时录制、整点录制、录制文件列表 */
public class RecordingTest {

	/**
	 * functionName comes last so each call just appends the function name.
	 */
	static final String APP = "userId=u1&userName=%E5%BC%A0%E4%B8%89&mac=m1&time=1&token=c7a553f401e6e315b0d7f02cc15a3888&channelId=1&functionName=";

	@Before
	public void setUp() throws Exception {
		start();
		reset();
	}

	@Test
	public void stopRecordsTheHourAsFileOfItsUser() throws Exception {
		// Publishing first makes UMS know the mount, so the record request gets a bitrate reply
		// rather than "".
		http(UMS + "/publish?app=live&mount=ch1_tzwj_1000k", null);
		call("AppServlet", APP + "applicationChannle");
		JSONObject ch = call("AppServlet", APP + "stopChannle").getJSONObject("data");
		assertEquals(0, ch.getInt("status"));
		assertEquals("1", queryOne("select count(*) from soms4_live_log where message='停止直播' and user_id='u1'"));
		// Catalog 2, server mount 1, owner u1 with its name, and an end time after the start time.
		assertEquals("2|1|u1|张三|true", queryOne("select catalog_id||'|'||server_mount_id||'|'||file_owner||'|'||"
				+ "file_owner_name||'|'||(scheme_endtime>scheme_starttime) from soms4_vod_file"));
		String path = queryOne("select file_path from soms4_vod_file");
		// The same six-digit start time appears in both the folder and the file name. 3600 is the
		// length and 1000k the bitrate from the UMS reply.
		assertTrue(path, path.matches("/ch1/\\d{8}/(\\d{6})3600_mp4/\\1_3600_1000k\\.mp4"));
		assertTrue(new File("/tmp/soms/vod" + path).isFile());
	}

	@Test
	public void emptyUmsAnswerAddsNoFile() throws Exception {
		// No UMS mount starts with never_tzwj_, so UMS answers "" and no file row may be written.
		sql("update soms4_live_channel set channel_mount_name='never'");
		new ChannelMgrJson().initChannelList();
		call("AppServlet", APP + "applicationChannle");
		call("AppServlet", APP + "stopChannle");
		assertEquals("0", queryOne("select count(*) from soms4_vod_file"));
	}

	@Test
	public void hourlyRecordForChannelsWithCatalog() throws Exception {
		// The quotes test SQL escaping. Channel 1's name now equals catalog 2's, and catalog 3
		// gets a name no channel has.
		sql("update soms4_live_channel set channel_name='it''s 1' where channel_id=1;"
				+ " update soms4_vod_catalog set catalog_name='it''s 1' where catalog_id=2;"
				+ " update soms4_vod_catalog set catalog_name='other' where catalog_id=3");
		new ChannelMgrJson().initChannelList();
		http(UMS + "/publish?app=live&mount=ch1_tzwj_1000k", null);
		http(UMS + "/publish?app=live&mount=ch2_tzwj_1000k", null);
		new AutoRecordThread().run();
		// Exactly one row, for catalog 2, with an empty owner and a start within the last minute,
		// although both mounts publish.
		assertEquals("2||true", queryOne("select string_agg(catalog_id||'|'||file_owner||'|'||"
				+ "(scheme_starttime>now()-interval '1 minute'), ',') from soms4_vod_file"));
	}

	@Test
	public void recordFilesFilteredByIdAndUser() throws Exception {
		CatalogInfo catalog = new CatalogMgr().getCatalogList(" catalog_id = 2").get(0);
		AutoRecordThread saver = new AutoRecordThread();
		int first = saver.saveFile("/ch1/a.mp4", catalog, new Date(), new Date(), "甲", "u1");
		int second = saver.saveFile("/ch1/b.mp4", catalog, new Date(), new Date(), "乙", "u2");
		int third = saver.saveFile("/ch1/c.mp4", catalog, new Date(), new Date(), "甲", "u1");
		// An empty id lists all three rows, newest first. fileUrl is the UMS address plus /vod
		// plus the saved path.
		JSONArray all = call("ControllerServlet", "functionName=getRecordFile&id=").getJSONObject("data").getJSONArray("file");
		assertEquals(3, all.size());
		assertEquals(third, all.getJSONObject(0).getInt("fileId"));
		assertEquals("http://127.0.0.1:8090/vod/ch1/c.mp4", all.getJSONObject(0).getString("fileUrl"));
		assertEquals("1", all.getJSONObject(0).getString("channelId"));
		// With id set to the first file's id, u1 gets a single row and u2 gets its own file, so
		// userId limits the rows to that user.
		JSONArray mine = call("ControllerServlet", "functionName=getRecordFile&id=" + first + "&userId=u1")
				.getJSONObject("data").getJSONArray("file");
		assertEquals(1, mine.size());
		assertEquals("甲", mine.getJSONObject(0).getString("userName"));
		assertEquals(second, call("ControllerServlet", "functionName=getRecordFile&id=" + first + "&userId=u2")
				.getJSONObject("data").getJSONArray("file").getJSONObject(0).getInt("fileId"));
	}
}
