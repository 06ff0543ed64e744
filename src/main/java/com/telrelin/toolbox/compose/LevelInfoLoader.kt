/*
 * Keys an effect on the user's loggedIn flag: on login it hands levelInfo to a StateUpdateTask2
 * run on a new thread, and on logout it resets levelInfo to a default LevelInfoState.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.activity.StateUpdateTask2

object LevelInfoLoader {
    @Composable
    fun load(
        user: MutableState<UserInfoState>,
        levelInfo: MutableState<LevelInfoState>,
    ) {
        LaunchedEffect(user.value.loggedIn) {
            if (user.value.loggedIn) {
                Thread(StateUpdateTask2(1, levelInfo)).start()
            } else {
                levelInfo.value = LevelInfoState()
            }
        }
    }
}
