package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * The saved statuses' grid: the same cells as the recent statuses' grid.
 */
public class StatusImageAdapter extends StatusGridAdapter {
    public StatusImageAdapter(FragmentActivity activity, ArrayList<String> paths) {
        super(activity, paths);
    }
}
