package app.support

import com.google.gson.reflect.TypeToken

/**
 * Declares the same list type as ChannelListToken, for Gson parsing of Track.Channel lists.
 */
class ChannelListTokenAlt : TypeToken<MutableList<out Track.Channel?>?>()
