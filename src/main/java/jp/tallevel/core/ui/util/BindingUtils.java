/*
 * Static data-binding adapters that let layout XML attributes set a progress drawable, load images
 * through MGReImageLoader, size an image, close a dialog on tap, set a view's height and set an
 * image resource. Each Uri overload turns its Uri into a String and passes it to the matching
 * String method. As a result, the null-or-empty rule is decided only in
 * loadImageWithEmptyVisibility and the sized loadImage. No state is held, so adapters can run in
 * any order.
 */
package jp.tallevel.core.ui.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.DialogFragment;

import jp.tallevel.core.toolkit.image.MGReImageLoader;
import jp.tallevel.core.toolkit.log.MGReLogger;

/**
 * XML上でのBinding処理
 */
public class BindingUtils {

    /**
     * ProgressBarの画像読み込み
     *
     * @param view            ProgressBar
     * @param progressBarFile 画像リソースID(0または-1の場合は何もしない)
     */
    @BindingAdapter({"progressbarFile"})
    public static void loadImage(ProgressBar view, int progressBarFile) {
        // Both 0 and -1 mean "no resource" and leave the current drawable in place. Any other id
        // is resolved with the view's own resources and no theme.
        if (progressBarFile != 0 && progressBarFile != -1) {
            Drawable d = ResourcesCompat.getDrawable(view.getResources(), progressBarFile, null);
            view.setProgressDrawable(d);
        }
    }

    /**
     * 画像の読み込み
     *
     * @param view     画像読み込みをするImageView
     * @param imageUrl 画像パス
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String imageUrl) {
        // With only imageUrl bound, a null or empty URL hides the view completely (GONE).
        loadImageWithEmptyVisibility(view, imageUrl, View.GONE);
    }

    /**
     * 画像の読み込み
     *
     * @param view     画像読み込みをするImageView
     * @param imageUri 画像パス
     */
    @BindingAdapter("imageUri")
    public static void loadImage(ImageView view, Uri imageUri) {
        // A null Uri becomes a null string, so it takes the empty branch instead of loading
        // "null".
        String imageUrl = imageUri == null ? null : imageUri.toString();
        loadImage(view, imageUrl);
    }
    /**
     * 画像の読み込み(emptyvisibilityを指定できる)
     *
     * @param view     画像読み込みをするImageView
     * @param imageUrl 画像パス
     */
    @BindingAdapter({"imageUrl", "emptyVisibility"})
    public static void loadImageWithEmptyVisibility(ImageView view, String imageUrl, int visibility) {
        // Null and "" count as empty. The caller's visibility is then applied, so
        // emptyVisibility=INVISIBLE keeps the view's space while GONE collapses it.
        if (imageUrl != null && !imageUrl.equals("")) {
            // VISIBLE is set before loading, so a view hidden by an earlier empty binding shows
            // again when it is rebound with a URL.
            view.setVisibility(View.VISIBLE);
            MGReImageLoader.Companion.load(view.getContext(), imageUrl)
                    .into(view);
        } else {
            view.setVisibility(visibility);
        }
    }

    /**
     * 画像の読み込み(emptyvisibilityを指定できる)
     *
     * @param view     画像読み込みをするImageView
     * @param imageUri 画像パス
     */
    @BindingAdapter({"imageUri", "emptyVisibility"})
    public static void loadImageWithEmptyVisibility(ImageView view, Uri imageUri, int visibility) {
        // A null Uri is passed on as null, so it gets the chosen empty visibility.
        String imageUrl = imageUri == null ? null : imageUri.toString();
        loadImageWithEmptyVisibility(view, imageUrl, visibility);
    }

    /**
     * 画像の読み込み(サイズ指定できる)
     *
     * @param view     画像読み込みをするImageView
     * @param imageUrl 画像パス
     * @param width    サイズ(幅)
     * @param height   サイズ(高さ)
     */
    @BindingAdapter({"imageUrlSize", "imageWidth", "imageHeight"})
    public static void loadImage(ImageView view, String imageUrl, int width, int height) {
        if (imageUrl != null && !imageUrl.equals("")) {
            view.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams;
            // The existing params are replaced by new ones that carry only width and height. A
            // RelativeLayout.LayoutParams keeps its type, and every other type becomes
            // LinearLayout.LayoutParams.
            if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                layoutParams = new RelativeLayout.LayoutParams(width, height);
            } else {
                layoutParams = new LinearLayout.LayoutParams(width, height);
            }
            view.setLayoutParams(layoutParams);
            // This path uses loadAsBitmap, while the other image adapters use load.
            MGReImageLoader.Companion.loadAsBitmap(view.getContext(), imageUrl)
                    .into(view);
        } else {
            // Unlike the emptyVisibility adapter, an empty URL here is always GONE.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * タップでダイアログを閉じる
     */
    @BindingAdapter("adapterDialogTapClose")
    public static void tapClose(View view, final DialogFragment dialog) {
        // Each binding replaces any earlier click listener on the view, and the listener keeps the
        // dialog it was given.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @BindingAdapter("height")
    public static void setHeight(@NonNull View view, int height) {
        // The view must already have layout params, or lp is null and the next line throws. The
        // value is in pixels, or a LayoutParams constant. Nothing here requests a new layout.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
    }

    @BindingAdapter("android:src")
    public static void setImageResource(ImageView imageView, int resource) {
        try {
            // An unknown id throws NotFoundException. It is logged as a warning, and the image
            // already shown stays.
            imageView.setImageResource(resource);
        } catch (Resources.NotFoundException e) {
            MGReLogger.w(e);
        }
    }
}
