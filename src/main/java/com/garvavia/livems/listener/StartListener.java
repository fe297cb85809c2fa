/*
 * When the web app starts, loads the channel list and then schedules three tasks on one daemon
 * Timer. Each task's first delay and repeat interval is read from soms.properties in seconds.
 */
package com.garvavia.livems.listener;

import com.garvavia.common.SomsConfigInfo;
import com.garvavia.live4g.mgr.AutoRecordThread;
import com.garvavia.live4g.mgr.CheckMountStatusThread;
import com.garvavia.live4g.mgr.ChannelMgrJson;
import com.garvavia.livems.findDBFileInfo.SecordThread;

import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 启动时载入频道列表，并按 soms.properties 中的周期（秒）启动三个定时任务
 */
public class StartListener implements ServletContextListener {

	private Timer timer;

	public void contextInitialized(ServletContextEvent arg0) {
		new ChannelMgrJson().initChannelList();
		// true makes the timer thread a daemon; all three tasks share this one thread and run one
		// after another.
		timer = new Timer(true);
		schedule(new AutoRecordThread(), "autoRecordPeriod");
		schedule(new CheckMountStatusThread(), "checkMountStatusPeriod");
		schedule(new SecordThread(), "secordPeriod");
	}

	private void schedule(TimerTask task, String key) {
		// A value of 60 becomes 60000 ms; a missing or non-numeric key throws
		// NumberFormatException, and any task after it is not scheduled.
		long period = Long.parseLong(SomsConfigInfo.get(key)) * 1000;
		timer.schedule(task, period, period);
	}

	public void contextDestroyed(ServletContextEvent arg0) {
		timer.cancel();
	}
}
