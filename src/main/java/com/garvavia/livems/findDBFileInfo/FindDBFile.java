/*
 * Finds files in the database that still need slicing, and records each file's slicing state.
 * getFileInfo queries FileInfo rows whose cut_state is -1, null or 1, whose catalog_id is not 1
 * and whose file_id is above a start value. It remembers the highest file_id returned in the
 * static cutFileId, so later calls skip rows already handed out. updateFileInfoState sets
 * cut_state on one row inside a transaction. Both methods close the HibernateUtil session when
 * they finish.
 */
package com.garvavia.livems.findDBFileInfo;

import com.garvavia.DB.common.HibernateUtil;
import com.garvavia.DB.soms.vod.file.FileInfo;
import com.garvavia.common.Logger;
import com.garvavia.common.SomsConfigInfo;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * 查询出库中需要切片的文件信息
 *
 * @ClassName: FindDBFile
 */
public class FindDBFile {
    /**
     * Shared by all instances; starts at 0 and only grows once a query returns rows.
     */
    private static int cutFileId = 0;

    public List<FileInfo> getFileInfo() {
        List<FileInfo> fileInfos = new ArrayList<FileInfo>();
        String beginCutFileIDStr = SomsConfigInfo.get("beginCutFileID");
        // Uses the larger of the configured start and the remembered id. For example, config 100
        // and cutFileId 250 give a start of 250. A non-numeric setting makes parseInt throw.
        if (beginCutFileIDStr != null && Integer.parseInt(beginCutFileIDStr) < cutFileId) {
            beginCutFileIDStr = cutFileId + "";
        }
        //如果配置文件中没有beginCutFileID参数，说明不进行切片操作，不往下执行
        if (beginCutFileIDStr == null) {
            System.out.println("beginCutFileID 参数未配置");
            Logger.log(Logger.getCurTime2() + " beginCutFileID 参数未配置 ", 2);
        } else {
            Session session = HibernateUtil.currentSession();
            // Ascending order makes the last element the largest file_id.
            String sql = "from FileInfo  where  (cut_state=-1 or cut_state is null or cut_state=1) and catalog_id<>1 and file_id>" + beginCutFileIDStr + " order by file_id";
            try {
                fileInfos = session.createQuery(sql).list();
            } catch (Exception e) {
                Logger.log(Logger.getCurTime2() + " 查询数据库中为切片文件错误: " + e.getMessage(), 2);
                e.printStackTrace();
            } finally {
                HibernateUtil.closeSession();
            }
        }
        // An empty or failed query leaves cutFileId unchanged.
        if (fileInfos.size() > 0) {
            cutFileId = fileInfos.get(fileInfos.size() - 1).getFile_id();
            System.out.println("现在最新的file_id为：" + cutFileId);
        }
        return fileInfos;
    }

    /**
     * 更改文件切片状态
     *
     * @param state
     */
    public void updateFileInfoState(FileInfo fileInfo, int state) {
        Session session = HibernateUtil.currentSession();
        Transaction ts = null;
        try {
            ts = session.beginTransaction();
            // Only the argument's file_id is used; the row is reloaded in this session.
            FileInfo fileInfo1 = (FileInfo) session.get(FileInfo.class, fileInfo.getFile_id());
            fileInfo1.setCut_state(state);
            session.update(fileInfo1);
            ts.commit();
        } catch (Exception e) {
            e.printStackTrace();
            ts.rollback();
            Logger.log(Logger.getCurTime2() + " 修改文件信息失败: " + e.getMessage(), 2);
        } finally {
            HibernateUtil.closeSession();
        }
    }

}
