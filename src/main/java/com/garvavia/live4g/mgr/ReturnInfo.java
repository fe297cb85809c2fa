/*
 * Outer JSON envelope holding a message, a status code where 1 marks success, and a data payload
 * of any type; status is an int, so an unset reply reads 0.
 */
package com.garvavia.live4g.mgr;

/**
 * 接口返回的 JSON 外层
 */
public class ReturnInfo {
	private String message;
	private int status;//1 成功
	private Object data;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
