/*
 * A callback with one method that receives the int position of a clicked image indicator.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util;

public interface imageIndicatorListener {
    void onImageIndicatorClicked(int position);
}
