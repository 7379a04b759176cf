/*
 * Adapter for a list of groups that can show a section header above its first row.
 */
package com.dralatix.conference.exhibitors.group.adapter;

import android.content.*;
import android.database.*;
import android.view.*;
import android.widget.*;

import com.dralatix.adapter.*;
import com.dralatix.conference.exhibitors.group.dao.*;
import com.dralatix.promat2015.*;
import com.dralatix.qmstylesheet.*;

public class ExhibitorGroupRowCursorAdapter extends QMCursorAdapter {

	private boolean mShowSectionHeader;
	private String mSectionHeaderTitle;

	public ExhibitorGroupRowCursorAdapter(Context ctx, ExhibitorGroupDAO groupDAO, QPStyleSheet styleSheet, Cursor c,
			int layout, boolean showSectionHeader, String sectionHeaderTitle) {
		super(ctx, c, 0, layout, styleSheet);
		// A cursor without a groupId column holds exhibitor rows, so new rows use the exhibitor
		// layout. A null cursor keeps the given layout.
		if (c != null && !groupDAO.isValidData(c)) {
			setViewResource(R.layout.exhibitor_row_with_logo);
		}
		mShowSectionHeader = showSectionHeader;
		mSectionHeaderTitle = sectionHeaderTitle;
	}

	@Override
	public void bindView(View row, Context ctx, Cursor c) {
		super.bindView(row, ctx, c);
		TextView header = (TextView) row.findViewById(R.id.header);
		// Layouts without a header view skip this.
		if (header != null) {
			header.setText(mSectionHeaderTitle);
			// Shown only on position 0 and only when enabled. Every other row sets GONE
			// explicitly, so a recycled first-row view does not keep its header.
			header.setVisibility(mShowSectionHeader && c.getPosition() == 0 ? View.VISIBLE : View.GONE);
		}
	}
}
