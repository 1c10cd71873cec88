/*
 * Configures app-wide defaults: the static block installs the classic header and footer for every
 * SmartRefreshLayout once the class loads, and getProxy hands out one shared video cache proxy per
 * application instance.
 */
package com.dorrivik.kanba;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 应用入口:列表刷新头尾,视频缓存代理
 */
public class MyApp extends Application {

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private HttpProxyCacheServer proxy;

    //视频缓存代理,按需创建
    public static HttpProxyCacheServer getProxy(Context context) {
        // Requires MyApp to be the manifest's application class; otherwise this cast throws.
        MyApp app = (MyApp) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(context);
        }
        return app.proxy;
    }
}
