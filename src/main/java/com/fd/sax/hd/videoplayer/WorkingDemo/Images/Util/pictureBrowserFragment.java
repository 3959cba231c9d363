package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.R;

import java.util.ArrayList;

/**
 * Full-screen viewer laid over a picture grid: one picture per page, starting at the tapped one,
 * with the thumbnail strip below. The strip follows the pages, and a tap on a thumbnail turns to
 * its page. The pictures travel in the arguments, so the viewer survives being recreated.
 */
public class pictureBrowserFragment extends Fragment implements imageIndicatorListener {

    public ArrayList<pictureFacer> allImages = new ArrayList<>();
    public int position;
    public int previousSelected = -1;
    public ViewPager imagePager;
    public RecyclerView indicatorRecycler;
    public TextView pictureName;
    public recyclerViewPagerImageIndicator indicatorAdapter;

    public pictureBrowserFragment() {
        // Required empty public constructor
    }

    /**
     * The viewer for pics, opened at imagePosition. The list is copied, so the strip's selection
     * marks stay out of the caller's list.
     */
    public static pictureBrowserFragment newInstance(ArrayList<pictureFacer> pics, int imagePosition, Context context) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> sizes = new ArrayList<>();
        for (pictureFacer pic : pics) {
            names.add(pic.getPicturName());
            paths.add(pic.getPicturePath());
            sizes.add(pic.getPictureSize());
        }
        Bundle args = new Bundle();
        args.putStringArrayList("names", names);
        args.putStringArrayList("paths", paths);
        args.putStringArrayList("sizes", sizes);
        args.putInt("position", imagePosition);
        pictureBrowserFragment fragment = new pictureBrowserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<String> names = args.getStringArrayList("names");
            ArrayList<String> paths = args.getStringArrayList("paths");
            ArrayList<String> sizes = args.getStringArrayList("sizes");
            for (int i = 0; i < paths.size(); i++) {
                allImages.add(new pictureFacer(names.get(i), paths.get(i), sizes.get(i), null));
            }
            position = args.getInt("position");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.images_picture_browser, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pictureName = view.findViewById(R.id.images_picture_name);

        indicatorRecycler = view.findViewById(R.id.images_indicator_recycler);
        indicatorRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new recyclerViewPagerImageIndicator(allImages, getContext(), this);
        indicatorRecycler.setAdapter(indicatorAdapter);

        imagePager = view.findViewById(R.id.images_pager);
        imagePager.setAdapter(new ImagesPagerAdapter());
        imagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                selectPicture(page);
            }
        });
        if (position >= 0 && position < allImages.size()) {
            imagePager.setCurrentItem(position, false);
            selectPicture(position);
        }
    }

    /**
     * Marks page in the strip (clearing the last mark), scrolls the strip to it and shows its
     * name.
     */
    public void selectPicture(int page) {
        if (previousSelected != -1 && previousSelected != page) {
            allImages.get(previousSelected).setSelected(false);
            indicatorAdapter.notifyItemChanged(previousSelected);
        }
        allImages.get(page).setSelected(true);
        indicatorAdapter.notifyItemChanged(page);
        indicatorRecycler.scrollToPosition(page);
        pictureName.setText(allImages.get(page).getPicturName());
        previousSelected = page;
    }

    @Override
    public void onImageIndicatorClicked(int position) {
        // the strip has marked the tapped thumbnail; turning the page clears the old mark
        imagePager.setCurrentItem(position);
    }

    public class ImagesPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return allImages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            ImageView image = (ImageView) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.images_picture_page, container, false);
            // the grid hands its cell over under this name (ImageDisplay, AllImages_Fragments)
            ViewCompat.setTransitionName(image, page + "picture");
            Glide.with(pictureBrowserFragment.this).load(allImages.get(page).getPicturePath()).into(image);
            container.addView(image);
            return image;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
