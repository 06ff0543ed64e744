package com.telrelin.toolbox.activity

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.platform.LocalContext
import com.telrelin.toolbox.compose.AppColorSchemes

class PhotoViewActivity : ComponentActivity() {

    var imageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The extra is copied to a local val because a var property can't be smart-cast. After the
        // isNullOrEmpty check, url is a non-null String.
        imageUrl = intent.getStringExtra("url")
        val url = imageUrl
        // A missing or empty "url" shows a toast and finishes before setContent, so no content is
        // ever composed without an address.
        if (url.isNullOrEmpty()) {
            Toast.makeText(this, "图片地址无效，请重试", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        setContent(
            content = {
                val context = LocalContext.current
                val colorScheme = when {
                    // Dynamic colours need API 31 (S). The dark check must come before the plain S
                    // branch, or dark devices would get the light scheme.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isSystemInDarkTheme() -> {
                        dynamicDarkColorScheme(context)
                    }

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        dynamicLightColorScheme(context)
                    }

                    isSystemInDarkTheme() -> {
                        AppColorSchemes.darkColorScheme
                    }

                    else -> {
                        AppColorSchemes.lightColorScheme
                    }
                }
                MaterialTheme(colorScheme = colorScheme) {
                    PhotoViewComposable(url, this@PhotoViewActivity)
                }
            }
        )
    }

}
