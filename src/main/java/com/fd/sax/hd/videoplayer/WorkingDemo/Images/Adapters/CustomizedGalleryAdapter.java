/*
 * Supplies a Gallery widget with one 200×200 ImageView per entry in a shared list of
 * ImageList_Model, loading each image with Glide from the path stored in the model.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Models.ImageList_Model;

import java.util.ArrayList;

public class CustomizedGalleryAdapter extends BaseAdapter {

	public ArrayList<Object>items ;
	public Context context;
	public CustomizedGalleryAdapter(Context context, ArrayList<Object> items) {
		this.context = context;
		this.items  =  items;
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the index, not the list element; code that needs the model must read items
		// directly.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Every element must be a non-null ImageList_Model, or the cast or the URL read throws.
		ImageList_Model item = (ImageList_Model) items.get(position);

		// convertView is ignored, so every call builds a new view and starts a new Glide load.
		ImageView imageView = new ImageView(context);
		Glide.with(context).load(item.getimageURl()).into(imageView);
		imageView.setLayoutParams(new Gallery.LayoutParams(200, 200));
		return imageView;
	}
}
