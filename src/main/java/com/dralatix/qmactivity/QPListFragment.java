/*
 * List fragment that asks its component for data and an adapter once its activity exists, and for
 * the intent to start when a row is clicked. The component is found through the "component_id"
 * argument.
 */
package com.dralatix.qmactivity;

import android.os.*;
import android.view.*;
import android.widget.*;

import com.dralatix.conference.exhibitors.*;
import com.dralatix.promat2015.*;

public class QPListFragment<T> extends QMFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs here because getActivity is non-null by now.
		setListAdapter(createAdapter());
	}

	@Override
	public void onListItemClick(ListView list, View row, int position, long id) {
		// For a cursor adapter the item is the cursor moved to that row. It is cast to T without a
		// check.
		startActivity(getListInterface().getOnListItemClickedIntent(getActivity(), position, id, (T) list.getItemAtPosition(position)));
	}

	protected QPListFragmentInterface<T> getListInterface() {
		// Arguments must be set; getArguments returning null would throw.
		return ((QPExhibitorsComponent) QPApplication.getComponent(getActivity(), getArguments().getString("component_id"))).getListFragmentInterface();
	}

	protected ListAdapter createAdapter() {
		QPListFragmentInterface<T> listInterface = getListInterface();
		return listInterface.getListAdapter(getActivity(), listInterface.getListData(getActivity()));
	}
}
