/* Stand-in for the Chartboost SDK (not served): the members that com.chartboost.sdk.impl.l1 calls,
 * written from that caller. It loads and shows no ad. */
package com.chartboost.sdk.impl;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** A 3D flip: turns the view from one angle to another about its centre, around the Y axis or the X axis. */
public class p1 extends Animation {
    private final float fromDegrees, toDegrees, centerX, centerY;
    private final boolean aroundY;
    private Camera camera;

    public p1(float fromDegrees, float toDegrees, float centerX, float centerY, boolean aroundY) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.aroundY = aroundY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        if (aroundY) {
            camera.rotateY(degrees);
        } else {
            camera.rotateX(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
