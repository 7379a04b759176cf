/*
 * Extra callbacks for lists that walk a group tree: telling group rows from content rows, loading
 * one level, and tracking the current group.
 */
package com.dralatix.qmactivity.nestedLists;

import android.content.*;
import android.widget.*;

public interface QPNestedListFragmentInterface<A extends ListAdapter, C> {

	public boolean isGroup(C c);

	public boolean isContent(C c);

	public int getGroupsListRowLayout();

	/**
	 * An empty parentObjectId loads the root level.
	 */
	public C getGroupsListData(Context ctx, String parentObjectId);

	public A getGroupsListAdapter(Context ctx, C c);

	/**
	 * Turns a row id into the group's id.
	 */
	public String getGroupIdFrom(long id);

	public boolean needsAllButton();

	public void setCurrentGroup(String groupId);
}
