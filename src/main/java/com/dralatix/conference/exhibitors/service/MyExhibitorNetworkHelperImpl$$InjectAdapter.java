/*
 * Fills the injected network manager field of MyExhibitorNetworkHelperImpl. attach resolves the
 * NetworkManagerInterface binding by its fully qualified name, and getDependencies reports it as a
 * members-injection dependency. injectMembers copies the resolved instance into the target. attach
 * must run before injectMembers, or networkManager is still null there.
 */
package com.dralatix.conference.exhibitors.service;

import com.dralatix.core.networking.NetworkManagerInterface;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.MembersInjector} implementation for
 * com.dralatix.conference.exhibitors.service.MyExhibitorNetworkHelperImpl.
 */
public final class MyExhibitorNetworkHelperImpl$$InjectAdapter extends Binding<MyExhibitorNetworkHelperImpl> implements MembersInjector<MyExhibitorNetworkHelperImpl> {
    private Binding<NetworkManagerInterface> networkManager;

    public MyExhibitorNetworkHelperImpl$$InjectAdapter() {
        // A null provide key means this binding only injects members and never constructs the
        // helper; the false flag marks it as not a singleton.
        super(null, "members/com.dralatix.conference.exhibitors.service.MyExhibitorNetworkHelperImpl", false, MyExhibitorNetworkHelperImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        networkManager = (Binding<NetworkManagerInterface>) linker.requestBinding("com.dralatix.core.networking.NetworkManagerInterface", MyExhibitorNetworkHelperImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(networkManager);
    }

    @Override
    public void injectMembers(MyExhibitorNetworkHelperImpl object) {
    	// Writes the package-private field directly, which only works because this class shares
    	// the helper's package.
    	object.networkManager = networkManager.get();
    }

}
