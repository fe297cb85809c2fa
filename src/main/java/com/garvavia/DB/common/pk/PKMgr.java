/*
 * Hands out primary key values from a per-table counter row, whose next_pk_id is read, returned
 * and advanced in one step. The first three methods go through Hibernate and the PKInfo entity,
 * while getCmsNextId uses plain JDBC against cms_pk_mgr and relies on a database row lock.
 * generate plugs the single-increment overload into Hibernate as an identifier generator. Failure
 * is reported differently per method: a RuntimeException, or -1.
 */
package com.garvavia.DB.common.pk;

import com.garvavia.DB.common.AppGlobal;
import com.garvavia.DB.common.HibernateSessionUtil;
import com.garvavia.DB.common.HibernateUtil;
import com.garvavia.common.AppTools;
import com.garvavia.common.Logger;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.id.IdentifierGenerator;

/**
 *<p>Title: 产生主键的类</p>
 */

public class PKMgr implements java.io.Serializable,IdentifierGenerator{
    /**
     * Takes one key and advances the counter by 1. If no PKInfo row matches the table name, it
     * commits without changes and returns null.
     */
    public static Integer getNextId(String sTableName) {		
        Integer nNextId = null;
        Session session = HibernateUtil.currentSession();		
		try {
//    		从 PKInfo 中获取下一个键值 NextId,并将 NextId + 1后写回数据库。
//          同步块防止一个JVM中的多个线程同时访问本函数
		    synchronized ("0") 
		   	{   
                Transaction ts = session.beginTransaction();
                Query query = session.createQuery("from com.garvavia.DB.common.pk.PKInfo where " +
                    "table_name=:tableName");
                query.setString("tableName", sTableName);
                List results = query.list();
                Iterator it = results.iterator();
                if (it.hasNext()) {
                    PKInfo pkInfo = (PKInfo) it.next();
                    
                    nNextId = pkInfo.getNext_pk_id();
                    pkInfo.setNext_pk_id(nNextId + 1);
                    session.update(pkInfo);
                }
                ts.commit();
		    }
        }
		catch (HibernateException e) {
            e.printStackTrace();
			Logger.log("获取主键：" + e.getMessage(), 2);
			// The exception is wrapped and rethrown, but the finally block still closes the
			// session first.
			throw new RuntimeException(e);
		}
		finally {
			HibernateUtil.closeSession();
		}		
		return nNextId;
    }
    /**
     * 
     * @param sTableName
     * @param nStep	步长
     * @param nNumber 要取的数量
     * @return	返回当前的下一个主键值, 并预留 nNumber*nStep 个主键
     */
	public static int getNextId(String sTableName,int nStep, int nNumber) {
		// -1 is the failure sentinel, kept when no row matches or Hibernate throws.
		int nRet = -1;
        //获取session
        Session session = HibernateUtil.currentSession();
		// beginTransaction sits outside the try, so an exception from it is not caught or turned
		// into -1 here.
		Transaction ts = session.beginTransaction();
		try {
//	    		从 PKInfo 中获取下一个键值 NextId,并将 NextId + nNumber*nStep 后写回数据库。
//	          同步块防止一个JVM中的多个线程同时访问本函数
			    synchronized ("0") 
			   	{   
	                Query query = session.createQuery("from com.garvavia.DB.common.pk.PKInfo where " +
	                    "table_name=:tableName");
	                query.setString("tableName", sTableName);
	                List results = query.list();
	                Iterator it = results.iterator();
	                if (it.hasNext()) {
	                    PKInfo pkInfo = (PKInfo) it.next();
	                    
	                    nRet = pkInfo.getNext_pk_id();
	                    // Reserves a block: with next_pk_id 100, nStep 2 and nNumber 3, the method
	                    // returns 100 and stores 106, leaving 100, 102 and 104 to the caller.
	                    pkInfo.setNext_pk_id(nRet + nNumber*nStep);
	                    
	                    session.update(pkInfo);
	                }
	                ts.commit();
			    }
	        }
			catch (HibernateException e) {
				Logger.log("获取主键：" + e.getMessage(), 2);
				ts.rollback();
				nRet = -1;
			}
			finally {
				HibernateUtil.closeSession();
			}
			return nRet;
	}
	/**
	 * Same read-and-advance as above, but on HibernateSessionUtil's session and transaction,
	 * without a lock. It neither commits nor closes the session here.
	 */
	public static int getNextId2(String sTableName,int nStep, int nNumber) {
		int nRet = -1;
		Session session = HibernateSessionUtil.currentSession();
		try {
            HibernateSessionUtil.beginTransaction();
				{   
	                Query query = session.createQuery("from com.garvavia.DB.common.pk.PKInfo where " +
	                    "table_name=:tableName");
	                query.setString("tableName", sTableName);
	                List results = query.list();
	                Iterator it = results.iterator();
	                if (it.hasNext()) {
	                    PKInfo pkInfo = (PKInfo) it.next();
	                    
	                    nRet = pkInfo.getNext_pk_id();
	                    pkInfo.setNext_pk_id(nRet + nNumber*nStep);
	                    
	                    session.update(pkInfo);
	                }
			    }
	        }
			catch (HibernateException e) {
				Logger.log("获取主键：" + e.getMessage(), 2);
                HibernateSessionUtil.rollbackTransaction();
				nRet = -1;
			}
			return nRet;
	}
	public Serializable generate(SessionImplementor session, Object obj)
			throws HibernateException {
		// The logging block swallows any exception, so a failed diagnostic never stops key
		// generation.
		Logger.log("类名称：" + session.bestGuessEntityName(obj), 2);
		try {
			Logger.log("数据库名称：" + session.connection().getCatalog(), 2);
			Logger.log("实体名称：" +session.getFactory().getCurrentSession().getEntityName(obj), 2);
			Logger.log(session.getContextEntityIdentifier(obj).toString(), 2);
		}
		catch (Exception e) {
		}

		// The counter for "soms4_vod_catalog" is used whatever entity is being saved.
		return PKMgr.getNextId("soms4_vod_catalog");
	}
    /**
     * 通过 cms_pk_mgr 表分配主键的方法。
     * 1.先锁定行。以便于保证同步问题
     * 2.再取出下一个id
     * 3.最后写回表中
     * @param conn
     * @param sTableName	表名
     * @param sColName	列名
     * @param nStep	步长(一般是1)
     * @param nNumber	要取的数量
     * @return	当前的下一个主键值, 失败时返回 -1
     */
	public static int getCmsNextId(Connection conn,String sTableName,String sColName, int nStep, int nNumber) {
		int nRet = -1;
		boolean bCloseConn = false;
		try
		{
			// Null names or a step or count below 1 return -1 without touching the database.
			if(sTableName ==null || sColName == null || nStep <1 || nNumber <1 )
				return nRet;
			// Lowercasing matches the lower() comparisons in the SQL, and doubling single quotes
			// keeps the value inside the quoted literal.
			sTableName = sTableName.toLowerCase().replace("'", "''");
			sColName = sColName.toLowerCase().replace("'", "''");			
			StringBuffer sSqlLock = new StringBuffer(512);
			// This no-op update row-locks the counter until commit, so other connections wait
			// between this read and the write-back.
			sSqlLock.append("update cms_pk_mgr set next_pk_id=next_pk_id where lower(table_name) = '");
			sSqlLock.append(sTableName).append("' and lower(column_name)='").append(sColName).append("'");
			//取出下一个主键值
			StringBuffer sSqlGetMax = new StringBuffer(512);
			sSqlGetMax.append("select next_pk_id from cms_pk_mgr where lower(table_name) = '");
			sSqlGetMax.append(sTableName).append("' and lower(column_name) = '").append(sColName).append("'");
			//更新下一个主键
			StringBuffer sSqlSetMax = new StringBuffer(512);
			
			// When the caller's connection is already inside a transaction, a separate connection
			// is used, so this method's commit leaves the caller's work uncommitted. bCloseConn
			// marks that connection for closing.
			if ( !(conn.getAutoCommit())){
				conn = AppGlobal.getConn();
				bCloseConn = true;
			}
			Statement stmt = null;
			ResultSet rs = null;
			try{
				AppTools.setAutoCommit(conn, false);
				stmt = conn.createStatement();
				//锁定其它进程访问下一主键，防止重复
				stmt.executeUpdate(sSqlLock.toString());
				rs = stmt.executeQuery(sSqlGetMax.toString());
				if (rs != null && rs.next())
				{
					//取出当前下一主键值
		            int nMaxid = rs.getInt("next_pk_id");                    
		            //更新下一主键值
		            sSqlSetMax.append("update cms_pk_mgr set next_pk_id=");
		            // For example, nMaxid 50, nStep 1 and nNumber 5 store 55 and return 50.
		            sSqlSetMax.append(nMaxid+nStep*nNumber).append(
		            										" where lower(table_name) = '").append(sTableName);
		            sSqlSetMax.append("' and lower(column_name)='").append(sColName).append("'");
		            stmt.executeUpdate(sSqlSetMax.toString());
		            nRet = nMaxid;
		        }
				else
				{
					 // With no matching row the lock is released and nRet stays -1.
					 AppTools.rollback(conn);
				}
			}
			catch (Exception e) {
				 AppTools.rollback(conn);
			}
			finally{
				 // This commit runs after a rollback too, ending the transaction and releasing the
				 // row lock before autocommit is restored.
				 AppTools.commit(conn);
				 AppTools.setAutoCommit(conn, true);
				if (rs != null) {
					 AppTools.closeResultSet(rs);
					rs = null;
				}
		
				if (stmt != null) {
					 AppTools.closeStatement(stmt);
					stmt = null;
				}
				// Only a connection opened here is closed; the caller's connection stays open.
				if(bCloseConn)
				{
					if (conn != null) {
						 AppTools.closeConnection(conn);
						conn = null;
					}
				}
		}
			
		}
		catch( Exception e)
		{
			// Reached, for example, when getAutoCommit or getting a connection fails.
			nRet = -1;
		}
			return nRet;
	}
}
