/*
 * Two blocking HTTP helpers built on HttpURLConnection. One writes a JDOM document as the request
 * body and parses the reply as XML; the other reads the whole reply as bytes and decodes it as
 * text. Both close the stream and disconnect in finally, and any error propagates to the caller.
 */
package com.garvavia.common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * HTTP 请求：发送 XML 收 XML，或收纯文本
 */
public class DownloadURL {

	/**
	 * 以 method 把 body 按 charset 编码发往 url，返回解析后的应答 XML
	 */
	public Document downloadUrlWithXML(String url, String method, String charset, Document body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method);
		conn.setRequestProperty("Content-Type", "text/xml; charset=" + charset);
		conn.setDoOutput(true);
		OutputStream out = conn.getOutputStream();
		// The raw format writes the XML without indentation, and setEncoding makes both the
		// declaration and the bytes written match the charset sent in the header.
		new XMLOutputter(Format.getRawFormat().setEncoding(charset)).output(body, out);
		out.close();
		InputStream in = conn.getInputStream();
		try {
			return new SAXBuilder().build(in);
		} finally {
			in.close();
			conn.disconnect();
		}
	}

	/**
	 * GET url，返回应答文本
	 */
	public String downloadUrl(String url, String charset) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		InputStream in = conn.getInputStream();
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			// read returns -1 at the end of the stream, which ends the loop; the body is decoded
			// only once it is complete, so multi-byte characters are never split across chunks.
			while ((n = in.read(b)) > 0) {
				buf.write(b, 0, n);
			}
			return new String(buf.toByteArray(), charset);
		} finally {
			in.close();
			conn.disconnect();
		}
	}
}
