/*
 * Reads the signed-in attendee's id and token from private preferences.
 */
package com.dralatix.quickstart.configuration;

import android.content.*;

/** The signed-in attendee, as sign-in stores it. */
public class QPUserManager {

	private SharedPreferences mPreferences;

	public QPUserManager(Context ctx) {
		mPreferences = ctx.getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	public String getUserAttendeeId() {
		// Null when nobody is signed in.
		return mPreferences.getString("attendeeId", null);
	}

	public String getUserAuthenticationToken() {
		return mPreferences.getString("token", null);
	}
}
