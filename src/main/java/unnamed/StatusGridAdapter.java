package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid cells for status files given by absolute path: a thumbnail of each file, with a play mark
 * on ".mp4" files. Taps are left to the grid's own item click listener.
 */
public class StatusGridAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> paths;

    public StatusGridAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.status_grid_item, parent, false);
        String path = paths.get(position);
        Glide.with(context).load(new File(path)).into((ImageView) view.findViewById(R.id.status_thumb));
        view.findViewById(R.id.status_play).setVisibility(path.contains(".mp4") ? View.VISIBLE : View.GONE);
        return view;
    }
}
