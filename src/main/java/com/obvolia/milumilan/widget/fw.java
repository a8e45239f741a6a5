/*
 * Extends wb so that one listener receives every scroll change, with the new and old offsets,
 * after the WebView's own handling. Setting a new listener replaces the old one, and null stops
 * the callbacks.
 */
package com.obvolia.milumilan.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 自定义滑动监听
 */
public class fw extends wb {

    /**
     * Package-private, so code in this package can also read or set it directly.
     */
    OnScrollListener scrollListener;

    public fw(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public fw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public fw(Context context) {
        super(context);
    }

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public void setOnCustomScroolChangeListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

}
