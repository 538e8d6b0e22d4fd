// Stand-in for uk.co.senab.photoview.PhotoViewAttacher (PhotoView 1.x, not served by a Maven
// registry). Zooms an ImageView: unzoomed it shows the image fit-centre; zoomed it draws it
// through a matrix that starts from the fit-centre one. Pinch scales about the fingers' focus, a
// drag moves the zoomed image, the double-tap listener sets the scale at a point. The scale stays
// within [minimumScale, maximumScale]; cleanup() detaches it from the view. Only the members the
// media viewer calls are here.
package uk.co.senab.photoview;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float minimumScale = 1f;
    private float maximumScale = 3f;

    @SuppressLint("ClickableViewAccessibility")
    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= minimumScale) return false;
                // No edge limits: unlike the library, a drag can move the image past the view's
                // bounds.
                matrix.postTranslate(-dx, -dy);
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector.setOnDoubleTapListener(new DefaultOnDoubleTapListener(this));
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), false);
                return true;
            }
        });
    }

    public ImageView getImageView() {
        return imageView;
    }

    public float getScale() {
        return scale;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    /**
     * No check here; the library throws IllegalArgumentException unless the minimum stays below
     * the medium scale.
     */
    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener != null ? listener : new DefaultOnDoubleTapListener(this));
    }

    /** Sets the scale (clamped to the bounds) about the point (focalX, focalY) of the view. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // Out-of-range scales are clamped here; the library leaves the scale unchanged and only
        // logs.
        float target = Math.max(minimumScale, Math.min(maximumScale, scale));
        if (target <= minimumScale) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
                matrix.set(imageView.getImageMatrix());
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
            }
            // Applied at once whatever animate says; the library animates the change when it is
            // true.
            matrix.postScale(target / this.scale, target / this.scale, focalX, focalY);
            imageView.setImageMatrix(matrix);
        }
        this.scale = target;
    }

    public void cleanup() {
        if (imageView == null) return;
        setScale(minimumScale, 0f, 0f, false);
        imageView.setOnTouchListener(null);
        imageView = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Let the parent (a pager or drag layout) take the gesture unless the image is zoomed or
        // pinched.
        if (scale > minimumScale || event.getPointerCount() > 1) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
