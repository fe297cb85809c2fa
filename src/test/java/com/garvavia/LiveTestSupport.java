/*
 * Shared fixture for the integration tests. start runs only once per JVM and sets everything up in
 * order. It creates a temp home with the project conf and a test soms.properties, sets soms.home,
 * and launches UMS on 8090, waiting until the port accepts connections. It then loads the sample
 * data and finally starts Jetty on src/main/webapp at a free port. reset reloads the data and
 * rebuilds the ChannelMgrJson channel list. Tests reach the app through call and post, the
 * database through sql, queryOne and waitCount, and UMS through http and publishingList.
 */
package com.garvavia;

import com.garvavia.DB.common.AppGlobal;
import com.garvavia.live4g.mgr.ChannelInfoJson;
import com.garvavia.live4g.mgr.ChannelMgrJson;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Scanner;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * 测试环境：临时 home（conf 复制自项目，定时周期调长）、UMS 替身（示例数据中的 8090 端口）、
 * 按 web.xml 启动的 Web 应用，以及每个测试前重置的示例数据
 */
public class LiveTestSupport {

	public static final String UMS = "http://127.0.0.1:8090";
	public static File home;
	/**
	 * Base URL of the web app. It is null until start completes, which is why start can use it as
	 * its run-once guard.
	 */
	private static String app;
	/** 启动监听器载入的频道列表 */
	public static List<ChannelInfoJson> channelsAtStart;

	public static synchronized void start() throws Exception {
		// start is synchronized, so a concurrent second call waits here and then returns without
		// starting anything twice.
		if (app != null) {
			return;
		}
		home = Files.createTempDirectory("soms").toFile();
		new File(home, "conf").mkdirs();
		for (File f : new File("conf").listFiles()) {
			Files.copy(f.toPath(), new File(home, "conf/" + f.getName()).toPath());
		}
		writeConfig(true);
		// Set before any database access or web app start, so anything reading soms.home during
		// startup sees the temp home.
		System.setProperty("soms.home", home.getPath());
		// Runs the single .java source file with the current JVM's own java launcher. inheritIO
		// sends its output to the test log.
		final Process ums = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/UmsStandIn.java", "8090")
				.inheritIO().start();
		// Kills the UMS process when the test JVM exits. Nothing else stops it.
		Runtime.getRuntime().addShutdownHook(new Thread(ums::destroy));
		// Tries to connect every 200 ms. After about 100 failures, roughly 20 seconds, it rethrows
		// the last connection error.
		for (int i = 0; ; i++) {
			try {
				new Socket("127.0.0.1", 8090).close();
				break;
			} catch (Exception e) {
				if (i > 100) {
					throw e;
				}
				Thread.sleep(200);
			}
		}
		// The data must be in place before server.start, because channelsAtStart below captures
		// what was loaded during startup.
		loadExample();
		// Port 0 lets the OS pick a free port, which is read back from the connector once the
		// server has started.
		Server server = new Server(0);
		WebAppContext context = new WebAppContext("src/main/webapp", "/");
		// Parent-first loading makes the web app use the test classpath's classes, so
		// ChannelMgrJson's static state is the same one the tests read.
		context.setParentLoaderPriority(true);
		server.setHandler(context);
		server.start();
		channelsAtStart = ChannelMgrJson.getChannelList();
		app = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
	}

	/** soms.properties：定时周期一天，测试自己调用定时任务 */
	public static void writeConfig(boolean withCutFileId) throws Exception {
		// Every period is one day, so no timer fires during a run, and tests call the tasks' run()
		// themselves. withCutFileId=false drops beginCutFileID, which SlicingTest relies on.
		String conf = "liveDir=" + home + "/live\nVodFileLiveDays=6\nautoRecordPeriod=86400\n"
				+ "checkMountStatusPeriod=86400\nsecordPeriod=86400\n" + (withCutFileId ? "beginCutFileID=0\n" : "");
		Files.write(new File(home, "conf/soms.properties").toPath(), conf.getBytes("UTF-8"));
	}

	/** 重新载入示例数据、清空日志和文件、重建内存中的频道列表、停掉替身上的推流 */
	public static void reset() throws Exception {
		loadExample();
		new ChannelMgrJson().initChannelList();
	}

	static void loadExample() throws Exception {
		// The deletes and the whole example script go to the database as one execute call. The
		// same order is kept on every reset.
		sql("delete from soms4_vod_file; delete from soms4_live_log; delete from soms4_vod_catalog;"
				+ " delete from soms4_live_channel; delete from cdn_server_mount; delete from cdn_access_methods;"
				+ " delete from cdn_server; delete from cdn_server_group;"
				+ new String(Files.readAllBytes(Paths.get("db/example.sql")), "UTF-8"));
		for (String mount : new String[] { "ch1_tzwj_1000k", "ch2_tzwj_1000k" }) {
			// Unpublishing a mount UMS has never seen gets a 404, which http returns as text
			// rather than throwing.
			http(UMS + "/unpublish?app=live&mount=" + mount, null);
		}
	}

	public static void sql(String sql) throws Exception {
		// Each call opens and closes its own connection. It does not switch off JDBC's default
		// autocommit, so changes are committed as soon as they run.
		Connection conn = AppGlobal.getConn();
		try {
			conn.createStatement().execute(sql);
		} finally {
			conn.close();
		}
	}

	public static String queryOne(String sql) throws Exception {
		Connection conn = AppGlobal.getConn();
		try {
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			// Returns null when there is no row. waitCount's parseInt would then throw.
			return rs.next() ? rs.getString(1) : null;
		} finally {
			conn.close();
		}
	}

	/** 等待异步写入（如应答之后才加的直播日志）：count(*) 达到 n 或超时 */
	public static int waitCount(String sql, int n) throws Exception {
		int count = 0;
		// Up to 50 reads 100 ms apart, about 5 seconds. It returns the last count, which may be
		// below or above n, so the caller's assert shows the real number.
		for (int i = 0; i < 50 && (count = Integer.parseInt(queryOne(sql))) < n; i++) {
			Thread.sleep(100);
		}
		return count;
	}

	/** 调用 servlet，返回外层 JSON 数组的第一个元素 */
	public static JSONObject call(String servlet, String query) throws Exception {
		return JSONArray.fromObject(http(app + servlet + "?" + query, null)).getJSONObject(0);
	}

	/** GET（body 为 null）或 POST，返回应答文本 */
	public static String http(String url, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		if (body != null) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		// For status 400 and above getInputStream would throw, so the error body is read instead
		// and returned like any other reply.
		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		// The \A delimiter makes the whole stream one token. An empty body gives "".
		Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
		return s.hasNext() ? s.next() : "";
	}

	public static String post(String servlet, String body) throws Exception {
		return http(app + servlet, body);
	}

	public static String publishingList() throws Exception {
		// POSTs the XML root element that selects the command. The auth value is a fixed dummy.
		return http(UMS + "/BV_UMSCMD?function=ControlPublish&auth=x", "<GetPublishingList/>");
	}
}
