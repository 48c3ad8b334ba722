// Stand-in for the Wearable data layer's entry point (the served one needs the Play services app
// on a device): its APIs keep nodes, messages and data items in memory for the process.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public class Wearable {
    public static final Api API = new Api();
    public static final NodeApi NodeApi = new NodeApi();
    public static final MessageApi MessageApi = new MessageApi();
    public static final CapabilityApi CapabilityApi = new CapabilityApi();
    public static final DataApi DataApi = new DataApi();
}
