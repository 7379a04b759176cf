/*
 * Talks to the server's JSON-RPC endpoints for the attendee's saved exhibitors through the
 * injected network manager. getMyExhibitors fetches the server list. Its completion callback
 * deletes each local saved-exhibitor record for the attendee, then saves the active links from the
 * response. addRemoveMyExhibitor sends one request for an exhibitor with a caller-supplied action
 * string. Both calls take their URL, app id, attendee id and auth token from the my-exhibitors
 * component looked up in the constructor, and networkManager has to be injected before either is
 * called.
 */
package com.dralatix.conference.exhibitors.service;

import android.database.Cursor;

import com.dralatix.conference.exhibitors.QPExhibitorsComponent;
import com.dralatix.conference.exhibitors.dao.ExhibitorDAO;
import com.dralatix.conference.exhibitors.model.QPExhibitor;
import com.dralatix.conference.myexhibitors.QPMyExhibitorsComponent;
import com.dralatix.conference.myexhibitors.dao.MyExhibitorsDAO;
import com.dralatix.conference.myfavourites.model.QPMyFavourite;
import com.dralatix.core.database.QPDataMapperException;
import com.dralatix.core.networking.NetworkCompletionCallback;
import com.dralatix.core.networking.NetworkContext;
import com.dralatix.core.networking.NetworkManagerException;
import com.dralatix.core.networking.NetworkManagerInterface;
import com.dralatix.core.networking.retrofit.QPJsonRequestBody;
import com.dralatix.core.tools.log.QL;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QPQuickEvent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyExhibitorNetworkHelperImpl implements MyExhibitorNetworkHelper{

	@Inject
    NetworkManagerInterface networkManager;

	private ExhibitorDAO mExhibitorDAO;
	private MyExhibitorsDAO mMyExhibitorDAO;
	private QPMyExhibitorsComponent mMyExhibitorsComponent;
	private QPQuickEvent qpQuickEvent;
	private QPExhibitorsComponent exhibitorComponent;
	private static final String GET_MY_EXHIBITOR="getMyExhibitors";
	private static final String ADD_REMOVE_MY_EXHIBITOR="AddRmMyExhibitor";
	
	public MyExhibitorNetworkHelperImpl(QPQuickEvent qpQuickEvent,
			MyExhibitorsDAO attendeeExhibitorsDAO,ExhibitorDAO exhibitorDAO,QPExhibitorsComponent exhibitorComponent) {
		// Looked up by component name; every request builds its URL and user data through this
		// component, so it has to be registered in the event.
		mMyExhibitorsComponent = (QPMyExhibitorsComponent)qpQuickEvent.getQPComponentsByName().get(QPMyExhibitorsComponent.getComponentName());
		this.mMyExhibitorDAO=attendeeExhibitorsDAO;
		this.mExhibitorDAO=exhibitorDAO;	
		this.qpQuickEvent=qpQuickEvent;
		this.exhibitorComponent=exhibitorComponent;
	}

	/**
	 * Sends only the auth token as a parameter, and the response is handled by the callback built
	 * first.
	 */
	public void getMyExhibitors(QMCallback<Boolean> callBack) {
		final NetworkCompletionCallback networkCompletionCallback = getGetMyExhibitorsCompletionCallback(callBack);
		String url = mMyExhibitorsComponent.getQPQuickEvent().getRPCUrl(GET_MY_EXHIBITOR);
		NetworkContext currentContext = new NetworkContext();
        currentContext.setAppId(mMyExhibitorsComponent.getQPQuickEvent().getAppId());
        currentContext.attendeeId = mMyExhibitorsComponent.getQPQuickEvent().getQPUserManager().getUserAttendeeId();
        currentContext.callbackKey = "";
        currentContext.cacheRequired = true;
        
        QPJsonRequestBody requestBody = new QPJsonRequestBody();
        requestBody.method = GET_MY_EXHIBITOR;
        requestBody.id = String.valueOf(1);
        requestBody.params = new ArrayList<String>();
        requestBody.params.add(mMyExhibitorsComponent.getQPQuickEvent().getQPUserManager().getUserAuthenticationToken());
        networkManager.callRPCMethodName(url, currentContext, requestBody,null, networkCompletionCallback);
	}

	public void addRemoveMyExhibitor(QPExhibitor qpExhibitor,
			QMCallback<Boolean> callBack,
			String action) {
		final NetworkCompletionCallback networkCompletionCallback = getAddRemoveToMyExhibitorCompletionCallback(qpExhibitor,callBack);
		String url = mMyExhibitorsComponent.getQPQuickEvent().getRPCUrl(ADD_REMOVE_MY_EXHIBITOR);
		NetworkContext currentContext = new NetworkContext();
        currentContext.setAppId(mMyExhibitorsComponent.getQPQuickEvent().getAppId());
        currentContext.attendeeId = mMyExhibitorsComponent.getQPQuickEvent().getQPUserManager().getUserAttendeeId();
        currentContext.callbackKey = "";
        currentContext.cacheRequired = true;
        
        QPJsonRequestBody requestBody = new QPJsonRequestBody();
        requestBody.method = ADD_REMOVE_MY_EXHIBITOR;
        requestBody.id = String.valueOf(1);
        requestBody.params = new ArrayList<String>();
        requestBody.params.add(mMyExhibitorsComponent.getQPQuickEvent().getQPUserManager().getUserAuthenticationToken());
        // JSON-RPC array params are positional, so the order token, exhibitor object id, action,
        // then a null fourth entry has to be kept.
        requestBody.params.add(qpExhibitor.getObjectId());
        requestBody.params.add(action);
        requestBody.params.add(null);
        networkManager.callRPCMethodName(url, currentContext, requestBody,null, networkCompletionCallback);
	}
	
	protected NetworkCompletionCallback getGetMyExhibitorsCompletionCallback(final QMCallback<Boolean> callBack){
		return new NetworkCompletionCallback() {
            @Override
            public void done(String jsonString, NetworkManagerException e) {
                // A network error skips every local change and reports false with that error.
                if (e != null) {
                    if(callBack != null) {
                    	callBack.done(false, e);
                    }
                } else {
                	Exception commitException = null;
                	try {
                		// Parsing and the "AttendeeExhibitorLinks" lookup happen before any
                		// delete, so a malformed response or a missing key leaves the local list
                		// untouched and reports false.
                		JSONObject myExhibitorObject = getJSONObject(jsonString);
                		JSONArray exhibitors = myExhibitorObject.getJSONArray("AttendeeExhibitorLinks");
                		
                		MyExhibitorsDAO  myExhibitorDAO = mMyExhibitorsComponent.getMyExhibitorsDAO();
                		Cursor mCursor = myExhibitorDAO.getFavouritesWithTable(mExhibitorDAO.getObjectTypeName() , "Exhibitors","exhibitorId",qpQuickEvent.getQPUserManager().getUserAttendeeId());
                		// Deletes every local saved exhibitor for the attendee so the list can be
                		// rebuilt from the response; with an empty cursor the loop body never
                		// runs.
                		if (mCursor.moveToFirst()) do {
	            			QPExhibitor qpExhibitor = mExhibitorDAO.init(mCursor);
	            			QPMyFavourite qpmFavourite = mMyExhibitorDAO.init(qpExhibitor.getExhibitorId(),qpQuickEvent.getQPUserManager().getUserAttendeeId(),exhibitorComponent.getExhibitorDAO().getObjectTypeName());
	            			// A failed delete is printed, marks the sync failed and the loop moves on.
	            			try {
	            				qpmFavourite.delete(qpmFavourite.getMyFavouriteObjectId());  
							} catch (QPDataMapperException ex) {
								ex.printStackTrace();
								commitException = ex;
							}
            			}while (mCursor.moveToNext());
                		mCursor.close();

                        // An exception in any entry ends the loop, leaving the local list holding
                        // only the entries saved before it.
                        for(int i = 0 ; i < exhibitors.length(); i++) {
                        	JSONObject exhibitorJson = exhibitors.getJSONObject(i);  
                            insertMyExhibitorsFromJSON(exhibitorJson);
                        }
                    } catch (Exception ex) {
                    	QL.with(this).e("Could not initialize or commit JSON update: " + ex.getMessage(), ex);
                    	commitException = ex;
                    }
                	// commitException holds the last failure, so true is reported only when every
                	// delete, the parse and every insert succeeded.
                	if(callBack != null) {
						callBack.done(commitException == null, commitException);
					}
                }
            }
        };
	}
	
	/**
	 * Saves one response entry as a local favourite, keyed by the server's
	 * attendeeExhibitorLinkId. Only entries with qmActive 1 are saved, so an entry with qmActive 0
	 * is skipped, and a missing key throws JSONException to the caller's catch.
	 */
	protected void  insertMyExhibitorsFromJSON(JSONObject exhibitorJson) throws Exception {
		if (exhibitorJson.getInt("qmActive") == 1) {
			QPExhibitor qpExhibitor = mExhibitorDAO.init(exhibitorJson.getString("exhibitorId"));  
			QPMyFavourite qpm=mMyExhibitorDAO.init(qpExhibitor,qpQuickEvent.getQPUserManager().getUserAttendeeId(),exhibitorComponent.getExhibitorDAO().getObjectTypeName());
			qpm.setMyFavouriteId(exhibitorJson.getString("attendeeExhibitorLinkId"));
			qpm.save();
		}
	}
	
	protected NetworkCompletionCallback getAddRemoveToMyExhibitorCompletionCallback(final QPExhibitor qPExhibitor,
			final QMCallback<Boolean> callBack) {
		return new NetworkCompletionCallback() {
            @Override
            public void done(String jsonString, NetworkManagerException e) {
                if (e != null) {
                	if(callBack != null) {
                    	callBack.done(false, e);
                    }
                }
            }
        };
	}
	
	/**
	 * Throws JSONException for text that is not a JSON object, which the sync callback catches and
	 * reports as a failure.
	 */
	public JSONObject getJSONObject(String jsonString) throws JSONException {
		return new JSONObject(jsonString);
		
	}
}
