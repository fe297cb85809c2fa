/*
 * Servlet filter that fixes request decoding to ISO-8859-1 before passing the request on, so each
 * raw byte maps to one char and can be decoded again later.
 */
package com.garvavia.live4g.server;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * 请求参数（地址栏和表单）按 ISO-8859-1 解码，AppServlet 再自行转成 UTF-8
 */
public class EncodingFilter implements Filter {

	public void init(FilterConfig filterConfig) {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		request.setCharacterEncoding("ISO-8859-1");
		// Jetty decodes query strings separately from form bodies, and this request attribute sets
		// the query charset, so both use ISO-8859-1.
		request.setAttribute("org.eclipse.jetty.server.Request.queryEncoding", "ISO-8859-1");
		chain.doFilter(request, response);
	}

	public void destroy() {
	}
}
