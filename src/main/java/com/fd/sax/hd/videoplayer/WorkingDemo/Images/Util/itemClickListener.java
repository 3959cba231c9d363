/*
 * A click callback with two overloads: one takes a folder name and path, the other a holder,
 * position and picture list.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util;

import java.util.ArrayList;

public interface itemClickListener {
    void onPicClicked(String folderName, String path);

    void onPicClicked(PicHolder holder, int position, ArrayList<pictureFacer> pics);
}
