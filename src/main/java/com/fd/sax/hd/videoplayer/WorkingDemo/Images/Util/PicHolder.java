/*
 * Holds a grid item view and its ImageView with id image, looked up once at creation so binding
 * does not search again.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.R;

public class PicHolder extends RecyclerView.ViewHolder {
    public ImageView picture;
    public PicHolder(View itemView) {
        super(itemView);
        picture  =   itemView.findViewById(R.id.image);
    }
}
