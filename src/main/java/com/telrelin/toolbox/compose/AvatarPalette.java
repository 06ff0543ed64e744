/*
 * Supplies repeatable avatar colors and vector icons for Compose UI. Four fixed color lists hold
 * long values that are passed through K_2.c and wrapped in r_2. The pick methods mix an int and an
 * optional string into a seed, reduce it with hashIndex, and return field a of the chosen entry,
 * so equal arguments always give the same value. isDarkBackground reads the ambient Material3
 * color scheme and has to run inside composition. iconForResource maps a drawable resource id to
 * an ImageVector: some icons are built inline and cached in static holder fields, others come from
 * calls on holder classes, and unknown ids fall through to a default call.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.K_2;
import androidx.compose.ui.graphics.T_2;
import androidx.compose.ui.graphics.r_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.e_2;
import androidx.compose.ui.graphics.vector.l_2;

import java.util.List;

/**
 * Has only static members; the four lists are created once, when the class initializes, and every
 * caller shares them.
 */
public final class AvatarPalette {
    /**
     * Twenty entries, in the same format as the other three lists: a long passed to K_2.c, then
     * wrapped in r_2.
     */
    public static final List<r_2> wideColors = kotlin.collections.CollectionsKt.listOf(new r_2(K_2.c(4293212469L)), new r_2(K_2.c(4291176488L)), new r_2(K_2.c(4294675456L)), new r_2(K_2.c(4293880832L)), new r_2(K_2.c(4294826037L)), new r_2(K_2.c(4294944550L)), new r_2(K_2.c(4282622023L)), new r_2(K_2.c(4281236786L)), new r_2(K_2.c(4278234305L)), new r_2(K_2.c(4278228616L)), new r_2(K_2.c(4280191205L)), new r_2(K_2.c(4279592384L)), new r_2(K_2.c(4281944491L)), new r_2(K_2.c(4284513675L)), new r_2(K_2.c(4287505578L)), new r_2(K_2.c(4285143962L)), new r_2(K_2.c(4292352864L)), new r_2(K_2.c(4290910299L)), new r_2(K_2.c(4285353025L)), new r_2(K_2.c(4286740247L)));
    /**
     * Eight entries, read by pickNarrowColor. Its length is eight rather than twelve, so the same
     * seed usually lands on a different position here than in the twelve-entry lists.
     */
    public static final List<r_2> narrowColors = kotlin.collections.CollectionsKt.listOf(new r_2(K_2.c(4291811548L)), new r_2(K_2.c(4291152617L)), new r_2(K_2.c(4290502395L)), new r_2(K_2.c(4289915890L)), new r_2(K_2.c(4291356361L)), new r_2(K_2.c(4294965700L)), new r_2(K_2.c(4294959282L)), new r_2(K_2.c(4294491088L)));
    /**
     * Twelve entries, read by pickDeepColor. Reordering, adding or removing entries changes which
     * color every existing seed maps to, so any color shown for a given input would shift.
     */
    public static final List<r_2> deepColors = kotlin.collections.CollectionsKt.listOf(new r_2(K_2.c(4279592384L)), new r_2(K_2.c(4280825235L)), new r_2(K_2.c(4282722208L)), new r_2(K_2.c(4289533015L)), new r_2(K_2.c(4291176488L)), new r_2(K_2.c(4293880832L)), new r_2(K_2.c(4294551589L)), new r_2(K_2.c(4281236786L)), new r_2(K_2.c(4278223759L)), new r_2(K_2.c(4278217052L)), new r_2(K_2.c(4284301367L)), new r_2(K_2.c(4281812815L)));
    /**
     * Twelve entries, read by pickLightColor. It has the same length as deepColors and uses the
     * same seed formula, so equal arguments pick the same index in both lists; this pairs each
     * deep entry with the light entry at the same position.
     */
    public static final List<r_2> lightColors = kotlin.collections.CollectionsKt.listOf(new r_2(K_2.c(4287679225L)), new r_2(K_2.c(4288653530L)), new r_2(K_2.c(4291728344L)), new r_2(K_2.c(4294217649L)), new r_2(K_2.c(4293892762L)), new r_2(K_2.c(4294954112L)), new r_2(K_2.c(4294964637L)), new r_2(K_2.c(4289058471L)), new r_2(K_2.c(4286635754L)), new r_2(K_2.c(4286630852L)), new r_2(K_2.c(4290554532L)), new r_2(K_2.c(4289773253L)));

    // Multiplicative hash of i, reduced to an index in [0, i2)
    public static final int hashIndex(int i, int i2) {
        // i is widened to long before the multiply, so the product cannot overflow: its magnitude
        // stays below about 5.7e18. floorMod by 2147483647 gives a value in [0, 2147483646], so
        // the int cast loses nothing. The second floorMod then lands in [0, i2) for positive i2.
        // An i2 of zero throws ArithmeticException, and a negative i2 gives a non-positive result.
        // Example: i = 1 gives 2654435761 mod 2147483647 = 506952114, and 506952114 mod 12 = 6.
        return Math.floorMod((int) Math.floorMod(i * 2654435761L, 2147483647L), i2);
    }

    public static final long pickDeepColor(int i, String str) {
        // The seed is i*31 plus the string's hashCode plus 17. This is int arithmetic and may
        // wrap, which hashIndex accepts because floorMod handles any int. A null string adds 0. So
        // (0, null) seeds 17, and 17*2654435761 = 45125407937; mod 2147483647 that is 28251350,
        // and mod 12 it is 2. That selects deepColors index 2, and its field a is returned.
        return deepColors.get(hashIndex((i * 31) + (str != null ? str.hashCode() : 0) + 17, deepColors.size())).a;
    }

    public static final long pickLightColor(int i, String str) {
        // The seed formula and the list length match pickDeepColor, so for equal arguments both
        // methods use the same index. For (0, null) that is lightColors index 2.
        return lightColors.get(hashIndex((i * 31) + (str != null ? str.hashCode() : 0) + 17, lightColors.size())).a;
    }

    public static final long pickNarrowColor(int i, String str) {
        // Same seed as the other pickers, reduced modulo 8 instead of 12. For (0, null), 28251350
        // mod 8 = 6, which selects narrowColors index 6, not the index 2 chosen in the
        // twelve-entry lists.
        return narrowColors.get(hashIndex((i * 31) + (str != null ? str.hashCode() : 0) + 17, narrowColors.size())).a;
    }

    /**
     * Must be called while composing, since it reads a CompositionLocal through composer.consume.
     */
    public static final boolean isDarkBackground(Composer composer) {
        // The start call and the end call bracket the read as one replaceable group under this
        // fixed key. They must stay paired, so no early return or throw may be placed between
        // them.
        composer.startReplaceGroup(1948178140);
        // Field n of the current Material3 ColorScheme goes to K_2.j. A result strictly below 0.5
        // counts as dark; exactly 0.5 counts as not dark.
        boolean z = K_2.j(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).n) < 0.5F;
        composer.endReplaceGroup();
        return z;
    }

    // Icons built inline are created on first use and cached in their holder's static field
    public static final ImageVector iconForResource(int i) {
        // Ids are compared one after another, and the first matching constant decides the result.
        // An id that matches none of them reaches the final fallback call instead of failing.
        if (i == 2131231243) {
            // The holder field is null until this id is first requested. After the icon is built
            // it is stored back here, so every later call returns that same ImageVector instance
            // without rebuilding.
            ImageVector icon = Z.d_2.a;
            if (icon == null) {
                // Sets the icon name Filled.Alarm and the 24-unit size values. The coordinate
                // pairs passed to the path calls below are on that same 24-unit scale, so new
                // points should stay in that range.
                ImageVector.a_2 builder = new ImageVector.a_2("Filled.Alarm", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = l_2.a;
                // fill wraps r_2.b in T_2. It is the paint handed to the builder with the finished
                // path.
                T_2 fill = new T_2(r_2.b);
                // This path comes from the static helper B.c_2.e rather than new e_2(). Later
                // steps mix direct calls on it with helpers in B2.d_2 and I.m_2 that take the same
                // path as their first argument. The order of all these calls fixes the shape, so a
                // step cannot be moved without redrawing the outline.
                e_2 path = B.c_2.e(22.0F, 5.72F, -4.6F, -3.86F);
                path.h(-1.29F, 1.53F);
                B2.d_2.p(path, 4.6F, 3.86F, 22.0F, 5.72F);
                path.i(7.88F, 3.39F);
                path.g(6.6F, 1.86F);
                path.g(2.0F, 5.71F);
                I.m_2.o(path, 1.29F, 1.53F, 4.59F, -3.85F);
                path.i(12.5F, 8.0F);
                path.g(11.0F, 8.0F);
                path.m(6.0F);
                path.h(4.75F, 2.85F);
                path.h(0.75F, -1.23F);
                B2.d_2.p(path, -4.0F, -2.37F, 12.5F, 8.0F);
                path.i(12.0F, 4.0F);
                path.d(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                path.k(4.02F, 9.0F, 9.0F, 9.0F);
                path.d(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                path.k(-4.03F, -9.0F, -9.0F, -9.0F);
                // Ends the first group of calls; the next group starts again from its own first
                // point at (12, 20).
                path.b();
                path.i(12.0F, 20.0F);
                path.d(-3.87F, 0.0F, -7.0F, -3.13F, -7.0F, -7.0F);
                path.k(3.13F, -7.0F, 7.0F, -7.0F);
                path.k(7.0F, 3.13F, 7.0F, 7.0F);
                path.k(-3.13F, 7.0F, -7.0F, 7.0F);
                path.b();
                // path.a is handed to the builder together with fill and the 0 argument.
                // builder.b() then produces the ImageVector that is cached and returned.
                ImageVector.a_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                // Writing the static field is what lets later calls skip this building branch
                // entirely.
                Z.d_2.a = icon;
            }
            return icon;
        }
        if (i == 2131231111) {
            // Same build-and-cache pattern as the alarm branch, under the name
            // Filled.HourglassBottom, with the result kept in Z.A0_2.a.
            ImageVector icon = Z.A0_2.a;
            if (icon == null) {
                ImageVector.a_2 builder = new ImageVector.a_2("Filled.HourglassBottom", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = l_2.a;
                T_2 fill = new T_2(r_2.b);
                // The path again starts from B.c_2.e. Its second group, beginning at (8, 7.5),
                // ends with B2.d_2.p instead of path.b().
                e_2 path = B.c_2.e(18.0F, 22.0F, -0.01F, -6.0F);
                path.g(14.0F, 12.0F);
                path.h(3.99F, -4.01F);
                path.g(18.0F, 2.0F);
                path.e(6.0F);
                path.m(6.0F);
                path.h(4.0F, 4.0F);
                path.h(-4.0F, 3.99F);
                path.l(22.0F);
                path.e(18.0F);
                path.b();
                path.i(8.0F, 7.5F);
                path.l(4.0F);
                path.f(8.0F);
                path.m(3.5F);
                B2.d_2.p(path, -4.0F, 4.0F, 8.0F, 7.5F);
                ImageVector.a_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                Z.A0_2.a = icon;
            }
            return icon;
        }
        // No state is kept in this class for delegated ids; whatever Z.a2_2.a() returns is passed
        // straight through.
        if (i == 2131231171) return Z.a2_2.a();
        if (i == 2131231091) {
            // Built inline under Filled.Calculate and cached in Z.r_2.a. Unlike the alarm branch,
            // the path starts from new e_2(), and several of its groups open through B.c_2.i
            // rather than path.i.
            ImageVector icon = Z.r_2.a;
            if (icon == null) {
                ImageVector.a_2 builder = new ImageVector.a_2("Filled.Calculate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = l_2.a;
                T_2 fill = new T_2(r_2.b);
                e_2 path = new e_2();
                path.i(19.0F, 3.0F);
                path.e(5.0F);
                path.c(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
                path.m(14.0F);
                path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.f(14.0F);
                path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.l(5.0F);
                path.c(21.0F, 3.9F, 20.1F, 3.0F, 19.0F, 3.0F);
                I.m_2.m(path, 13.03F, 7.06F, 14.09F, 6.0F);
                path.h(1.41F, 1.41F);
                path.g(16.91F, 6.0F);
                path.h(1.06F, 1.06F);
                path.h(-1.41F, 1.41F);
                path.h(1.41F, 1.41F);
                path.h(-1.06F, 1.06F);
                path.g(15.5F, 9.54F);
                path.h(-1.41F, 1.41F);
                path.h(-1.06F, -1.06F);
                B2.d_2.p(path, 1.41F, -1.41F, 13.03F, 7.06F);
                B.c_2.i(path, 6.25F, 7.72F, 5.0F, 1.5F);
                path.f(-5.0F);
                path.l(7.72F);
                path.b();
                path.i(11.5F, 16.0F);
                path.f(-2.0F);
                path.m(2.0F);
                path.e(8.0F);
                path.m(-2.0F);
                path.e(6.0F);
                path.m(-1.5F);
                path.f(2.0F);
                path.m(-2.0F);
                path.f(1.5F);
                path.m(2.0F);
                path.f(2.0F);
                path.l(16.0F);
                path.b();
                // This group opens through B.c_2.i with coordinates (18, 17.25), and its last step
                // returns to y = 17.25. The opening values and the closing ones must change
                // together.
                B.c_2.i(path, 18.0F, 17.25F, -5.0F, -1.5F);
                path.f(5.0F);
                path.l(17.25F);
                path.b();
                path.i(18.0F, 14.75F);
                path.f(-5.0F);
                path.m(-1.5F);
                path.f(5.0F);
                path.l(14.75F);
                path.b();
                ImageVector.a_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                Z.r_2.a = icon;
            }
            return icon;
        }
        if (i == 2131231232) {
            // Cached in Z.i_2.a under Filled.AttachMoney. The path starts from C5.b_2.e and forms
            // a single group closed by one path.b() call.
            ImageVector icon = Z.i_2.a;
            if (icon == null) {
                ImageVector.a_2 builder = new ImageVector.a_2("Filled.AttachMoney", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = l_2.a;
                T_2 fill = new T_2(r_2.b);
                e_2 path = C5.b_2.e(11.8F, 10.9F);
                path.d(-2.27F, -0.59F, -3.0F, -1.2F, -3.0F, -2.15F);
                path.d(0.0F, -1.09F, 1.01F, -1.85F, 2.7F, -1.85F);
                path.d(1.78F, 0.0F, 2.44F, 0.85F, 2.5F, 2.1F);
                path.f(2.21F);
                path.d(-0.07F, -1.72F, -1.12F, -3.3F, -3.21F, -3.81F);
                path.l(3.0F);
                path.f(-3.0F);
                path.m(2.16F);
                path.d(-1.94F, 0.42F, -3.5F, 1.68F, -3.5F, 3.61F);
                path.d(0.0F, 2.31F, 1.91F, 3.46F, 4.7F, 4.13F);
                path.d(2.5F, 0.6F, 3.0F, 1.48F, 3.0F, 2.41F);
                path.d(0.0F, 0.69F, -0.49F, 1.79F, -2.7F, 1.79F);
                path.d(-2.06F, 0.0F, -2.87F, -0.92F, -2.98F, -2.1F);
                path.f(-2.2F);
                path.d(0.12F, 2.19F, 1.76F, 3.42F, 3.68F, 3.83F);
                path.l(21.0F);
                path.f(3.0F);
                path.m(-2.15F);
                path.d(1.95F, -0.37F, 3.5F, -1.5F, 3.5F, -3.55F);
                path.d(0.0F, -2.84F, -2.43F, -3.81F, -4.7F, -4.4F);
                path.b();
                ImageVector.a_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                Z.i_2.a = icon;
            }
            return icon;
        }
        if (i == 2131230994) {
            // Cached in Z.p0_2.a under Filled.Games. Four groups each begin with path.i; three end
            // through I.m_2.o, and the last ends with path.b().
            ImageVector icon = Z.p0_2.a;
            if (icon == null) {
                ImageVector.a_2 builder = new ImageVector.a_2("Filled.Games", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = l_2.a;
                T_2 fill = new T_2(r_2.b);
                e_2 path = new e_2();
                path.i(15.0F, 7.5F);
                path.l(2.0F);
                path.e(9.0F);
                path.m(5.5F);
                I.m_2.o(path, 3.0F, 3.0F, 3.0F, -3.0F);
                path.i(7.5F, 9.0F);
                path.e(2.0F);
                path.m(6.0F);
                path.f(5.5F);
                I.m_2.o(path, 3.0F, -3.0F, -3.0F, -3.0F);
                path.i(9.0F, 16.5F);
                path.l(22.0F);
                path.f(6.0F);
                path.m(-5.5F);
                I.m_2.o(path, -3.0F, -3.0F, -3.0F, 3.0F);
                path.i(16.5F, 9.0F);
                path.h(-3.0F, 3.0F);
                path.h(3.0F, 3.0F);
                path.e(22.0F);
                path.l(9.0F);
                path.f(-5.5F);
                path.b();
                ImageVector.a_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                Z.p0_2.a = icon;
            }
            return icon;
        }
        if (i == 2131231076) {
            // Cached in Z.N1_2.a under Filled.SmartToy. Its four groups are all carried in one
            // path.a with a single fill, so they share one paint.
            ImageVector icon = Z.N1_2.a;
            if (icon == null) {
                ImageVector.a_2 builder = new ImageVector.a_2("Filled.SmartToy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = l_2.a;
                T_2 fill = new T_2(r_2.b);
                e_2 path = new e_2();
                path.i(20.0F, 9.0F);
                path.l(7.0F);
                path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.f(-3.0F);
                path.d(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                path.j(9.0F, 3.34F, 9.0F, 5.0F);
                path.e(6.0F);
                path.c(4.9F, 5.0F, 4.0F, 5.9F, 4.0F, 7.0F);
                path.m(2.0F);
                path.d(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                path.d(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                path.m(4.0F);
                path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.f(12.0F);
                path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.m(-4.0F);
                path.d(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                path.c(23.0F, 10.34F, 21.66F, 9.0F, 20.0F, 9.0F);
                path.b();
                path.i(7.5F, 11.5F);
                path.c(7.5F, 10.67F, 8.17F, 10.0F, 9.0F, 10.0F);
                path.k(1.5F, 0.67F, 1.5F, 1.5F);
                path.j(9.83F, 13.0F, 9.0F, 13.0F);
                path.j(7.5F, 12.33F, 7.5F, 11.5F);
                path.b();
                path.i(16.0F, 17.0F);
                path.e(8.0F);
                path.m(-2.0F);
                path.f(8.0F);
                path.l(17.0F);
                path.b();
                path.i(15.0F, 13.0F);
                path.d(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                path.j(14.17F, 10.0F, 15.0F, 10.0F);
                path.k(1.5F, 0.67F, 1.5F, 1.5F);
                path.j(15.83F, 13.0F, 15.0F, 13.0F);
                path.b();
                ImageVector.a_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                Z.N1_2.a = icon;
            }
            return icon;
        }
        if (i == 2131231225) {
            // Cached in Z.Q1_2.a under Filled.SportsEsports. The last two groups are built the
            // same way from different points, (15, 10) and (17, 13). Each one's final path.c call
            // ends back at its own start, so moving a start point also means editing that closing
            // call.
            ImageVector icon = Z.Q1_2.a;
            if (icon == null) {
                ImageVector.a_2 builder = new ImageVector.a_2("Filled.SportsEsports", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = l_2.a;
                T_2 fill = new T_2(r_2.b);
                e_2 path = B.c_2.e(21.58F, 16.09F, -1.09F, -7.66F);
                path.c(20.21F, 6.46F, 18.52F, 5.0F, 16.53F, 5.0F);
                path.e(7.47F);
                path.c(5.48F, 5.0F, 3.79F, 6.46F, 3.51F, 8.43F);
                path.h(-1.09F, 7.66F);
                path.c(2.2F, 17.63F, 3.39F, 19.0F, 4.94F, 19.0F);
                path.f(0.0F);
                path.d(0.68F, 0.0F, 1.32F, -0.27F, 1.8F, -0.75F);
                path.g(9.0F, 16.0F);
                path.f(6.0F);
                path.h(2.25F, 2.25F);
                path.d(0.48F, 0.48F, 1.13F, 0.75F, 1.8F, 0.75F);
                path.f(0.0F);
                path.c(20.61F, 19.0F, 21.8F, 17.63F, 21.58F, 16.09F);
                path.b();
                path.i(11.0F, 11.0F);
                path.e(9.0F);
                path.m(2.0F);
                path.e(8.0F);
                path.m(-2.0F);
                path.e(6.0F);
                path.m(-1.0F);
                path.f(2.0F);
                path.l(8.0F);
                path.f(1.0F);
                path.m(2.0F);
                path.f(2.0F);
                path.l(11.0F);
                path.b();
                path.i(15.0F, 10.0F);
                path.d(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                path.d(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                path.k(1.0F, 0.45F, 1.0F, 1.0F);
                path.c(16.0F, 9.55F, 15.55F, 10.0F, 15.0F, 10.0F);
                path.b();
                path.i(17.0F, 13.0F);
                path.d(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                path.d(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                path.k(1.0F, 0.45F, 1.0F, 1.0F);
                path.c(18.0F, 12.55F, 17.55F, 13.0F, 17.0F, 13.0F);
                path.b();
                ImageVector.a_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                Z.Q1_2.a = icon;
            }
            return icon;
        }
        if (i == 2131230998) {
            // Cached in Z.g_2.a under Filled.Archive. The path starts from B.c_2.e, and a second
            // group starting at (5.12, 5.0) follows the first path.b().
            ImageVector icon = Z.g_2.a;
            if (icon == null) {
                ImageVector.a_2 builder = new ImageVector.a_2("Filled.Archive", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = l_2.a;
                T_2 fill = new T_2(r_2.b);
                e_2 path = B.c_2.e(20.54F, 5.23F, -1.39F, -1.68F);
                path.c(18.88F, 3.21F, 18.47F, 3.0F, 18.0F, 3.0F);
                path.e(6.0F);
                path.d(-0.47F, 0.0F, -0.88F, 0.21F, -1.16F, 0.55F);
                path.g(3.46F, 5.23F);
                path.c(3.17F, 5.57F, 3.0F, 6.02F, 3.0F, 6.5F);
                path.l(19.0F);
                path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.f(14.0F);
                path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.l(6.5F);
                path.d(0.0F, -0.48F, -0.17F, -0.93F, -0.46F, -1.27F);
                I.m_2.m(path, 12.0F, 17.5F, 6.5F, 12.0F);
                path.e(10.0F);
                path.m(-2.0F);
                path.f(4.0F);
                path.m(2.0F);
                path.f(3.5F);
                path.g(12.0F, 17.5F);
                path.b();
                path.i(5.12F, 5.0F);
                path.h(0.81F, -1.0F);
                path.f(12.0F);
                path.h(0.94F, 1.0F);
                path.e(5.12F);
                path.b();
                ImageVector.a_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                Z.g_2.a = icon;
            }
            return icon;
        }
        if (i == 2131231238) {
            // Cached in Z.f_2.a under Filled.Apps. Several groups open through B.c_2.i instead of
            // path.i, so both call forms have to be checked when a tile's position is edited.
            ImageVector icon = Z.f_2.a;
            if (icon == null) {
                ImageVector.a_2 builder = new ImageVector.a_2("Filled.Apps", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = l_2.a;
                T_2 fill = new T_2(r_2.b);
                e_2 path = new e_2();
                path.i(4.0F, 8.0F);
                path.f(4.0F);
                path.g(8.0F, 4.0F);
                I.m_2.l(path, 4.0F, 4.0F, 4.0F);
                B.c_2.i(path, 10.0F, 20.0F, 4.0F, -4.0F);
                path.f(-4.0F);
                path.m(4.0F);
                path.b();
                path.i(4.0F, 20.0F);
                path.f(4.0F);
                path.m(-4.0F);
                path.g(4.0F, 16.0F);
                path.m(4.0F);
                path.b();
                path.i(4.0F, 14.0F);
                path.f(4.0F);
                path.m(-4.0F);
                path.g(4.0F, 10.0F);
                path.m(4.0F);
                path.b();
                B.c_2.i(path, 10.0F, 14.0F, 4.0F, -4.0F);
                path.f(-4.0F);
                path.m(4.0F);
                path.b();
                path.i(16.0F, 4.0F);
                path.m(4.0F);
                path.f(4.0F);
                path.g(20.0F, 4.0F);
                path.f(-4.0F);
                path.b();
                path.i(10.0F, 8.0F);
                path.f(4.0F);
                B2.d_2.m(path, 14.0F, 4.0F, -4.0F, 4.0F);
                B.c_2.i(path, 16.0F, 14.0F, 4.0F, -4.0F);
                path.f(-4.0F);
                path.m(4.0F);
                path.b();
                path.i(16.0F, 20.0F);
                path.f(4.0F);
                path.m(-4.0F);
                path.f(-4.0F);
                path.m(4.0F);
                path.b();
                ImageVector.a_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                Z.f_2.a = icon;
            }
            return icon;
        }
        if (i == 2131231000) {
            // Cached in Z.x_2.a under Filled.ChatBubble, as a single group starting from new
            // e_2().
            ImageVector icon = Z.x_2.a;
            if (icon == null) {
                ImageVector.a_2 builder = new ImageVector.a_2("Filled.ChatBubble", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = l_2.a;
                T_2 fill = new T_2(r_2.b);
                e_2 path = new e_2();
                path.i(20.0F, 2.0F);
                path.e(4.0F);
                path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.m(18.0F);
                path.h(4.0F, -4.0F);
                path.f(14.0F);
                path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.l(4.0F);
                path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.b();
                ImageVector.a_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                Z.x_2.a = icon;
            }
            return icon;
        }
        // From here on, most ids only call a.() on a holder class in Z. The order of these checks
        // matters only if two of them share a constant, in which case just the earlier one can
        // ever match.
        if (i == 2131231001) return Z.H_2.a();
        if (i == 2131231045) return Z.p_2.a();
        if (i == 2131231112) return Z.e1_2.a();
        if (i == 2131231007) return Z.i0_2.a();
        if (i == 2131231009) return Z.D0_2.a();
        if (i == 2131231149) return Z.P0_2.a();
        if (i == 2131231011) return Z.T0_2.a();
        if (i == 2131231013) return Z.X_2.a();
        if (i == 2131231017) return Z.T_2.a();
        if (i == 2131231018) return Z.j1.a();
        if (i == 2131231019) return Z.i2_2.a();
        if (i == 2131231147) return Z.M_2.a();
        if (i == 2131231167) return Z.j2_2.a();
        if (i == 2131231024) return Z.v_2.a();
        if (i == 2131231052) return Z.q1_2.a();
        if (i == 2131231039) return Z.L0_2.a();
        if (i == 2131231040) return Z.z1_2.a();
        if (i == 2131231041) return Z.k0_2.a();
        if (i == 2131231047) return Z.V_2.a();
        if (i == 2131231231) {
            // Built inline among the delegating checks and cached in Z.W_2.a. Neither of its two
            // groups ends in path.b(): the first ends through B2.d_2.p and the second through
            // I.m_2.o.
            ImageVector icon = Z.W_2.a;
            if (icon == null) {
                ImageVector.a_2 builder = new ImageVector.a_2("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = l_2.a;
                T_2 fill = new T_2(r_2.b);
                e_2 path = new e_2();
                path.i(3.0F, 17.25F);
                path.l(21.0F);
                path.f(3.75F);
                path.g(17.81F, 9.94F);
                B2.d_2.p(path, -3.75F, -3.75F, 3.0F, 17.25F);
                path.i(20.71F, 7.04F);
                path.d(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                path.h(-2.34F, -2.34F);
                path.d(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                path.h(-1.83F, 1.83F);
                I.m_2.o(path, 3.75F, 3.75F, 1.83F, -1.83F);
                ImageVector.a_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                Z.W_2.a = icon;
            }
            return icon;
        }
        // The remaining checks before the fallback all delegate; to add an id, insert another
        // equality check above the final return.
        if (i == 2131231048) return Z.Y1_2.a();
        if (i == 2131231050) return Z.W0_2.a();
        if (i == 2131231235) return Z.V0_2.a();
        if (i == 2131231049) return Z.K0_2.a();
        if (i == 2131231051) return Z.k1_2.a();
        if (i == 2131231237) return Z.X0_2.a();
        if (i == 2131231056) return Z.r1_2.a();
        if (i == 2131231061) return Z.a0_2.a();
        if (i == 2131231125) return Z.t1_2.a();
        if (i == 2131231065) return Z.d0_2.a();
        if (i == 2131231069) return Z.S_2.a();
        if (i == 2131231071) return Z.Y_2.a();
        if (i == 2131231160) return Z.G0_2.a();
        if (i == 2131231073) return Z.n_2.a();
        if (i == 2131231077) return Z.e2_2.a();
        if (i == 2131231081) return Z.G_2.a();
        if (i == 2131231082) return Z.g2_2.a();
        if (i == 2131231086) return Z.r0_2.a();
        if (i == 2131231087) return Z.C1_2.a();
        if (i == 2131231088) return Z.O_2.a();
        if (i == 2131231201) return Z.t0_2.a();
        if (i == 2131231089) return Z.k2_2.a();
        if (i == 2131231103) return Z.M0_2.a();
        if (i == 2131231090) return Z.s_2.a();
        if (i == 2131231092) return Z.h0_2.a();
        if (i == 2131231093) return Z.V1_2.a();
        if (i == 2131231102) return Z.R1_2.a();
        if (i == 2131231095) return Z.C_2.a();
        if (i == 2131231096) return Z.t_2.a();
        if (i == 2131231101) return Z.u1_2.a();
        if (i == 2131231110) return Z.A1_2.a();
        if (i == 2131231075) return Z.y0_2.a();
        if (i == 2131231059) return Z.f0_2.a();
        if (i == 2131231194) return Z.S1_2.a();
        if (i == 2131231113) return Z.S0_2.a();
        if (i == 2131231122) return Z.h.a();
        if (i == 2131231230) return Z.H0_2.a();
        if (i == 2131231123) return Z.B1_2.a();
        if (i == 2131231124) return Z.Y0_2.a();
        if (i == 2131231126) return Z.p1_2.a();
        if (i == 2131231136) return Z.x0_2.a();
        if (i == 2131231137) return Z.c2_2.a();
        if (i == 2131231242) return Z.F0_2.a();
        if (i == 2131231138) return Z.N0_2.a();
        if (i == 2131231139) return Z.l_2.a();
        if (i == 2131231141) return Z.c0_2.a();
        if (i == 2131231140) return Z.z_2.a();
        if (i == 2131231145) return Z.Z1_2.a();
        if (i == 2131231157) return Z.E1.a();
        if (i == 2131231158) return Z.U1_2.a();
        if (i == 2131231161) return Z.h1_2.a();
        if (i == 2131231162) return Z.O1_2.a();
        if (i == 2131231234) return Z.l0_2.a();
        if (i == 2131231172) return Z.F1_2.a();
        if (i == 2131231173) return Z.k_2.a();
        if (i == 2131231211) return Z.Z0_2.a();
        if (i == 2131231174) return Z.u_2.a();
        if (i == 2131231240) return Z.g0_2.a();
        if (i == 2131231177) return Z.s0_2.a();
        if (i == 2131231181) return Z.j_2.a();
        if (i == 2131231182) return Z.d2_2.a();
        if (i == 2131231241) return Z.b0_2.a();
        if (i == 2131231189) return Z.b1.a();
        if (i == 2131231190) return Z.a_2.a();
        if (i == 2131231204) return Z.j0_2.a();
        if (i == 2131231222) return Z.X1_2.a();
        if (i == 2131231191) return Z.I1_2.a();
        if (i == 2131231183) return Z.D1_2.a();
        if (i == 2131231192) return Z.b2_2.a();
        if (i == 2131231228) return Z.m0_2.a();
        if (i == 2131231198) return Z.f2_2.a();
        if (i == 2131231202) return Z.I_2.a();
        // Each delegating line returns directly, so the checks after it are never evaluated for
        // that id.
        if (i == 2131231203) return Z.o_2.a();
        if (i == 2131231205) return Z.C0_2.a();
        if (i == 2131231206) return Z.K_2.a();
        if (i == 2131231207) return Z.I0_2.a();
        if (i == 2131231208) return Z.q0_2.a();
        if (i == 2131231209) return Z.F_2.a();
        if (i == 2131231212) return Z.b_2.a();
        if (i == 2131231216) return Z.g1_2.a();
        if (i == 2131231226) return Z.Z_2.a();
        if (i == 2131231229) return Z.m_2.a();
        if (i == 2131231233) return Z.N_2.a();
        if (i == 2131231239) return Z.O0_2.a();
        if (i == 2131231169) return Z.v0_2.a();
        if (i == 2131231227) return Z.G1_2.a();
        if (i == 2131231085) return Z.B0_2.a();
        if (i == 2131231108) return Z.Q0_2.a();
        if (i == 2131231146) return Z.d1_2.a();
        if (i == 2131231200) return Z.i1_2.a();
        // Reached by every id not matched above, zero and negative values included; the method
        // returns whatever Z.l2_2.a() produces.
        return Z.l2_2.a();
    }
}
