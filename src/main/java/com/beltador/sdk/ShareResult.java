/*
 * Reports the outcome of a share request as the base result's code and message plus the share
 * mode, which toJson writes into a flat JSON object whose values are all strings.
 */
package com.beltador.sdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShareResult extends NSDKResult {
	private int mode;

	public ShareResult(int code, int mode, String msg) {
		super(code, msg);
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Takes the mode as text; a non-numeric string throws NumberFormatException.
	 */
	public void setMode(String mode) {
		this.mode = Integer.parseInt(mode);
	}

	@Override
	public String toJson() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("errCode", String.valueOf(errCode));
		map.put("msg", msg);
		map.put("mode", String.valueOf(mode));
		map.put("extension", extension);
		
		return new JSONObject(map).toString();
	}
}
