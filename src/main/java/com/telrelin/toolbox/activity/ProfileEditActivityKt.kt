/*
 * Builds a Compose profile-editing screen: ProfileEditScreen fills a ProfileState from values
 * AuthClient already holds, may refresh it on a background thread, and then shows an avatar picker
 * above a card of ProfileInfoRow entries. Tapping an editable row writes a key into dialogType,
 * and the when block at the end of the screen turns that key into an EditFieldDialog. The dialog's
 * confirm callback copies the typed text into one profile field and clears the key. A loading flag
 * fades between a spinner and the content. Every edit, including a picked avatar URI, changes only
 * the profile state held by remember.
 */
@file:JvmName("ProfileEditActivityKt")

package com.telrelin.toolbox.activity

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.support.AuthClient
import com.telrelin.toolbox.R

@Composable
fun EditFieldDialog(
    title: String,
    label: String,
    placeholder: String,
    value: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Seeded once from value. The remember call has no key, so a change to value does not reset
    // the field while the dialog stays open. The caller removes the dialog on confirm and on
    // dismiss, so each reopening starts again from the current profile value.
    var text by remember { mutableStateOf(value) }

    // Tapping outside the dialog or pressing back calls onDismiss, the same path as the cancel
    // button. onConfirm receives the raw text with no trimming or length check, so an empty string
    // is passed through unchanged.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(text) }) { Text("确定") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { Text(title, fontWeight = FontWeight.SemiBold) },
        text = {
            Column {
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(label) },
                    singleLine = true,
                )
                // Optional hint shown below the input field
                if (placeholder.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(6.dp))
                    // The placeholder is only helper text shown below the field, not the field's
                    // own placeholder, and nothing checks the input against it.
                    Text(
                        text = placeholder,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        },
    )
}

@Composable
fun ProfileEditScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // AuthClient.instance is created here on first composition if nothing has set it yet, which is
    // what lets the !! below hold on this path.
    if (AuthClient.instance == null) {
        AuthClient.instance = AuthClient()
    }
    val authClient = AuthClient.instance!!

    // Filled synchronously from prefs and the getters, so the rows show stored values before any
    // refresh. A null becomes an empty string, and an empty avatar becomes null so the placeholder
    // icon is drawn. bio is read from getUsername().
    val profile = remember {
        mutableStateOf(
            ProfileState(
                account = authClient.prefs?.getString("account", null) ?: "",
                nickname = authClient.getNickname() ?: "",
                avatar = authClient.getAvatar()?.takeIf { it.isNotEmpty() },
                birthday = authClient.getBirthday() ?: "",
                phone = authClient.prefs?.getString("phone", "") ?: "",
                bio = authClient.getUsername() ?: "",
            )
        )
    }
    // An empty string means no dialog. The keys nickname, birthday, phone and bio each select a
    // dialog in the when block at the bottom, and any other value shows none.
    val dialogType = remember { mutableStateOf("") }
    // While true, avatar taps are ignored and the caption under the avatar switches to the
    // uploading text.
    val saving = remember { mutableStateOf(false) }
    // Starts true so the spinner shows until the LaunchedEffect below either finds nothing to load
    // or the refresh thread finishes.
    val loading = remember { mutableStateOf(true) }

    // Keyed on authClient, so this runs when the screen enters composition and again only if a
    // different instance is obtained.
    LaunchedEffect(authClient) {
        // Nothing to load without a signed-in account
        if (authClient.getAccessToken() == null) {
            loading.value = false
            return@LaunchedEffect
        }
        // The getters are read again on a plain Thread, and their results are merged into the
        // current state. Each non-null result replaces the seeded value and each null keeps it.
        // For example, if getNickname() returns null here, the nickname read at seeding stays.
        // account and phone are not refreshed.
        Thread {
            profile.value = profile.value.copy(
                nickname = authClient.getNickname() ?: profile.value.nickname,
                avatar = authClient.getAvatar()?.takeIf { it.isNotEmpty() } ?: profile.value.avatar,
                birthday = authClient.getBirthday() ?: profile.value.birthday,
                bio = authClient.getUsername() ?: profile.value.bio,
            )
            // Cleared only after the merged profile has been written, so the content fades in
            // already showing the refreshed values.
            loading.value = false
        }.start()
    }

    // GetContent opens the system content picker, and the string passed to launch is its MIME
    // filter. uri is null when the user backs out, and the avatar then stays as it was.
    val generalLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            saving.value = true
            // The content URI string becomes the avatar model, which AsyncImage loads directly.
            // saving is set and cleared within this same callback.
            profile.value = profile.value.copy(avatar = uri.toString())
            saving.value = false
        }
    }

    // The spinner and the content are siblings in one Box, so both can be visible during the
    // crossfade: the spinner fades out over 300 ms while the content fades in over 400 ms.
    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(
            visible = loading.value,
            enter = fadeIn(animationSpec = tween(200)),
            exit = fadeOut(animationSpec = tween(300)),
        ) {
            CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        AnimatedVisibility(
            visible = !loading.value,
            enter = fadeIn(animationSpec = tween(400)),
            exit = fadeOut(animationSpec = tween(300)),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .verticalScroll(rememberScrollState()),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                    Text(
                        text = "个人资料",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The whole avatar column is the tap target. clickable comes before padding, so
                // the 24 dp of vertical padding also responds to taps.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = {
                            if (!saving.value) {
                                generalLauncher.launch("image/*")
                            }
                        })
                        .padding(vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // clip(CircleShape) already rounds the box, so the rectangular background only
                    // shows inside the circle.
                    Box(
                        modifier = Modifier
                            .size(96.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.surfaceContainerHighest, RectangleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        val avatar = profile.value.avatar
                        // Uses the same null-or-empty test as the seeding step, so an empty string
                        // never reaches AsyncImage.
                        if (!avatar.isNullOrEmpty()) {
                            AsyncImage(
                                model = profile.value.avatar,
                                contentDescription = "头像",
                                modifier = Modifier.fillMaxSize().clip(CircleShape),
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            Icon(
                                painter = painterResource(R.drawable.tool_icon_275),
                                contentDescription = "头像",
                                modifier = Modifier.size(64.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = if (saving.value) "上传中…" else "点击更换头像",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                ) {
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        // The account row is read-only: editable = false stops the row from
                        // becoming clickable, so its empty onClick is never called.
                        ProfileInfoRow(
                            iconRes = android.R.drawable.ic_menu_myplaces,
                            label = "账号",
                            value = profile.value.account,
                            editable = false,
                            onClick = {},
                        )
                        // Each editable row only sets dialogType. The dialog itself is built after
                        // the Box, from the when block.
                        ProfileInfoRow(
                            iconRes = android.R.drawable.ic_menu_edit,
                            label = "昵称",
                            value = profile.value.nickname,
                            editable = true,
                            onClick = { dialogType.value = "nickname" },
                        )
                        ProfileInfoRow(
                            iconRes = android.R.drawable.ic_menu_my_calendar,
                            label = "生日",
                            value = profile.value.birthday,
                            editable = true,
                            onClick = { dialogType.value = "birthday" },
                        )
                        ProfileInfoRow(
                            iconRes = android.R.drawable.ic_menu_call,
                            label = "手机号",
                            value = profile.value.phone,
                            editable = true,
                            onClick = { dialogType.value = "phone" },
                        )
                        ProfileInfoRow(
                            iconRes = android.R.drawable.ic_menu_info_details,
                            label = "简介",
                            value = profile.value.bio,
                            editable = true,
                            onClick = { dialogType.value = "bio" },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    // Sits outside the Box, so the dialog does not depend on the loading crossfade. AlertDialog
    // draws in its own window above the screen.
    when (dialogType.value) {
        "nickname" -> {
            // On confirm, only the matching field is copied, and dialogType is cleared so the
            // dialog leaves composition. A short toast is then shown. The new value is not passed
            // to authClient.
            EditFieldDialog(
                title = "修改昵称",
                label = "请输入新昵称",
                placeholder = "昵称长度2-20个字符",
                value = profile.value.nickname,
                onDismiss = { dialogType.value = "" },
                onConfirm = { value ->
                    profile.value = profile.value.copy(nickname = value)
                    dialogType.value = ""
                    Toast.makeText(context, "已保存", Toast.LENGTH_SHORT).show()
                },
            )
        }
        "birthday" -> {
            EditFieldDialog(
                title = "修改生日",
                label = "请输入生日",
                placeholder = "如 2000-01-01",
                value = profile.value.birthday,
                onDismiss = { dialogType.value = "" },
                onConfirm = { value ->
                    profile.value = profile.value.copy(birthday = value)
                    dialogType.value = ""
                    Toast.makeText(context, "已保存", Toast.LENGTH_SHORT).show()
                },
            )
        }
        "phone" -> {
            EditFieldDialog(
                title = "修改手机号",
                label = "请输入手机号",
                placeholder = "11 位手机号",
                value = profile.value.phone,
                onDismiss = { dialogType.value = "" },
                onConfirm = { value ->
                    profile.value = profile.value.copy(phone = value)
                    dialogType.value = ""
                    Toast.makeText(context, "已保存", Toast.LENGTH_SHORT).show()
                },
            )
        }
        "bio" -> {
            EditFieldDialog(
                title = "修改简介",
                label = "请输入简介",
                placeholder = "一句话介绍自己",
                value = profile.value.bio,
                onDismiss = { dialogType.value = "" },
                onConfirm = { value ->
                    profile.value = profile.value.copy(bio = value)
                    dialogType.value = ""
                    Toast.makeText(context, "已保存", Toast.LENGTH_SHORT).show()
                },
            )
        }
    }
}

@Composable
fun ProfileInfoRow(
    iconRes: Int,
    label: String,
    value: String,
    editable: Boolean,
    onClick: () -> Unit,
) {
    // clickable is added only for editable rows. It comes before padding, so the full padded
    // height, including the 14 dp above and below, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (editable) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(modifier = Modifier.width(14.dp))
        // A fixed 56 dp label width keeps the values lined up from row to row.
        Text(
            text = label,
            modifier = Modifier.width(56.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Takes all the remaining width and is aligned to the end. An empty value shows a fallback
        // label in the muted color. A long value is cut to one line and ends with an ellipsis.
        Text(
            text = value.ifEmpty { "未设置" },
            modifier = Modifier.weight(1f),
            color = if (value.isEmpty()) {
                MaterialTheme.colorScheme.onSurfaceVariant
            } else {
                MaterialTheme.colorScheme.onSurface
            },
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        // A chevron is shown only on rows whose tap opens a dialog.
        if (editable) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp).padding(start = 2.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
