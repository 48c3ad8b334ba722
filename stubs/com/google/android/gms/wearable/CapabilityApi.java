// Stand-in for the Wearable data layer's CapabilityApi: finds the paired nodes that have a
// capability (every paired node is reachable).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects the nodes in NodeApi.paired that list the capability, ignores the node filter, and
 * hands back an already finished PendingResult.
 */
public class CapabilityApi {

    public static final int FILTER_REACHABLE = 1;

    public PendingResult<GetCapabilityResult> getCapability(GoogleApiClient client, String capability,
                                                            int nodeFilter) {
        Set<Node> nodes = new LinkedHashSet<>();
        for (Map.Entry<Node, Set<String>> entry : NodeApi.paired.entrySet()) {
            if (entry.getValue().contains(capability)) {
                nodes.add(entry.getKey());
            }
        }
        return new PendingResult<>(new GetCapabilityResult(new CapabilityInfo(nodes)));
    }

    public static class GetCapabilityResult {
        private final CapabilityInfo capability;

        GetCapabilityResult(CapabilityInfo capability) {
            this.capability = capability;
        }

        public CapabilityInfo getCapability() {
            return capability;
        }
    }
}
