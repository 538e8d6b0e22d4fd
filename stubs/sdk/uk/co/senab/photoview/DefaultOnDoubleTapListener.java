// Stand-in for uk.co.senab.photoview.DefaultOnDoubleTapListener (PhotoView 1.x, not served by a
// Maven registry). Double tap toggles between the attacher's minimum and maximum scale at the
// tapped point; a single tap is a click on the image.
package uk.co.senab.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    private final PhotoViewAttacher attacher;

    public DefaultOnDoubleTapListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return attacher.getImageView().performClick();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Two levels only; the library's listener also stops at the attacher's medium scale.
        float scale = attacher.getScale() < attacher.getMaximumScale() ? attacher.getMaximumScale() : attacher.getMinimumScale();
        attacher.setScale(scale, e.getX(), e.getY(), true);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
