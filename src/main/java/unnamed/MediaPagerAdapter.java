package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.DownLoadedStatusVideoActivity;

import java.io.File;
import java.util.ArrayList;

public class MediaPagerAdapter extends PagerAdapter {

    public ArrayList<File> files;
    public Context context;
    public LayoutInflater inflater;

    public MediaPagerAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.files = files;
    }

    @Override
    public int getCount() {
        // The page count follows the list's current size, so the list must not shrink below a page
        // index still in use.
        return files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the item layout's root is a RelativeLayout; any other root type would
        // throw here.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.viewpager_item, container, false);
        ImageView imageView = itemView.findViewById(com.s4ittech.mylibrary.R.id.imageView);
        final ImageView playIcon = itemView.findViewById(R.id.isVideo);
        final String filePath = files.get(position).getAbsolutePath();
        // The test matches .mp4 anywhere in the absolute path, so a file inside a folder named
        // clips.mp4 also gets the icon.
        if (filePath.contains(".mp4")) {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The authority is the package name plus .fileprovider, the same as for the
                    // image URI below; the URI goes to the activity as a string extra named
                    // SongUrl.
                    Uri videoUri = FileProvider.getUriForFile(MediaPagerAdapter.this.context, MediaPagerAdapter.this.context.getPackageName() + ".fileprovider", new File(filePath));
                    Intent intent = new Intent(MediaPagerAdapter.this.context, DownLoadedStatusVideoActivity.class);
                    intent.putExtra("SongUrl", String.valueOf(videoUri));
                    MediaPagerAdapter.this.context.startActivity(intent);
                }
            });
        }

        Uri uri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider",
                new File(filePath));
        imageView.setImageURI(uri);
        Glide.with(this.context).load(uri).apply(new RequestOptions()).into(imageView);

        // The view must be added to the container before returning, because the returned view is
        // the same object destroyItem later removes.
        container.addView(itemView);
        return itemView;
    }
}
