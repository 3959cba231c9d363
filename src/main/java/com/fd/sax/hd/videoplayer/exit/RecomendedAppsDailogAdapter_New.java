/*
 * Fills RecyclerView rows from a list of app entries. Each row shows an icon loaded with Glide
 * from a fixed upload path plus the entry's file name, and the entry's name. Tapping the row or
 * its install button opens the entry's link. The constructor first stamps a random rating on every
 * entry. During binding, a zoom-in and a zoom-out animation are paired so that each one, on
 * starting, schedules the other on the row's install label.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.R;

import java.util.ArrayList;
import java.util.Random;


public class RecomendedAppsDailogAdapter_New extends RecyclerView.Adapter<RecomendedAppsDailogAdapter_New.MyViewHolder> {


    /**
     * Held by reference, so the ratings set in the constructor change the caller's model objects
     * too.
     */
    public ArrayList<RecommandDatabaseModel> recomendedAppArrayList;
    public Context context;
    /**
     * Only values 1 to 10 select an item layout in onCreateViewHolder; the default of 1 is
     * replaced by the constructor argument.
     */
    public int layoutStyle = 1;
    /**
     * Compared with equals, so it must be non-null: "3" and "2" pick the third and second icon
     * getters, and any other value picks the first.
     */
    public String iconType;

    public RecomendedAppsDailogAdapter_New(Context context, ArrayList<RecommandDatabaseModel> recomendedAppArrayList, int layoutType, String iconType) {
        this.recomendedAppArrayList = recomendedAppArrayList;
        this.context = context;
        this.layoutStyle = layoutType;
        this.iconType = iconType;
        notifyDataSetChanged();
        // Overwrites every entry's rating with a value in [3.5, 5): nextFloat gives [0, 1), which
        // is multiplied by 1.5 and raised by 3.5, so 0.4 gives 4.1. The values differ each time an
        // adapter is built over the same list.
        for (int i = 0; i < recomendedAppArrayList.size(); i++) {

            Random random = new Random();
            float rating = random.nextFloat() * (5f - 3.5f) + 3.5f;
            recomendedAppArrayList.get(i).setRating(rating);

        }

    }

    @Override
    public int getItemCount() {
        return recomendedAppArrayList.size();
    }


    @NonNull
    @Override
    public RecomendedAppsDailogAdapter_New.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = null;
        // viewType is ignored, so every row uses the one layout chosen by layoutStyle.
        switch (layoutStyle) {
            case 1:
                itemView = LayoutInflater.from(context).inflate(R.layout.recomended_apps_item_1, parent, false);
                break;
            case 2:
                itemView = LayoutInflater.from(context).inflate(R.layout.recomended_apps_item_2, parent, false);
                break;

            case 3:
                itemView = LayoutInflater.from(context).inflate(R.layout.recomended_apps_item_3, parent, false);
                break;
            case 4:
                itemView = LayoutInflater.from(context).inflate(R.layout.recomended_apps_item_4, parent, false);
                break;
            case 5:
                itemView = LayoutInflater.from(context).inflate(R.layout.recomended_apps_item_5, parent, false);
                break;
            case 6:
                itemView = LayoutInflater.from(context).inflate(R.layout.recomended_apps_item_6, parent, false);
                break;
            case 7:
                itemView = LayoutInflater.from(context).inflate(R.layout.recomended_apps_item_7, parent, false);
                break;
            case 8:
                itemView = LayoutInflater.from(context).inflate(R.layout.recomended_apps_item_8, parent, false);
                break;
            case 9:
                itemView = LayoutInflater.from(context).inflate(R.layout.recomended_apps_item_9, parent, false);
                break;
            case 10:
                itemView = LayoutInflater.from(context).inflate(R.layout.recomended_apps_item_10, parent, false);
                break;
            default:
                break;
        }



        return new MyViewHolder(itemView);
    }

    /* Holds the views of one recommended app item */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconImage;
        public TextView nameText, installLabel;
        public LinearLayout cardView;
        public LinearLayout installButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Every item layout in use must contain these ids, since onBindViewHolder uses
            // nameText, iconImage, cardView and installButton without null checks.
            nameText = itemView.findViewById(R.id.key_RecomendedAppsAdapter);
            iconImage = itemView.findViewById(R.id.img_RecomendedAppsAdapter);
            cardView = itemView.findViewById(R.id.cardview_VoterCardAdapter);
            installButton = itemView.findViewById(R.id.btn_using_ppo_no_click);
            installLabel = itemView.findViewById(R.id.txtInstall);

        }
    }/*End of Class myViewHolder*/

    @Override
    public void onBindViewHolder(@NonNull RecomendedAppsDailogAdapter_New.MyViewHolder holder, final int position) {


        // The icon URL is a fixed upload path plus the trimmed file name from the chosen getter;
        // Glide shows app_logo until the image loads.
        if (iconType.equals("3")) {
            Glide.with(context)
                    .load("http://recommend.example/uploads/RecommendedApplication/" + recomendedAppArrayList.get(position).getIcon3().trim())
                    .placeholder(R.drawable.app_logo)
                    .into(holder.iconImage);
        } else if (iconType.equals("2")) {
            Glide.with(context)
                    .load("http://recommend.example/uploads/RecommendedApplication/" + recomendedAppArrayList.get(position).getIcon2().trim())
                    .placeholder(R.drawable.app_logo)
                    .into(holder.iconImage);
        } else {
            Glide.with(context)
                    .load("http://recommend.example/uploads/RecommendedApplication/" + recomendedAppArrayList.get(position).getIcon().trim())
                    .placeholder(R.drawable.app_logo)
                    .into(holder.iconImage);
        }

        holder.nameText.setText(recomendedAppArrayList.get(position).getName().trim());

        // Selecting the TextView lets a marquee ellipsize, if the layout sets one, scroll a long
        // name.
        holder.nameText.setSelected(true);
        // New animation instances are loaded on each bind, so the listeners below tie them to this
        // holder only.
        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
        Animation zoomOut = AnimationUtils.loadAnimation(context, R.anim.zoomout);

        // The row and the install button both open the entry's trimmed link with ACTION_VIEW; if
        // no app can handle it, the exception is printed and the tap does nothing.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(recomendedAppArrayList.get(position).getLink().trim())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }


            }
        });
        holder.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(recomendedAppArrayList.get(position).getLink().trim())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }


            }
        });
        // Each listener, when its animation starts, posts the other animation onto installLabel
        // 550 ms later, so once one is started on that label the two alternate; neither is started
        // in this method.
        zoomIn.setAnimationListener(new ZoomInAnimationListener(this, holder, zoomOut));
        zoomOut.setAnimationListener(new ZoomOutAnimationListener(this, holder, zoomIn));
    }


}
