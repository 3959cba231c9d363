/*
 * Fills a strip of thumbnails from a list of pictureFacer entries. Each bind loads the picture
 * into image and colours the activeImage overlay by the entry's selected flag. Tapping a thumbnail
 * marks it selected and rebinds every row through notifyDataSetChanged, so the overlays redraw. It
 * then reports the tapped position to the imageIndicatorListener.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fd.sax.hd.videoplayer.R;

import java.util.ArrayList;

public class recyclerViewPagerImageIndicator extends RecyclerView.Adapter<indicatorHolder> {

    public ArrayList<pictureFacer> pictures;
    public Context context;
    public final imageIndicatorListener imageListerner;

    public recyclerViewPagerImageIndicator(ArrayList<pictureFacer> pictures, Context context, imageIndicatorListener imageListerner) {
        this.pictures = pictures;
        this.context = context;
        this.imageListerner = imageListerner;
    }

    @Override
    public int getItemCount() {
       return pictures.size();
    }

    @Override
    public void onBindViewHolder(indicatorHolder holder, int position) {
        pictureFacer picture=pictures.get(position);

        // Selected entries get a fully transparent overlay with alpha 00. Others get black at
        // alpha 8c, which is 140 of 255, about 55 percent, so they appear dimmed.
        if (picture.getSelected()) {
            holder.activeImage.setBackgroundColor(Color.parseColor("#00000000"));
        }
        else {
            holder.activeImage.setBackgroundColor(Color.parseColor("#8c000000"));
        }
        Glide.with(context).load(picture.getPicturePath()).apply(new RequestOptions().centerCrop()).into(holder.image);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only sets the tapped entry's flag; nothing here clears the flag on other
                // entries, so earlier selections stay as they were unless the caller resets them.
                picture.setSelected(true);
                // Rebinds the whole list rather than one row, so every visible overlay is
                // recomputed from the current flags.
                notifyDataSetChanged();

                imageListerner.onImageIndicatorClicked(position);
            }
        });
    }

    @Override
    public indicatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new indicatorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.indicator_holder,parent,false));

    }
}
