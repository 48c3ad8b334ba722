// Stand-in for the Wearable data layer's DataItem: a stored DataMap at its URI.
package com.google.android.gms.wearable;

public class DataItem {

    final DataMap dataMap;

    DataItem(DataMap dataMap) {
        this.dataMap = dataMap;
    }
}
