// Stand-in for the Wearable data layer's PutDataRequest: a copy of the DataMap to store at a path.
package com.google.android.gms.wearable;

public class PutDataRequest {

    final String path;
    final DataMap dataMap = new DataMap();

    PutDataRequest(String path, DataMap dataMap) {
        this.path = path;
        this.dataMap.putAll(dataMap);
    }
}
