/*
 * Sends a JSON-RPC style POST on a new thread for each call. The outcome always reaches the
 * callback on the main thread.
 */
package com.dralatix.core.networking;

import android.os.*;

import com.dralatix.core.networking.retrofit.*;

import java.net.*;
import java.util.*;

import org.json.*;

public class NetworkManager implements NetworkManagerInterface {

	/**
	 * Bound to the main looper, so callbacks run on the UI thread.
	 */
	private Handler mMainHandler = new Handler(Looper.getMainLooper());

	@Override
	public void callRPCMethodName(String url, NetworkContext networkContext, QPJsonRequestBody requestBody,
			Map<String, String> headers, NetworkCompletionCallback callback) {
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setDoOutput(true);
				if (headers != null) {
					// A null map sends no extra headers.
					headers.forEach(connection::setRequestProperty);
				}
				// With doOutput on, writing the body makes the request a POST. The body is
				// {"method","id","params":[...]} encoded as UTF-8.
				connection.getOutputStream().write(new JSONObject().put("method", requestBody.method).put("id", requestBody.id)
						.put("params", new JSONArray(requestBody.params)).toString().getBytes("UTF-8"));
				// An error status makes getInputStream throw.
				String body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
				// The body was read whole with the \A delimiter. An empty body makes next() throw,
				// which sends the call down the error path.
				mMainHandler.post(() -> callback.done(body, null));
			} catch (Exception e) {
				// Any failure gives a null body and the wrapped exception: HTTP error status, IO,
				// JSON or anything else.
				mMainHandler.post(() -> callback.done(null, new NetworkManagerException(e.getMessage(), e)));
			}
		}).start();
	}
}
