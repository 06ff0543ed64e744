/*
 * A composable login and register form: a top bar with a back button, then a card with a two-tab
 * switch, account and password fields, a phone field shown only in register mode, and a submit
 * button. Form text lives in remembered local state. The only ways out are onBack and one call to
 * activity.attemptLoginOrRegister with the current values. Loading is read from the activity on
 * each recomposition, so the button swaps to a spinner whenever the activity changes it.
 */
package com.telrelin.toolbox.activity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.telrelin.toolbox.R

/**
 * The opt-in covers Material3 APIs marked experimental, such as the segmented buttons used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(
    activity: LoginActivity,
    onBack: () -> Unit
) {
    // activity.loading is true while a request runs. The tab choice is held apart: false is 登录 and
    // true is 注册; the phone field and the submit call read it.
    val isLoading = activity.loading.value
    // Plain remember keeps these values across recompositions only. They are lost when the screen
    // leaves the composition or the activity is recreated.
    var isRegister by remember { mutableStateOf(false) }
    var account by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    // This one flag drives both the password field's visual transformation and its trailing icon,
    // so the two always agree.
    var showPassword by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        // The top bar has a fixed 56dp height. The title's weight(1f) gives it all the width left
        // after the back button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back button only calls onBack. Any navigation or finishing is up to the caller.
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }

            Text(
                text = "登录与注册",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            )
        }

        // The body scrolls vertically, so the form stays reachable when it is taller than the
        // screen, for example with the phone field shown.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // With space set to 0dp the two buttons touch. itemShape with index 0 or 1 of
                    // count 2 rounds only the outer corners of the pair.
                    SingleChoiceSegmentedButtonRow(
                        modifier = Modifier.fillMaxWidth(),
                        space = 0.dp
                    ) {
                        // Choosing a tab only flips the tab flag. The typed account, password
                        // and phone are kept.
                        SegmentedButton(
                            selected = !isRegister,
                            onClick = { isRegister = false },
                            shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2)
                        ) {
                            Text("登录")
                        }
                        SegmentedButton(
                            selected = isRegister,
                            onClick = { isRegister = true },
                            shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2)
                        ) {
                            Text("注册")
                        }
                    }

                    // The account text is passed on exactly as typed. No trimming or checks happen
                    // here.
                    OutlinedTextField(
                        value = account,
                        onValueChange = { account = it },
                        label = { Text("账号") },
                        singleLine = true,
                        modifier = Modifier
                            .fillMaxWidth()
                    )

                    // When showPassword is false, PasswordVisualTransformation masks the
                    // characters. The stored password value is the same either way.
                    OutlinedTextField(
                        value = password,
                        onValueChange = { password = it },
                        label = { Text("密码") },
                        singleLine = true,
                        trailingIcon = {
                            IconButton(onClick = { showPassword = !showPassword }) {
                                Icon(
                                    painter = painterResource(
                                        if (showPassword)
                                            R.drawable.ic_password_show
                                        else
                                            R.drawable.ic_password_invisible
                                    ),
                                    contentDescription = if (showPassword) "隐藏密码" else "显示密码",
                                )
                            }
                        },
                        visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
                        modifier = Modifier
                            .fillMaxWidth()
                    )

                    // Hiding the phone field does not clear it. Whatever was typed is still passed
                    // to attemptLoginOrRegister in login mode, and the activity decides whether to
                    // use it.
                    AnimatedVisibility(visible = isRegister) {
                        OutlinedTextField(
                            value = phone,
                            onValueChange = { phone = it },
                            label = { Text("手机号码") },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    // enabled is not tied to isLoading, so each tap during a request still reaches
                    // attemptLoginOrRegister. The isRegister flag chooses the action there.
                    Button(
                        onClick = { activity.attemptLoginOrRegister(isRegister, account, password, phone) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(24.dp)
                    ) {
                        // The button shows the progress indicator while a request runs, and the
                        // confirm text otherwise.
                        if (isLoading) {
                            // At 24dp the spinner fits inside the 48dp-high button, so the button
                            // keeps its size when its content swaps.
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp)
                            )
                        } else {
                            Text("确定")
                        }
                    }
                }
            }
        }
    }
}
