// Stand-in for Google Play services' ConnectionResult: the stand-in client always connects, so no
// failure is ever reported with one.
package com.google.android.gms.common;

public class ConnectionResult {
}
