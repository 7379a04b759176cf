/*
 * Error logger whose tag is the caller's full class name.
 */
package com.dralatix.core.tools.log;

import android.util.*;

public class QL {

	private String mTag;

	private QL(String tag) {
		mTag = tag;
	}

	public static QL with(Object caller) {
		// A null caller throws NullPointerException.
		return new QL(caller.getClass().getName());
	}

	public void e(String message, Throwable t) {
		Log.e(mTag, message, t);
	}
}
