/*
 * Immutable daily data point that carries only a DailyTemperatures reference, stored as given.
 */
package bitpit.launcher.backend.weather.model;

public final class DailyWeatherDataPoint {
    public final DailyTemperatures temperatures;

    public DailyWeatherDataPoint(DailyTemperatures temperatures) {
        this.temperatures = temperatures;
    }
}
