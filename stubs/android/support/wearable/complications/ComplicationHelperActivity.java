// Stand-in for the Wear support library's ComplicationHelperActivity (not served): makes the
// Intent that opens the provider chooser for one complication of a watch face. The chooser itself
// is the watch's own system screen, not rebuilt here.
package android.support.wearable.complications;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ComplicationHelperActivity extends Activity {

    public static Intent createProviderChooserHelperIntent(Context context, ComponentName watchFace,
                                                           int watchFaceComplicationId, int... supportedTypes) {
        return new Intent(context, ComplicationHelperActivity.class)
                .putExtra(ProviderChooserIntent.EXTRA_WATCH_FACE_COMPONENT_NAME, watchFace)
                .putExtra(ProviderChooserIntent.EXTRA_COMPLICATION_ID, watchFaceComplicationId)
                .putExtra(ProviderChooserIntent.EXTRA_SUPPORTED_TYPES, supportedTypes);
    }
}
