package com.telrelin.toolbox.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The wallpaper-extract screen's card entry: opens the anime illustrations (AnimeAtlasActivity) with the same extras and closes itself, so
 * back returns to the card screen.
 */
class AnimeSearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, AnimeAtlasActivity::class.java).putExtras(intent))
        finish()
    }
}
