/*
 * Watch-side settings screen for the watch face, tying together three independent flows. First,
 * each toggle, radio button and color picker result is written to a static field on
 * AnalogWatchFaceService and pushed as a one-key DataMap through DigitalWatchFaceUtil over
 * mGoogleApiClient. When that client connects, the stored config is fetched, missing keys get
 * defaults, and the map is written back and mirrored into the views. Second, a BillingClient built
 * in onCreate loads SKU details into skus and keeps a "premium" flag in SharedPreferences that
 * drives the premium notice and button. Third, complication slots open the provider chooser, and
 * background threads send path-only messages to a node found by capability lookup.
 */
package com.belrelia.electricitywatchface;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.wearable.complications.ComplicationHelperActivity;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.support.wearable.complications.ProviderChooserIntent;
import android.support.wearable.complications.ProviderInfoRetriever;
import android.support.wearable.view.BoxInsetLayout;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * The watch-side config activity for {@link AnalogWatchFaceService}, which allows for setting the
 * complications, colors and display options of the watch face.
 */
public class DigitalWatchFaceWearableConfigActivity extends Activity{

    /**
     * Request codes for the three color pickers, matched in onActivityResult; they must stay
     * distinct from each other and from COMPLICATION_CONFIG_REQUEST_CODE.
     */
    public static final int REQUEST_PANEL_COLOR = 1000;
    public static final int REQUEST_BACKGROUND_COLOR = 1001;
    public static final int REQUEST_TEXT_COLOR = 1002;
    /**
     * Name of the private SharedPreferences file whose only key after checkPurchases runs is the
     * boolean "premium".
     */
    public static final String PREFS_NAME = "watchPrefs";
    //WATCH CONNECTION
    Node mNode; // the connected device to send the message to
    /**
     * Built in onCreate, connected in onStart and disconnected in onStop (or by resolveNode2 when
     * no node is connected); config writes, capability lookups and message sends all go through
     * it.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Capability that setupMessageNode2, 3 and 4 look up with FILTER_REACHABLE to choose the node
     * that receives a message.
     */
    private static final String VOICE_TRANSCRIPTION_CAPABILITY_NAME = "voice_transcription";
    /**
     * Message paths: sendMessage2 uses the first, sendMessage3 the second, sendMessage4 the third;
     * every send carries a null payload, so the path alone is the signal.
     */
    private static final String HELLO_WORLD_WEAR_PATH_2 = "/hello-wear-2";
    private static final String HELLO_WORLD_WEAR_PATH_8 = "/hello-wear-8";
    private static final String HELLO_WORLD_WEAR_PATH_9 = "/hello-wear-9";


    /**
     * Created and initialised in onCreate, used by retrieveInitialComplicationsData, and released
     * in onDestroy.
     */
    private ProviderInfoRetriever mProviderInfoRetriever;

    /**
     * Slot ids from AnalogWatchFaceService.getComplicationId, filled in onCreate.
     */
    private int mLeftComplicationId;
    private int mRightComplicationId;
    /**
     * -1 until launchComplicationHelperActivity stores the id of the slot the user tapped.
     */
    private int mSelectedComplicationId;

    /**
     * Identifies AnalogWatchFaceService to the complication provider chooser and to the provider
     * info retriever.
     */
    private ComponentName mWatchFaceComponentName;

    private Drawable mDefaultAddComplicationDrawable;

    /**
     * Request code for the provider chooser started by launchComplicationHelperActivity;
     * onActivityResult only logs the chosen provider for it.
     */
    public static final int COMPLICATION_CONFIG_REQUEST_CODE = 1003;

    private static final String TAG = "DigitalWatchFaceConfig";
    /**
     * Kept so the inner billing thread classes can hand the activity to launchBillingFlow.
     */
    Activity activity = this;

    //BILLING
    private BillingClient billingClient; // Billing client
    /**
     * Registered on the BillingClient builder; each purchase update consumes donation history and
     * acknowledges premium purchases.
     */
    private PurchasesUpdatedListener purchaseUpdateListener; // Listener for purchase updates
    /**
     * After an acknowledgement completes, this reruns checkPurchases so the stored premium flag
     * and the premium views are refreshed.
     */
    private AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener; // Listener for acknowledged purchases
    /**
     * SKU details from querySkuDetailsAsync in startBilling; null until that response arrives, so
     * the purchase buttons do nothing before then.
     */
    private List<SkuDetails> skus;
    private String tempSku = "";
    /**
     * Set in onCreate, then used for the screen-view event and the view-item events of the
     * purchase buttons.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Enum to identify complication ids.
     */
    public enum ComplicationLocation {
        LEFT,
        CENTER,
        RIGHT
    }
    /**
     * Click handlers with the View-argument signature; each one forwards its slot position to
     * launchComplicationHelperActivity.
     */
    public void leftComplicationClick(View v) {
        launchComplicationHelperActivity(ComplicationLocation.LEFT);
    }

    public void centerComplicationClick(View v) {
        launchComplicationHelperActivity(ComplicationLocation.CENTER);
    }

    public void rightComplicationClick(View v) {
        launchComplicationHelperActivity(ComplicationLocation.RIGHT);
    }
    /**
     * Opens a store page with ACTION_VIEW, so whichever installed app handles the URI shows it.
     */
    public void buttonPremium(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
        startActivity(browserIntent);
    }

    /**
     * Same ACTION_VIEW approach, pointing at this app's own listing.
     */
    public void buttonRate(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.belrelia.electricitywatchface"));
        startActivity(browserIntent);
    }



    /**
     * Starts the premium purchase on a separate thread, then logs a view_item event; the event is
     * logged even when skus is still null and no flow starts.
     */
    public void buttonPaid(View v) {
        Log.d("BILLING", "Purchase button clicked");
        new billingThreadPaid().start();

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "view_premium");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "View Premium");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);


    }

    /**
     * Donation counterpart of buttonPaid: launches the "donate_small" flow and logs its own
     * view_item event.
     */
    public void buttonDonate(View v) {
        Log.d("BILLING", "Purchase button clicked");
        new billingThread().start();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "view_donate_small");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "View Donate Small");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
    }

    /**
     * Runs on its own thread because setupMessageNode4 blocks on await() during the capability
     * lookup.
     */
    public void buttonPermission(View v) {
        // Send message
        new SendMessage4Thread().start();
    }


    /**
     * Looks up "donate_small" in skus and launches its billing flow from this worker thread; if
     * skus is null or the SKU is absent, the thread only logs.
     */
    private class billingThread extends Thread {
        @Override
        public void run() {
            Log.d("BILLING", "Purchase Thread");
            if (skus != null) {
                Log.d("BILLING", "Purchase Thread 1");
                // -1 means not found; the loop keeps the last matching index, e.g. skus [premium,
                // donate_small] gives skuCount 1.
                int skuCount = -1;
                for (int i = 0; i < skus.size(); i++) {
                    Log.d("BILLING", "Purchase Thread 2");
                    if (skus.get(i).getSku().equals("donate_small") ) {
                        Log.d("BILLING", "Purchase Thread 3");
                        skuCount = i;
                    }
                }
                if (skuCount > -1) {

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skus.get(skuCount))
                            .build();
                    if (billingClient!=null) {
                        billingClient.launchBillingFlow(activity, billingFlowParams);
                    }
                }
            }
            Log.d("BILLING", "Purchase Thread 5");
        }
    }

    /**
     * Same search as billingThread but for "premium"; a match leads to launchBillingFlow with the
     * stored activity.
     */
    private class billingThreadPaid extends Thread {
        @Override
        public void run() {
            Log.d("BILLING", "Purchase a Thread");
            if (skus != null) {
                Log.d("BILLING", "Purchase a Thread 1");
                // With skus [premium, donate_small], this loop ends with skuCount 0; a list
                // without "premium" leaves -1 and no flow starts.
                int skuCount = -1;
                for (int i = 0; i < skus.size(); i++) {
                    Log.d("BILLING", "Purchase a Thread 2");
                    if (skus.get(i).getSku().equals("premium") ) {
                        Log.d("BILLING", "Purchase a Thread 3");
                        skuCount = i;
                    }
                }
                if (skuCount > -1) {

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skus.get(skuCount))
                            .build();
                    if (billingClient!=null) {
                        billingClient.launchBillingFlow(activity, billingFlowParams);
                    }
                }
            }
            Log.d("BILLING", "Purchase Thread 5");
        }
    }

    /**
     * Only appears in the zero-node log message in resolveNode2.
     */
    int counter = 0;
    /**
     * Thin thread wrappers: each one runs a setupMessageNode method, whose await() must not run on
     * the main thread.
     */
    public class SendMessage4Thread extends Thread {
        @Override
        public void run() {
            setupMessageNode4();
        }
    }
    public class SendMessage3Thread extends Thread {
        @Override
        public void run() {
            setupMessageNode3();
        }
    }
    public class SendMessage2Thread extends Thread {
        @Override
        public void run() {
            setupMessageNode2();
        }
    }
    //SEND PREFERENCE
    private void resolveNode2() {
        // Asynchronously fetches every connected node and sends the path-2 message to each one;
        // with no nodes it disconnects the shared client, so later sends fail the isConnected
        // check until onStart connects again.
        Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).setResultCallback(
                new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                    @Override
                    public void onResult(NodeApi.GetConnectedNodesResult nodes2) {
                        for (Node node : nodes2.getNodes()) {
                            sendMessage2(node);
                        }
                        // Close the connection when no node is connected
                        if(nodes2.getNodes().size() == 0){
                            Log.d("COLOR", String.valueOf(counter) + "SIZE ZERO");
                            mGoogleApiClient.disconnect();
                        }
                    }
                }
        );
    }

    /**
     * Sends HELLO_WORLD_WEAR_PATH_2 to one node; a null node (pickBestNode on an empty set) or a
     * missing or disconnected client means nothing is sent, silently.
     */
    private void sendMessage2( Node node ) {
        if ( node != null && mGoogleApiClient != null && mGoogleApiClient.isConnected() ) {
            Wearable.MessageApi.sendMessage(
                    mGoogleApiClient, node.getId(), HELLO_WORLD_WEAR_PATH_2, null
            ).setResultCallback(
                    new ResultCallback<MessageApi.SendMessageResult>() {
                        @Override
                        public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                            // Only failures are reported, and only to the log; the caller never
                            // learns the outcome.
                            if ( !sendMessageResult.getStatus().isSuccess() ) {
                                Log.e( "TAG", "Failed to send message with status code: "
                                        + sendMessageResult.getStatus().getStatusCode() );
                            }
                        }
                    }
            );
        }
    }

    /**
     * Blocking capability lookup; when no capability info comes back, no message is sent.
     */
    private void setupMessageNode2() {
        CapabilityApi.GetCapabilityResult result = Wearable.CapabilityApi.getCapability(
                mGoogleApiClient,
                VOICE_TRANSCRIPTION_CAPABILITY_NAME,
                CapabilityApi.FILTER_REACHABLE).await();
        if ( result.getCapability() != null ) {
            updateTranscriptionCapability2( result.getCapability() );
        }
    }
    /**
     * Picks a node from the capability's node set and sends to it; sendMessage2 absorbs a null
     * choice.
     */
    private void updateTranscriptionCapability2(final CapabilityInfo capabilityInfo ) {
        Node chosenNode = pickBestNode(capabilityInfo.getNodes());
        sendMessage2(chosenNode);
    }
    /**
     * Identical to sendMessage2 except for the path, HELLO_WORLD_WEAR_PATH_8.
     */
    private void sendMessage3( Node node ) {
        if ( node != null && mGoogleApiClient != null && mGoogleApiClient.isConnected() ) {
            Wearable.MessageApi.sendMessage(
                    mGoogleApiClient, node.getId(), HELLO_WORLD_WEAR_PATH_8, null
            ).setResultCallback(
                    new ResultCallback<MessageApi.SendMessageResult>() {
                        @Override
                        public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                            if ( !sendMessageResult.getStatus().isSuccess() ) {
                                Log.e( "TAG", "Failed to send message with status code: "
                                        + sendMessageResult.getStatus().getStatusCode() );
                            }
                        }
                    }
            );
        }
    }

    /**
     * Blocking lookup for the path-8 message; it must run on a worker thread such as
     * SendMessage3Thread.
     */
    private void setupMessageNode3() {
        CapabilityApi.GetCapabilityResult result = Wearable.CapabilityApi.getCapability(
                mGoogleApiClient,
                VOICE_TRANSCRIPTION_CAPABILITY_NAME,
                CapabilityApi.FILTER_REACHABLE).await();
        if ( result.getCapability() != null ) {
            updateTranscriptionCapability3( result.getCapability() );
        }
    }
    private void updateTranscriptionCapability3(final CapabilityInfo capabilityInfo ) {
        Node chosenNode = pickBestNode(capabilityInfo.getNodes());
        sendMessage3(chosenNode);
    }
    /**
     * Identical to sendMessage2 except for the path, HELLO_WORLD_WEAR_PATH_9, which
     * buttonPermission triggers.
     */
    private void sendMessage4( Node node ) {
        if ( node != null && mGoogleApiClient != null && mGoogleApiClient.isConnected() ) {
            Wearable.MessageApi.sendMessage(
                    mGoogleApiClient, node.getId(), HELLO_WORLD_WEAR_PATH_9, null
            ).setResultCallback(
                    new ResultCallback<MessageApi.SendMessageResult>() {
                        @Override
                        public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                            if ( !sendMessageResult.getStatus().isSuccess() ) {
                                Log.e( "TAG", "Failed to send message with status code: "
                                        + sendMessageResult.getStatus().getStatusCode() );
                            }
                        }
                    }
            );
        }
    }
    /**
     * Blocking lookup for the path-9 message, reached from buttonPermission through
     * SendMessage4Thread.
     */
    private void setupMessageNode4() {
        CapabilityApi.GetCapabilityResult result = Wearable.CapabilityApi.getCapability(
                mGoogleApiClient,
                VOICE_TRANSCRIPTION_CAPABILITY_NAME,
                CapabilityApi.FILTER_REACHABLE).await();
        if ( result.getCapability() != null ) {
            updateTranscriptionCapability4( result.getCapability() );
        }


    }
    private void updateTranscriptionCapability4(final CapabilityInfo capabilityInfo ) {
        Node chosenNode = pickBestNode(capabilityInfo.getNodes());
        sendMessage4(chosenNode);
    }
    /**
     * Returns the first nearby node in iteration order; otherwise it returns the last node
     * visited, or null for an empty set. Example: {A, B nearby, C} gives B; {A, C} with neither
     * nearby gives C.
     */
    private Node pickBestNode(Set<Node> nodes ) {
        Node bestNode = null;
        for ( Node node : nodes ) {
            bestNode = node;
            if ( node.isNearby() ) {
                return node;
            }
        }
        return bestNode;
    }


    //END PREFERENCE

    public void button1(View button1) {
        // Opens ColorPickActivity preset with the current panel color; the choice comes back in
        // onActivityResult under REQUEST_PANEL_COLOR.
        Intent startColorPickActivity = new ColorPickActivity.IntentBuilder()
                .oldColor(AnalogWatchFaceService.panelColor)
                .build(DigitalWatchFaceWearableConfigActivity.this);
        startActivityForResult(startColorPickActivity, REQUEST_PANEL_COLOR);
        Log.d(null, "PANEL COLOR BUTTON");
    }
    public void button2(View button2) {
        // Same as button1 for the background color and REQUEST_BACKGROUND_COLOR.
        Intent startColorPickActivity = new ColorPickActivity.IntentBuilder()
                .oldColor(AnalogWatchFaceService.backgroundColor)
                .build(DigitalWatchFaceWearableConfigActivity.this);
        startActivityForResult(startColorPickActivity, REQUEST_BACKGROUND_COLOR);
        Log.d(null, "BACKGROUND COLOR BUTTON");
    }
    public void button3(View button3) {
        // Same as button1 for the text color; the result handler also raises textColorTrigger.
        Intent startColorPickActivity = new ColorPickActivity.IntentBuilder()
                .oldColor(AnalogWatchFaceService.textColor)
                .build(DigitalWatchFaceWearableConfigActivity.this);
        startActivityForResult(startColorPickActivity, REQUEST_TEXT_COLOR);
        Log.d(null, "TEXT COLOR BUTTON");
    }
    // ToggleButton onClick method
    public void onToggleClicked(View view) {
        // Each toggle handler sets both the static field on AnalogWatchFaceService and the
        // matching DataMap key, so the in-process value and the synced config stay equal; this one
        // writes HOUR_TOGGLE.
        ToggleButton toggle = (ToggleButton) view;
        AnalogWatchFaceService.hourToggle = toggle.isChecked();
        updateConfigHourToggle(toggle.isChecked());
        Log.d(TAG, "TOGGLE UPDATED " + view);
    }
    public void onToggleClicked1(View view) {
        // Writes TEMP_TOGGLE, which updateUiForKey maps back to togglebutton1.
        ToggleButton toggle = (ToggleButton) view;
        AnalogWatchFaceService.tempToggle = toggle.isChecked();
        updateConfigTempToggle(toggle.isChecked());
        Log.d(TAG, "TOGGLE TEMP UPDATED " + view);
    }
    public void onToggleClicked2(View view) {
        // Writes BAT_TOGGLE, restored into togglebutton2 on startup.
        ToggleButton toggle = (ToggleButton) view;
        AnalogWatchFaceService.batteryToggle = toggle.isChecked();
        updateConfigBatteryToggle(toggle.isChecked());
        Log.d(TAG, "TOGGLE BAT UPDATED " + view);
    }
    public void onToggleClicked3(View view) {
        // Writes PHONE_TOGGLE, restored into togglebutton3.
        ToggleButton toggle = (ToggleButton) view;
        AnalogWatchFaceService.phoneToggle = toggle.isChecked();
        updateConfigPhoneToggle(toggle.isChecked());
        Log.d(TAG, "TOGGLE BAT UPDATED " + view);
    }
    public void onToggleClicked4(View view) {
        // Writes WEATHER_TOGGLE, restored into togglebutton4.
        ToggleButton toggle = (ToggleButton) view;
        AnalogWatchFaceService.weatherToggle = toggle.isChecked();
        updateConfigWeatherToggle(toggle.isChecked());
        Log.d(TAG, "TOGGLE BAT UPDATED " + view);
    }
    public void onToggleClicked5(View view) {
        // Writes UPDATE_TOGGLE, restored into togglebutton5.
        ToggleButton toggle = (ToggleButton) view;
        AnalogWatchFaceService.automaticUpdates = toggle.isChecked();
        updateConfigAutomaticUpdates(toggle.isChecked());
        Log.d(TAG, "TOGGLE BAT UPDATED " + view);
    }
    public void onToggleClicked6(View view) {
        // Writes COLOR_TOGGLE, restored into togglebutton6 by setColorToggle.
        ToggleButton toggle = (ToggleButton) view;
        AnalogWatchFaceService.colorToggle = toggle.isChecked();
        updateConfigColorToggle(toggle.isChecked());
        Log.d(TAG, "TOGGLE BAT UPDATED " + view);
    }
    //FPS MODE TOGGLE BUTTON
    public void onToggleClickedfpsOne(View view) {
        // FPS_MODE values 0, 1 and 2 are the same numbers checkFpsRadio uses to check radioonefps,
        // radiotwofps and radiothreefps on startup.
        AnalogWatchFaceService.fpsMode = 0;
        updateConfigFpsMode(0);
        Log.d(TAG, "TOGGLE ONE UPDATED " + view);
    }
    public void onToggleClickedfpsTwo(View view) {
        AnalogWatchFaceService.fpsMode = 1;
        updateConfigFpsMode(1);
        Log.d(TAG, "TOGGLE ONE UPDATED " + view);
    }
    public void onToggleClickedfpsThree(View view) {
        AnalogWatchFaceService.fpsMode = 2;
        updateConfigFpsMode(2);
        Log.d(TAG, "TOGGLE ONE UPDATED " + view);
    }
    //FORMAT 2 TOGGLE BUTTON
    public void onToggleClickedOneFormat(View view) {
        // POSITION_FORMAT values 0 to 2 map back to radiooneformat, radiotwoformat and
        // radiothreeformat in checkPositionRadio.
        AnalogWatchFaceService.positionFormat = 0;
        updateConfigPositionFormat(0);
        Log.d(TAG, "TOGGLE ONE UPDATED " + view);
    }
    public void onToggleClickedTwoFormat(View view) {
        AnalogWatchFaceService.positionFormat = 1;
        updateConfigPositionFormat(1);
        Log.d(TAG, "TOGGLE TWO UPDATED " + view);
    }
    public void onToggleClickedThreeFormat(View view) {
        AnalogWatchFaceService.positionFormat = 2;
        updateConfigPositionFormat(2);
        Log.d(TAG, "TOGGLE THREE UPDATED " + view);
    }
    //DATE OPTIONS TOGGLE BUTTON
    public void onToggleClickedOne(View view) {
        // The radio's visible text itself becomes DATE_TOGGLE; checkDateRadio restores the
        // selection by comparing texts, so changing a label stops an already saved value from
        // matching any radio.
        RadioButton toggle = (RadioButton) view;
        AnalogWatchFaceService.dateFormat = toggle.getText().toString();
        updateConfigDateFormat(toggle.getText().toString());
        Log.d(TAG, "TOGGLE ONE UPDATED " + view);
    }
    public void onToggleClickedTwo(View view) {
        RadioButton toggle = (RadioButton) view;
        AnalogWatchFaceService.dateFormat = toggle.getText().toString();
        updateConfigDateFormat(toggle.getText().toString());
        Log.d(TAG, "TOGGLE TWO UPDATED " + view);
    }
    public void onToggleClickedThree(View view) {
        RadioButton toggle = (RadioButton) view;
        AnalogWatchFaceService.dateFormat = toggle.getText().toString();
        updateConfigDateFormat(toggle.getText().toString());
        Log.d(TAG, "TOGGLE THREE UPDATED " + view);
    }
    public void onToggleClickedFour(View view) {
        RadioButton toggle = (RadioButton) view;
        AnalogWatchFaceService.dateFormat = toggle.getText().toString();
        updateConfigDateFormat(toggle.getText().toString());
        Log.d(TAG, "TOGGLE FOUR UPDATED " + view);
    }
    public void onToggleClickedFive(View view) {
        RadioButton toggle = (RadioButton) view;
        AnalogWatchFaceService.dateFormat = toggle.getText().toString();
        updateConfigDateFormat(toggle.getText().toString());
        Log.d(TAG, "TOGGLE FIVE UPDATED " + view);
    }
    public void onToggleClickedSix(View view) {
        RadioButton toggle = (RadioButton) view;
        AnalogWatchFaceService.dateFormat = toggle.getText().toString();
        updateConfigDateFormat(toggle.getText().toString());
        Log.d(TAG, "TOGGLE SIX UPDATED " + view);
    }
    /**
     * The seventh radio's text should match R.string.list_dateseven, the DATE_TOGGLE default set
     * in setDefaultValuesForMissingConfigKeys, so it is checked on a fresh config.
     */
    public void onToggleClickedSeven(View view) {
        RadioButton toggle = (RadioButton) view;
        AnalogWatchFaceService.dateFormat = toggle.getText().toString();
        updateConfigDateFormat(toggle.getText().toString());
        Log.d(TAG, "TOGGLE SIX UPDATED " + view);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order of setup: layout, analytics, inset handling, API client (connected later in
        // onStart), billing, then complication ids and provider retrieval.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_config);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "watch_face_settings");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Watch Face settings");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "watch_face_settings");
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Watch Face Settings");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        final BoxInsetLayout contentView = findViewById(R.id.content);
        contentView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                // Square screens get the start padding from R.dimen.content_padding_start; round
                // screens keep the layout's own padding.
                if (!insets.isRound()) {
                    view.setPaddingRelative(getResources().getDimensionPixelSize(
                            R.dimen.content_padding_start),
                            view.getPaddingTop(),
                            view.getPaddingEnd(),
                            view.getPaddingBottom());
                }
                return view.onApplyWindowInsets(insets);
            }
        });

        mGoogleApiClient = new GoogleApiClient.Builder(DigitalWatchFaceWearableConfigActivity.this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override // GoogleApiClient.ConnectionCallbacks
                    public void onConnected(Bundle connectionHint) {
                        // The stored config is only loaded into the views once the client
                        // connects, so until onStart's connect succeeds the views show their
                        // layout defaults.
                        updateConfigDataItemAndUiOnStartup();
                        Log.d(TAG, "onConnected: " + connectionHint);
                    }
                    @Override  // GoogleApiClient.ConnectionCallbacks
                    public void onConnectionSuspended(int cause) {
                        Log.d(TAG, "onConnectionSuspended: " + cause);
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override // GoogleApiClient.OnConnectionFailedListener
                    public void onConnectionFailed(ConnectionResult result) {
                        Log.d(TAG, "onConnectionFailed: " + result);
                    }
                })
                .addApi(Wearable.API)
                .build();


    //BILLING
        purchaseUpdateListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                // Runs for every update regardless of the result code: donation history is
                // consumed and any "premium" purchases in the list are acknowledged.
                Log.d("BILLING", "Purchases changed");
                // Called after a purchase by user has been completed
                // Resolve user purchase given a list of new purchases
                consumePurchases(); // Consume a users purchase
                acknowledgePurchases(purchases); // Acknowledge the premium purchase
            }

        };
        acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                checkPurchases();
            }
        };

        // Pending purchases have to be enabled on this builder before build(); the listener set
        // here receives every purchase update.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseUpdateListener).enablePendingPurchases().build(); // Build billing client

        Log.d("BILLING", "BillingCLient: " + billingClient.toString());
        // The connection is asynchronous; skus and the premium flag are only filled once
        // onBillingSetupFinished reports success.
        startBilling(); // Connect to billing service


        //END BILLING

        mDefaultAddComplicationDrawable = getDrawable(R.drawable.add_complication);

        // Start with no slot selected; a tap on a slot replaces it.
        mSelectedComplicationId = -1;
        mLeftComplicationId = AnalogWatchFaceService.getComplicationId(
                ComplicationLocation.LEFT);
        mRightComplicationId = AnalogWatchFaceService.getComplicationId(
                ComplicationLocation.RIGHT);
        mWatchFaceComponentName = new ComponentName(
                getApplicationContext(),
                AnalogWatchFaceService.class);
        // The cached thread pool runs provider-info work; init() must come before
        // retrieveInitialComplicationsData uses the retriever.
        mProviderInfoRetriever = new ProviderInfoRetriever(getApplicationContext(), Executors.newCachedThreadPool());
        mProviderInfoRetriever.init();

        retrieveInitialComplicationsData();

    }
    /**
     * Connects to the billing service and queries the SKU details.
     */
    private void startBilling() {

        Log.d("BILLING", "Start Billing 1");
        if (billingClient != null) {
            Log.d("BILLING", "Start Billing 2");
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d("BILLING", "Start Billing 3");
                    // Response code 0 is BillingResponseCode.OK; every other result leaves skus
                    // unset.
                    if (billingResult.getResponseCode() == 0) {
                        Log.d("BILLING", "Start Billing 4");
                        checkPurchases(); // Check the users purchases
                        List<String> skuList = new ArrayList<> ();
                        skuList.add("donate_small");
                        skuList.add("premium");
                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                        billingClient.querySkuDetailsAsync(params.build(),
                                new SkuDetailsResponseListener() {
                                    @Override
                                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                                     List<SkuDetails> skuDetailsList) {
                                        // Process the result.
                                        Log.d("BILLING", "Start Billing 5 onSkuDetailsResponse BillingResult: " + billingResult.getResponseCode());
                                        Log.d("BILLING", "Start Billing 5");
                                        // Replaces skus with whatever list arrives, even without
                                        // checking the result code, so an error response can leave
                                        // it null or empty.
                                        skus = skuDetailsList;
                                     }
                                });
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.d("BILLING", "Start Billing disconnected");
                }
            });
        }
    }

    /**
     * Queries in-app purchase history and consumes each "donate_small" record by its token, so the
     * donation can be bought again; consumption results are only logged.
     */
    private void consumeAPurchase() {
        Log.d("BILLING", "Consume a purchase");
        PurchaseHistoryResponseListener responseListener = new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                Log.d("BILLING", "Consume a purchase 1");
                Log.d("BILLING", "Consume a purchase 1 onPurchaseHistoryResponse BillingResult: " + billingResult.getResponseCode());
                // A null history list (e.g. a failed query) consumes nothing; null entries are
                // skipped one by one.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null) {
                            Log.d("BILLING", "Consume a purchase 3");
                            if (list.get(i).getSku().equals("donate_small")) {
                                Log.d("BILLING", "Consume a purchase 4");
                                ConsumeParams consumeParams =
                                        ConsumeParams.newBuilder()
                                                .setPurchaseToken(list.get(i).getPurchaseToken())
                                                .build();

                                ConsumeResponseListener listener = new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                                        Log.d("BILLING", "Consume a purchase 2");
                                    }
                                };
                        if (billingClient != null) {
                            billingClient.consumeAsync(consumeParams, listener);
                          }
                      }
                    }
                }
            }
            }
        };
        if (billingClient != null) {
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, responseListener);
        }
    }

    /**
     * Consume the users donation purchases
     */
    private void consumePurchases() {
        consumeAPurchase(); // Consume donation purchases
    }
    /**
     * Passes each non-null "premium" purchase to handlePurchase; other SKUs and a null list (such
     * as after a cancelled flow) are ignored.
     */
    private void acknowledgePurchases(List<Purchase> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                     Log.d("BILLING", "Consume a purchase 3");
                    if (list.get(i).getSku().equals("premium")) {
                    Log.d("BILLING", "Consume a purchase 4");
                    handlePurchase(list.get(i)); //make sure premium is acknowledged
                    }
                }
            }
        }
    }
    private void handlePurchase(Purchase purchase) {
        // Only completed and not yet acknowledged purchases are acknowledged; pending ones are
        // left until a later update reports them as purchased.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }
    /**
     * Reads purchases synchronously from the local cache and rewrites the "premium" flag for each
     * premium record found, then refreshes the views. With no premium record at all, the stored
     * flag is left as it was.
     */
    private  void checkPurchases() {
        Log.d("BILLING", "Consume a purchase");
        if (billingClient != null) {
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP); // Queries for purchases against the local cache of Google Play Store app.
            List<Purchase> purchases = purchasesResult.getPurchasesList(); // Check Null
            if (purchases != null) {
                for (int i = 0; i < purchases.size(); i++) {
                    if (purchases.get(i) != null) {
                        if (purchases.get(i).getSku().equals("premium")) {
                            // State 1 is PurchaseState.PURCHASED; other states (such as pending)
                            // store false.
                            if (purchases.get(i).getPurchaseState() == 1) {
                                SharedPreferences bill = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                                SharedPreferences.Editor isbill = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
                                // clear() removes every key in the file first, so "premium" is the
                                // only key left after commit.
                                isbill.clear();
                                isbill.putBoolean("premium", Boolean.parseBoolean("true"));
                                isbill.commit();
                            } else {
                                SharedPreferences bill = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                                SharedPreferences.Editor isbill = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
                                isbill.clear();
                                isbill.putBoolean("premium", Boolean.parseBoolean("false"));
                                isbill.commit();
                            }
                        }
                    }
                }
            }
        }
        // Runs even when billingClient is null, so the views always reflect the last stored flag.
        getPremium();//once purchases are given check whether premium or not

    }
    private  void getPremium() {
        // A missing key counts as not premium.
        SharedPreferences bill = getSharedPreferences(PREFS_NAME, 0);
        Boolean premium = bill.getBoolean("premium", false);
        // Premium: the complication notice is emptied and the premium button disabled; otherwise
        // the notice is shown and the button re-enabled.
        if (premium) {
            TextView premtext = (TextView) findViewById(R.id.complicationpremtext);
            premtext.setText("");

            Button premiumbutton = (Button) findViewById(R.id.premiumbutton5);
            premiumbutton.setEnabled(false);
        } else {
            TextView premtext = (TextView) findViewById(R.id.complicationpremtext);
            premtext.setText("Complications require you to purchase premium.");
            Button premiumbutton = (Button) findViewById(R.id.premiumbutton5);
            premiumbutton.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int pickedColor;
        switch (requestCode) {
            case REQUEST_PANEL_COLOR:
                if (resultCode != RESULT_CANCELED) {
                    pickedColor = ColorPickActivity.getPickedColor(data);
                    AnalogWatchFaceService.panelColor = pickedColor; // PUT THE WATCH FACE TOGGLE VARIABLE
                    updateConfigColor(pickedColor, "PANEL_COLOR"); //Sending message to watch
                    Log.d(null, "pickedColor=" + Integer.toHexString(pickedColor));
                }
                break;
            case REQUEST_BACKGROUND_COLOR:
                if (resultCode != RESULT_CANCELED) {
                    pickedColor = ColorPickActivity.getPickedColor(data);
                    AnalogWatchFaceService.backgroundColor = pickedColor; // PUT THE WATCH FACE TOGGLE VARIABLE
                    updateConfigColor(pickedColor, "BACKGROUND_COLOR"); //Sending message to watch
                    Log.d(null, "pickedColor=" + Integer.toHexString(pickedColor));
                }
                break;
            case REQUEST_TEXT_COLOR:
                if (resultCode != RESULT_CANCELED) {
                    pickedColor = ColorPickActivity.getPickedColor(data);
                    AnalogWatchFaceService.textColor = pickedColor; // PUT THE WATCH FACE TOGGLE VARIABLE
                    // Text color additionally raises textColorTrigger, which triggerTextColor also
                    // sets on startup.
                    AnalogWatchFaceService.textColorTrigger = true; // PUT THE WATCH FACE TOGGLE VARIABLE
                    updateConfigColor(pickedColor, "TEXT_COLOR"); //Sending message to watch
                    Log.d(null, "pickedColor=" + Integer.toHexString(pickedColor));
                }
                break;

            case COMPLICATION_CONFIG_REQUEST_CODE:
                // A chosen provider is only logged here; no slot view is updated.
                if (requestCode == COMPLICATION_CONFIG_REQUEST_CODE
                        && resultCode == RESULT_OK) {


                    // Retrieves information for selected Complication provider.

                    ComplicationProviderInfo complicationProviderInfo =
                            data.getParcelableExtra(
                                    ProviderChooserIntent.EXTRA_PROVIDER_INFO);
                    Log.d(TAG, "Provider: " + complicationProviderInfo);

                }
                break;
        }
    }
    /**
     * Retrieves provider info for the watch face's complications.
     */
    public void retrieveInitialComplicationsData() {
        // Asks the retriever for provider info on every complication id the service reports; each
        // answer is only logged.
        final int[] complicationIds = AnalogWatchFaceService.getComplicationIds();
        mProviderInfoRetriever.retrieveProviderInfo(
                new ProviderInfoRetriever.OnProviderInfoReceivedCallback() {
                    @Override
                    public void onProviderInfoReceived(
                            int watchFaceComplicationId,
                            ComplicationProviderInfo complicationProviderInfo) {
                        Log.d(TAG, "\n\nonProviderInfoReceived: " + complicationProviderInfo);
                    }
                },
                mWatchFaceComponentName,
                complicationIds);
    }
    /**
     * Launches the {@link ComplicationHelperActivity} to allow user to select a complication
     * provider and followup with necessary permission request.
     */
    private void launchComplicationHelperActivity(ComplicationLocation complicationLocation) {
        // Stores the tapped slot's id before the id check, so mSelectedComplicationId can hold a
        // negative value after an unsupported slot.
        mSelectedComplicationId =
                AnalogWatchFaceService.getComplicationId(complicationLocation);
        if (mSelectedComplicationId >= 0) {
            int[] supportedTypes =
                    AnalogWatchFaceService.getSupportedComplicationTypes(
                            complicationLocation);
            // ComplicationHelperActivity handles the permission request before showing the
            // provider chooser restricted to supportedTypes; its result returns under
            // COMPLICATION_CONFIG_REQUEST_CODE.
            startActivityForResult(
                    ComplicationHelperActivity.createProviderChooserHelperIntent(
                            getApplicationContext(),
                            mWatchFaceComponentName,
                            mSelectedComplicationId,
                            supportedTypes),
                    COMPLICATION_CONFIG_REQUEST_CODE);
        } else {

            Log.d(TAG, "Complication not supported by watch face.");
        }

    }
    /**
     * Updates config data item, with keys present, with data from config activity. Also updates
     * local UI elements on activity for user to see.
     */
    private void updateConfigDataItemAndUiOnStartup() {
        // Fetch, fill defaults, write back, then update the views; after the first connection the
        // data item holds every key from setDefaultValuesForMissingConfigKeys.
        DigitalWatchFaceUtil.fetchConfigDataMap(mGoogleApiClient,
                new DigitalWatchFaceUtil.FetchConfigDataMapCallback() {
                    @Override
                    public void onConfigDataMapFetched(DataMap startupConfig) {
                        // If the DataItem hasn't been created yet or some keys are missing,
                        // use the default values.
                        setDefaultValuesForMissingConfigKeys(startupConfig);
                        DigitalWatchFaceUtil.putConfigDataItem(mGoogleApiClient,
                                startupConfig);

                        updateUiForConfigDataMap(startupConfig);
                    }
                }
        );
    }


    private void setDefaultValuesForMissingConfigKeys(DataMap config) {
        // Defaults used only for absent keys, e.g. POSITION_FORMAT 2 checks radiothreeformat and
        // FPS_MODE 1 checks radiotwofps on a fresh config.
        addBooleanKeyIfMissing(config, "HOUR_TOGGLE", false);
        addBooleanKeyIfMissing(config, "BAT_TOGGLE", true);
        addStringKeyIfMissing(config, "DATE_TOGGLE", getResources().getString(R.string.list_dateseven));
        addBooleanKeyIfMissing(config, "PHONE_TOGGLE", false);
        addBooleanKeyIfMissing(config, "WEATHER_TOGGLE", true);
        addBooleanKeyIfMissing(config, "UPDATE_TOGGLE", false);
        addBooleanKeyIfMissing(config, "COLOR_TOGGLE", false);
        addIntKeyIfMissing(config, "POSITION_FORMAT", 2);
        addIntKeyIfMissing(config, "PANEL_COLOR", AnalogWatchFaceService.panelColorInit);
        addIntKeyIfMissing(config, "BACKGROUND_COLOR", AnalogWatchFaceService.backgroundColorInit);
        addIntKeyIfMissing(config, "TEXT_COLOR", AnalogWatchFaceService.textColorInit);
        addIntKeyIfMissing(config, "FPS_MODE", 1);
        addBooleanKeyIfMissing(config, "TEMP_TOGGLE", false);
    }

    private void addBooleanKeyIfMissing(DataMap configKeys, String key, boolean value) {
        // An existing value is never overwritten, and its stored type is not checked.
        if (!configKeys.containsKey(key)) {
            configKeys.putBoolean(key, value);
        }
    }
    private void addStringKeyIfMissing(DataMap configKeys, String key, String value) {
        if (!configKeys.containsKey(key)) {
            configKeys.putString(key, value);
        }
    }
    private void addIntKeyIfMissing(DataMap configKeys, String key, int value) {
        if (!configKeys.containsKey(key)) {
            configKeys.putInt(key, value);
        }
    }


    private void updateUiForConfigDataMap(final DataMap config) {
        // Dispatches each key by name: the integer and string keys have their own handlers, and
        // every other key is read as a boolean and handed to updateUiForKey.
        for (String configKey : config.keySet()) {
            Log.d(null, "KEYLIST: "+configKey);
            // Skips null keys before the equals() calls below.
            if (!config.containsKey(configKey) || configKey == null) {
                continue;
            }
            if (configKey.equals("POSITION_FORMAT")) {
                updateUiForPositionFormatKey(configKey, config.getInt(configKey));
            } else if (configKey.equals("FPS_MODE")) {
                updateUiForFpsModeKey(configKey, config.getInt(configKey));
            } else if (configKey.equals("PANEL_COLOR")) {
                updateUiForPanelColorKey(configKey, config.getInt(configKey));
            } else if (configKey.equals("BACKGROUND_COLOR")) {
                updateUiForBackgroundColorKey(configKey, config.getInt(configKey));
            } else if (configKey.equals("TEXT_COLOR")) {
                updateUiForTextColorKey(configKey, config.getInt(configKey));
            } else if (configKey.equals("DATE_TOGGLE")) {
                checkDateRadio(config.getString(configKey));
            } else {
                updateUiForKey(configKey, config.getBoolean(configKey));
            }

        }
    }
    /**
     * Updates a UI item according to the given {@code configKey}. Does nothing if
     * {@code configKey} isn't recognized.
     *
     * @return whether UI has been updated
     */
    private boolean updateUiForKey(String configKey, boolean checked) {
        // Maps each boolean key to its toggle view and returns false for unknown keys;
        // updateUiForConfigDataMap ignores the return value.
        if (configKey.equals("HOUR_TOGGLE")) {
            setHourToggle(checked);
            Log.w(null, "setting HOUR_TOGGLE: " + checked);
        } else if (configKey.equals("COLOR_TOGGLE")) {
            setColorToggle(checked);
            Log.w(null, "setting HOUR_TOGGLE: " + checked);
        } else if (configKey.equals("TEMP_TOGGLE")) {
            ((ToggleButton) findViewById(R.id.togglebutton1)).setChecked(checked);
        } else if (configKey.equals("BAT_TOGGLE")) {
            ((ToggleButton) findViewById(R.id.togglebutton2)).setChecked(checked);
        } else if (configKey.equals("PHONE_TOGGLE")) {
            ((ToggleButton) findViewById(R.id.togglebutton3)).setChecked(checked);
        } else if (configKey.equals("WEATHER_TOGGLE")) {
            ((ToggleButton) findViewById(R.id.togglebutton4)).setChecked(checked);
        } else if (configKey.equals("UPDATE_TOGGLE")) {
            ((ToggleButton) findViewById(R.id.togglebutton5)).setChecked(checked);
        } else {
            Log.w(null, "Ignoring unknown config key: " + configKey);
            return false;
        }
        return true;
    }
    private boolean updateUiForPanelColorKey(String configKey, int color) {
        // The color and format helpers re-check the key, but updateUiForConfigDataMap only calls
        // each one with its matching key, so the true branch is the one taken.
        if (configKey.equals("PANEL_COLOR")) {
            showPanelColor(color);
            Log.w(null, "setting HOUR_TOGGLE: " + color);
        } else {
            Log.w(null, "Ignoring unknown config key: " + configKey);
            return false;
        }
        return true;
    }
    private boolean updateUiForBackgroundColorKey(String configKey, int color) {
        if (configKey.equals("BACKGROUND_COLOR")) {
            showBackgroundColor(color);
            Log.w(null, "setting HOUR_TOGGLE: " + color);
        } else {
            Log.w(null, "Ignoring unknown config key: " + configKey);
            return false;
        }
        return true;
    }
    private boolean updateUiForTextColorKey(String configKey, int color) {
        if (configKey.equals("TEXT_COLOR")) {
            // Passes the stored text color to triggerTextColor, which only raises
            // textColorTrigger.
            triggerTextColor(color);
            Log.w(null, "setting HOUR_TOGGLE: " + color);
        } else {
            Log.w(null, "Ignoring unknown config key: " + configKey);
            return false;
        }
        return true;
    }
    private boolean updateUiForPositionFormatKey(String configKey, int position) {
        if (configKey.equals("POSITION_FORMAT")) {
            // Hands the stored value to checkPositionRadio, which also handles values outside 0 to
            // 2.
            checkPositionRadio(position);
            Log.w(null, "setting POSITION_TOGGLE: " + position);
        } else {
            Log.w(null, "Ignoring unknown config key: " + configKey);
            return false;
        }
        return true;
    }
    private boolean updateUiForFpsModeKey(String configKey, int fpsMode) {
        if (configKey.equals("FPS_MODE")) {
            // Hands the stored value to checkFpsRadio, whose fallback for unknown values is the
            // middle radio.
            checkFpsRadio(fpsMode);
            Log.w(null, "setting LEFT_TOGGLE: " + fpsMode);
        } else {
            Log.w(null, "Ignoring unknown config key: " + configKey);
            return false;
        }
        return true;
    }
    /**
     * Sets the checked state of the hour toggle button
     *
     * @param checked
     */
    private void setHourToggle(boolean checked) {
        // R.id.togglebutton is the same view whose clicks go to onToggleClicked.
        ToggleButton button1 = findViewById(R.id.togglebutton);
        button1.setChecked(checked);
    }

    private void setColorToggle(boolean checked) {
        ToggleButton button6 = findViewById(R.id.togglebutton6);
        button6.setChecked(checked);
    }
    /** Checks the date radio whose text is the stored date format. */
    private void checkDateRadio(String date) {
        // Every radio's checked state is set, so a stored text that matches none of them leaves
        // all seven unchecked.
        for (int id : new int[] {R.id.radiodateone, R.id.radiodatetwo, R.id.radiodatethree, R.id.radiodatefour,
                R.id.radiodatefive, R.id.radiodatesix, R.id.radiodateseven}) {
            RadioButton button = findViewById(id);
            button.setChecked(button.getText().toString().equals(date));
        }
    }
    private void showBackgroundColor(int color) {

     }
    private void triggerTextColor(int color) {
        // Only raises the flag; the color argument is not read.
        AnalogWatchFaceService.textColorTrigger = true;
    }
    private void showPanelColor(int color) {
     }
    private void checkPositionRadio(int position) {
        RadioButton button4 = findViewById(R.id.radiooneformat);
        RadioButton button5 = findViewById(R.id.radiotwoformat);
        RadioButton button6 = findViewById(R.id.radiothreeformat);
        // All three are cleared first so exactly one ends up checked; an out-of-range value such
        // as 5 falls back to radiooneformat.
        button4.setChecked(false);
        button5.setChecked(false);
        button6.setChecked(false);
        if (position == 0) {
           button4.setChecked(true);
        } else if (position == 1) {
            button5.setChecked(true);
        } else if (position == 2) {
            button6.setChecked(true);
        } else {
            button4.setChecked(true);
        }
    }
    private void checkFpsRadio(int fpsMode) {
        RadioButton button7 = findViewById(R.id.radioonefps);
        RadioButton button8 = findViewById(R.id.radiotwofps);
        RadioButton button9 = findViewById(R.id.radiothreefps);
        // Cleared first like the position radios; an unknown value such as 7 checks radiotwofps,
        // which matches the default FPS_MODE of 1.
        button7.setChecked(false);
        button8.setChecked(false);
        button9.setChecked(false);
        if (fpsMode == 0) {
            button7.setChecked(true);
        } else if (fpsMode == 1) {
            button8.setChecked(true);
        } else if (fpsMode == 2) {
            button9.setChecked(true);
        } else {
            button8.setChecked(true);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting here leads to onConnected, which loads the stored config into the views each
        // time the activity becomes visible.
        mGoogleApiClient.connect();

    }

    @Override
    protected void onStop() {
        // Disconnects only if connected; a null client is tolerated here even though onCreate
        // always builds one.
        if (null != mGoogleApiClient && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the retriever set up in onCreate before the activity is destroyed.
        mProviderInfoRetriever.release();
        super.onDestroy();
    }
    private void updateConfigHourToggle(boolean toggleUpdate){

        // Each updateConfig method builds a DataMap with just one key, so
        // overwriteKeysInConfigDataMap only replaces that key and leaves the other settings
        // stored.
        final DataMap config = new DataMap();
        config.putBoolean("HOUR_TOGGLE", toggleUpdate);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, config);

    }
    private void updateConfigBatteryToggle(boolean toggleUpdate){

        // Single-key write for BAT_TOGGLE, matching the default of true set on startup when the
        // key is missing.
        final DataMap config = new DataMap();
        config.putBoolean("BAT_TOGGLE", toggleUpdate);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, config);

    }

    private void updateConfigDateFormat(String dateFormat){
        // Stores the radio label text exactly as shown; checkDateRadio depends on that exact text.
        Log.d(null, "updateConfigDataItem: " + dateFormat);
        final DataMap config = new DataMap();
        config.putString("DATE_TOGGLE", dateFormat);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, config);

    }
    /**
     * The key is chosen by onActivityResult: PANEL_COLOR, BACKGROUND_COLOR or TEXT_COLOR, the same
     * names given defaults on startup.
     */
    private void updateConfigColor(int color, String key){
        Log.d(null, "updateConfigDataItem: " + color);
        final DataMap config = new DataMap();
        config.putInt(key, color);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, config);

    }
    private void updateConfigPhoneToggle(boolean toggleUpdate){

        final DataMap config = new DataMap();
        config.putBoolean("PHONE_TOGGLE", toggleUpdate);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, config);

    }
    private void updateConfigWeatherToggle(boolean toggleUpdate){

        final DataMap config = new DataMap();
        config.putBoolean("WEATHER_TOGGLE", toggleUpdate);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, config);

    }
    private void updateConfigAutomaticUpdates(boolean toggleUpdate){

        final DataMap config = new DataMap();
        config.putBoolean("UPDATE_TOGGLE", toggleUpdate);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, config);

    }
    private void updateConfigColorToggle(boolean toggleUpdate){

        final DataMap config = new DataMap();
        config.putBoolean("COLOR_TOGGLE", toggleUpdate);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, config);

    }
    /**
     * Receives 0, 1 or 2 from the format radio handlers; checkPositionRadio reads the value back
     * on startup.
     */
    private void updateConfigPositionFormat(int positionFormat){

        final DataMap config = new DataMap();
        config.putInt("POSITION_FORMAT", positionFormat);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, config);

    }
    /**
     * Receives 0, 1 or 2 from the fps radio handlers; checkFpsRadio treats any other value as 1.
     */
    private void updateConfigFpsMode(int fpsMode){
        Log.d(null, "updateConfigDataItem3: " + fpsMode);
        final DataMap config = new DataMap();
        config.putInt("FPS_MODE", fpsMode);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, config);

    }
    /**
     * Single-key write for TEMP_TOGGLE, whose default on startup is false.
     */
    private void updateConfigTempToggle(boolean toggleUpdate){

        final DataMap config = new DataMap();
        config.putBoolean("TEMP_TOGGLE", toggleUpdate);
        DigitalWatchFaceUtil.overwriteKeysInConfigDataMap(mGoogleApiClient, config);

    }
}
