// Stand-in for the Wearable data layer's MessageApi: a message to a paired node is kept in `sent`
// as wear://<node id><path>, where a run can read it; one to any other node fails with status 4000
// (target node not connected).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageApi {

    private static final int TARGET_NODE_NOT_CONNECTED = 4000;

    /** The messages sent to paired nodes. */
    public static final List<String> sent = new CopyOnWriteArrayList<>();

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path,
                                                        byte[] data) {
        for (Node node : NodeApi.paired.keySet()) {
            if (node.getId().equals(nodeId)) {
                sent.add("wear://" + nodeId + path);
                return new PendingResult<>(new SendMessageResult(new Status(0)));
            }
        }
        return new PendingResult<>(new SendMessageResult(new Status(TARGET_NODE_NOT_CONNECTED)));
    }

    public static class SendMessageResult {
        private final Status status;

        SendMessageResult(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }
}
