/*
 * Holds one listener of each of two interfaces, both receiving a ScanItinerary; the overloaded
 * setCallback chooses the field by the argument's interface type.
 */
package com.priderio.ykt.utils;

import com.priderio.ykt.bean.ScanItinerary;

//做一个回调
public class CallBack {

    private Callback scanCallBack;
    private CodeCallback codeCallback;

    public void setCallback(Callback callback) {
        this.scanCallBack = callback;
    }

    public interface Callback {
        void work(ScanItinerary scanItinerary);
    }

    public void setCallback(CodeCallback callback) {

        this.codeCallback = callback;
    }

    public interface CodeCallback {
        void work(ScanItinerary scanItinerary);
    }


}
