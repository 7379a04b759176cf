/*
 * Base of the exhibitors feature. It holds the event and the dependency graph, and serves as the
 * list source for a flat list of all exhibitors ordered by title. Subclasses supply the main view
 * intent, the main fragment and the search intent. setup must run after construction and after the
 * my-exhibitors component is registered, because it looks that component up by name to build the
 * network helper. The DAO and helper getters return null until setup has run.
 */
package com.dralatix.conference.exhibitors;

import android.content.*;
import android.database.*;
import android.os.*;
import android.widget.*;

import com.dralatix.adapter.*;
import com.dralatix.conference.exhibitors.dao.*;
import com.dralatix.conference.exhibitors.service.*;
import com.dralatix.conference.exhibitors.view.*;
import com.dralatix.conference.myexhibitors.*;
import com.dralatix.promat2015.*;
import com.dralatix.qmactivity.*;
import com.dralatix.quickstart.configuration.*;
import com.dralatix.quickstart.localization.*;

import dagger.*;

public abstract class QPExhibitorsComponent implements QPListFragmentInterface<Cursor> {

	/**
	 * Taken from the event in the constructor, so subclasses can look up labels.
	 */
	protected L localer;
	private QPQuickEvent mQPQuickEvent;
	private ObjectGraph mObjectGraph;
	private ExhibitorDAO mExhibitorDAO;
	private MyExhibitorNetworkHelper mMyExhibitorNetworkHelper;

	public QPExhibitorsComponent(Context ctx, QPQuickEvent qpQuickEvent, ObjectGraph objectGraph) {
		mQPQuickEvent = qpQuickEvent;
		mObjectGraph = objectGraph;
		localer = qpQuickEvent.getLocaler();
	}

	public void setup(Context ctx) {
		mExhibitorDAO = new ExhibitorDAO(mQPQuickEvent.getQPContext());
		// Casts whatever is registered under the my-exhibitors name; with no entry this is null
		// and the next line throws NullPointerException.
		QPMyExhibitorsComponent myExhibitors = (QPMyExhibitorsComponent) mQPQuickEvent.getQPComponentsByName().get(QPMyExhibitorsComponent.getComponentName());
		// The helper gets both DAOs and this component; ObjectGraph.inject then fills its injected
		// members from NetworkModule and returns the same instance.
		mMyExhibitorNetworkHelper = mObjectGraph.inject(new MyExhibitorNetworkHelperImpl(mQPQuickEvent, myExhibitors.getMyExhibitorsDAO(), mExhibitorDAO, this));
	}

	public static String getComponentName() {
		return "Exhibitors";
	}

	public String getComponentId() {
		// Same value as the static name, so the id and the registry key always agree.
		return getComponentName();
	}

	public QPQuickEvent getQPQuickEvent() {
		return mQPQuickEvent;
	}

	public ExhibitorDAO getExhibitorDAO() {
		return mExhibitorDAO;
	}

	public MyExhibitorNetworkHelper getMyExhibitorNetworkHelper() {
		return mMyExhibitorNetworkHelper;
	}

	public abstract Intent getMainViewIntent(Context ctx);

	public abstract QMFragment getMainFragment(Bundle extras);

	public abstract Intent getSearchIntent(Context ctx);

	public Intent getDetailIntent(Context ctx, Bundle extras) {
		Intent intent = new Intent(ctx, ExhibitorDetailActivity.class);
		// Null extras give a bare intent; otherwise every extra is copied, including the "ID" row
		// id the detail screen reads.
		return extras == null ? intent : intent.putExtras(extras);
	}

	public QPListFragmentInterface getListFragmentInterface() {
		// The component itself is its list interface.
		return this;
	}

	@Override
	public Cursor getListData(Context ctx) {
		// Every exhibitor ordered by title; the adapter built from it owns the cursor.
		return mExhibitorDAO.getAll();
	}

	@Override
	public ListAdapter getListAdapter(Context ctx, Cursor c) {
		// Flags 0 means the adapter does not requery on its own; rows use the layout with a logo.
		return new QMCursorAdapter(ctx, c, 0, R.layout.exhibitor_row_with_logo, mQPQuickEvent.getStyleSheet());
	}
}
