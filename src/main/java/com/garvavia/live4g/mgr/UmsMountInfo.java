/*
 * Holds one publishing stream's app name, mount name and mute-audio text, as filled by
 * UmsMgr.getPublishingList, through plain getters and setters.
 */
package com.garvavia.live4g.mgr;

public class UmsMountInfo {
	String appName;
	String mountName;
	String muteAudio;
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getMountName() {
		return mountName;
	}
	public void setMountName(String mountName) {
		this.mountName = mountName;
	}
	public String getMuteAudio() {
		return muteAudio;
	}
	public void setMuteAudio(String muteAudio) {
		this.muteAudio = muteAudio;
	}
	
}
