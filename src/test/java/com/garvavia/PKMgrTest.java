/*
 * Checks PKMgr key allocation from soms4_pk_mgr and cms_pk_mgr. Before each test the
 * soms4_vod_catalog counters are set to 100 and 50. It covers getNextId, getNextId2 (whose change
 * lands only when the caller commits the Hibernate transaction) and getCmsNextId on a
 * caller-supplied JDBC connection.
 */
package com.garvavia;

import static com.garvavia.LiveTestSupport.*;
import static org.junit.Assert.*;

import com.garvavia.DB.common.AppGlobal;
import com.garvavia.DB.common.HibernateSessionUtil;
import com.garvavia.DB.common.pk.PKMgr;

import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

/** 主键分配 */
public class PKMgrTest {

	@Before
	public void setUp() throws Exception {
		start();
		sql("update soms4_pk_mgr set next_pk_id=100 where table_name='soms4_vod_catalog';"
				+ " update cms_pk_mgr set next_pk_id=50 where table_name='soms4_vod_catalog'");
	}

	@Test
	public void nextIdAdvancesByOneOrReservesSteps() throws Exception {
		// 100 is returned and the counter moves to 101. The (2, 3) call returns 101 and moves the
		// counter by 6, two times three, so the next single id is 107.
		assertEquals(Integer.valueOf(100), PKMgr.getNextId("soms4_vod_catalog"));
		assertEquals(101, PKMgr.getNextId("soms4_vod_catalog", 2, 3));
		assertEquals(Integer.valueOf(107), PKMgr.getNextId("soms4_vod_catalog"));
		// An unknown table gives null from the one-argument form and -1 from the three-argument
		// form.
		assertNull(PKMgr.getNextId("no_such_table"));
		assertEquals(-1, PKMgr.getNextId("no_such_table", 1, 1));
	}

	@Test
	public void nextId2LandsOnlyWhenCallerCommits() throws Exception {
		assertEquals(100, PKMgr.getNextId2("soms4_vod_catalog", 1, 5));
		// After a rollback the same 100 is handed out again. After a commit the counter holds 105,
		// 100 plus one times five.
		HibernateSessionUtil.rollbackTransaction();
		HibernateSessionUtil.closeSession();
		assertEquals(100, PKMgr.getNextId2("soms4_vod_catalog", 1, 5));
		HibernateSessionUtil.commitTransaction();
		HibernateSessionUtil.closeSession();
		assertEquals("105", queryOne("select next_pk_id from soms4_pk_mgr where table_name='soms4_vod_catalog'"));
	}

	@Test
	public void cmsNextIdOverJdbc() throws Exception {
		Connection conn = AppGlobal.getConn();
		try {
			// A step of 0, a null table and an unknown column each give -1.
			assertEquals(-1, PKMgr.getCmsNextId(conn, "soms4_vod_catalog", "catalog_id", 0, 1));
			assertEquals(-1, PKMgr.getCmsNextId(conn, null, "catalog_id", 1, 1));
			assertEquals(-1, PKMgr.getCmsNextId(conn, "soms4_vod_catalog", "no_such_column", 1, 1));
			// An upper-case table name still matches. It returns 50 and moves the cms counter to
			// 60.
			assertEquals(50, PKMgr.getCmsNextId(conn, "SOMS4_VOD_CATALOG", "catalog_id", 1, 10));
			conn.setAutoCommit(false);
			// The answer of 60 shows that getCmsNextId reads cms_pk_mgr, not the soms4_pk_mgr row
			// zeroed here. After the rollback, cms_pk_mgr still holds 61 and soms4_pk_mgr is back
			// at 100. So the caller's rollback undid its own update but not getCmsNextId's.
			conn.createStatement().executeUpdate("update soms4_pk_mgr set next_pk_id=0 where table_name='soms4_vod_catalog'");
			assertEquals(60, PKMgr.getCmsNextId(conn, "soms4_vod_catalog", "catalog_id", 1, 1));
			conn.rollback();
		} finally {
			conn.close();
		}
		assertEquals("61", queryOne("select next_pk_id from cms_pk_mgr where table_name='soms4_vod_catalog'"));
		assertEquals("100", queryOne("select next_pk_id from soms4_pk_mgr where table_name='soms4_vod_catalog'"));
	}
}
