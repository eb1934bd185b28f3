/*
 * WebView that shares vertical drags with a nested-scrolling parent: on each move it offers the
 * drag to the parent first, lets the WebView scroll, then reports what it scrolled and what was
 * left over.
 */
package com.priderio.ykt.business.web;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 支持嵌套滚动的 WebView：竖向滑动先交给外层可嵌套滚动的父布局
 */
public class NestedWebView extends WebView {

    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    private int lastY;

    public NestedWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive dy means the finger moved up: lastY 500 to y 480 gives dy 20, asking
                // the content to scroll down by 20.
                int dy = lastY - y;
                lastY = y;
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1];
                }
                int before = getScrollY();
                boolean handled = super.onTouchEvent(event);
                int scrolled = getScrollY() - before;
                // Unconsumed is what neither the parent nor the WebView used: with dy 20 and 12
                // scrolled, 8 is offered back to the parent.
                dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset);
                return handled;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
