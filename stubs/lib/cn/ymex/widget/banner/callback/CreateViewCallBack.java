// Stand-in for ymex Banner (cn.ymex.widget.banner), not served here: only the members this app calls.
package cn.ymex.widget.banner.callback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface CreateViewCallBack {
    View createView(Context context, ViewGroup parent, int viewType);
}
