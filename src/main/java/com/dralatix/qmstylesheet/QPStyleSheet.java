/*
 * Style values for list rows. The row text colour is the same fixed int for every row.
 */
package com.dralatix.qmstylesheet;

public class QPStyleSheet {

	public int getRowTextColor() {
		return 0xFF212121;
	}
}
