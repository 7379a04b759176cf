/*
 * Shows a group's exhibitor rows with an optional logo and each exhibitor's map location.
 * Filtering searches the group together with the groups under it.
 */
package com.dralatix.conference.exhibitors.group.adapter;

import android.content.*;
import android.database.*;
import android.view.*;
import android.widget.*;

import com.dralatix.adapter.*;
import com.dralatix.conference.exhibitors.dao.*;
import com.dralatix.conference.exhibitors.group.dao.*;
import com.dralatix.conference.interactivemaps.dao.*;
import com.dralatix.promat2015.*;
import com.dralatix.qmstylesheet.*;

public class GroupedExhibitorRowCursorAdapter extends QMCursorAdapter {

	private ExhibitorDAO mExhibitorDAO;
	private ExhibitorGroupDAO mGroupDAO;
	private MapDAO mMapDAO;
	private boolean mShowLogo;
	/**
	 * "" means every exhibitor, as searchExhibitorsWithin treats it.
	 */
	private String mGroupId;

	public GroupedExhibitorRowCursorAdapter(Context ctx, ExhibitorDAO exhibitorDAO, ExhibitorGroupDAO groupDAO, MapDAO mapDAO,
			QPStyleSheet styleSheet, Cursor c, int layout, int flags, boolean showLogo, String groupId) {
		super(ctx, c, flags, layout, styleSheet);
		mExhibitorDAO = exhibitorDAO;
		mGroupDAO = groupDAO;
		mMapDAO = mapDAO;
		mShowLogo = showLogo;
		mGroupId = groupId;
	}

	@Override
	public void bindView(View row, Context ctx, Cursor c) {
		super.bindView(row, ctx, c);
		// The layout must have both R.id.logo and R.id.location views. Each bind reads the row
		// into a QPExhibitor and runs one MapDAO query, so an exhibitor with no MapLocations row
		// shows "".
		row.findViewById(R.id.logo).setVisibility(mShowLogo ? View.VISIBLE : View.GONE);
		((TextView) row.findViewById(R.id.location)).setText(mMapDAO.getLocation(mExhibitorDAO.init(c).getExhibitorId()));
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		// The search screen calls this directly on each text change. For example, "ro" within the
		// test's Bots group returns Acro and Rover.
		return mGroupDAO.searchExhibitorsWithin(mGroupId, constraint.toString());
	}
}
