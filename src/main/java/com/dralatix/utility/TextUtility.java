/*
 * Reports whether text is null or has zero length, using TextUtils.
 */
package com.dralatix.utility;

import android.text.*;

public class TextUtility {

	public static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}
}
