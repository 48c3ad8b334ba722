// Stand-in for the Wearable data layer's DataApi: data items are kept in memory for the process,
// by URI; an item put by this node is stored at wear://<local node id><path>.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataApi {

    private static final Map<Uri, DataItem> items = new ConcurrentHashMap<>();

    public PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri) {
        return new PendingResult<>(new DataItemResult(items.get(uri)));
    }

    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        Uri uri = new Uri.Builder().scheme("wear").authority(NodeApi.LOCAL_NODE.getId()).path(request.path).build();
        DataItem item = new DataItem(request.dataMap);
        items.put(uri, item);
        return new PendingResult<>(new DataItemResult(item));
    }

    public static class DataItemResult {
        private final DataItem dataItem;

        DataItemResult(DataItem dataItem) {
            this.dataItem = dataItem;
        }

        public DataItem getDataItem() {
            return dataItem;
        }
    }
}
