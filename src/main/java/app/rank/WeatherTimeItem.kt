package app.rank

/**
 * One time item of the temperature map: its update time, the map image and its title
 * (ActionRunnable kind 20 shows the first one, DispatchClickListener kind 8 shares it).
 */
class WeatherTimeItem {
    @JvmField
    var updateTime: String? = null
    @JvmField
    var imageUrl: Any? = null
    @JvmField
    var title: String? = null
}
