package com.telrelin.toolbox.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The wallpaper-extract screen's card entry: opens the recipe search (RecipeSearchActivity) with the same extras and closes itself, so
 * back returns to the card screen.
 */
class RecipeSearchPlusActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, RecipeSearchActivity::class.java).putExtras(intent))
        finish()
    }
}
