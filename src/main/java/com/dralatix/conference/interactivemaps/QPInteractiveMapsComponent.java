/*
 * Registered as "InteractiveMaps"; provides one MapDAO over the event database for exhibitor
 * locations.
 */
package com.dralatix.conference.interactivemaps;

import com.dralatix.conference.interactivemaps.dao.*;
import com.dralatix.quickstart.configuration.*;

public class QPInteractiveMapsComponent {

	private MapDAO mMapDAO;

	public QPInteractiveMapsComponent(QPQuickEvent qpQuickEvent) {
		// One DAO per component, shared by every caller of getMapDAO.
		mMapDAO = new MapDAO(qpQuickEvent.getQPContext());
	}

	public static String getComponentName() {
		return "InteractiveMaps";
	}

	public MapDAO getMapDAO() {
		return mMapDAO;
	}
}
