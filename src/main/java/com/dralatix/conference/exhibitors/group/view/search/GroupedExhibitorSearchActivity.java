/*
 * Sets up exhibitor search results for the grouped exhibitors component. It passes the group id
 * carried by the launching intent, together with the exhibitor, group and map DAOs, to the result
 * adapter.
 */
package com.dralatix.conference.exhibitors.group.view.search;

import android.os.Bundle;

import com.dralatix.conference.exhibitors.QPExhibitorsComponent;
import com.dralatix.conference.exhibitors.group.QPGroupedExhibitorsComponent;
import com.dralatix.conference.exhibitors.group.adapter.GroupedExhibitorRowCursorAdapter;
import com.dralatix.conference.exhibitors.view.search.ExhibitorSearchActivity;
import com.dralatix.conference.interactivemaps.QPInteractiveMapsComponent;
import com.dralatix.promat2015.R;
import com.dralatix.qmstylesheet.QPStyleSheet;

public class GroupedExhibitorSearchActivity extends ExhibitorSearchActivity {

	@Override
	public void setupAdapters() {
		// Stays empty when the intent has no extras or no "ID" key; getSearchIntent in the grouped
		// component always supplies it as a string.
		String groupId = "";
    	Bundle extras = getIntent().getExtras();
    	if (extras != null) {
    		if (extras.containsKey("ID")) {
    			groupId = extras.getString("ID");
    		}
    	}
        QPStyleSheet styleSheet = getQPQuickEvent().getStyleSheet();
        // The cast needs the registered exhibitors component to be a QPGroupedExhibitorsComponent,
        // or it throws ClassCastException.
        QPGroupedExhibitorsComponent qpExhibitorComponent = (QPGroupedExhibitorsComponent) qpQuickEvent.getQPComponentsByName().get(QPExhibitorsComponent.getComponentName());
        QPInteractiveMapsComponent qpInteractiveMapsComponent = (QPInteractiveMapsComponent)qpQuickEvent.getQPComponentsByName().get(QPInteractiveMapsComponent.getComponentName());

        mCurrentAdapter = new GroupedExhibitorRowCursorAdapter(this, qpExhibitorComponent.getExhibitorDAO(), qpExhibitorComponent.getGroupDAO(), qpInteractiveMapsComponent.getMapDAO(), styleSheet, mCursor, R.layout.exhibitor_row_with_logo, 1, true, groupId);                                   
	}

}
