/*
 * Binds each cursor row's "title" column to the R.id.title view and colours that text from the
 * style sheet. The exhibitor and group list adapters build on it.
 */
package com.dralatix.adapter;

import android.content.*;
import android.database.*;
import android.widget.*;

import com.dralatix.promat2015.*;
import com.dralatix.qmstylesheet.*;

public class QMCursorAdapter extends SimpleCursorAdapter {

	private QPStyleSheet mStyleSheet;

	public QMCursorAdapter(Context ctx, Cursor c, int flags, int layout, QPStyleSheet styleSheet) {
		// Only "title" is mapped, so any cursor given here must have a column of that name.
		super(ctx, layout, c, new String[] { "title" }, new int[] { R.id.title }, flags);
		mStyleSheet = styleSheet;
	}

	@Override
	public void setViewText(TextView v, String text) {
		super.setViewText(v, text);
		// setViewText runs on every bind, so a recycled row gets the colour again each time.
		v.setTextColor(mStyleSheet.getRowTextColor());
	}
}
