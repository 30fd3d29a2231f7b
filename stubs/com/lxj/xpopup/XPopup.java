/*
 * Keeps only the animation, touch-outside and drag settings, copying them onto the popup in
 * asCustom; the library's Builder has many more options.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;

/** Stand-in for XPopup (com.lxj.xpopup, not served here): the builder the app uses for custom and loading popups. */
public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private PopupAnimation popupAnimation;
        private boolean dismissOnTouchOutside = true;
        private boolean enableDrag = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.popupAnimation = popupAnimation;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside == null || dismissOnTouchOutside;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            this.enableDrag = enableDrag;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(popupAnimation, dismissOnTouchOutside, enableDrag);
            return popupView;
        }

        public LoadingPopupView asLoading(String title) {
            LoadingPopupView popupView = new LoadingPopupView(context, title);
            asCustom(popupView);
            return popupView;
        }
    }
}
