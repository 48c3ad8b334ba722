/*
 * Robolectric tests for the watch face settings screen, DigitalWatchFaceWearableConfigActivity.
 * Each test resets the static node, message and purchase lists and overwrites the stored config
 * with an empty map, then starts the screen. Most tests click a control and check two things: the
 * matching static field on AnalogWatchFaceService, and the stored config read back through
 * DigitalWatchFaceUtil. Colour buttons are checked by running a real ColorPickActivity from the
 * intent the screen started and feeding its result back. Waits on logs, purchases and button state
 * cover the asynchronous work the screen starts.
 */
package com.belrelia.electricitywatchface;

import static com.belrelia.electricitywatchface.TestSupport.click;
import static com.belrelia.electricitywatchface.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.wearable.complications.ProviderChooserIntent;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestPurchases;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/**
 * Runs under Robolectric, so activities, views, shared preferences and the main looper are
 * simulated in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalWatchFaceWearableConfigActivityTest {

    /**
     * The premium label text expected while no premium purchase is owned; once premium is owned it
     * becomes empty.
     */
    private static final String UNPAID_TEXT = "Complications require you to purchase premium.";

    /**
     * A separate client used to write and read the config directly, independent of the screen's
     * own client.
     */
    private GoogleApiClient client;
    private DigitalWatchFaceWearableConfigActivity settings;

    /** The stand-ins keep their state for the process: start each test with nothing stored, paired or owned. */
    @Before
    public void emptyStores() {
        client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Wearable.API).build();
        client.connect();
        // Replaces the config item with one holding no keys, so every test starts with all
        // settings missing.
        DigitalWatchFaceUtil.putConfigDataItem(client, new DataMap());
        NodeApi.paired.clear();
        MessageApi.sent.clear();
        TestPurchases.clear();
    }

    private void start() {
        // setup() drives the activity through create, start and resume, so its startup config work
        // has begun when this returns.
        settings = Robolectric.buildActivity(DigitalWatchFaceWearableConfigActivity.class).setup().get();
    }

    private DataMap storedConfig() {
        // A one-element array holds the result because the lambda can only assign through an
        // effectively final reference.
        final DataMap[] fetched = new DataMap[1];
        DigitalWatchFaceUtil.fetchConfigDataMap(client, config -> fetched[0] = config);
        // Draining the main looper runs both chained fetch callbacks; without it, fetched[0] would
        // still be null.
        shadowOf(Looper.getMainLooper()).idle();
        return fetched[0];
    }

    private boolean checked(int id) {
        return ((CompoundButton) settings.findViewById(id)).isChecked();
    }

    /**
     * Matches on a substring of any message logged under the tag, so a message only has to contain
     * the text.
     */
    private boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private boolean premiumRecorded() {
        // The "premium" flag defaults to false, so it reads false until the screen has stored it.
        return settings.getSharedPreferences(DigitalWatchFaceWearableConfigActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean("premium", false);
    }

    @Test
    public void startupStoresDefaultsAndShowsThem() {
        start();
        DataMap stored = storedConfig();
        // 13 is the seven toggle keys plus FPS_MODE, POSITION_FORMAT, DATE_TOGGLE and the three
        // colour keys, all filled from defaults.
        assertEquals(13, stored.keySet().size());
        assertTrue(stored.getBoolean("BAT_TOGGLE"));
        assertEquals(settings.getString(R.string.list_dateseven), stored.getString("DATE_TOGGLE"));
        assertEquals(AnalogWatchFaceService.panelColorInit, stored.getInt("PANEL_COLOR"));
        // The defaults map onto controls: hourToggle false leaves togglebutton unchecked,
        // positionFormat 2 checks the third format radio, and fpsMode 1 checks the second fps
        // radio.
        assertFalse(checked(R.id.togglebutton));
        assertTrue(checked(R.id.radiothreeformat));
        assertTrue(checked(R.id.radiotwofps));
    }

    @Test
    public void startupFillsOnlyMissingKeysAndShowsStoredOnes() {
        // Nine keys are stored; WEATHER_TOGGLE and the three colour keys are left out for startup
        // to fill, giving 13.
        DataMap config = new DataMap();
        config.putBoolean("HOUR_TOGGLE", true);
        config.putBoolean("COLOR_TOGGLE", true);
        config.putInt("POSITION_FORMAT", 0);
        config.putInt("FPS_MODE", 2);
        config.putBoolean("BAT_TOGGLE", false);
        config.putBoolean("TEMP_TOGGLE", true);
        config.putBoolean("PHONE_TOGGLE", true);
        config.putBoolean("UPDATE_TOGGLE", true);
        config.putString("DATE_TOGGLE", RuntimeEnvironment.getApplication().getString(R.string.list_datetwo));
        DigitalWatchFaceUtil.putConfigDataItem(client, config);

        start();
        // These are checked either from stored true values or, for togglebutton4 (WEATHER_TOGGLE,
        // not stored), from its default of true.
        int[] checkedButtons = {R.id.togglebutton, R.id.togglebutton6, R.id.togglebutton1, R.id.togglebutton3,
                R.id.togglebutton4, R.id.togglebutton5, R.id.radiodatetwo};
        for (int id : checkedButtons) {
            assertTrue(checked(id));
        }
        assertFalse(checked(R.id.togglebutton2));
        assertFalse(checked(R.id.radiodateseven));
        // Stored indexes select radios by position: POSITION_FORMAT 0 checks the first format
        // radio and FPS_MODE 2 checks the third fps radio.
        assertTrue(checked(R.id.radiooneformat));
        assertFalse(checked(R.id.radiothreeformat));
        assertTrue(checked(R.id.radiothreefps));
        DataMap stored = storedConfig();
        assertEquals(13, stored.keySet().size());
        // Stored values win over defaults: BAT_TOGGLE stays false even though its default is true.
        assertFalse(stored.getBoolean("BAT_TOGGLE"));
        assertEquals(0, stored.getInt("POSITION_FORMAT"));
    }

    @Test
    public void togglesAndRadiosSetTheWatchFaceAndStoreTheirKey() throws Exception {
        start();
        // Each row holds the view id, the static boolean field on AnalogWatchFaceService, and the
        // config key.
        Object[][] toggles = {
                {R.id.togglebutton, "hourToggle", "HOUR_TOGGLE"},
                {R.id.togglebutton1, "tempToggle", "TEMP_TOGGLE"},
                {R.id.togglebutton2, "batteryToggle", "BAT_TOGGLE"},
                {R.id.togglebutton3, "phoneToggle", "PHONE_TOGGLE"},
                {R.id.togglebutton4, "weatherToggle", "WEATHER_TOGGLE"},
                {R.id.togglebutton5, "automaticUpdates", "UPDATE_TOGGLE"},
                {R.id.togglebutton6, "colorToggle", "COLOR_TOGGLE"}};
        for (Object[] toggle : toggles) {
            CompoundButton button = settings.findViewById((int) toggle[0]);
            // Two clicks test both directions whatever the starting state, such as batteryToggle
            // starting true.
            for (int i = 0; i < 2; i++) {
                click(button);
                // getField(...).getBoolean(null) reads the static field; the key string is the
                // failure message.
                assertEquals((String) toggle[2], button.isChecked(),
                        AnalogWatchFaceService.class.getField((String) toggle[1]).getBoolean(null));
                assertEquals((String) toggle[2], button.isChecked(), storedConfig().getBoolean((String) toggle[2]));
            }
        }

        int[] fpsRadios = {R.id.radioonefps, R.id.radiotwofps, R.id.radiothreefps};
        int[] positionRadios = {R.id.radiooneformat, R.id.radiotwoformat, R.id.radiothreeformat};
        // The radio index is the stored mode: clicking the third fps radio must set fpsMode and
        // FPS_MODE to 2.
        for (int mode = 0; mode < 3; mode++) {
            click(settings.findViewById(fpsRadios[mode]));
            assertEquals(mode, AnalogWatchFaceService.fpsMode);
            assertEquals(mode, storedConfig().getInt("FPS_MODE"));
            click(settings.findViewById(positionRadios[mode]));
            assertEquals(mode, AnalogWatchFaceService.positionFormat);
            assertEquals(mode, storedConfig().getInt("POSITION_FORMAT"));
        }

        int[] dateRadios = {R.id.radiodateone, R.id.radiodatetwo, R.id.radiodatethree, R.id.radiodatefour,
                R.id.radiodatefive, R.id.radiodatesix, R.id.radiodateseven};
        // A date radio's displayed text is itself the format, both on the watch face and in
        // DATE_TOGGLE.
        for (int id : dateRadios) {
            TextView radio = settings.findViewById(id);
            click(radio);
            assertEquals(radio.getText().toString(), AnalogWatchFaceService.dateFormat);
            assertEquals(radio.getText().toString(), storedConfig().getString("DATE_TOGGLE"));
        }
    }

    @Test
    public void toggleOverwriteKeepsTheOtherKeys() {
        // Only two keys are stored up front, so startup adds the other 11, and the later toggle
        // write must leave all of them in place.
        DataMap config = new DataMap();
        config.putInt("PANEL_COLOR", Color.RED);
        config.putBoolean("WEATHER_TOGGLE", false);
        DigitalWatchFaceUtil.putConfigDataItem(client, config);
        start();

        click(settings.findViewById(R.id.togglebutton));
        DataMap stored = storedConfig();
        assertTrue(stored.getBoolean("HOUR_TOGGLE"));
        assertEquals(13, stored.keySet().size());
        assertEquals(Color.RED, stored.getInt("PANEL_COLOR"));
        assertFalse(stored.getBoolean("WEATHER_TOGGLE"));
    }

    /** Opens the colour picker from the given button, as the settings screen asks for it. */
    private ColorPickActivity openPicker(int buttonId) {
        // Clicking the colour button is expected to start the picker for a result; that exact
        // intent builds the picker, so its old-colour extra comes from the screen.
        click(settings.findViewById(buttonId));
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ColorPickActivity.class, request).setup().get();
    }

    private static Button colorButton(ColorPickActivity picker, int index) {
        // Child 0 of the scroll view is the column of buttons; within it, index 0 is "Current" and
        // index i is ColorPickActivity's palette entry i - 1.
        return (Button) ((LinearLayout) ((ScrollView) shadowOf(picker).getContentView()).getChildAt(0)).getChildAt(index);
    }

    /** Hands the picker's result back to the settings screen. */
    private void returnPick(ColorPickActivity picker) {
        // Passing the picker's own launch intent lets the screen match the result to the request
        // it made.
        shadowOf(settings).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        // Idling lets the screen's store calls and their fetch callbacks finish before
        // storedConfig reads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedColorsAreSetOnTheWatchFaceAndStored() throws Exception {
        start();
        Object[][] colorButtons = {
                {R.id.panelcolorbutton, "panelColor", "PANEL_COLOR"},
                {R.id.backgroundcolorbutton, "backgroundColor", "BACKGROUND_COLOR"},
                {R.id.textcolorbutton, "textColor", "TEXT_COLOR"}};
        for (Object[] colorButton : colorButtons) {
            // The static value read before opening is what the picker's "Current" button must
            // show.
            int current = AnalogWatchFaceService.class.getField((String) colorButton[1]).getInt(null);
            ColorPickActivity picker = openPicker((int) colorButton[0]);
            assertEquals(current, ((ColorDrawable) colorButton(picker, 0).getBackground()).getColor());

            // Index 5 is the fifth palette entry, Color.RED, and the next line checks that.
            Button red = colorButton(picker, 5);
            assertEquals(Color.RED, ((ColorDrawable) red.getBackground()).getColor());
            click(red);
            returnPick(picker);
            assertEquals(Color.RED, AnalogWatchFaceService.class.getField((String) colorButton[1]).getInt(null));
            assertEquals(Color.RED, storedConfig().getInt((String) colorButton[2]));
        }
    }

    @Test
    public void cancelledPickChangesNothing() {
        start();
        int before = AnalogWatchFaceService.panelColor;
        ColorPickActivity picker = openPicker(R.id.panelcolorbutton);
        // Back leaves the default result, RESULT_CANCELED, and no picked-colour intent.
        picker.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        returnPick(picker);
        assertEquals(before, AnalogWatchFaceService.panelColor);
        // The stored value is still the default written at startup, since a cancelled pick stores
        // nothing.
        assertEquals(AnalogWatchFaceService.panelColorInit, storedConfig().getInt("PANEL_COLOR"));
    }

    @Test
    public void complicationButtonsOpenTheChooserForTheirSlot() throws Exception {
        start();
        // Waits for three provider info callbacks, one per slot, so the buttons are clicked only
        // after that lookup has finished.
        waitFor(() -> ShadowLog.getLogsForTag("DigitalWatchFaceConfig").stream()
                .filter(item -> item.msg.contains("onProviderInfoReceived")).count() == 3);

        int[] buttons = {R.id.leftcomplication, R.id.centercomplication, R.id.rightcomplication};
        // Slot order left, center, right matches getComplicationIds, which returns ids 0, 1, 2 in
        // that order.
        for (int slot = 0; slot < 3; slot++) {
            click(settings.findViewById(buttons[slot]));
            ShadowActivity.IntentForResult chooser = shadowOf(settings).getNextStartedActivityForResult();
            assertEquals(DigitalWatchFaceWearableConfigActivity.COMPLICATION_CONFIG_REQUEST_CODE, chooser.requestCode);
            assertEquals(AnalogWatchFaceService.getComplicationIds()[slot],
                    chooser.intent.getIntExtra(ProviderChooserIntent.EXTRA_COMPLICATION_ID, -1));
            ComponentName watchFace = chooser.intent.getParcelableExtra(ProviderChooserIntent.EXTRA_WATCH_FACE_COMPONENT_NAME);
            assertEquals(AnalogWatchFaceService.class.getName(), watchFace.getClassName());
            // For each valid location getSupportedComplicationTypes returns the four supported
            // types, so the chooser's list is non-empty.
            assertTrue(chooser.intent.getIntArrayExtra(ProviderChooserIntent.EXTRA_SUPPORTED_TYPES).length > 0);
        }
    }

    @Test
    public void unpaidShowsPremiumOfferAndButtonsStartBillingFlows() throws Exception {
        start();
        assertEquals(UNPAID_TEXT, ((TextView) settings.findViewById(R.id.complicationpremtext)).getText().toString());
        assertTrue(settings.findViewById(R.id.premiumbutton5).isEnabled());

        click(settings.findViewById(R.id.premiumbutton5));
        click(settings.findViewById(R.id.donatebutton));
        // Billing flows run asynchronously, so the test waits for both launches to be logged
        // before checking the analytics events.
        waitFor(() -> logged("BillingClient", "launchBillingFlow: premium")
                && logged("BillingClient", "launchBillingFlow: donate_small"));
        assertTrue(logged("FirebaseAnalytics", "view_premium"));
        assertTrue(logged("FirebaseAnalytics", "view_donate_small"));
        assertFalse(premiumRecorded());
    }

    @Test
    public void paidPremiumIsAcknowledgedAndRecorded() throws Exception {
        start();
        // Marks premium as owned before the click, so the billing check finds a paid purchase.
        final Purchase premium = TestPurchases.own("premium");
        click(settings.findViewById(R.id.premiumbutton5));

        // The screen must acknowledge the purchase, then disable the button, record the flag and
        // clear the label, in any order the waits allow.
        waitFor(premium::isAcknowledged);
        final Button premiumButton = settings.findViewById(R.id.premiumbutton5);
        waitFor(() -> !premiumButton.isEnabled());
        assertTrue(premiumRecorded());
        assertEquals("", ((TextView) settings.findViewById(R.id.complicationpremtext)).getText().toString());
    }

    @Test
    public void permissionButtonMessagesTheNearbyNodeWithTheCapability() throws Exception {
        // Of the three nodes, only "phone" has both the true flag and the voice_transcription
        // capability, so it alone should receive the message.
        NodeApi.paired.put(new Node("tablet", true), Collections.<String>emptySet());
        NodeApi.paired.put(new Node("far-phone", false), Collections.singleton("voice_transcription"));
        NodeApi.paired.put(new Node("phone", true), Collections.singleton("voice_transcription"));
        start();

        click(settings.findViewById(R.id.permissionbutton));
        // Sending happens after asynchronous node lookups, so the test waits until the list has an
        // entry and then checks it holds exactly one.
        waitFor(() -> !MessageApi.sent.isEmpty());
        assertEquals(Collections.singletonList("wear://phone/hello-wear-9"), MessageApi.sent);
    }

    @Test
    public void storeButtonsOpenTheirPages() {
        start();
        // The rate button is expected to open the app's store page, and the next button the
        // developer page with ACTION_VIEW.
        click(settings.findViewById(R.id.ratebutton));
        assertEquals("https://play.google.com/store/apps/details?id=com.belrelia.electricitywatchface",
                shadowOf(settings).getNextStartedActivity().getDataString());
        click(settings.findViewById(R.id.morewatchfacesbutton));
        Intent developerPage = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developerPage.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", developerPage.getDataString());
    }
}
