// Stand-in for the Wear support library's ProviderInfoRetriever (not served): no provider has been
// chosen for any complication here, so each id asked for is answered, on the given executor, with
// no provider info (null). No service is bound, so init() and release() have nothing to do.
package android.support.wearable.complications;

import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.Executor;

public class ProviderInfoRetriever {

    private final Executor executor;

    public ProviderInfoRetriever(Context context, Executor executor) {
        this.executor = executor;
    }

    public void init() {
    }

    public void release() {
    }

    public void retrieveProviderInfo(final OnProviderInfoReceivedCallback callback, ComponentName watchFace,
                                     final int... watchFaceComplicationIds) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (int id : watchFaceComplicationIds) {
                    callback.onProviderInfoReceived(id, null);
                }
            }
        });
    }

    public abstract static class OnProviderInfoReceivedCallback {
        public abstract void onProviderInfoReceived(int watchFaceComplicationId,
                                                    ComplicationProviderInfo info);
    }
}
