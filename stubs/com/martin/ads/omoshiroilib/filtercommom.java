/*
 * Stand-in for the filter library's shared holder (com.martin.ads.omoshiroilib), which no registry
 * serves: the path of the frame handed to the effect screen, and the bitmap it hands back.
 */
package com.martin.ads.omoshiroilib;

import android.graphics.Bitmap;

public class filtercommom {

    private static filtercommom instance;

    public String path;
    public Bitmap bitmap;

    public static synchronized filtercommom getInstance() {
        if (instance == null) {
            instance = new filtercommom();
        }
        return instance;
    }
}
