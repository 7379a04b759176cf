/*
 * Checked error for a failed RPC call, carrying the message of its cause.
 */
package com.dralatix.core.networking;

public class NetworkManagerException extends Exception {

	public NetworkManagerException(String message, Throwable cause) {
		super(message, cause);
	}
}
