/*
 * Owns the app's single greenDAO database. On first use, the singleton opens a writable database
 * through a custom open helper and builds the DaoMaster and one DaoSession from it. It also lazily
 * creates one MessageModel and one ActivityEventModel, both of which take their DAOs from that
 * session. Those model constructors call getInstance themselves, so they must be created after
 * this constructor has returned, which the lazy getters ensure.
 */
package com.dorlelor.ddup.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.model.db.dao.DaoMaster;
import com.dorlelor.ddup.model.db.dao.DaoSession;
import com.dorlelor.ddup.model.db.dao.EventBeanDao;
import com.dorlelor.ddup.model.db.dao.MessageBeanDao;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库管理器
 */

public class DBManager {

    private static DBManager manager;

    private DaoMaster.OpenHelper helper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private MessageModel messageModel;
    private ActivityEventModel eventModel;

    public synchronized static DBManager getInstance() {
        if (manager == null) {
            manager = new DBManager(AppContext.getInstance(), AppConfig.getDBName());
        }
        return manager;
    }

    private DBManager(Context context, String dbName) {
        helper = new DaoOpenHelper(context, dbName);// 数据库创建
        // Opening the writable database here triggers creation or upgrade at once, so schema work
        // happens inside the first getInstance call.
        SQLiteDatabase db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public synchronized MessageModel getMessageModel() {
        if (messageModel == null) {
            messageModel = new MessageModel();
        }
        return messageModel;
    }

    public synchronized ActivityEventModel getEventModel() {
        if (eventModel == null) {
            eventModel = new ActivityEventModel();
        }
        return eventModel;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    /**
     * 防止生成的OpenHelper升级时抛出SQLiteConstraintException异常
     */
    public static class DaoOpenHelper extends DaoMaster.OpenHelper {
        public DaoOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Migrates the message and event tables whenever the stored and new versions differ. A
            // constraint violation during migration is swallowed so that the database still opens.
            if (oldVersion != newVersion) {
                try {
                    MigrationHelper.migrate(db, MessageBeanDao.class, EventBeanDao.class);
                } catch (SQLiteConstraintException ignore) {
                }
            }
        }
    }
}
