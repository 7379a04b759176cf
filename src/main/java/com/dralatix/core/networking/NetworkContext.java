/*
 * Public request settings; setAppId assigns the same field as direct access.
 */
package com.dralatix.core.networking;

public class NetworkContext {

	public String appId;
	public String attendeeId;
	public String callbackKey;
	public boolean cacheRequired;

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
