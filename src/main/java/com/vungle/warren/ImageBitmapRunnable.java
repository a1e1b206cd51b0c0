/*
 * When run, sets the given bitmap on the image view held by the image load listener.
 */
package com.vungle.warren;

import android.graphics.Bitmap;

public final class ImageBitmapRunnable implements Runnable {

    public final AdPresenter.ImageLoadListener listener;

    public final Bitmap bitmap;

    public ImageBitmapRunnable(AdPresenter.ImageLoadListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        this.listener.imageView.setImageBitmap(this.bitmap);
    }
}
