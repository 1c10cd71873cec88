/*
 * Binds WebFra's myWebView field to the view with id webView and clears it in unbind; a second
 * unbind throws IllegalStateException.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.widget.MyWebView;
import com.dorrivik.kanba.R;

public class WebFra_ViewBinding implements Unbinder {
  private WebFra target;

  public WebFra_ViewBinding(WebFra target, View source) {
    this.target = target;

    // The field name and the layout id differ; the lookup goes by R.id.webView.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'myWebView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    WebFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
  }
}
