/*
 * Builds two fixed Material 3 colour schemes, one light and one dark, once when the class is first
 * loaded, and exposes them as shared constants. Each scheme is assembled from a long list of
 * positional arguments, so what every value means rests entirely on where it sits in the call.
 */
package com.telrelin.toolbox.compose;

/**
 * Has no instance state; callers read the two static fields directly, and the static block runs
 * once, on first access, before either field can be read.
 */
public final class AppColorSchemes {
    /**
     * Created by ColorSchemes.light and final, so every reader shares the same scheme object for
     * the life of the class.
     */
    public static final androidx.compose.material3.ColorScheme lightColorScheme;
    /**
     * Dark counterpart, built through ColorSchemes.dark from the same argument layout as the light
     * scheme.
     */
    public static final androidx.compose.material3.ColorScheme darkColorScheme;

    static {
        // Each Color call turns a long into a Compose colour, while the 0L entries and the two
        // trailing ints are passed through as they are. Because every argument is positional,
        // inserting or removing one shifts each later colour into a different role.
        lightColorScheme = ColorSchemes.light(androidx.compose.ui.graphics.ColorKt.Color(4278933456L), androidx.compose.ui.graphics.ColorKt.Color(4294967295L), androidx.compose.ui.graphics.ColorKt.Color(4292403967L), androidx.compose.ui.graphics.ColorKt.Color(4278196549L), 0L, androidx.compose.ui.graphics.ColorKt.Color(4278215579L), androidx.compose.ui.graphics.ColorKt.Color(4294967295L), androidx.compose.ui.graphics.ColorKt.Color(4291683839L), androidx.compose.ui.graphics.ColorKt.Color(4278197809L), androidx.compose.ui.graphics.ColorKt.Color(4288299125L), androidx.compose.ui.graphics.ColorKt.Color(4294967295L), androidx.compose.ui.graphics.ColorKt.Color(4294957289L), androidx.compose.ui.graphics.ColorKt.Color(4282318880L), androidx.compose.ui.graphics.ColorKt.Color(4294835199L), androidx.compose.ui.graphics.ColorKt.Color(4279901216L), androidx.compose.ui.graphics.ColorKt.Color(4294835199L), androidx.compose.ui.graphics.ColorKt.Color(4279901216L), androidx.compose.ui.graphics.ColorKt.Color(4292993772L), androidx.compose.ui.graphics.ColorKt.Color(4282664783L), 0L, 0L, 0L, androidx.compose.ui.graphics.ColorKt.Color(4290386458L), androidx.compose.ui.graphics.ColorKt.Color(4294967295L), androidx.compose.ui.graphics.ColorKt.Color(4294957782L), androidx.compose.ui.graphics.ColorKt.Color(4282449922L), androidx.compose.ui.graphics.ColorKt.Color(4285822847L), 0L, 0L, 0L, androidx.compose.ui.graphics.ColorKt.Color(4294111993L), androidx.compose.ui.graphics.ColorKt.Color(4293717235L), androidx.compose.ui.graphics.ColorKt.Color(4293322478L), androidx.compose.ui.graphics.ColorKt.Color(4294440957L), androidx.compose.ui.graphics.ColorKt.Color(4294967295L),
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L,
                943194128, 65528);
        // Mirrors the light call slot for slot, with 0L in the same positions and the same two
        // trailing ints, so any change to the argument layout must be made in both calls.
        darkColorScheme = ColorSchemes.dark(androidx.compose.ui.graphics.ColorKt.Color(4289251583L), androidx.compose.ui.graphics.ColorKt.Color(4278202465L), androidx.compose.ui.graphics.ColorKt.Color(4278208408L), androidx.compose.ui.graphics.ColorKt.Color(4292403967L), 0L, androidx.compose.ui.graphics.ColorKt.Color(4287811071L), androidx.compose.ui.graphics.ColorKt.Color(4278203471L), androidx.compose.ui.graphics.ColorKt.Color(4278209392L), androidx.compose.ui.graphics.ColorKt.Color(4291683839L), androidx.compose.ui.graphics.ColorKt.Color(4294947026L), androidx.compose.ui.graphics.ColorKt.Color(4284420150L), androidx.compose.ui.graphics.ColorKt.Color(4286261582L), androidx.compose.ui.graphics.ColorKt.Color(4294957289L), androidx.compose.ui.graphics.ColorKt.Color(4279309080L), androidx.compose.ui.graphics.ColorKt.Color(4293059305L), androidx.compose.ui.graphics.ColorKt.Color(4279309080L), androidx.compose.ui.graphics.ColorKt.Color(4293059305L), androidx.compose.ui.graphics.ColorKt.Color(4282664783L), androidx.compose.ui.graphics.ColorKt.Color(4291086032L), 0L, 0L, 0L, androidx.compose.ui.graphics.ColorKt.Color(4294948011L), androidx.compose.ui.graphics.ColorKt.Color(4285071365L), androidx.compose.ui.graphics.ColorKt.Color(4287823882L), androidx.compose.ui.graphics.ColorKt.Color(4294957782L), androidx.compose.ui.graphics.ColorKt.Color(4287533209L), 0L, 0L, 0L, androidx.compose.ui.graphics.ColorKt.Color(4280098597L), androidx.compose.ui.graphics.ColorKt.Color(4280756784L), androidx.compose.ui.graphics.ColorKt.Color(4281480251L), androidx.compose.ui.graphics.ColorKt.Color(4279835424L), androidx.compose.ui.graphics.ColorKt.Color(4278980115L),
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L,
                943194128, 65528);
    }
}
