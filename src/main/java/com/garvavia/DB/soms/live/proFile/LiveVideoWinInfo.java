/*
 * Serializable bean for a video window with an id, height and width, all nullable Integers; the
 * minimal constructor sets only win_id.
 */
package com.garvavia.DB.soms.live.proFile;

public class LiveVideoWinInfo implements java.io.Serializable {

	private Integer win_id;
	private Integer win_h;
	private Integer win_w;

	// Constructors

	/** default constructor */
	public LiveVideoWinInfo() {
	}

	/** minimal constructor */
	public LiveVideoWinInfo(Integer win_id) {
		this.win_id = win_id;
	}

	/** full constructor */
	public LiveVideoWinInfo(Integer win_id, Integer win_h, Integer win_w) {
		// The full constructor takes height before width; swapping them at a call site would go
		// unnoticed.
		this.win_id = win_id;
		this.win_h = win_h;
		this.win_w = win_w;
	}

	// Property accessors

	public Integer getWin_id() {
		return this.win_id;
	}

	public void setWin_id(Integer win_id) {
		this.win_id = win_id;
	}

	public Integer getWin_h() {
		return this.win_h;
	}

	public void setWin_h(Integer win_h) {

		this.win_h = win_h;
	}

	public Integer getWin_w() {
		return this.win_w;
	}

	public void setWin_w(Integer win_w) {
		this.win_w = win_w;
	}

}
