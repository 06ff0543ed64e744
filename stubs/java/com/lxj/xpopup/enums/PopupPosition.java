// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by Maven): where a popup sits.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
