// Stand-in for the Wearable data layer's Node: a device, with its id and whether it is nearby.
package com.google.android.gms.wearable;

public class Node {

    private final String id;
    private final boolean nearby;

    public Node(String id, boolean nearby) {
        this.id = id;
        this.nearby = nearby;
    }

    public String getId() {
        return id;
    }

    public boolean isNearby() {
        return nearby;
    }
}
