// Stand-in for OkGo's BitmapCallback (com.lzy.okgo.callback), written from this app's calls: decodes the body.
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

public abstract class BitmapCallback extends AbsCallback<Bitmap> {
    @Override
    public Bitmap convertResponse(Response response) throws Throwable {
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            if (bitmap == null) throw new IllegalStateException("response is not an image");
            return bitmap;
        } finally {
            response.close();
        }
    }
}
