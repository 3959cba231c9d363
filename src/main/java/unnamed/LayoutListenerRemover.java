package unnamed;

import android.view.View;

import com.unity3d.services.ads.webplayer.WebPlayerView;

/**
 * Detaches the listener from the view. Running it again does nothing once the listener is gone.
 */
public class LayoutListenerRemover implements Runnable {
	public final WebPlayerView view;
	public final View.OnLayoutChangeListener listener;

	public LayoutListenerRemover(WebPlayerView webPlayerView, final View.OnLayoutChangeListener onLayoutChangeListener) {
		view = webPlayerView;
		listener = onLayoutChangeListener;
	}

	public void run() {
		view.removeOnLayoutChangeListener(listener);
	}
}
