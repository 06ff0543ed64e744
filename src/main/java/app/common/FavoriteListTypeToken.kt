package app.common

import com.google.gson.reflect.TypeToken
import com.velmetra.libs.model.SongInfo

/**
 * 收藏列表的 Gson 反序列化类型。
 */
class FavoriteListTypeToken : TypeToken<ArrayList<SongInfo>>()
