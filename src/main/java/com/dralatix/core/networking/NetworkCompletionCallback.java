/*
 * Either the body text with a null error, or a null body with the error.
 */
package com.dralatix.core.networking;

public interface NetworkCompletionCallback {

	public void done(String jsonString, NetworkManagerException e);
}
