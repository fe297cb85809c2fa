/*
 * Runs SecordThread once to slice saved files through UMS and checks cut_state on each row. It
 * also checks that FindDBFile finds nothing when soms.properties lacks beginCutFileID.
 */
package com.garvavia;

import static com.garvavia.LiveTestSupport.*;
import static org.junit.Assert.*;

import com.garvavia.DB.soms.vod.catalog.CatalogInfo;
import com.garvavia.DB.soms.vod.catalog.CatalogMgr;
import com.garvavia.live4g.mgr.AutoRecordThread;
import com.garvavia.livems.findDBFileInfo.FindDBFile;
import com.garvavia.livems.findDBFileInfo.SecordThread;

import java.io.File;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** 切片定时任务 */
public class SlicingTest {

	CatalogInfo catalog;

	@Before
	public void setUp() throws Exception {
		start();
		reset();
		catalog = new CatalogMgr().getCatalogList(" catalog_id = 2").get(0);
	}

	@Test
	public void existingFileSlicedMissingFileFailed() throws Exception {
		new File("/tmp/soms/vod/ch1").mkdirs();
		// Only there.mp4 exists on disk. UMS's CutFile answers 1 only for a path that is a file.
		new File("/tmp/soms/vod/ch1/there.mp4").createNewFile();
		AutoRecordThread saver = new AutoRecordThread();
		int there = saver.saveFile("/ch1/there.mp4", catalog, new Date(), new Date(), "", "");
		int missing = saver.saveFile("/ch1/missing.mp4", catalog, new Date(), new Date(), "", "");
		new SecordThread().run();
		// cut_state is written after run() returns, so waitCount polls. An existing file ends at 2
		// and a missing one at 1.
		assertEquals(2, waitCount("select count(*) from soms4_vod_file where cut_state is not null", 2));
		assertEquals("2", queryOne("select cut_state from soms4_vod_file where file_id=" + there));
		assertEquals("1", queryOne("select cut_state from soms4_vod_file where file_id=" + missing));
	}

	@Test
	public void noBeginCutFileIdNoQuery() throws Exception {
		new AutoRecordThread().saveFile("/ch1/x.mp4", catalog, new Date(), new Date(), "", "");
		// The finally block restores beginCutFileID so later tests in the same JVM still see it.
		writeConfig(false);
		try {
			assertEquals(0, new FindDBFile().getFileInfo().size());
		} finally {
			writeConfig(true);
		}
	}
}
