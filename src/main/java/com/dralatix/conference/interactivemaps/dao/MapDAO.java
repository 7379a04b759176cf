/*
 * Looks up an exhibitor's location on the map.
 */
package com.dralatix.conference.interactivemaps.dao;

import com.dralatix.quickstart.configuration.*;

public class MapDAO {

	private QPContext mQPContext;

	public MapDAO(QPContext qpContext) {
		mQPContext = qpContext;
	}

	public String getLocation(String exhibitorId) {
		// Only the first row is used; an exhibitor without a location gives "".
		return mQPContext.queryString("SELECT location FROM MapLocations WHERE exhibitorId = ?", "", exhibitorId);
	}
}
