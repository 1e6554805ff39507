/*
 * Shares a web page through WeChat's open SDK using Utils.context, so Utils.initialize must run
 * first. A fresh API object is created on every call.
 */
package com.zaltabex.weixin;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.zaltabex.official.common.Utils;

public class WeixinUtils {

    // The app id registered with WeChat's open platform.
    public static final String APP_ID = "wx0000000000000000";

    /**
     * Shares a web page to WeChat Moments. Returns false when WeChat is not installed or the
     * request is not sent.
     */
    public static boolean share(String url, String title, String description) {
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.context, APP_ID, false);
        if (!api.isWXAppInstalled()) {
            return false;
        }
        // Registration comes only after the install check, so nothing is registered when WeChat is
        // missing.
        api.registerApp(APP_ID);
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp keeps transaction ids apart between calls.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        return api.sendReq(req);
    }
}
