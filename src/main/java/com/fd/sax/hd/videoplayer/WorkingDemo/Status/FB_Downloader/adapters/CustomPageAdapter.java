/*
 * Feeds a ViewPager one page per drawable id in images. instantiateItem inflates slider_imgitem
 * without attaching it, puts the id at that position on its imageView, adds the page to the
 * container and returns the page itself as the key. That makes isViewFromObject a plain identity
 * test and lets destroyItem remove the same view.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.fd.sax.hd.videoplayer.R;

public class CustomPageAdapter extends PagerAdapter {

    public int[] images;
    public LayoutInflater inflater;

    public CustomPageAdapter(Context context, int[] images) {
        this.images = images;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The casts here and in destroyItem need the root of slider_imgitem to be a LinearLayout;
        // any other root type throws ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.slider_imgitem, container, false);
        ImageView myImage = view.findViewById(R.id.imageView);
        myImage.setImageResource(images[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
