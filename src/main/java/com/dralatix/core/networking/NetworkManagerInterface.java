/*
 * Contract for one asynchronous RPC call whose result arrives through the callback. NetworkModule
 * binds it to NetworkManager.
 */
package com.dralatix.core.networking;

import com.dralatix.core.networking.retrofit.*;

import java.util.*;

public interface NetworkManagerInterface {

	public void callRPCMethodName(String url, NetworkContext networkContext, QPJsonRequestBody requestBody,
			Map<String, String> headers, NetworkCompletionCallback callback);
}
