/*
 * Immutable value for one home-page category, holding a name, a URL, a boolean flag and an icon.
 * equals and hashCode use all four fields, so two sections are equal only when every field
 * matches. getId returns just the name as the key.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * 首页分类区块
 *
 * @param name 分类名称
 * @param url 分类 URL
 * @param isUku 是否 Uku 资源
 * @param icon 分类图标
 */
public final class MovieHomeSection {
    public final String name;
    public final String url;
    public final boolean isUku;
    public final ImageVector icon;

    public MovieHomeSection(String name, String url, boolean isUku, ImageVector icon) {
        this.name = name;
        this.url = url;
        this.isUku = isUku;
        this.icon = icon;
    }

    /** The key of this section's movies in the home's section map (its name). */
    public final String getId() {
        // Two sections with the same name but a different url share this id, even though equals
        // reports them as different.
        return name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof MovieHomeSection)) {
            return false;
        }
        MovieHomeSection otherSection = (MovieHomeSection) other;
        // Fields are dereferenced directly, so a null name, url or icon on this side throws
        // NullPointerException.
        if (!name.equals(otherSection.name))
            return false;
        if (!url.equals(otherSection.url))
            return false;
        if (isUku != otherSection.isUku)
            return false;
        if (!icon.equals(otherSection.icon))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over name, url, isUku and icon in that order, matching the fields
        // equals compares.
        return (((name.hashCode() * 31) + url.hashCode()) * 31 + Boolean.hashCode(isUku)) * 31
            + icon.hashCode();
    }

    @Override
    public final String toString() {
        return "MovieHomeSection(name=" + name
            + ", url=" + url
            + ", isUku=" + isUku
            + ", icon=" + icon + ")";
    }
}
