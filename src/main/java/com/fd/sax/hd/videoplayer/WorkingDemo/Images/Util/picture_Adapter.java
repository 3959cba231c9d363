/*
 * Fills a picture grid from a list of pictureFacer entries. Each PicHolder is inflated from
 * pic_holder_item, and Glide loads the entry's picturePath into it, centre-cropped. Each image
 * also gets a transition name derived from its position. A tap hands the holder, its position and
 * the whole list to the itemClickListener, so the receiver has both the tapped view and the rest
 * of the pictures.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fd.sax.hd.videoplayer.R;

import java.util.ArrayList;

public class picture_Adapter extends RecyclerView.Adapter<PicHolder>{
    public ArrayList<pictureFacer> pictureList;
    public Context context;
    public final itemClickListener picListerner;

    public picture_Adapter(ArrayList<pictureFacer> pictureList, Context context, itemClickListener picListerner) {
        this.pictureList = pictureList;
        this.context = context;
        this.picListerner = picListerner;
    }


    @Override
    public int getItemCount() {
        return pictureList.size();
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {

        Glide.with(context).load(pictureList.get(position).getPicturePath()).apply(new RequestOptions().centerCrop()).into(holder.picture);
        // Gives every position its own name: position 3 becomes "3_image", so no two items in the
        // list share a transition name.
        ViewCompat.setTransitionName(holder.picture, String.valueOf(position) + "_image");
        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when this holder was bound, not a value read at the
                // moment of the click.
                picListerner.onPicClicked(holder, position, pictureList);
            }
        });
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pic_holder_item,parent,false));

    }
}
