package com.belrelia.electricitywatchface;

import android.graphics.Color;
import android.support.wearable.complications.ComplicationData;

import com.belrelia.electricitywatchface.DigitalWatchFaceWearableConfigActivity.ComplicationLocation;

/**
 * The watch face's settings, which {@link DigitalWatchFaceWearableConfigActivity} writes, and its
 * complication slots. The watch face's drawing engine is not part of this code.
 */
public class AnalogWatchFaceService {

    public static final int panelColorInit = Color.DKGRAY;
    public static final int backgroundColorInit = Color.BLACK;
    public static final int textColorInit = Color.WHITE;

    // The same defaults that the settings screen stores for missing config keys.
    public static int panelColor = panelColorInit;
    public static int backgroundColor = backgroundColorInit;
    public static int textColor = textColorInit;
    public static boolean textColorTrigger = false;
    public static boolean hourToggle = false;
    public static boolean tempToggle = false;
    public static boolean batteryToggle = true;
    public static boolean phoneToggle = false;
    public static boolean weatherToggle = true;
    public static boolean automaticUpdates = false;
    public static boolean colorToggle = false;
    public static int fpsMode = 1;
    public static int positionFormat = 2;
    public static String dateFormat = "EEE d MMM"; // R.string.list_dateseven

    private static final int LEFT_COMPLICATION_ID = 0;
    private static final int CENTER_COMPLICATION_ID = 1;
    private static final int RIGHT_COMPLICATION_ID = 2;

    private static final int[] COMPLICATION_IDS = {
            LEFT_COMPLICATION_ID, CENTER_COMPLICATION_ID, RIGHT_COMPLICATION_ID};

    private static final int[] COMPLICATION_SUPPORTED_TYPES = {
            ComplicationData.TYPE_RANGED_VALUE,
            ComplicationData.TYPE_ICON,
            ComplicationData.TYPE_SHORT_TEXT,
            ComplicationData.TYPE_SMALL_IMAGE};

    /**
     * Returns the id of the complication at the given location, or -1 when there is none.
     */
    public static int getComplicationId(ComplicationLocation complicationLocation) {
        switch (complicationLocation) {
            case LEFT:
                return LEFT_COMPLICATION_ID;
            case CENTER:
                return CENTER_COMPLICATION_ID;
            case RIGHT:
                return RIGHT_COMPLICATION_ID;
            default:
                return -1;
        }
    }

    public static int[] getComplicationIds() {
        return COMPLICATION_IDS;
    }

    /**
     * Returns the ComplicationData types that the complication at the given location takes.
     */
    public static int[] getSupportedComplicationTypes(ComplicationLocation complicationLocation) {
        if (getComplicationId(complicationLocation) < 0) {
            return new int[0];
        }
        return COMPLICATION_SUPPORTED_TYPES;
    }
}
