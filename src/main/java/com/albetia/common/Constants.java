/*
 * Shared string constants: app directory paths built on APP_DIR, a CDN base address, and keys for
 * setting values.
 */
package com.albetia.common;

public class Constants {

	/**
	 * Relative path segment; the other directories are appended to it, e.g. UPDATE_DIR is
	 * "/com.albetia.app/update".
	 */
	public static final String APP_DIR = "/com.albetia.app";

	public static final String UPDATE_DIR = APP_DIR + "/update";

	public static final String APP_TEMP = APP_DIR+"/temp";

	public static final String APP_IMAGE = APP_DIR+"/image";

	public static final String APP_DB_DIR = APP_DIR+"/database";

	public static final String QINIU_DNC ="http://cdn.sample-bucket.example/";

	/* HTTP缓存磁盘目录 */
	public static final String APP_HTTP_CACHE = APP_DIR + "/httpcache";

	/**
	 * Keys for stored setting values; each key string equals its constant's name.
	 */
	public static final String SETTING_2G_3G_4G = "SETTING_2G_3G_4G";
	public static final String SETTING_PARENT_MODEL = "SETTING_PARENT_MODEL";
	public static final String SETTING_START_OPEN_CAMERA = "SETTING_START_OPEN_CAMERA";
	public static final String SETTING_SEQUENCE_MODEL = "SETTING_SEQUENCE_MODEL";

}
