/*
 * Wraps one SharedPreferences file behind a process-wide instance. init opens the file, the
 * getters read straight from it, and the put, remove and clear methods queue changes on one shared
 * editor that commit or apply then writes and discards. init must run before any other call, since
 * mPreferences stays null until then. Writes are chained, as in putBoolean(key, false).commit().
 */
package com.beltador.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class NSDkConfig {
	private static final String TAG = "NSDK.NSDkConfig";
	private static NSDkConfig mInstance = null;
	/**
	 * Default file name, kept when init is given a null or empty name.
	 */
	private String configName = "nsdkconfig";
	private SharedPreferences mPreferences;
	/**
	 * Pending editor shared by every caller; null means no changes are queued. Edits from separate
	 * callers accumulate here until one of them commits or applies.
	 */
	private SharedPreferences.Editor mEditor = null;
	private Context mContext;

	private NSDkConfig() {

	}

	static public NSDkConfig getIntance() {
		if (null == mInstance) {
			synchronized (NSDkConfig.class) {
				if (null == mInstance) {
					mInstance = new NSDkConfig();
				}
			}
		}
		return mInstance;
	}

	public void init(Context context, String configName) {
		mContext = context;
		this.configName = Util.isNullOrEmpty(configName) ? this.configName
				: configName;
		mPreferences = context.getSharedPreferences(this.configName,
				Context.MODE_PRIVATE);
	}

	/**
	 * Reads go to the stored file, so changes still queued in mEditor are not visible until
	 * committed or applied.
	 */
	Map<String, ?> getAll() {
		return mPreferences.getAll();
	}

	String getString(String key, String defValue) {
		return mPreferences.getString(key, defValue);
	}

	Set<String> getStringSet(String key, Set<String> defValues) {
		return mPreferences.getStringSet(key, defValues);
	}

	int getInt(String key, int defValue) {
		return mPreferences.getInt(key, defValue);
	}

	long getLong(String key, long defValue) {
		return mPreferences.getLong(key, defValue);
	}

	float getFloat(String key, float defValue) {
		return mPreferences.getFloat(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return mPreferences.getBoolean(key, defValue);
	}

	boolean contains(String key) {
		return mPreferences.contains(key);
	}

	public synchronized NSDkConfig putString(String key, String value) {
		initEditor();
		mEditor.putString(key, value);
		return this;
	}

	public synchronized NSDkConfig putStringSet(String key, Set<String> values) {
		initEditor();
		mEditor.putStringSet(key, values);
		return this;
	}

	public synchronized NSDkConfig putInt(String key, int value) {
		initEditor();
		mEditor.putInt(key, value);
		return this;
	}

	public synchronized NSDkConfig putLong(String key, long value) {
		initEditor();
		mEditor.putLong(key, value);
		return this;
	}

	public synchronized NSDkConfig putFloat(String key, float value) {
		initEditor();
		mEditor.putFloat(key, value);
		return this;
	}

	public synchronized NSDkConfig putBoolean(String key, boolean value) {
		initEditor();
		mEditor.putBoolean(key, value);
		return this;
	}

	public synchronized NSDkConfig remove(String key) {
		initEditor();
		mEditor.remove(key);
		return this;
	}

	public synchronized NSDkConfig clear() {
		initEditor();
		mEditor.clear();
		return this;
	}

	/**
	 * Writes synchronously and returns whether the write succeeded; the editor is dropped either
	 * way, so later writes start a new batch.
	 */
	public synchronized boolean commit() {
		initEditor();
		boolean ret = mEditor.commit();
		mEditor = null;
		return ret;
	}

	/**
	 * Schedules the write in the background with no result, then drops the editor just as commit
	 * does.
	 */
	public synchronized void apply() {
		initEditor();
		mEditor.apply();
		mEditor = null;
	}

	private void initEditor() {
		if (null == mEditor) {
			mEditor = mPreferences.edit();
		}
	}
}
