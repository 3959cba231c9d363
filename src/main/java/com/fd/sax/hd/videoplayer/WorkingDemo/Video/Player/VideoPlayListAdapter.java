/*
 * Binds VideoList_Model rows into RecyclerView rows that show the file name and a Glide thumbnail
 * loaded from the file path, and makes each row switch the shared ExoPlayer to that video. The
 * list and the player are kept as passed in; the list is read again on every bind and count, so
 * the caller must notify the adapter after changing it.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Video.Player;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Models.VideoList_Model;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;
import java.util.List;

/**
 * The player's playlist sheet: one row per video of the playing list; a tap plays that video.
 * Without a list (a video opened from another app) the sheet is empty.
 */
public class VideoPlayListAdapter extends RecyclerView.Adapter<VideoPlayListAdapter.ViewHolder> {
    public Context context;
    public List<VideoList_Model> list;
    public SimpleExoPlayer player;

    public VideoPlayListAdapter(Context context, List<VideoList_Model> list, SimpleExoPlayer player) {
        this.context = context;
        this.list = list;
        this.player = player;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.video_item_playlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoList_Model model = list.get(position);
        holder.nameText.setText(model.getDISPLAY_NAME());
        // String.valueOf turns a null path into the text "null", so the File constructor never
        // receives null.
        Glide.with(context).asBitmap().load(Uri.fromFile(new File(String.valueOf(model.getDATA()))))
                .placeholder(R.drawable.thumnail_img).into(holder.thumbnailImage);
        // The list index is the player's item index (the sources are concatenated in list order).
        holder.itemView.setOnClickListener(v -> {
            // The row's place is read when it is clicked rather than taken from the bound
            // position, so it stays right after rows move.
            player.seekTo(holder.getAdapterPosition(), 0);
            // seekTo leaves a paused player paused; this starts playback of the chosen item.
            player.setPlayWhenReady(true);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reads from it.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailImage;
        public TextView nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in video_item_playlist, or the field is null and binding throws.
            thumbnailImage = itemView.findViewById(R.id.video_playlist_thumb);
            nameText = itemView.findViewById(R.id.video_playlist_name);
        }
    }
}
