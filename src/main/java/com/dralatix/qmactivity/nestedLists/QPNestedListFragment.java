/*
 * List fragment that shows one level of a group tree. The "ID" argument picks the group; without
 * it the fragment shows the root level.
 */
package com.dralatix.qmactivity.nestedLists;

import android.widget.*;

import com.dralatix.qmactivity.*;

public class QPNestedListFragment<T> extends QPListFragment<T> {

	/**
	 * "" stands for the root level.
	 */
	private String mGroupId = "";

	@SuppressWarnings("unchecked")
	private QPNestedListFragmentInterface<?, T> getNestedListInterface() {
		return (QPNestedListFragmentInterface<?, T>) getListInterface();
	}

	@Override
	protected ListAdapter createAdapter() {
		QPNestedListFragmentInterface<?, T> nestedListInterface = getNestedListInterface();
		if (getArguments().containsKey("ID")) {
			// "ID" holds the group's row id, which the component resolves to a groupId.
			mGroupId = nestedListInterface.getGroupIdFrom(getArguments().getLong("ID"));
		}
		return nestedListInterface.getGroupsListAdapter(getActivity(), nestedListInterface.getGroupsListData(getActivity(), mGroupId));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the component's current group always matches the fragment on
		// screen.
		getNestedListInterface().setCurrentGroup(mGroupId);
	}
}
