/*
 * Timer task whose every run starts a new DBFileInfoThread.
 */
package com.garvavia.livems.findDBFileInfo;

import java.util.TimerTask;

public class SecordThread extends TimerTask {

    @Override
    public void run() {
        new DBFileInfoThread().start();
    }

}
