package com.telrelin.toolbox.activity

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultLauncher

// The screens' shared click handlers in this package call two androidx.activity members under
// their obfuscated names: OnBackPressedDispatcher.c() = onBackPressed() and
// ActivityResultLauncher.a(input) = launch(input). These hand on to the real members.

internal fun OnBackPressedDispatcher.c() = onBackPressed()

internal fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)
