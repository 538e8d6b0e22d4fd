// Stand-in for uk.co.senab.photoview.PhotoView (Chris Banes' PhotoView 1.x, not served by a
// Maven registry). A plain ImageView that the media viewer zooms through a PhotoViewAttacher;
// only the constructor the viewer calls is here.
package uk.co.senab.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        // Creates no attacher, unlike the library's PhotoView.
        super(context);
    }
}
