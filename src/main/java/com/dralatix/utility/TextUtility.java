package com.dralatix.utility;

public class TextUtility {

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
