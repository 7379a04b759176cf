/*
 * Fields that NetworkManager writes into the request JSON; params becomes a JSON array.
 */
package com.dralatix.core.networking.retrofit;

import java.util.*;

public class QPJsonRequestBody {

	public String method;
	public String id;
	public List<String> params;
}
