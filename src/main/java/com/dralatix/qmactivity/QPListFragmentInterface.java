/*
 * Callbacks that a list fragment uses to get its data, the adapter that shows the data, and the
 * intent to start for a clicked row.
 */
package com.dralatix.qmactivity;

import android.content.*;
import android.widget.*;

public interface QPListFragmentInterface<C> {

	public C getListData(Context ctx);

	/**
	 * Receives the value returned by getListData.
	 */
	public ListAdapter getListAdapter(Context ctx, C data);

	public Intent getOnListItemClickedIntent(Context ctx, int position, long id, C c);
}
