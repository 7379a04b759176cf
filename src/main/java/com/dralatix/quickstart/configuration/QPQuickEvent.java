/*
 * Per-process event state: the database, label lookup, style sheet and component registry. It also
 * reads class mappings from the database and builds RPC URLs from preferences.
 */
package com.dralatix.quickstart.configuration;

import android.content.*;
import android.database.*;

import com.dralatix.promat2015.*;
import com.dralatix.qmstylesheet.*;
import com.dralatix.quickstart.localization.*;

import java.util.*;

public class QPQuickEvent {

	private Context mContext;
	private QPContext mQPContext;
	private L mLocaler;
	private QPStyleSheet mStyleSheet = new QPStyleSheet();
	/**
	 * Keyed by component name. QPApplication fills it at start-up, and lookups cast the values
	 * back to their types.
	 */
	private Map<String, Object> mComponentsByName = new HashMap<String, Object>();

	public QPQuickEvent(Context ctx) {
		mContext = ctx;
		mQPContext = new QPContext(ctx);
		// Labels are read from this event's database.
		mLocaler = new L(mQPContext);
	}

	public String getAppId() {
		return mContext.getPackageName();
	}

	public QPContext getQPContext() {
		return mQPContext;
	}

	public L getQPEventLocaleManager() {
		return mLocaler;
	}

	/**
	 * Same object as getQPEventLocaleManager.
	 */
	public L getLocaler() {
		return mLocaler;
	}

	public QPStyleSheet getStyleSheet() {
		return mStyleSheet;
	}

	public Map<String, Object> getQPComponentsByName() {
		return mComponentsByName;
	}

	public QPUserManager getQPUserManager() {
		// A new manager per call, reading the "user" preferences each time.
		return new QPUserManager(mContext);
	}

	public Map<String, String> getClassMappings() {
		Map<String, String> mappings = new HashMap<String, String>();
		try (Cursor c = mQPContext.query("SELECT * FROM ClassMappings")) {
			while (c.moveToNext()) {
				// Column 0 is the name and column 1 the class name. A repeated name keeps its last
				// row.
				mappings.put(c.getString(0), c.getString(1));
			}
		}
		return mappings;
	}

	public String getRPCUrl(String method) {
		// The "rpcBaseUrl" setting overrides the rpc_base_url resource. The method is appended
		// with no separator, so a base ending in "/" plus "x" gives base + "x".
		return mContext.getSharedPreferences("settings", 0).getString("rpcBaseUrl", mContext.getString(R.string.rpc_base_url)) + method;
	}
}
