/*
 * Immutable record of one day's temperatures by time of day plus its extremes; values are kept
 * exactly as passed, so any rounded form must be a new instance.
 */
package bitpit.launcher.backend.weather.model;

public final class DailyTemperatures {
    public final double morning;
    public final double day;
    public final double evening;
    public final double night;
    public final double min;
    public final double max;

    public DailyTemperatures(double morning, double day, double evening, double night, double min, double max) {
        this.morning = morning;
        this.day = day;
        this.evening = evening;
        this.night = night;
        this.min = min;
        this.max = max;
    }
}
