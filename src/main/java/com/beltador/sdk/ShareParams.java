/*
 * Holds the data for one share request: a mode plus optional text, image path and URL, set one by
 * one or filled from a JSON string by setShareInfo. setShareInfo only overwrites fields whose keys
 * are present, so earlier values survive for absent keys.
 */
package com.beltador.sdk;

import android.util.Log;

import com.beltador.sdk.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareParams {
	private static final String TAG = "NSDK.ShareParams";
	
	/**
	 * 分享类型
	 */
	private int shareMode;

	private String text;

	private String imagePath;

	private String url;

	public int getShareMode() {
		return shareMode;
	}

	public void setShareMode(int shareMode) {
		this.shareMode = shareMode;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * A null or empty string changes nothing, and malformed JSON is logged and leaves the fields
	 * as they were; shareMode is never read from the JSON and must be set separately.
	 */
	public void setShareInfo(String jsonStr){
		if(!Util.isNullOrEmpty(jsonStr)) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				if (jsonObj == null) {
					Log.e(TAG, jsonStr);
					return;
				}
				if (jsonObj.has("text")) {
					setText(jsonObj.getString("text"));
				}

				if (jsonObj.has("imagePath")) {
					setImagePath(jsonObj.getString("imagePath"));
				}

				if (jsonObj.has("url")) {
					setUrl(jsonObj.getString("url"));
				}

			} catch (JSONException e) {
				e.printStackTrace();
				Log.e(TAG, jsonStr);
			}
		}
	}
}
