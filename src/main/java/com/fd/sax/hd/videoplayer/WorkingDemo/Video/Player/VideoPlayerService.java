package com.fd.sax.hd.videoplayer.WorkingDemo.Video.Player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The player screen's service slot (VideoPlayerActivity.service); no screen binds or starts it.
 */
public class VideoPlayerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
