/*
 * Parses the palette table into family objects once, when the screen starts, and shows two lists:
 * the families, and the shades of one family. Both adapters hold untyped lists owned by the
 * activity. refreshColors() refills the shade list in place from the family at currentFamilyIndex,
 * so anything that changes that index must call it afterwards. The shade adapter's listener is an
 * MdColorHolder, and the shade list's window insets go through ViewCallbackDispatcher kind 16.
 */
package com.telrelin.toolbox.activity

import android.graphics.Color
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.MdColorAdapter
import app.adapter2.MdColorDetailAdapter
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityMdColorBinding

/**
 * The Material Design colour palette: one card per colour family, and the shades of the chosen
 * family with their hex codes, each copied on tap. ColorFamilyClickListener switches the family.
 */
class MdColorActivity : BaseActivity<ActivityMdColorBinding>() {

    /** One palette family; [color] is its 500 shade. */
    class ColorFamily(val name: String, val color: Int, val shades: List<ColorDetailItem>)

    /** One shade, e.g. "Red 500" with hex "#F44336"; [text] is what the copy button copies. */
    class ColorDetailItem(val name: String, val hex: String) {
        /**
         * Always equals hex, so the copied value is like "#F44336", not the shade's name.
         */
        val text: String
            get() = hex
    }

    /**
     * Index into families; 0 is Red, the first palette entry. It must stay below families.size (19
     * entries) or refreshColors fails.
     */
    var currentFamilyIndex = 0

    /**
     * The adapters keep these exact list objects, so the lists are only ever changed in place.
     */
    val families = ArrayList<Any?>()
    val shades = ArrayList<Any?>()
    val familyAdapter = MdColorAdapter(families)
    val shadeAdapter = MdColorDetailAdapter(shades)

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rvColorShades, ViewCallbackDispatcher(16, this))
        binding.toolbar.title = "MD配色参考"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener3(23, this))
        for (family in PALETTE) {
            // Split on single spaces, which is why multi-word names are written with underscores,
            // such as "Deep_Purple"; those become spaces just below.
            val parts = family.split(" ")
            val name = parts[0].replace('_', ' ')
            // A family with accents has 15 parts (name plus 14 colours) and takes the 14 labels.
            // Brown, Grey and Blue_Grey have 11 parts, so they take the 10 plain labels.
            val levels = if (parts.size > 11) LEVELS_WITH_ACCENTS else LEVELS
            val items = ArrayList<ColorDetailItem>()
            for (i in 1 until parts.size) {
                // parts[i] pairs with levels[i - 1]. For Red with i = 6, that gives "Red 500" with
                // "#F44336".
                items.add(ColorDetailItem(name + " " + levels[i - 1], parts[i]))
            }
            // The 500 shade (the sixth) stands for the family.
            families.add(ColorFamily(name, Color.parseColor(parts[6]), items))
        }
        binding.rvColorFamilies.layoutManager = LinearLayoutManager(context)
        binding.rvColorFamilies.adapter = familyAdapter
        // The listener receives the adapter as well as the activity, so a family click can update
        // both.
        familyAdapter.itemClickListener = ColorFamilyClickListener(this, familyAdapter)
        binding.rvColorShades.layoutManager = LinearLayoutManager(context)
        // Set before the adapter is attached, so the first bound rows already have their listener.
        shadeAdapter.listener = MdColorHolder(this)
        binding.rvColorShades.adapter = shadeAdapter
        // Fills the shades of family 0 before the first layout, so both lists appear together.
        refreshColors()
    }

    /**
     * Shows the shades of the family at [currentFamilyIndex].
     */
    fun refreshColors() {
        // The cast holds because only ColorFamily objects are ever added to families.
        val family = families[currentFamilyIndex] as ColorFamily
        // Clearing and refilling the same list keeps the adapter's reference valid; assigning a
        // new list would leave the adapter showing the old one.
        shades.clear()
        shades.addAll(family.shades)
        // A full rebind is used because family sizes differ (14 versus 10 shades).
        shadeAdapter.notifyDataSetChanged()
        // Jumps back to the top so a newly chosen family starts at its 50 shade.
        binding.rvColorShades.scrollToPosition(0)
    }

    companion object {
        /**
         * Labels are in the same order as the hex codes in each palette entry; PALETTE parts index
         * i maps to label i - 1.
         */
        private val LEVELS = arrayOf("50", "100", "200", "300", "400", "500", "600", "700", "800", "900")
        private val LEVELS_WITH_ACCENTS = LEVELS + arrayOf("A100", "A200", "A400", "A700")

        /** Each family: its name, then its shades from 50 to 900, then its accents if it has any. */
        private val PALETTE = arrayOf(
            "Red #FFEBEE #FFCDD2 #EF9A9A #E57373 #EF5350 #F44336 #E53935 #D32F2F #C62828 #B71C1C #FF8A80 #FF5252 #FF1744 #D50000",
            "Pink #FCE4EC #F8BBD0 #F48FB1 #F06292 #EC407A #E91E63 #D81B60 #C2185B #AD1457 #880E4F #FF80AB #FF4081 #F50057 #C51162",
            "Purple #F3E5F5 #E1BEE7 #CE93D8 #BA68C8 #AB47BC #9C27B0 #8E24AA #7B1FA2 #6A1B9A #4A148C #EA80FC #E040FB #D500F9 #AA00FF",
            "Deep_Purple #EDE7F6 #D1C4E9 #B39DDB #9575CD #7E57C2 #673AB7 #5E35B1 #512DA8 #4527A0 #311B92 #B388FF #7C4DFF #651FFF #6200EA",
            "Indigo #E8EAF6 #C5CAE9 #9FA8DA #7986CB #5C6BC0 #3F51B5 #3949AB #303F9F #283593 #1A237E #8C9EFF #536DFE #3D5AFE #304FFE",
            "Blue #E3F2FD #BBDEFB #90CAF9 #64B5F6 #42A5F5 #2196F3 #1E88E5 #1976D2 #1565C0 #0D47A1 #82B1FF #448AFF #2979FF #2962FF",
            "Light_Blue #E1F5FE #B3E5FC #81D4FA #4FC3F7 #29B6F6 #03A9F4 #039BE5 #0288D1 #0277BD #01579B #80D8FF #40C4FF #00B0FF #0091EA",
            "Cyan #E0F7FA #B2EBF2 #80DEEA #4DD0E1 #26C6DA #00BCD4 #00ACC1 #0097A7 #00838F #006064 #84FFFF #18FFFF #00E5FF #00B8D4",
            "Teal #E0F2F1 #B2DFDB #80CBC4 #4DB6AC #26A69A #009688 #00897B #00796B #00695C #004D40 #A7FFEB #64FFDA #1DE9B6 #00BFA5",
            "Green #E8F5E9 #C8E6C9 #A5D6A7 #81C784 #66BB6A #4CAF50 #43A047 #388E3C #2E7D32 #1B5E20 #B9F6CA #69F0AE #00E676 #00C853",
            "Light_Green #F1F8E9 #DCEDC8 #C5E1A5 #AED581 #9CCC65 #8BC34A #7CB342 #689F38 #558B2F #33691E #CCFF90 #B2FF59 #76FF03 #64DD17",
            "Lime #F9FBE7 #F0F4C3 #E6EE9C #DCE775 #D4E157 #CDDC39 #C0CA33 #AFB42B #9E9D24 #827717 #F4FF81 #EEFF41 #C6FF00 #AEEA00",
            "Yellow #FFFDE7 #FFF9C4 #FFF59D #FFF176 #FFEE58 #FFEB3B #FDD835 #FBC02D #F9A825 #F57F17 #FFFF8D #FFFF00 #FFEA00 #FFD600",
            "Amber #FFF8E1 #FFECB3 #FFE082 #FFD54F #FFCA28 #FFC107 #FFB300 #FFA000 #FF8F00 #FF6F00 #FFE57F #FFD740 #FFC400 #FFAB00",
            "Orange #FFF3E0 #FFE0B2 #FFCC80 #FFB74D #FFA726 #FF9800 #FB8C00 #F57C00 #EF6C00 #E65100 #FFD180 #FFAB40 #FF9100 #FF6D00",
            "Deep_Orange #FBE9E7 #FFCCBC #FFAB91 #FF8A65 #FF7043 #FF5722 #F4511E #E64A19 #D84315 #BF360C #FF9E80 #FF6E40 #FF3D00 #DD2C00",
            "Brown #EFEBE9 #D7CCC8 #BCAAA4 #A1887F #8D6E63 #795548 #6D4C41 #5D4037 #4E342E #3E2723",
            "Grey #FAFAFA #F5F5F5 #EEEEEE #E0E0E0 #BDBDBD #9E9E9E #757575 #616161 #424242 #212121",
            "Blue_Grey #ECEFF1 #CFD8DC #B0BEC5 #90A4AE #78909C #607D8B #546E7A #455A64 #37474F #263238"
        )
    }
}
