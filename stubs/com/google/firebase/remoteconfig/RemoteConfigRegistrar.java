// Stand-in for Firebase Remote Config (firebase-config; not served by any registry here): registers
// RemoteConfigComponent with FirebaseApp. Found through the manifest entry
// "com.google.firebase.components:com.google.firebase.remoteconfig.RemoteConfigRegistrar" of
// com.google.firebase.components.ComponentDiscoveryService.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(RemoteConfigComponent.class)
                .factory(container -> new RemoteConfigComponent())
                .build());
    }
}
