/*
 * Binds recommended apps into grid cards. Each card shows an icon loaded with Glide from a fixed
 * base path plus the item's trimmed icon name, the trimmed name and a rating, and tapping the card
 * opens the item's link with ACTION_VIEW. The constructor gives every item a random rating between
 * 3.5 and 5.0, written into the caller's own model objects. The install label pulses by chaining
 * two animations through StartAnimationListener and RestartAnimationListener, which hand each
 * other the opposite animation after 550 ms.
 */
package com.fd.sax.hd.videoplayer.exit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.R;

import java.util.ArrayList;
import java.util.Random;


public class RecomendedAppsDailogAdapter_Old extends RecyclerView.Adapter<RecomendedAppsDailogAdapter_Old.MyViewHolder> {
    public Context context;
    public ArrayList<RecommandDatabaseModel> recomendedAppArrayList;

    public RecomendedAppsDailogAdapter_Old(Context context, ArrayList<RecommandDatabaseModel> recomendedAppArrayList) {
        this.recomendedAppArrayList = recomendedAppArrayList;
        this.context = context;
        notifyDataSetChanged();

        // Example: nextFloat() returning 0.5 gives 3.5 + 0.5 * 1.5 = 4.25. The rating is set on
        // the models inside the list that was passed in, so the caller's list holds the same
        // values afterwards.
        for (int i = 0; i < recomendedAppArrayList.size(); i++) {
            // get a random float from 3.5 to 5.0
            float randomFloat = 3.5f + new Random().nextFloat() * (5.0f - 3.5f);
            recomendedAppArrayList.get(i).setRating(randomFloat);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recomended_apps_item_1, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Glide.with(context).load("http://www.recommend.example/uploads/RecommendedApplication/" + recomendedAppArrayList.get(position).getIcon().trim()).into(holder.iconView);
        holder.nameView.setText(recomendedAppArrayList.get(position).getName().trim());
        holder.ratingBar.setRating(recomendedAppArrayList.get(position).getRating());

        // Each bind loads fresh animation instances, so the listeners attached below belong to
        // this holder only.
        final Animation zoomin = AnimationUtils.loadAnimation(context, R.anim.zoomin);
        final Animation zoomout = AnimationUtils.loadAnimation(context, R.anim.zoomout);
        holder.installText.setAnimation(zoomin);
        holder.installText.setAnimation(zoomout);

        // The animation begins on the next draw pass, so the listeners attached further down still
        // receive zoomin's start callback.
        holder.installText.startAnimation(zoomin);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no installed app handles the link, the exception is only printed and the tap
                // does nothing.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(recomendedAppArrayList.get(position).getLink().trim())));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();

                }

            }
        });

        // Starting zoomin schedules zoomout 550 ms later. Starting zoomout schedules zoomin again,
        // plus a rebind of every row, so the label keeps alternating between the two.
        zoomin.setAnimationListener(new StartAnimationListener(this, holder, zoomout));
        zoomout.setAnimationListener(new RestartAnimationListener(this, holder, zoomin));

    }

    @Override
    public int getItemCount() {
        return recomendedAppArrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, installText;
        public ImageView iconView;
        public CardView cardView;
        public RatingBar ratingBar;


        /**
         * Looks up the card's child views by id, so the layout inflated in onCreateViewHolder has
         * to contain all five of them.
         */
        public MyViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.key_RecomendedAppsAdapter);
            iconView = view.findViewById(R.id.img_RecomendedAppsAdapter);
            cardView = view.findViewById(R.id.cardview_VoterCardAdapter);
            ratingBar = view.findViewById(R.id.ratingBar1);
            installText = view.findViewById(R.id.txtInstall);

        }
    }
}
