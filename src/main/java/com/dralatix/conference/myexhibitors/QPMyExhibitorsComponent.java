/*
 * Holds the event and the my-exhibitors DAO. The exhibitors component looks this component up by
 * name during its setup, so it must be registered first.
 */
package com.dralatix.conference.myexhibitors;

import com.dralatix.conference.myexhibitors.dao.*;
import com.dralatix.quickstart.configuration.*;

public class QPMyExhibitorsComponent {

	private QPQuickEvent mQPQuickEvent;
	private MyExhibitorsDAO mMyExhibitorsDAO;

	public QPMyExhibitorsComponent(QPQuickEvent qpQuickEvent) {
		mQPQuickEvent = qpQuickEvent;
		// Created once here and shared by every caller of getMyExhibitorsDAO.
		mMyExhibitorsDAO = new MyExhibitorsDAO(qpQuickEvent.getQPContext());
	}

	public static String getComponentName() {
		return "MyExhibitors";
	}

	public QPQuickEvent getQPQuickEvent() {
		return mQPQuickEvent;
	}

	public MyExhibitorsDAO getMyExhibitorsDAO() {
		return mMyExhibitorsDAO;
	}
}
