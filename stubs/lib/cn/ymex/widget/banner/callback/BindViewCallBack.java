// Stand-in for ymex Banner (cn.ymex.widget.banner), not served here: only the members this app calls.
package cn.ymex.widget.banner.callback;

import android.view.View;

public interface BindViewCallBack<V extends View, T> {
    void bindView(V view, T data, int position);
}
