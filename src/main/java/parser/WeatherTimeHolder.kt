package parser

/** The parsed temperature-map page: its time items, newest first (ActionRunnable kind 20). */
class WeatherTimeHolder {
    @JvmField
    var timeItems: ArrayList<Any?> = ArrayList()
}
