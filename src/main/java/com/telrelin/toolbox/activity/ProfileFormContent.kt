/*
 * Renders profileState as five ProfileInfoRow entries in a horizontally padded column. The account
 * row is read-only, with a click that does nothing. Each editable row's click writes that row's
 * own label into nicknameState, so the state holds which field was tapped rather than a nickname
 * value. Because every row reads profileState.value, the form recomposes whenever a new
 * ProfileState is assigned.
 */
package com.telrelin.toolbox.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrelin.toolbox.R

@Composable
fun ColumnScope.ProfileFormContent(
    profileState: MutableState<ProfileState>,
    nicknameState: MutableState<String>
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        ProfileInfoRow(
            iconRes = R.drawable.tool_icon_411,
            label = "账号",
            value = profileState.value.account,
            onClick = {},
            editable = false
        )

        ProfileInfoRow(
            iconRes = R.drawable.tool_icon_275,
            label = "昵称",
            value = profileState.value.nickname,
            onClick = { nicknameState.value = "昵称" },
            editable = true
        )

        ProfileInfoRow(
            iconRes = R.drawable.tool_icon_322,
            label = "生日",
            value = profileState.value.birthday,
            onClick = { nicknameState.value = "生日" },
            editable = true
        )

        ProfileInfoRow(
            iconRes = R.drawable.tool_icon_300,
            label = "手机号",
            value = profileState.value.phone,
            onClick = { nicknameState.value = "手机号" },
            editable = true
        )

        ProfileInfoRow(
            iconRes = R.drawable.tool_icon_333,
            label = "简介",
            value = profileState.value.bio,
            onClick = { nicknameState.value = "简介" },
            editable = true
        )
    }
}
