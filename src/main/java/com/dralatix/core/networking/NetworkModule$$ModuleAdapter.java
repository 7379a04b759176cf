/*
 * Dagger 1 adapter for NetworkModule. ObjectGraph.create uses it to list the classes the module
 * may inject and to bind NetworkManagerInterface to provideNetworkManager.
 */
package com.dralatix.core.networking;

import dagger.internal.*;

public final class NetworkModule$$ModuleAdapter extends ModuleAdapter<NetworkModule> {

	private static final String[] INJECTS = { "members/com.dralatix.conference.exhibitors.service.MyExhibitorNetworkHelperImpl" };

	public NetworkModule$$ModuleAdapter() {
		super(NetworkModule.class, INJECTS, new Class<?>[0], false, new Class<?>[0], true, false);
	}

	@Override
	public void getBindings(BindingsGroup bindings, NetworkModule module) {
		String key = "com.dralatix.core.networking.NetworkManagerInterface";
		// Keyed by the interface's full name, which is how the helper's dependency is resolved.
		bindings.contributeProvidesBinding(key, new ProvidesBinding<NetworkManagerInterface>(key, true, NetworkModule.class.getName(), "provideNetworkManager") {
			@Override
			public NetworkManagerInterface get() {
				// Delegates to the module's method.
				return module.provideNetworkManager();
			}
		});
	}
}
