package com.telrelin.toolbox.activity

import androidx.activity.OnBackPressedDispatcher

// The screens' shared click handlers in this package call OnBackPressedDispatcher.onBackPressed()
// under its obfuscated name c(); this hands on to the real member.

internal fun OnBackPressedDispatcher.c() = onBackPressed()
