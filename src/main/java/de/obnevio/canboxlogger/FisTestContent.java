/*
 * Builds the text lines for a display test, choosing a fixed or live-value layout by mode. Each
 * result fills both an artist/title/album triple and a display title/subtitle/description triple,
 * and callers read these package-private final fields directly.
 */
package de.obnevio.canboxlogger;

import java.util.Locale;

final class FisTestContent {
    final String artist;
    final String title;
    final String album;
    final String displayTitle;
    final String displaySubtitle;
    final String displayDescription;

    private FisTestContent(String artist, String title, String album, String displayTitle, String displaySubtitle, String displayDescription) {
        this.artist = artist;
        this.title = title;
        this.album = album;
        this.displayTitle = displayTitle;
        this.displaySubtitle = displaySubtitle;
        this.displayDescription = displayDescription;
    }

    /**
     * The publication index is shown one-based as group, so publication 0 prints as "FIS TEST 01"
     * or " #1". A null speed, rpm or battery prints as "--".
     */
    static FisTestContent create(int mode, int publication, Integer speed, Integer rpm, Integer battery) {
        int group = publication + 1;
        if (mode == 3) {
            String title = "01 ABCDEFGHIJKLMNOPQRSTUVWXYZ 0123456789";
            String subtitle = "02 abcdefghijklmnopqrstuvwxyz 0123456789";
            String description = "03 0123456789 ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            // Mode 3 fills every slot with the same three long character runs: artist takes the
            // second line and album the third.
            return new FisTestContent(subtitle, title, description, title, subtitle, description);
        }
        if (mode == 0) {
            return new FisTestContent(String.format(Locale.US, "FIS TEST %02d", group), "CAN-BOX TEST", "CAN-Box Logger", "CAN-BOX TEST", String.format(Locale.US, "FIS TEST %02d", group), "CAN-Box Logger");
        }
        if (mode == 2) {
            // Speed and battery are divided by 100. Speed 12345 rounds to 123 and pads to " 123
            // km/h", and battery 1250 becomes "12.50 V".
            String speedValue = speed == null ? "--" : Long.toString(Math.round(speed / 100.0));
            String rpmValue = rpm == null ? "--" : Integer.toString(rpm);
            String batteryValue = battery == null ? "--" : String.format(Locale.US, "%.2f", battery / 100.0);
            String musicSpeed = String.format(Locale.US, "%4s km/h", speedValue);
            String musicRpm = String.format(Locale.US, "%4s 1/min", rpmValue);
            String musicBattery = String.format(Locale.US, "%5s V", batteryValue);
            return new FisTestContent(musicRpm, musicSpeed, musicBattery, musicRpm, musicSpeed, musicBattery);
        }
        // Any other mode alternates on publication parity: even indices show speed to two decimals
        // (12345 gives "123.45 km/h #1" at publication 0), odd ones show rpm.
        String publicationSuffix = " #" + group;
        if ((publication & 1) == 0) {
            String speedValue = speed == null ? "--" : String.format(Locale.US, "%.2f", speed / 100.0);
            return new FisTestContent("109", speedValue + " km/h" + publicationSuffix, "CAN-Box Logger", speedValue + " km/h", "109 Geschwindigkeit", "CAN-Box Logger" + publicationSuffix);
        }
        String rpmValue = (rpm == null ? "--" : Integer.toString(rpm)) + " 1/min" + publicationSuffix;
        return new FisTestContent("110", rpmValue, "CAN-Box Logger", rpmValue, "110 Drehzahl", "CAN-Box Logger" + publicationSuffix);
    }
}
