package app.rank

/**
 * One time entry of the national temperature map: its update time, its title and the map image's URL.
 * Read by the temperature screen's dispatcher cases (app.dispatch.ActionRunnable 20, app.click.DispatchClickListener 8).
 */
class WeatherTimeItem {
    @JvmField
    var updateTime: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var imageUrl: String? = null
}
