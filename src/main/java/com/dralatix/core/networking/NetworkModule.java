/*
 * Dagger module that supplies NetworkManager wherever NetworkManagerInterface is needed. It also
 * allows MyExhibitorNetworkHelperImpl to be injected.
 */
package com.dralatix.core.networking;

import com.dralatix.conference.exhibitors.service.*;

import dagger.Module;
import dagger.Provides;

@Module(injects = MyExhibitorNetworkHelperImpl.class)
public class NetworkModule {

	@Provides
	NetworkManagerInterface provideNetworkManager() {
		// A plain NetworkManager with no configuration.
		return new NetworkManager();
	}
}
