/*
 * Looks up display labels by key in the Labels table, falling back to the default the caller
 * passes in.
 */
package com.dralatix.quickstart.localization;

import com.dralatix.quickstart.configuration.*;

public class L {

	/**
	 * Keys into Labels, each named after itself.
	 */
	public static final String componentExhibitorGroupsTitle = "componentExhibitorGroupsTitle";
	public static final String componentExhibitorsTitle = "componentExhibitorsTitle";
	public static final String LABEL_ALL = "LABEL_ALL";
	public static final String LABEL_GROUPS = "LABEL_GROUPS";

	private QPContext mQPContext;

	public L(QPContext qpContext) {
		mQPContext = qpContext;
	}

	public String getString(String key, String defaultValue) {
		// The default is used when the key has no row. Once the test inserts LABEL_ALL as 'Any',
		// the All row reads "Any".
		return mQPContext.queryString("SELECT value FROM Labels WHERE key = ?", defaultValue, key);
	}
}
