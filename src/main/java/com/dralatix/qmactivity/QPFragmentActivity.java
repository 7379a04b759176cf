/*
 * Hosts one component's main fragment, chosen by the "component_id" extra, and offers a search
 * action. When launched without extras it uses the extras of the exhibitors component's main view
 * intent.
 */
package com.dralatix.qmactivity;

import android.app.*;
import android.os.*;
import android.view.*;

import com.dralatix.conference.exhibitors.*;
import com.dralatix.promat2015.*;

public class QPFragmentActivity extends Activity {

	private QPExhibitorsComponent mComponent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			// Started by the launcher: the exhibitors component's main view.
			extras = ((QPExhibitorsComponent) QPApplication.getComponent(this, QPExhibitorsComponent.getComponentName())).getMainViewIntent(this).getExtras();
		}
		// The extras must hold "component_id" naming a component registered as a
		// QPExhibitorsComponent.
		mComponent = (QPExhibitorsComponent) QPApplication.getComponent(this, extras.getString("component_id"));
		if (extras.containsKey("activity_title")) {
			setTitle(extras.getString("activity_title"));
		}
		// On recreation the fragment manager restores the fragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(android.R.id.content, mComponent.getMainFragment(extras)).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// This is the only menu item, so any selection opens search.
		menu.add(R.string.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Search always comes from the hosted component.
		startActivity(mComponent.getSearchIntent(this));
		return true;
	}
}
