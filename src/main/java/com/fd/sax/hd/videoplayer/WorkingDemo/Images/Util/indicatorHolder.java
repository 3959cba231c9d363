/*
 * Holds an indicator item's ImageView imageIndicator and its activeImage view, both looked up once
 * when the holder is created, so binding can reach them directly.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.R;

public class indicatorHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public View activeImage;
    public indicatorHolder(View itemView) {
        super(itemView);
        image=itemView.findViewById(R.id.imageIndicator);
        CardView card=itemView.findViewById(R.id.indicatorCard);
        activeImage=itemView.findViewById(R.id.activeImage);
    }
}
