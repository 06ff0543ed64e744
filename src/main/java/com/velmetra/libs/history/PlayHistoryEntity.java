package com.velmetra.libs.history;

import com.velmetra.libs.bean.PlayRecord;

/**
 * The movie history page's (MovieHistoryFragment) name for a play record of the movie player
 * ({@link PlayRecord}), as player.history.HistoryManager.getHistory gives it.
 */
public class PlayHistoryEntity extends PlayRecord {
}
