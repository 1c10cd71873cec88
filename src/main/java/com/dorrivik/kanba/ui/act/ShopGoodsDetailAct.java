/*
 * Shows one product from the seller's side. onCreate binds the views and calls initView, which
 * reads the "pid" extra and sends two separate requests: one for the first five reviews and one
 * for the product details. The detail reply fills the text fields, builds the banner with an
 * optional video as page 0, and loads the description page into the WebView. The WebView's HTML is
 * passed back through a JavaScript bridge and shown again. Each action button opens a confirm
 * dialog, then deletes the product or switches its listed state, and the server's reply updates
 * goodsBean and the buttons.
 */
package com.dorrivik.kanba.ui.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;
import cn.ymex.widget.banner.Banner;
import cn.ymex.widget.banner.callback.BindViewCallBack;
import cn.ymex.widget.banner.callback.CreateViewCallBack;
import cn.ymex.widget.banner.callback.OnClickBannerListener;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.MyScrollView;
import com.dorrivik.baselibrary.view.NoScrollWebView;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.MyApp;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.GoodsEvaluateAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.bean.SkuListBean;
import com.dorrivik.kanba.ui.fragment.goods.GoodsEvaluatFra;
import com.dorrivik.kanba.ui.fragment.shop.AddGoodsFra;
import com.dorrivik.kanba.ui.view.MyJzvdStd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Handles its own button taps in onClick. ButterKnife fills the annotated fields in onCreate; the
 * network fields are set later by the request callbacks.
 */
public class ShopGoodsDetailAct extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPname)
    TextView tvPname;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvNum2)
    TextView tvNum2;
    @BindView(R.id.tvNum33)
    TextView tvNum33;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.tvNum3)
    TextView tvNum3;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.webView)
    NoScrollWebView webView;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvXj)
    TextView tvXj;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvSj)
    TextView tvSj;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Banner sources in display order: the video url at index 0 when there is one, then every
     * image url. The banner pages and the full-screen preview share this list, so a preview index
     * matches the banner position.
     */
    List<String> images = new ArrayList<>();
    /**
     * Product id from the launching intent; it is sent with every request and passed to the edit
     * and review screens.
     */
    private String pid;
    /**
     * Backing list owned by evaluateAdapter; it is changed in place, so the adapter must be
     * notified after each change.
     */
    List<DataListBean> commentList;
    GoodsEvaluateAdapter evaluateAdapter;
    /**
     * Assigned only when page 0 binds a video; otherwise it stays null.
     */
    MyJzvdStd videoplayer;
    /**
     * Set by productdetail from the response's dataobject; myproductputon later writes the new
     * listed state into it.
     */
    DataObjectBean goodsBean;
    /**
     * SKU list from the detail response; only its first entry's price2 is displayed.
     */
    List<SkuListBean> skuListBeans;
    /**
     * Whole last detail response, kept alongside the unpacked goodsBean and skuListBeans.
     */
    ResultBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail_shop);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        // The status bar is made transparent so the banner shows beneath it. llTop's background is
        // switched in the scroll listener below.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // initView has to run after ButterKnife.bind because it uses the bound views straight
        // away.
        initView();
    }

    private void initView() {
        pid = getIntent().getStringExtra("pid");
        commentList = new ArrayList<>();
        evaluateAdapter = new GoodsEvaluateAdapter(commentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(evaluateAdapter);
        //给MyScrollView设置滚动事件
        scrollView.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                // Past 500 px of scroll the top bar turns white and any playing video pauses. At
                // 500 or less the background is cleared, so y=501 turns it white and y=500 clears
                // it again.
                if (y > 500) {
                    llTop.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    JzvdStd.goOnPlayOnPause();
                } else {
                    llTop.setBackground(null);
                }
            }
        });
        tvMore.setOnClickListener(this);//评论更多
        ivBack.setOnClickListener(this);//返回
        tvDelete.setOnClickListener(this);//删除
        tvEdit.setOnClickListener(this);//编辑
        tvSj.setOnClickListener(this);//上架
        tvXj.setOnClickListener(this);//下架

        // The two requests don't depend on each other and can finish in either order. The review
        // callback touches only the count label and the list, and the detail callback touches the
        // other views.
        getproductevaluatelist();//评论
        productdetail();//商品详情
    }

    //商品信息
    private void productdetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("pid", pid);
        mOkHttpHelper.post_json(mContext, Url.productdetail, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Stores the reply in the field of the same name; the callback parameter shadows
                // it, hence the qualified name.
                ShopGoodsDetailAct.this.bean = bean;

                if (bean.dataobject != null) {
                    goodsBean = bean.dataobject;
                    setBanner(goodsBean);
                    tvPname.setText(goodsBean.pname);
                    tvNum1.setText(goodsBean.num1);
                    tvNum2.setText(goodsBean.num2);
                    // num3 is shown twice: with a percent sign in tvNum3 and unchanged in tvNum33.
                    tvNum3.setText(goodsBean.num3 + "%");
                    tvNum33.setText(goodsBean.num3);

                    // State "0" shows only the tvXj button and hides the bottom bar that holds
                    // delete, edit and tvSj; any other value does the reverse. state must be
                    // non-null, or equals throws.
                    if (goodsBean.state.equals("0")) {
                        llBottom.setVisibility(View.GONE);
                        tvXj.setVisibility(View.VISIBLE);
                    } else {
                        tvXj.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                    }
                    // The shown price is price2 of the first SKU. With a null or empty list,
                    // tvPrice keeps whatever text the layout gives it.
                    if (ListUtil.isNoEmpty(bean.skuList)) {
                        skuListBeans = bean.skuList;
                        tvPrice.setText(bean.skuList.get(0).price2);
                    }
                    // The description page loads last, from goodsBean.url, after the banner and
                    // text are set.
                    loadWeb(goodsBean.url);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //评论
    private void getproductevaluatelist() {
        Map<String, Object> params = new HashMap<>();
        // Fetches only page 1 with five entries; tvMore opens the full review list on another
        // screen.
        params.put("type", "1");
        params.put("pid", pid);
        params.put("nowPage", "1");
        params.put("pageCount", "5");
        mOkHttpHelper.post_json(mContext, Url.getproductsevaluatelist, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (bean.totalcount != null) {
                    // Shows the total in parentheses, e.g. a totalcount of 12 gives "(12条)".
                    tvCommentCount.setText("(" + bean.totalcount + "条)");
                }
                if (bean.dataList != null) {
                    // Appends rather than replaces; initView calls this once, so the list starts
                    // empty.
                    commentList.addAll(bean.dataList);
                    evaluateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Builds the banner pages from goodsBean and appends its urls to images, which starts empty.
     */
    private void setBanner(DataObjectBean goodsBean) {
        // pimages must be non-null; each url is appended in the server's order.
        for (int i = 0; i < goodsBean.pimages.size(); i++) {
            images.add(goodsBean.pimages.get(i));
        }
        if (StringUtil.isNoEmpty(goodsBean.pvideos)) {
            // The video goes in front and shifts the images: with three images and a video, the
            // video is at position 0 and the images at 1 to 3.
            images.add(0, goodsBean.pvideos);
        }
        banner.createView(new CreateViewCallBack() {
                    @Override
                    public View createView(Context context, ViewGroup parent, int viewType) {
                        return LayoutInflater.from(context).inflate(R.layout.custom_banner_page,
                                null);
                    }
                })
                .bindView(new BindViewCallBack<View, String>() {
                    @Override
                    public void bindView(View view, String url, int position) {

                        ImageView picView = view.findViewById(R.id.iv_pic);
                        // Position 0 is a video page only when pvideos is non-empty. Otherwise it
                        // is the first image and goes to the else branch.
                        if (position == 0 && !StringUtil.isEmpty(goodsBean.pvideos)) {
                            videoplayer = view.findViewById(R.id.ivVideo);
                            videoplayer.setVisibility(View.VISIBLE);
                            picView.setVisibility(View.GONE);
                            LinkedHashMap map = new LinkedHashMap();
                            // A single quality entry whose value is the app proxy's url for the
                            // video, so playback goes through MyApp's proxy.
                            map.put("高清", MyApp.getProxy(mContext).getProxyUrl(goodsBean.pvideos));
                            JZDataSource jzDataSource = new JZDataSource(map, "");
                            // The video loops, and its poster is loaded from the video url with
                            // Url.VideoEnd appended.
                            jzDataSource.looping = true;
                            GlideUtil.setImag(mContext, goodsBean.pvideos + Url.VideoEnd, videoplayer.posterImageView);
                            videoplayer.setUp(jzDataSource, 0);

                        } else {
                            GlideUtil.setImag(mContext, url, picView);
                        }
                    }
                })
                .setOnClickBannerListener(new OnClickBannerListener<View, String>() {
                    @Override
                    public void onClickBanner(View view, String url, int position) {
                        // Tapping any page opens the preview of the whole images list at that
                        // page's index, which works because images follows banner order.
                        ImagePreview.getInstance()
                                .setContext(ShopGoodsDetailAct.this)
                                .setIndex(position)
                                .setImageList(images)
                                .start();

                    }
                })
                .execute(images);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Selecting any page other than 0 pauses playback.
                if (position != 0) {
                    JzvdStd.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadWeb(String url) {
        // 设置Web视图
        webView.setWebChromeClient(new WebChromeClient());

        // Only http and https links load, and they stay inside this WebView. Returning true
        // cancels default handling for every url, so links with other schemes go nowhere.
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After the web page finishes loading, this script sends the document's html back
                // through the "local_obj" bridge to showSource. That page is then reloaded through
                // AppUtil.getHtmlData; the reloaded page (a data: url) is not read again.
                if (isWebUrl(url)) {
                    view.loadUrl("javascript:window.local_obj.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }
                super.onPageFinished(view, url);
            }
        });
        WebSettings settings = webView.getSettings();
        // JavaScript is needed for the bridge script injected in onPageFinished.
        settings.setJavaScriptEnabled(true);//设置js可用
        settings.setPluginState(WebSettings.PluginState.ON);
        /**
         * 用WebView显示图片，可使用这个参数
         * 设置此属性，可任意比例缩放
         */
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        // No cache, so each visit fetches the description again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21, which is why it is guarded. The
            // compatibility mode lets some http resources load on https pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setUseWideViewPort(true);
        // Registers the bridge under the name the injected script calls. It comes before loadUrl,
        // so the first page already sees window.local_obj.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        webView.loadUrl(url);
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            // Called on the JavaScript bridge thread; the WebView is used on the UI thread
            runOnUiThread(() -> refreshHtmlContent(html));
        }
    }

    /**
     * Replaces the page content with the html wrapped by AppUtil.getHtmlData, loaded as UTF-8
     * text/html.
     */
    private void refreshHtmlContent(String html) {
        webView.loadData(AppUtil.getHtmlData(html), "text/html", "UTF-8");
    }

    @Override
    public void onClick(View v) {
        // One Bundle per tap; only the branches that open a screen fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvDelete://删除
                // deleteproduct runs only from OnRightClick; OnLeftClick just lets the dialog
                // close without a request.
                new NormalDialog(mContext, "温馨提示", "您确定要删除此商品吗？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                deleteproduct(pid);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                break;
            case R.id.tvEdit://编辑
                bundle.putString("pid", pid);
                // The edit and review screens both get the product id under the key "pid".
                ActivitySwitcher.startFragment(this, AddGoodsFra.class, bundle);
                break;

            case R.id.tvMore://更多评价
                bundle.putString("pid", pid);
                ActivitySwitcher.startFragment(this, GoodsEvaluatFra.class, bundle);
                break;

            // tvSj and tvXj both call myproductputon with the same parameters; the server's reply
            // decides which state results.
            case R.id.tvSj://上架
                new NormalDialog(mContext, "温馨提示", "您确定要上架此商品吗？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                myproductputon(pid);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                break;
            case R.id.tvXj://下架
                new NormalDialog(mContext, "温馨提示", "您确定要下架此商品吗？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                myproductputon(pid);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                break;
            default:
                break;
        }

    }

    //删除商品
    private void deleteproduct(String pid) {
        // On success, shows a toast and closes this screen; onError does nothing here, so the
        // screen stays open.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("pid", pid);
        mOkHttpHelper.post_json(mContext, Url.deleteproduct, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtil.show("删除成功");
                finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //上架或者下架商品
    private void myproductputon(String pid) {
        // Sends only uid and pid, with no target state; the reply's content is taken as the new
        // state.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("pid", pid);
        mOkHttpHelper.post_json(mContext, Url.myproductputon, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // content 为新的状态：0 上架 1 下架
                goodsBean.state = bean.content;
                // Same visibility rule as productdetail: "0" shows tvXj alone, and any other value
                // shows the bottom bar. content must be non-null, or equals throws.
                tvXj.setVisibility(bean.content.equals("0") ? View.VISIBLE : View.GONE);
                llBottom.setVisibility(bean.content.equals("0") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
