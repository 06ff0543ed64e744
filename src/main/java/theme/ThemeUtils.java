package theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;

/**
 * Theme colours: resolves colour attributes of a context's theme (null when the theme lacks the
 * attribute) and harmonizes fixed colours with the theme's primary colour.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The colour the attribute resolves to in the context's theme, or null. */
    public static Integer resolveColorOrNull(Context context, int attr) {
        if (context == null || !isResourceId(attr)) {
            return null;
        }
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return null;
        }
        if (value.resourceId != 0) {
            try {
                return context.getColor(value.resourceId);
            } catch (RuntimeException e) {
                return null;
            }
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return null;
    }

    /** Resolves a colour attribute; a value that is no resource id is taken as a colour itself. */
    public static Integer resolveColor(Context context, int attrOrColor) {
        if (!isResourceId(attrOrColor)) {
            return attrOrColor;
        }
        return resolveColorOrNull(context, attrOrColor);
    }

    /** Resolves a colour attribute, else the fallback (a colour resource id or a colour). */
    public static int resolveColor(Context context, int attr, int fallback) {
        Integer color = resolveColorOrNull(context, attr);
        if (color != null) {
            return color;
        }
        return isResourceId(fallback) ? context.getColor(fallback) : fallback;
    }

    public static int resolveAttrColor(Context context, int attr, int fallback) {
        return resolveColor(context, attr, fallback);
    }

    public static Integer getColorOrNull(Context context, int attr) {
        return resolveColorOrNull(context, attr);
    }

    public static Integer getAttrColor(Context context, int attr) {
        return resolveColorOrNull(context, attr);
    }

    public static Integer getThemeColor(Context context, int attr) {
        return resolveColorOrNull(context, attr);
    }

    public static Integer resolveAttr(Context context, int attr) {
        return resolveColorOrNull(context, attr);
    }

    public static Integer resolveThemeColor(Context context, int attr) {
        return resolveColorOrNull(context, attr);
    }

    /** A fixed colour shifted toward the theme's primary colour. */
    public static int harmonizeColor(Context context, int color) {
        if (context == null) {
            return color;
        }
        return MaterialColors.harmonizeWithPrimary(context, color);
    }

    public static int adjustColor(Context context, int color) {
        return harmonizeColor(context, color);
    }

    public static int tintColor(Context context, int color) {
        return harmonizeColor(context, color);
    }

    public static int adaptColor(Context context, int color) {
        return harmonizeColor(context, color);
    }

    /** Resource ids have the package byte 0x01 (android) or 0x7f (the app) and a type byte. */
    private static boolean isResourceId(int value) {
        int pkg = value >>> 24;
        return (pkg == 0x01 || pkg == 0x7f) && ((value >>> 16) & 0xff) != 0;
    }
}
