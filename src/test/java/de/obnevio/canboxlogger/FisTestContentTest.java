/*
 * Checks the six text fields that FisTestContent.create fills for first-argument values 0 to 3.
 * Each test passes fixed or null numbers and expects exact, padded strings. All fields are
 * compared in one assertion.
 */
package de.obnevio.canboxlogger;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FisTestContentTest {
    /**
     * Joins expected and actual fields with "|" in the order artist, title, album, displayTitle,
     * displaySubtitle, displayDescription, so one assertEquals shows the whole row on a mismatch.
     */
    private static void assertLines(FisTestContent content, String... expected) {
        assertEquals(String.join("|", expected), String.join("|", content.artist, content.title, content.album,
                content.displayTitle, content.displaySubtitle, content.displayDescription));
    }

    @Test
    public void fixedModesShowGroupOneBasedAndLongRuns() {
        // Second argument 4 appears as "05", so the shown group is one-based and padded to two
        // digits.
        assertLines(FisTestContent.create(0, 4, null, null, null),
                "FIS TEST 05", "CAN-BOX TEST", "CAN-Box Logger", "CAN-BOX TEST", "FIS TEST 05", "CAN-Box Logger");
        String first = "01 ABCDEFGHIJKLMNOPQRSTUVWXYZ 0123456789";
        String second = "02 abcdefghijklmnopqrstuvwxyz 0123456789";
        String third = "03 0123456789 ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // With first argument 3, the last three arguments choose rows: artist gets row 2, title
        // row 1 and album row 3, while the display fields show rows 1, 2, 3.
        assertLines(FisTestContent.create(3, 0, 1, 2, 3), second, first, third, first, second, third);
    }

    @Test
    public void liveValueModePadsValuesAndShowsNullsAsDashes() {
        // Example: 8850 gives "  89 km/h" (88.50 rounded, padded to four characters), 1387 gives
        // "13.87 V", and 2140 is the rpm value.
        FisTestContent values = FisTestContent.create(2, 0, 8850, 2140, 1387);
        assertLines(values, "2140 1/min", "  89 km/h", "13.87 V", "2140 1/min", "  89 km/h", "13.87 V");
        // Null inputs become dashes at the same widths, so each field keeps its length.
        assertLines(FisTestContent.create(2, 0, null, null, null),
                "  -- 1/min", "  -- km/h", "   -- V", "  -- 1/min", "  -- km/h", "   -- V");
    }

    @Test
    public void otherModesAlternateSpeedAndRpmByPublication() {
        // Second argument 0 shows speed 12345 as "123.45 km/h" tagged #1. Second argument 1 shows
        // rpm, here null, tagged #2, and the artist number goes from 109 to 110.
        assertLines(FisTestContent.create(1, 0, 12345, 2140, null),
                "109", "123.45 km/h #1", "CAN-Box Logger", "123.45 km/h", "109 Geschwindigkeit", "CAN-Box Logger #1");
        assertLines(FisTestContent.create(1, 1, 12345, null, null),
                "110", "-- 1/min #2", "CAN-Box Logger", "-- 1/min #2", "110 Drehzahl", "CAN-Box Logger #2");
    }
}
