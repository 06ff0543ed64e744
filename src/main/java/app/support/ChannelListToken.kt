package app.support

import com.google.gson.reflect.TypeToken

/**
 * Type token for a list of Track.Channel, used to parse the built-in channel JSON.
 */
class ChannelListToken : TypeToken<MutableList<out Track.Channel?>?>()
