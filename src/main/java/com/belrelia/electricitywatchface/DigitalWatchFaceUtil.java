package com.belrelia.electricitywatchface;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

/**
 * Keeps the watch face's config as one {@link DataMap} in a Wearable data item of the local node.
 */
public final class DigitalWatchFaceUtil {

    /**
     * The path of the data item that holds the config.
     */
    public static final String PATH_WITH_FEATURE = "/watch_face_config/Digital";

    /**
     * Results arrive through this callback because both lookups finish after fetchConfigDataMap
     * has already returned.
     */
    public interface FetchConfigDataMapCallback {
        /**
         * Called with the stored config, or an empty DataMap when none is stored yet.
         */
        void onConfigDataMapFetched(DataMap config);
    }

    /**
     * The local node lookup has to finish first, because its id forms the URI authority for the
     * item read.
     */
    public static void fetchConfigDataMap(final GoogleApiClient client,
                                          final FetchConfigDataMapCallback callback) {
        Wearable.NodeApi.getLocalNode(client).setResultCallback(
                new ResultCallback<NodeApi.GetLocalNodeResult>() {
                    @Override
                    public void onResult(NodeApi.GetLocalNodeResult getLocalNodeResult) {
                        // Using the local node's id as the authority reads only this device's copy
                        // of the item at that path.
                        Uri uri = new Uri.Builder()
                                .scheme("wear")
                                .authority(getLocalNodeResult.getNode().getId())
                                .path(PATH_WITH_FEATURE)
                                .build();
                        Wearable.DataApi.getDataItem(client, uri).setResultCallback(
                                new ResultCallback<DataApi.DataItemResult>() {
                                    @Override
                                    public void onResult(DataApi.DataItemResult dataItemResult) {
                                        DataItem configDataItem = dataItemResult.getDataItem();
                                        // A missing item is reported as an empty DataMap, never as
                                        // null, so callers such as overwriteKeysInConfigDataMap
                                        // can merge into it without a check.
                                        if (configDataItem != null) {
                                            callback.onConfigDataMapFetched(
                                                    DataMapItem.fromDataItem(configDataItem).getDataMap());
                                        } else {
                                            callback.onConfigDataMapFetched(new DataMap());
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Overwrites the keys of the stored config that {@code configKeysToOverwrite} holds, keeping
     * the others.
     */
    public static void overwriteKeysInConfigDataMap(final GoogleApiClient client,
                                                    final DataMap configKeysToOverwrite) {
        // Putting replaces the whole item, so the current map must be fetched first for untouched
        // keys to survive.
        fetchConfigDataMap(client, new FetchConfigDataMapCallback() {
            @Override
            public void onConfigDataMapFetched(DataMap currentConfig) {
                // Keys with the same name are replaced and all other keys are kept: stored {A:1,
                // B:2} merged with {B:3} becomes {A:1, B:3}.
                currentConfig.putAll(configKeysToOverwrite);
                putConfigDataItem(client, currentConfig);
            }
        });
    }

    /**
     * Stores {@code newConfig} as the config data item.
     */
    public static void putConfigDataItem(GoogleApiClient client, DataMap newConfig) {
        // Passing an empty DataMap here stores an item with no keys, which is how config is
        // cleared.
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(PATH_WITH_FEATURE);
        putDataMapRequest.getDataMap().putAll(newConfig);
        // The write's pending result is not awaited; the method returns as soon as the request is
        // issued.
        Wearable.DataApi.putDataItem(client, putDataMapRequest.asPutDataRequest());
    }

    /**
     * A private constructor, so the class is used only through its static methods.
     */
    private DigitalWatchFaceUtil() {
    }
}
