/*
 * Provides the exhibitors component in a grouped form. It decides whether to open a nested group
 * list or a flat exhibitor list, and feeds the group list with cursors from the group DAO. It
 * turns each list tap into either an exhibitor detail intent or another list intent for the tapped
 * group. The group DAO is created in setup, so every method that reads groups needs setup to have
 * run first. A row with id -100 is put at the top of the root groups and marks the "all" choice
 * for the click handler, the title lookup and the fragment choice.
 */
package com.dralatix.conference.exhibitors.group;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;

import com.dralatix.adapter.QMCursorAdapter;
import com.dralatix.conference.exhibitors.QPExhibitorsComponent;
import com.dralatix.conference.exhibitors.group.adapter.ExhibitorGroupRowCursorAdapter;
import com.dralatix.conference.exhibitors.group.dao.ExhibitorGroupDAO;
import com.dralatix.conference.exhibitors.group.dao.ExhibitorGroupDAOImpl;
import com.dralatix.conference.exhibitors.group.model.QPExhibitorGroup;
import com.dralatix.conference.exhibitors.group.view.search.GroupedExhibitorSearchActivity;
import com.dralatix.promat2015.R;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QPFragmentActivity;
import com.dralatix.qmactivity.QPListFragment;
import com.dralatix.qmactivity.QPListFragmentInterface;
import com.dralatix.qmactivity.nestedLists.QPNestedListFragment;
import com.dralatix.qmactivity.nestedLists.QPNestedListFragmentInterface;
import com.dralatix.qmstylesheet.QPStyleSheet;
import com.dralatix.quickstart.configuration.QPQuickEvent;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.TextUtility;

import dagger.ObjectGraph;

public class QPGroupedExhibitorsComponent extends QPExhibitorsComponent implements QPNestedListFragmentInterface<QMCursorAdapter,Cursor> {

	/**
	 * Built in setup and null until then.
	 */
	protected ExhibitorGroupDAO mGroupDAO;
	/**
	 * Shared by setCurrentGroup, the click handler (which clears it for the -100 row) and
	 * getSearchIntent, which sends it as the string "ID" extra; empty means no group.
	 */
	protected String groupIdForSearch = "";
	
	public QPGroupedExhibitorsComponent(Context ctx, QPQuickEvent qpQuickEvent, ObjectGraph objectGraph){
		super(ctx,qpQuickEvent, objectGraph);
	}
	
	
	@Override
	public void setup(Context ctx){
		super.setup(ctx);
		mGroupDAO = new ExhibitorGroupDAOImpl(getQPQuickEvent().getQPContext(),getQPQuickEvent().getQPEventLocaleManager());
	}
	
	@Override
	public Intent getMainViewIntent(Context ctx) {
		Intent intent = new Intent(ctx, QPFragmentActivity.class); 
		intent.putExtra("component_id", getComponentId());
        intent.putExtra("snapEventAppId", getQPQuickEvent().getAppId());
        // The title is set only when groups exist; otherwise the activity keeps its default title.
        if (groupDataIsAvailable()) {
			String title = localer.getString(L.componentExhibitorGroupsTitle, ctx.getString(R.string.componentExhibitorGroupsTitle));
            intent.putExtra("activity_title", title);  
        }
        return intent;
	}
	
	@Override
	public QMFragment getMainFragment(Bundle extras) {
		if (extras == null) {
			extras = new Bundle();
		}
		extras.putString("component_id", getComponentId());
    	extras.putString("snapEventAppId", getQPQuickEvent().getAppId());
    	// The -100 id comes from the row added by addAllButtonTo, and tapping it must open the
    	// flat list even when groups exist. For example, ID = -100 gives a QPListFragment, while
    	// ID = 5 with groups present gives a QPNestedListFragment.
    	boolean isAllOpen = extras.containsKey("ID") && extras.getLong("ID") == -100L;
        QMFragment fragment;
        if(groupDataIsAvailable() && !isAllOpen){
        	fragment = new QPNestedListFragment<Cursor>();
        } else {
        	fragment = new QPListFragment<Cursor>();
        }
    	fragment.setArguments(extras);
        return fragment;
	}

	@Override
	public Intent getSearchIntent(Context ctx) {
		Intent intent = new Intent(ctx, GroupedExhibitorSearchActivity.class);
        intent.putExtra("component_id", getComponentId());
        intent.putExtra("snapEventAppId", getQPQuickEvent().getAppId());
        intent.putExtra("ID", groupIdForSearch);
		return intent;
	}	
	
	@Override
	public void setCurrentGroup(String groupId) {
		groupIdForSearch = groupId;
	}	
	
	@Override
	public Intent getOnListItemClickedIntent(Context ctx, int position, long id, Cursor c) {

		Bundle extras = new Bundle();
		extras.putLong("ID", id);
		
		Intent intent;
		// A row the exhibitor DAO accepts opens the detail screen with the row id. Any other row
		// is treated as a group and reopens the main view with that group's id and title.
		if (isContent(c)) {
			//is content
			intent = getDetailIntent(ctx, null);
			intent.putExtras(extras);
		} else {
			//is group -- list view
			if (id == -100L) {
				groupIdForSearch = "";
			}
			intent = getMainViewIntent(ctx);
			// Writes the title into extras, and putExtras then copies it over any title
			// getMainViewIntent already set.
			setActivityTitleToGroupName(id, extras, ctx);
			intent.putExtras(extras);
		}
		return intent;
	}
	
	/**
	 * Looks up the group by row id to read its title and releases it with invalidate. The -100 row
	 * has no group record, so it takes the localized exhibitors title instead.
	 */
	protected void setActivityTitleToGroupName(long id, Bundle extras, Context ctx) {
		String title;
		if (id != -100L) {
			QPExhibitorGroup g = mGroupDAO.init(id);
			title = g.getTitle();
			g.invalidate();
		} else {
			title = localer.getString(L.componentExhibitorsTitle, ctx.getString(R.string.componentExhibitorsTitle));
		}
		
		extras.putString("activity_title", title);
	}
	
	public ExhibitorGroupDAO getGroupDAO() {
		return mGroupDAO;
	}
	
	@Override
	public int getGroupsListRowLayout() {
		return R.layout.groups_row;
	}

	@Override
	public boolean isGroup(Cursor c) {
		return mGroupDAO.isValidData(c);
	}

	@Override
	public boolean isContent(Cursor c) {
		return getExhibitorDAO().isValidData(c);
	}

	@Override
	public QPListFragmentInterface getListFragmentInterface() {
		return this;
	}

	@Override
	public Cursor getGroupsListData(Context ctx, String parentObjectId) {
		//Root level groups, or the subgroups (else the exhibitors) within the parent group
		Cursor c;
		// An empty parent id means the top level.
		if(TextUtility.isEmpty(parentObjectId)) {
        	c = mGroupDAO.getRootLevelGroups();
            if (needsAllButton()) {
	        	c = addAllButtonTo(ctx, c);
            }
		} else {
			c = mGroupDAO.getGroupsListWithin(parentObjectId);
			// A group with no subgroups lists its exhibitors instead, so the same list screen
			// serves both levels; a null cursor and an empty cursor both trigger this fallback.
			if(c == null || c.getCount() <= 0) {
				c = mGroupDAO.getExhibitorsInGroup(parentObjectId);
			}
		}

		return c;
	}
	
	@Override
	public QMCursorAdapter getGroupsListAdapter(Context ctx, Cursor c) {
    	QPStyleSheet styleSheet = getQPQuickEvent().getStyleSheet();
    	return new ExhibitorGroupRowCursorAdapter(ctx, mGroupDAO, styleSheet, c, getGroupsListRowLayout(), true, getGroupsSectionHeaderTitle(ctx));

	}


	/**
	 * Converts a list row id into the group's string id, giving "" when the DAO finds no group.
	 */
	@Override
	public String getGroupIdFrom(long id) {
		QPExhibitorGroup g = mGroupDAO.init(id);
		String groupId = g!=null ? g.getGroupId() : "";
		if(g!=null) {
			g.invalidate();
		}
		return groupId;
	}
	
	@Override
	public boolean needsAllButton() {
		return true;
	}
	
	/**
	 * An empty or null cursor is returned unchanged, so the all row never appears without groups.
	 */
	private Cursor addAllButtonTo(Context ctx, Cursor c) {
		boolean cursorHasCount = c != null && c.getCount() > 0;
 	   if (cursorHasCount) {
 		   // The new row reuses the root cursor's column names, so MatrixCursor.addRow needs
 		   // exactly as many values as that cursor has columns, or it throws
 		   // IllegalArgumentException.
 		   MatrixCursor allCursor = new MatrixCursor(c.getColumnNames());
 			allCursor.addRow(new Object[] {
 					-100L,
 					"all",
 					getAllButtonTitle(ctx),
 					"",
 					0,
 					1,
 					1
 			});
 			// The all cursor goes first in the MergeCursor, so it shows as the top row above the
 			// groups.
 			c = new MergeCursor(new Cursor[]{allCursor, c});
 	   }
 	   return c;
 	}
	
	public String getAllButtonTitle(Context ctx) {
		return getQPQuickEvent().getLocaler().getString(L.LABEL_ALL, ctx.getString(R.string.LABEL_ALL));
    }
	
	public String getGroupsSectionHeaderTitle(Context ctx) {
		return getQPQuickEvent().getLocaler().getString(L.LABEL_GROUPS, ctx.getString(R.string.LABEL_GROUPS));
	}
	
	/**
	 * Runs a root-group query on every call, and both getMainViewIntent and getMainFragment call
	 * it. It returns true only when the event has an "Exhibitor Groups" class mapping and at least
	 * one root group; the cursor is closed before returning.
	 */
	public boolean groupDataIsAvailable() {
		Cursor c = mGroupDAO.getRootLevelGroups();
		int count = c.getCount();
		c.close();
		return (getQPQuickEvent().getClassMappings().get("Exhibitor Groups") != null) && (count > 0);
	}
}
