/*
 * Shows short toasts without a caller-supplied context by reaching the process's Application
 * through reflection on ActivityThread.currentApplication.
 */
package com.dorrivik.baselibrary.utils;

import android.app.Application;
import android.widget.Toast;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(app(), msg, Toast.LENGTH_SHORT).show();
    }

    //当前进程的 Application，免去初始化
    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as an unchecked IllegalStateException rather than a
            // checked exception.
            throw new IllegalStateException(e);
        }
    }
}
