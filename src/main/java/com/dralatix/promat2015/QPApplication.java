/*
 * Builds the single QPQuickEvent at process start and registers each component in it by name. The
 * static helpers reach the event and its components from any context.
 */
package com.dralatix.promat2015;

import android.app.*;
import android.content.*;

import com.dralatix.conference.exhibitors.*;
import com.dralatix.conference.exhibitors.group.*;
import com.dralatix.conference.interactivemaps.*;
import com.dralatix.conference.myexhibitors.*;
import com.dralatix.core.networking.*;
import com.dralatix.quickstart.configuration.*;

import dagger.*;

public class QPApplication extends Application {

	private QPQuickEvent mQPQuickEvent;

	@Override
	public void onCreate() {
		super.onCreate();
		mQPQuickEvent = new QPQuickEvent(this);
		// Must come before exhibitors.setup, which looks this component up by name.
		mQPQuickEvent.getQPComponentsByName().put(QPMyExhibitorsComponent.getComponentName(), new QPMyExhibitorsComponent(mQPQuickEvent));
		mQPQuickEvent.getQPComponentsByName().put(QPInteractiveMapsComponent.getComponentName(), new QPInteractiveMapsComponent(mQPQuickEvent));
		// The grouped subclass is what gets registered under "Exhibitors". Its graph comes from
		// NetworkModule.
		QPGroupedExhibitorsComponent exhibitors = new QPGroupedExhibitorsComponent(this, mQPQuickEvent, ObjectGraph.create(new NetworkModule()));
		exhibitors.setup(this);
		// Registered only after setup, so lookups never find it half-built.
		mQPQuickEvent.getQPComponentsByName().put(QPExhibitorsComponent.getComponentName(), exhibitors);
	}

	public static QPQuickEvent getQPQuickEvent(Context ctx) {
		// The context's application must be QPApplication; otherwise the cast throws
		// ClassCastException.
		return ((QPApplication) ctx.getApplicationContext()).mQPQuickEvent;
	}

	public static Object getComponent(Context ctx, String componentId) {
		// Unknown ids give null; callers cast the result to the type they expect.
		return getQPQuickEvent(ctx).getQPComponentsByName().get(componentId);
	}
}
