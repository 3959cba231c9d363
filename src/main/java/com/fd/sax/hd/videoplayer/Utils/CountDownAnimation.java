package com.fd.sax.hd.videoplayer.Utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Counts down once a second in a TextView, from the start count to 1, playing the animation on
 * each number, then hides the text and tells the listener. start() always begins again from the
 * start count; cancel() stops the count without telling the listener.
 */
public class CountDownAnimation {
    public static final long TICK_MS = 1000;

    public TextView mTextView;
    public Animation mAnimation;
    public int mStartCount;
    public int mCurrentCount;
    public CountDownListener mListener;
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public final Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            if (mCurrentCount > 0) {
                mTextView.setText(String.valueOf(mCurrentCount));
                if (mAnimation != null) {
                    mTextView.startAnimation(mAnimation);
                }
                mCurrentCount--;
                mHandler.postDelayed(this, TICK_MS);
            } else {
                cancel();
                if (mListener != null) {
                    mListener.onCountDownEnd(CountDownAnimation.this);
                }
            }
        }
    };

    public CountDownAnimation(TextView textView, int startCount) {
        mTextView = textView;
        mStartCount = startCount;
    }

    public void start() {
        mHandler.removeCallbacks(mCountDown);
        mCurrentCount = mStartCount;
        mTextView.setVisibility(View.VISIBLE);
        mHandler.post(mCountDown);
    }

    public void cancel() {
        mHandler.removeCallbacks(mCountDown);
        mTextView.clearAnimation();
        mTextView.setText("");
        mTextView.setVisibility(View.GONE);
    }

    /** The animation plays on each number; one without a duration lasts one tick. */
    public void setAnimation(Animation animation) {
        mAnimation = animation;
        if (mAnimation != null && mAnimation.getDuration() == 0) {
            mAnimation.setDuration(TICK_MS);
        }
    }

    public void setCountDownListener(CountDownListener listener) {
        mListener = listener;
    }

    public interface CountDownListener {
        void onCountDownEnd(CountDownAnimation animation);
    }
}
