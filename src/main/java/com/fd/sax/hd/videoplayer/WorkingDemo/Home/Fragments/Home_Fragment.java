/*
 * Builds a four-tab home screen: a ViewPager holding video folder, image folder, chat room and
 * status saver pages, linked to a TabLayout whose tabs take their titles from the pager adapter
 * and their icons from tabIcons. Tabs exist only once setupPager sets the adapter, so icons are
 * applied after every call to it. Each page selection advances a counter kept in SharePrefUtils
 * and shows a full-screen ad when the counter reaches the configured total. A banner is shown from
 * the cache in onCreateView and shown or reloaded in onResume, and a storage grant rebuilds the
 * pager.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Home.Fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Fragments.ChatRoom_Fragment;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Fragments.ImageFolderList_Fragment;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Fragments.Status_Fragments;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Fragments.VideoFolderList_Fragments;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;


public class Home_Fragment extends Fragment {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View rootView;
    /**
     * Request code for the storage permission; onRequestPermissionsResult only acts on results
     * that carry this code.
     */
    public static final int PERMISSION_READ = 0;
    /**
     * Icon i goes on tab i, so this order must match the order in which setupPager adds pages:
     * videos, images, chat room, status saver.
     */
    public final int[] tabIcons = {
            R.drawable.tab_video,
            R.drawable.tab_image,
            R.drawable.tab_chatroom,
            R.drawable.tab_saver,
    };
    public LinearLayout banner_native;
    //new ads admob
    public AppOpenManager appOpenManager;
    public Custom_Full_Ad fullAd;
    /**
     * Working copy of the COUNT preference. The persisted value is the real counter, so counting
     * carries over when this fragment is recreated.
     */
    public int pageCounter;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public Home_Fragment() {
        // Required empty public constructor
    }


    /**
     * Stores both params in the arguments bundle, which onCreate reads back.
     */
    public static Home_Fragment newInstance(String param1, String param2) {
        Home_Fragment fragment = new Home_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_, container, false);

        // Two interstitial sources that onPageSelected tries in this order: the full ad first,
        // then the app-open ad as fallback.
        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;

        viewPager = rootView.findViewById(R.id.viewpager);
        // With four pages and a limit of three, every page is within range of every other page.
        // All page fragments therefore stay alive once created instead of being destroyed on
        // swipe.
        viewPager.setOffscreenPageLimit(3);


        //New Ad integration
        SharePrefUtils.getString(Constant_ad.MEDIATION,"0");

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ad pacing: COUNT defaults to 1 and AD_COUNT to 2. From 1, the count rises by one
                // per selection until it equals AD_COUNT; then it resets to 1 and an ad is tried.
                // An ad therefore comes on every AD_COUNT-th selection, so with the defaults on
                // selections 2, 4, 6 and so on. The reset happens even when neither ad is loaded.
                pageCounter = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
                if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                    pageCounter = 1;
                    SharePrefUtils.putInt(Constant_ad.COUNT, 1);
                    if (fullAd.isLoaded()) {
                        fullAd.show_admob_full_Ad(getActivity(), "");
                    } else if (appOpenManager.isLoaded()) {
                        appOpenManager.show_admob_full_Ad(getActivity(), "");
                    }
                } else {
                    pageCounter++;
                    SharePrefUtils.putInt(Constant_ad.COUNT, pageCounter);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout = rootView.findViewById(R.id.tabs);
        // Linking first lets TabLayout build its tabs from the adapter titles when setupPager sets
        // the adapter. Called before that, getTabAt below would return null.
        tabLayout.setupWithViewPager(viewPager);
        setupPager(viewPager);
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);

        banner_native = rootView.findViewById(R.id.bannerAd);

        // Banner type "0" uses the standard banner cache and any other value the adaptive one.
        // Here a banner is shown only if one is already cached; onResume also requests a reload
        // when the cache is empty.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(getActivity(), banner_native);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(getActivity(), banner_native);
            }
        }


        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_READ: {
                // An empty grantResults, as on a cancelled request, skips both branches. Only a
                // result whose first permission is read storage is handled.
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(getContext(), "Please allow storage permission", Toast.LENGTH_LONG).show();
                    } else {
                        // A grant rebuilds the pager with new page fragments, so they can read
                        // storage now; the rebuilt tabs have titles only, so the icons are set again.
                        setupPager(viewPager);
                        for (int i = 0; i < tabIcons.length; i++) {
                            tabLayout.getTabAt(i).setIcon(tabIcons[i]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps pages and titles in two parallel lists matched by index. getCount follows
     * fragmentList, so each added fragment needs its title added too, or getPageTitle throws
     * IndexOutOfBoundsException for that position.
     */
    public class FragmentTabAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> fragmentList = new ArrayList<>();
        public final List<String> titleList = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    /**
     * Add Fragment and their title to set tab view
     *
     * @param viewPager = to get view pager object
     */
    public final void setupPager(ViewPager viewPager) {
        // Uses the child fragment manager, so the pages are owned by this fragment. Each call
        // builds a new adapter and new page fragments.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());

        VideoFolderList_Fragments videoFragment = new VideoFolderList_Fragments();
        adapter.fragmentList.add(videoFragment);
        adapter.titleList.add("Videos");


        ImageFolderList_Fragment imageFolderList_fragment = new ImageFolderList_Fragment();
        adapter.fragmentList.add(imageFolderList_fragment);
        adapter.titleList.add("Images");

        //Chat Room Fragment
        ChatRoom_Fragment chatRoom_fragment = new ChatRoom_Fragment();
        adapter.fragmentList.add(chatRoom_fragment);
        adapter.titleList.add("Chat Room");

        //status fragment
        Status_Fragments statusFragment = new Status_Fragments();
        adapter.fragmentList.add(statusFragment);
        adapter.titleList.add("Status Saver");


        // Setting the adapter is what makes the linked TabLayout create its four tabs from
        // titleList.
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        //banner ad
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(getActivity(), banner_native);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(getActivity(), banner_native);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(getActivity(), banner_native);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(getActivity(), banner_native);
            }
        }

    }
}
