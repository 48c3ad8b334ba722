// Stand-in for Google Mobile Ads' InitializationStatus: initialising the stand-in has no adapters.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
