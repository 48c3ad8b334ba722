// Stand-in for the Wearable data layer's NodeApi: the local node, and the nodes paired with it,
// each with its capabilities. None is paired until a run or a test puts one in `paired`.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NodeApi {

    static final Node LOCAL_NODE = new Node("local", true);

    /** The paired nodes, each with the names of its capabilities. */
    public static final Map<Node, Set<String>> paired = new LinkedHashMap<>();

    public PendingResult<GetLocalNodeResult> getLocalNode(GoogleApiClient client) {
        return new PendingResult<>(new GetLocalNodeResult());
    }

    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        return new PendingResult<>(new GetConnectedNodesResult(new ArrayList<>(paired.keySet())));
    }

    public static class GetLocalNodeResult {
        public Node getNode() {
            return LOCAL_NODE;
        }
    }

    public static class GetConnectedNodesResult {
        private final List<Node> nodes;

        GetConnectedNodesResult(List<Node> nodes) {
            this.nodes = nodes;
        }

        public List<Node> getNodes() {
            return nodes;
        }
    }
}
