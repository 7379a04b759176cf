/*
 * Declares two server calls for the user's saved exhibitors, fetching the list and adding or
 * removing one exhibitor, each reporting a Boolean outcome through a QMCallback.
 */
package com.dralatix.conference.exhibitors.service;

import com.dralatix.conference.exhibitors.model.QPExhibitor;
import com.dralatix.quickstart.configuration.QMCallback;

public interface MyExhibitorNetworkHelper {

	public void getMyExhibitors(QMCallback<Boolean> callBack);

	public void addRemoveMyExhibitor(QPExhibitor qpExhibitor, QMCallback<Boolean> callBack,
			String action);

}
