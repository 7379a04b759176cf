/*
 * Detail screen for one exhibitor. It sets the activity title to the exhibitor's title.
 */
package com.dralatix.conference.exhibitors.view;

import android.app.*;
import android.os.*;

import com.dralatix.conference.exhibitors.*;
import com.dralatix.promat2015.*;

public class ExhibitorDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QPExhibitorsComponent component = (QPExhibitorsComponent) QPApplication.getComponent(this, QPExhibitorsComponent.getComponentName());
		// The row id comes from the "ID" extra. Without it the id is -1, which matches no row, so
		// init returns null and getTitle throws.
		setTitle(component.getExhibitorDAO().init(getIntent().getLongExtra("ID", -1)).getTitle());
	}
}
