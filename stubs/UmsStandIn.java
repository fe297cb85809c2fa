// Stand-in for the UMS streaming media server (not the real server): keeps the publishing state in
// memory and answers the commands this back end sends. Start: java stubs/UmsStandIn.java <port>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class UmsStandIn {

	/** 一个挂载点（应用名/挂载名）的状态 */
	static class Mount {
		String app, name;
		boolean publishing, refused, allowPlay = true, mute;
	}

	static final Map<String, Mount> mounts = new LinkedHashMap<String, Mount>();

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", UmsStandIn::handle);
		server.start();
		System.out.println("UMS stand-in listening on " + args[0]);
	}

	static synchronized void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String path = ex.getRequestURI().getPath(), answer;
		int code = 200;
		try {
			if (path.equals("/publish") || path.equals("/unpublish")) {
				Mount m = mount(q.get("app"), q.get("mount"), path.equals("/publish"));
				if (m == null) {
					code = 404;
					answer = "unknown mount\n";
				} else if (path.equals("/publish") && m.refused) {
					code = 403;
					answer = "refused\n";
				} else {
					m.publishing = path.equals("/publish");
					answer = "ok\n";
				}
			} else if (!path.equals("/BV_UMSCMD")) {
				code = 404;
				answer = "not found\n";
			} else if ("ControlPublish".equals(q.get("function"))) {
				answer = controlPublish(DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(ex.getRequestBody()).getDocumentElement());
			} else if ("RecordLive".equals(q.get("function"))) {
				answer = recordLive(q);
			} else if ("CutFile".equals(q.get("function"))) {
				answer = new File(q.get("FilePath")).isFile() ? "1" : "0";
			} else {
				code = 400;
				answer = "unknown function\n";
			}
		} catch (Exception e) {
			code = 500;
			answer = e + "\n";
		}
		byte[] body = answer.getBytes("UTF-8");
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** 按请求 XML 的根元素执行命令，返回应答 XML */
	static String controlPublish(Element req) {
		StringBuilder sb = new StringBuilder();
		int status = 1;
		if (req.getTagName().equals("GetPublishingList")) {
			for (Mount m : mounts.values()) {
				if (m.publishing) {
					sb.append("<Publish><AppName>").append(m.app).append("</AppName><MountName>").append(m.name)
							.append("</MountName><MuteAudio>").append(m.mute ? 1 : 0).append("</MuteAudio><AllowPlay>").append(m.allowPlay ? 1 : 0).append("</AllowPlay></Publish>");
				}
			}
		} else {
			Mount m = mount(text(req, "AppName"), text(req, "MountName"), false);
			boolean on = "1".equals(text(req, "Action"));
			if (m == null || (req.getTagName().equals("MuteAudio") && !m.publishing)) {
				status = 0;
			} else if (req.getTagName().equals("AllowPublish")) {
				m.refused = !on;
				m.publishing = m.publishing && on;
			} else if (req.getTagName().equals("AllowPlay")) {
				m.allowPlay = on;
			} else if (req.getTagName().equals("MuteAudio")) {
				m.mute = on;
			} else {
				status = 0;
			}
		}
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Result><status>" + status + "</status>" + sb + "</Result>";
	}

	/** 挂载 <MountName>_tzwj_<bps> 推过流时写出空的占位文件并返回 "<bps>\n"，否则返回 "" */
	static String recordLive(Map<String, String> q) throws Exception {
		String prefix = q.get("MountName") + "_tzwj_";
		for (Mount m : mounts.values()) {
			if (m.name.startsWith(prefix)) {
				String bps = m.name.substring(prefix.length()), len = q.get("Length");
				java.util.Date start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(q.get("StartTime"));
				String day = new SimpleDateFormat("yyyyMMdd").format(start);
				String hms = new SimpleDateFormat("HHmmss").format(start);
				File f = new File(q.get("Path") + "/" + q.get("MountName") + "/" + day + "/" + hms + len + "_mp4/"
						+ hms + "_" + len + "_" + bps + ".mp4");
				f.getParentFile().mkdirs();
				f.createNewFile();
				return bps + "\n";
			}
		}
		return "";
	}

	static Mount mount(String app, String name, boolean create) {
		Mount m = mounts.get(app + "/" + name);
		if (m == null && create) {
			m = new Mount();
			m.app = app;
			m.name = name;
			mounts.put(app + "/" + name, m);
		}
		return m;
	}

	static String text(Element e, String child) {
		return e.getElementsByTagName(child).item(0).getTextContent();
	}

	static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) {
					q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
				}
			}
		}
		return q;
	}
}
