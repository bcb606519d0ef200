/*
 * Supplies the app's single ORMLite SQLite helper for the database file. The static getter lazily
 * obtains the helper from OpenHelperManager with the application context and caches it.
 * closeDbHelper releases the helper and clears the cache, so the next getter call obtains a fresh
 * one. The create and upgrade callbacks only log, and any exception they catch is logged with its
 * stack trace.
 */
package com.albetia.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.albetia.app.App;
import com.albetia.common.LogCatLog;

public class DbManager extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "xiaobudian.db";
	/**
	 * Raising this value makes the helper call onUpgrade with the old and new versions when an
	 * existing database is opened.
	 */
	private static final int DATABASE_VERSION = 3; // 数据库版本号

	public DbManager(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * 创建数据库时调用
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			Log.i(DbManager.class.getName(), "onCreate");
		} catch (Exception e) {
			Log.e(DbManager.class.getName(), "创建数据库失败", e);
			LogCatLog.printStackTraceAndMore(e);
		}
	}

	/**
	 * 数据库版本升级时调用
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		LogCatLog.e(DbManager.class.getName(), "执行数据库版本更新操作");
		try {
			Log.i(DbManager.class.getName(), "onCreate");
		} catch (Exception e) {
			Log.e(DbManager.class.getName(), "创建数据库失败", e);
			LogCatLog.printStackTraceAndMore(e);
		}
	}

	@Override
	public void close() {
		super.close();
	}

	private static DbManager mDbManager = null;

	/**
	 * 单例获取该Helper
	 */
	public synchronized static DbManager getDbManager() {
		if (mDbManager == null) {
			mDbManager = OpenHelperManager.getHelper(App.getApp(),
					DbManager.class);
		}
		return mDbManager;
	}

	/**
	 * 释放
	 */
	public synchronized static void closeDbHelper() {
		OpenHelperManager.releaseHelper();
		mDbManager = null;
	}

}
