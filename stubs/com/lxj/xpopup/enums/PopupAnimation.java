package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupAnimation (com.lxj.xpopup, not served here): how a popup's content comes in. */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateAlphaFromBottom
}
