/*
 * Shares content into WeChat through the OpenSDK: text or an image to a chat, a web page or an
 * image to Moments, and a mini program card to a chat. Each public share method creates its own
 * IWXAPI, shows a toast and returns when WeChat is not installed, then fills a WXMediaMessage and
 * sends a SendMessageToWX.Req whose scene picks chat or Moments. The web page and mini program
 * shares first load a thumbnail with Glide and send only from the load callback. That callback
 * uses drawableToBitmap to turn the loaded drawable into a bitmap, which is scaled and converted
 * to thumbnail bytes.
 */
package com.zk.balddeliveryclient.utils.wx;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.utils.Util;
import com.zk.balddeliveryclient.utils.UtilTool;

public class ShareFriendsUtils {

    public static void shareTextToSession(Context context, String content) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        if (!api.isWXAppInstalled()) {
            RxToast.showToast("您未安装微信");
            return;
        }
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        WXTextObject textObject = new WXTextObject();
        textObject.text = content;
        wxMediaMessage.mediaObject = textObject;
        wxMediaMessage.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = wxMediaMessage;
        // The transaction string comes back with WeChat's response so the reply can be matched to
        // this request.
        req.transaction = "分享";
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }


    /**
     * Shared by every shareToFriends call; the Glide callback reads it when the image arrives, so
     * it sends whichever message was assigned last.
     */
    private static WXMediaMessage wxMediaMessage;

    public static void shareToFriends(Context context, String url, String text,
                                      String img_url, String transaction) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        if (!wxapi.isWXAppInstalled()) {
            RxToast.showToast("您未安装微信");
            return;
        }
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = url;
        wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = text;
        // Sending waits for the image: if the load never succeeds, onResourceReady is not called
        // and nothing is shared.
        Glide.with(context).load(img_url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Drawable drawable = resource;
                //转换成bitmap
                Bitmap bmp = drawableToBitmap(drawable);
                // The thumbnail is fixed at 80 by 80 pixels, whatever the source's aspect ratio.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 80, 80, true);
                wxMediaMessage.thumbData = Util.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = transaction;
                req.message = wxMediaMessage;
                // The Timeline scene posts to Moments rather than to a chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                wxapi.sendReq(req);

            }
        });

    }

    /**
     * drawable 转 bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable already holds a bitmap, which is returned directly.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Other drawables are drawn onto a new ARGB_8888 bitmap of their intrinsic size; a
        // drawable with no intrinsic size reports -1, and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas before drawing, otherwise the drawable paints at
        // whatever bounds it last had.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public static void shareImgeToFriends(Context context, Bitmap bitmap) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        if (!iwxapi.isWXAppInstalled()) {
            RxToast.showToast("您未安装微信");
            return;
        }
        // This is checked after the install test, so a null bitmap with WeChat missing still shows
        // the toast.
        if (bitmap == null) {
            return;
        }
        // The full bitmap is sent as the image, and a 50 by 100 copy becomes the preview
        // thumbnail.
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 50, 100, true);
        byte[] turnBitmapByte = Util.bmpToByteArray(scaledBitmap, true);
        wxMediaMessage.thumbData = turnBitmapByte;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Using the current time gives each share its own transaction id for matching the
        // response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
    }

    /**
     * Same as shareImgeToFriends except for the chat scene at the end.
     */
    public static void shareImgeToMyFriend(Context context, Bitmap bitmap) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        if (!iwxapi.isWXAppInstalled()) {
            RxToast.showToast("您未安装微信");
            return;
        }
        if (bitmap == null) {
            return;
        }
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 50, 100, true);
        byte[] turnBitmapByte = Util.bmpToByteArray(scaledBitmap, true);
        wxMediaMessage.thumbData = turnBitmapByte;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * 分享微信小程序卡片给好友
     */
    public static void shareProgramObject(Activity activity, String orderCode, String url, String img_url, String userName) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false);
        if (!api.isWXAppInstalled()) {
            RxToast.showToast("您未安装微信");
            return;
        }

        // The url argument is used as the mini program page path, not as a web link.
        String path = url;

        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        // Chosen from the configured API host by getOpenWxVersion.
        miniProgramObject.miniprogramType = getOpenWxVersion();// 0 正式版  1 开发版  2 体验版
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObject.path = path;                      // 小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = orderCode; // 小程序消息title
        // Falls back to a fixed description when userName is empty.
        msg.description = UtilTool.isEmpty(userName) ? "小程序消息Desc" : userName; // 小程序消息desc

        //通过glide加载资源
        Glide.with(activity).load(img_url).into(new CustomTarget<Drawable>() {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // A failure while making the thumbnail is caught, so the card is still sent,
                // without thumbData.
                try {
                    Bitmap bmp = drawableToBitmap(resource);
                    // The card image thumbnail is scaled to 365 by 285 pixels.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 365, 285, true);
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "miniProgram";
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }

            // Required by CustomTarget; nothing holds the drawable after sending, so there is
            // nothing to release.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }

    /**
     * Maps the API host to a miniprogramType value: the release host gives 0, the test host gives
     * 2, and any other host gives 1.
     */
    public static int getOpenWxVersion() {
        if ("https://app.shop.example/".equals(Constant.API_HOST)) {//正式环境
            return 0;
        } else if ("https://test.shop.example/".equals(Constant.API_HOST)) {//测试环境
            return 2;
        } else {
            return 1;
        }
    }
}
