/*
 * Binds a list of imageFolder entries to a RecyclerView as cards. onCreateViewHolder inflates
 * picture_folder_item, and FolderHolder looks up the thumbnail and two text views once per holder.
 * onBindViewHolder then fills those views from the folder at each position, with Glide loading the
 * folder's first picture centre-cropped. A tap on the thumbnail passes the folder's path and name
 * to the itemClickListener given at construction. The adapter reads the caller's list directly, so
 * the caller must notify the adapter after changing that list.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fd.sax.hd.videoplayer.R;

import java.util.ArrayList;


public class pictureFolderAdapter extends RecyclerView.Adapter<pictureFolderAdapter.FolderHolder> {
    public ArrayList<imageFolder> folders;
    public Context context;
    public itemClickListener listenToClick;

    public pictureFolderAdapter(ArrayList<imageFolder> folders, Context context, itemClickListener listenToClick) {
        this.folders = folders;
        this.context = context;
        this.listenToClick = listenToClick;
    }


    @Override
    public int getItemCount() {

        return folders.size();

    }

    @Override
    public void onBindViewHolder( FolderHolder holder, int position) {
        // Declared final so the click listener below captures this folder; because holders are
        // recycled, each bind replaces the listener with one for the current item.
        final imageFolder folder = folders.get(position);
        Glide.with(context).load(folder.getFirstPic()).apply(new RequestOptions().centerCrop()).into(holder.folderPic);
        // Appends a fixed suffix to the count; a folder holding 12 pictures shows "12 Media".
        holder.folderSize.setText(folder.getNumberOfPics() + " Media");
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        holder.folderName.setText("" + folder.getFolderName());

    holder.folderPic.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            listenToClick.onPicClicked(folder.getPath(), folder.getFolderName());
        }
    });
    }


    @Override
    public FolderHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new FolderHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_folder_item, parent, false));
    }

    /**
     * Resolves the item views once when the holder is created, so later binds only set their
     * content.
     */
    public class FolderHolder extends RecyclerView.ViewHolder {

        public ImageView folderPic;
        public TextView folderName, folderSize ;

        public FolderHolder(View itemView) {
            super(itemView);
            folderPic=itemView.findViewById(R.id.folderPic);
            folderName=itemView.findViewById(R.id.folderName);
            folderSize =itemView.findViewById(R.id.folderSize);
            CardView cardFolder=itemView.findViewById(R.id.folderCard);

        }
    }
}
