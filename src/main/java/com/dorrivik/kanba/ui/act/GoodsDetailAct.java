/*
 * Shows one product's detail screen and handles buying, collecting, sharing and blind-box drawing
 * for it. initView reads the launch extras, picks the detail endpoint and the button texts, wires
 * the listeners, then fires four independent requests: reviews, detail, SKU list and
 * recommendations. Their callbacks fill the shared fields (bean, goodsBean, skuBean and the two
 * lists) in whatever order the replies arrive, so click handlers check those fields before use.
 * The detail callback builds the banner, with the video first when there is one, and loads the
 * description page, whose HTML is read back through a JavaScript bridge and reloaded as data. A
 * draw runs blindboxorder and then getproductdetail2, and an EventBus subscription, registered in
 * initView and dropped in onDestroy, closes the screen after an order event of type 3.
 */
package com.dorrivik.kanba.ui.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.view.MyScrollView;
import com.dorrivik.baselibrary.view.NoScrollWebView;
import com.dorrivik.kanba.MyApp;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.GoodsDetailEvaluateAdpter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.bean.SkuListBean;
import com.dorrivik.kanba.event.DoOrderEvent;
import com.dorrivik.kanba.event.NormalEvent;
import com.dorrivik.kanba.ui.dialog.ChouJiangDialog;
import com.dorrivik.kanba.ui.dialog.CzJpDialog;
import com.dorrivik.kanba.ui.dialog.HintDialog;
import com.dorrivik.kanba.ui.fragment.adapter.HomeGoodsAdapter;
import com.dorrivik.kanba.ui.fragment.dialog.GoodsSkuDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.KfDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.ShareDialogFra;
import com.dorrivik.kanba.ui.fragment.goods.GoodsEvaluatFra;
import com.dorrivik.kanba.ui.fragment.manghe.ConfirmQpFra;
import com.dorrivik.kanba.ui.fragment.manghe.GetCjjhFra;
import com.dorrivik.kanba.ui.view.MyJzvdStd;
import com.dorrivik.kanba.utils.CommentUtil;
import com.dorrivik.kanba.utils.CurrentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity for a single product. Its mode comes from the "type" extra: 0 or absent is a normal
 * product, 1 uses getproductdetail1 and hides the cart, collect and customer-service entries, and
 * 2 is a blind-box prize with a draw button. The "price1" and "price4" extras switch the buy
 * button to the free-take or direct-buy flows.
 */
public class GoodsDetailAct extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvGoShop)
    TextView tvGoShop;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.tvMfd)
    TextView tvMfd;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPrice5)
    TextView tvPrice5;
    @BindView(R.id.tvSalenum2)
    TextView tvSalenum2;
    @BindView(R.id.tvSalenum3)
    TextView tvSalenum3;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvYouxiaoDay)
    TextView tvYouxiaoDay;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.llPj)
    LinearLayout llPj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.webView)
    NoScrollWebView webView;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvZxkf)
    TextView tvZxkf;

    /**
     * Player found in the banner's first page; it is only assigned when the product has a main
     * video and that page has been bound.
     */
    MyJzvdStd videoplayer;

    /**
     * Product id from the launch extras; it is sent as "pid" to the detail, SKU, review, collect
     * and recommendation requests and is also used in the share link.
     */
    private String id;
    /**
     * Screen mode from the "type" extra, defaulting to 0 when the extra is absent; see the class
     * comment for what 1 and 2 change.
     */
    private int type;

    /**
     * Whole detail response; it is passed on as "goodsBean" in the SKU sheet arguments, while
     * goodsBean below holds only its dataobject.
     */
    ResultBean bean;
    /**
     * SKU response. Its first entry sets the shown price, and the whole object goes to the SKU
     * sheet.
     */
    ResultBean skuBean;
    /**
     * Stays null until productdetail succeeds with a dataobject, so the handlers that read it
     * check for null first.
     */
    DataObjectBean goodsBean;
    List<DataListBean> commentList;
    List<DataListBean> recommendList;
    GoodsDetailEvaluateAdpter evaluateAdapter;
    HomeGoodsAdapter goodsAdapter;
    /**
     * Banner sources in display order, with the main video at index 0 when there is one. The
     * preview click recomputes indexes from this list.
     */
    List<String> images = new ArrayList<>();
    private String url;
    /**
     * Non-null only when the launcher passed "price4"; it selects direct-buy mode (sheet type 2).
     */
    private String price4;
    /**
     * Non-null only when the launcher passed "price1"; it selects free-take mode (sheet type 3)
     * and wins over price4 both in the button text and in the sheet type.
     */
    private String price1;
    /**
     * Blind-box id, read only in mode 2. It is sent to blindboxorder and used to reduce the
     * locally kept draw count.
     */
    private String said;
    /**
     * Created on each draw click. The blindboxorder callbacks dismiss this instance.
     */
    ChouJiangDialog chouJiangDialog;
    List<SkuListBean> skuListBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//强制隐藏键盘
        // Binding must happen before initView, because initView touches the bound views straight
        // away.
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();//透明状态栏
        mImmersionBar.init();
        initView();
    }

    private void initView() {

        EventBus.getDefault().register(this);

        // An absent extra gives 0, which keeps the default productdetail endpoint chosen on the
        // next lines.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        price4 = getIntent().getStringExtra("price4");
        price1 = getIntent().getStringExtra("price1");
        url = Url.productdetail;
        if (type == 1) {
            tvGoShop.setVisibility(View.GONE);
            llCollect.setVisibility(View.GONE);
            tvZxkf.setVisibility(View.GONE);
            url = Url.getproductdetail1;
        } else if (type == 2) {
            // Mode 2 replaces "buy" with a draw button and needs "said" for the draw request, so
            // it is read only here.
            tvBuy.setText("马上抽奖");
            tvGoShop.setVisibility(View.GONE);
            llCollect.setVisibility(View.GONE);
            tvMfd.setVisibility(View.GONE);
            said = getIntent().getStringExtra("said");
            url = Url.getproductdetail2;
        }

        // These checks run after the mode branch, so they overwrite its button text. For example,
        // type 2 with price4 set ends up labelled "立即购买", and with both prices set price1 runs
        // last and "免费拿" remains.
        if (price4 != null) {
            tvBuy.setText("立即购买");
            tvMfd.setVisibility(View.GONE);
        }

        if (price1 != null) {
            tvBuy.setText("免费拿");
            tvMfd.setVisibility(View.GONE);
        }
        // The list object is kept for the adapter's lifetime; the review callback appends to it
        // instead of replacing it.
        commentList = new ArrayList<>();
        evaluateAdapter = new GoodsDetailEvaluateAdpter(commentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(evaluateAdapter);
        evaluateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The reviews may arrive before the goods detail
                if (goodsBean == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("pid", goodsBean.pid);
                bundle.putString("isbuy", goodsBean.isbuy);
                ActivitySwitcher.startFragment(GoodsDetailAct.this, GoodsEvaluatFra.class, bundle);
            }
        });

        scrollView.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // After 500 px of scrolling the top bar gets a solid white background and any
                // playing banner video is paused. At or below 500 px the background is cleared so
                // the bar overlays the banner again.
                if (t > 500) {
                    llTop.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    JzvdStd.goOnPlayOnPause();
                } else {
                    llTop.setBackground(null);
                }
            }
        });

        // Setting the banner height to the screen width makes the banner square whatever the
        // device size.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = ScreenUtil.getScreenWidth(mContext);
        banner.setLayoutParams(layoutParams);

        tvMore.setOnClickListener(this::onClick);
        tvGoShop.setOnClickListener(this::onClick);
        llCollect.setOnClickListener(this::onClick);
        tvMfd.setOnClickListener(this::onClick);
        tvBuy.setOnClickListener(this::onClick);
        ivBack.setOnClickListener(this::onClick);
        tvZxkf.setOnClickListener(this::onClick);
        tvShare.setOnClickListener(this::onClick);

        // The four requests are independent and their replies can arrive in any order. Nothing
        // here waits for one before starting the next.
        getproductevaluatelist();
        productdetail();
        productskudetail();
        recommendList = new ArrayList<>();
        rvRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsAdapter = new HomeGoodsAdapter(recommendList);
        rvRecommend.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The recommended item's type is passed on only when present; an absent type
                // leaves the new screen in mode 0. The value must parse as an int.
                if (StringUtil.isNoEmpty(recommendList.get(position).type)) {
                    bundle.putInt("type", Integer.parseInt(recommendList.get(position).type));
                }
                bundle.putString("id", recommendList.get(position).pid);
                // The new detail screen replaces this one through finish(), so browsing through
                // recommendations does not pile up detail activities.
                ActivitySwitcher.start(GoodsDetailAct.this, GoodsDetailAct.class, bundle);
                finish();
            }
        });
        gettuiproductList();

    }

    /**
     * Loads the product with the endpoint chosen in initView. On success it stores bean and
     * goodsBean, fills the banner, the collect state, sales, name, optional address, validity and
     * description, and then loads the description page.
     */
    private void productdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pid", id);
        mOkHttpHelper.post_json(mContext, url, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                GoodsDetailAct.this.bean = bean;
                if (bean.dataobject != null) {
                    goodsBean = bean.dataobject;

                    setBanner(goodsBean);

                    // Only the string "1" counts as collected; null or any other value shows the
                    // uncollected state.
                    if (goodsBean.iscoll != null && goodsBean.iscoll.equals("1")) {
                        tvCollect.setText("已收藏");
                        ivCollect.setImageResource(R.mipmap.ic_clect);
                    } else {
                        tvCollect.setText("收藏");
                        ivCollect.setImageResource(R.mipmap.ic_unclect);
                    }

                    tvSalenum2.setText(goodsBean.salenum2);
                    tvSalenum3.setText("销量：" + goodsBean.salenum3);
                    tvName.setText(goodsBean.name);
                    if (StringUtil.isNoEmpty(goodsBean.address)) {
                        tvAddress.setVisibility(View.VISIBLE);
                        tvAddress.setText(goodsBean.address);
                    }

                    if (StringUtil.isNoEmpty(goodsBean.youxiaoDay)) {
                        tvYouxiaoDay.setVisibility(View.VISIBLE);
                        tvYouxiaoDay.setText("有效期：" + goodsBean.youxiaoDay + "天");
                    }

                    // Mode 1 leaves the prices alone here. Mode 2 shows price1 and the stock in
                    // the price fields, which can race with the SKU callback writing tvPrice, so
                    // whichever reply lands last wins.
                    if (type == 1) {

                    } else if (type == 2) {
                        tvPrice.setText(goodsBean.price1);
                        tvPrice5.setText("库存：" + goodsBean.stock);
                    }

                    if (StringUtil.isNoEmpty(goodsBean.descs)) {
                        tvDes.setVisibility(View.VISIBLE);
                        tvDes.setText(goodsBean.descs);
                    } else {
                        tvDes.setVisibility(View.GONE);
                    }

                    // The description comes as a page URL, not as inline text, and goes through
                    // the load-then-extract flow in loadWeb.
                    loadWeb(goodsBean.url);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Fetches the SKU list for the product. Only the first SKU is shown: price2 as the main price,
     * and price5, when present, as a struck-through original price with a "¥" prefix.
     */
    private void productskudetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        mOkHttpHelper.post_json(mContext, Url.productskudetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean skuBean) {
                GoodsDetailAct.this.skuBean = skuBean;
                if (ListUtil.isNoEmpty(GoodsDetailAct.this.skuBean.skuList)) {
                    tvPrice.setText(GoodsDetailAct.this.skuBean.skuList.get(0).price2);
                    if (StringUtil.isNoEmpty(GoodsDetailAct.this.skuBean.skuList.get(0).price5)) {
                        tvPrice5.setText("¥" + GoodsDetailAct.this.skuBean.skuList.get(0).price5);
                        //中间加一条线
                        tvPrice5.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Asks for page 1 with a page size of 2, so at most two reviews are previewed here; tvMore
     * opens the full list.
     */
    private void getproductevaluatelist() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pid", id);
        map.put("nowPage", "1");
        map.put("pageCount", "2");
        mOkHttpHelper.post_json(mContext, Url.getproductsevaluatelist, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (ListUtil.isNoEmpty(bean.dataList)) {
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
     * Sends the collect request and, on success, flips the local iscoll and the icon instead of
     * reloading the detail. For example, "1" becomes "0" and "收藏", and anything else becomes "1"
     * and "已收藏".
     */
    private void productcoll() {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.productcoll, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (goodsBean.iscoll != null && goodsBean.iscoll.equals("1")) {
                    goodsBean.iscoll = "0";
                    tvCollect.setText("收藏");
                    ivCollect.setImageResource(R.mipmap.ic_unclect);
                } else {
                    goodsBean.iscoll = "1";
                    tvCollect.setText("已收藏");
                    ivCollect.setImageResource(R.mipmap.ic_clect);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Loads recommendations with the fixed type "4" and page 1, scoped to this product. The uid is
     * added only when a user id exists.
     */
    private void gettuiproductList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "4");
        map.put("nowPage", "1");
        map.put("pid", id);
        if (userId != null) {
            map.put("uid", userId);
        }
        mOkHttpHelper.post_json(mContext, Url.gettuiproductList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // An empty or missing reply keeps the current list; a non-empty one replaces it
                // fully.
                if (ListUtil.isNoEmpty(bean.dataList)) {
                    recommendList.clear();
                    recommendList.addAll(bean.dataList);
                    goodsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Appends the product images to images, puts the main video at index 0 when there is one, and
     * then builds the pages. Page 0 shows the video player and every other page an image.
     */
    private void setBanner(DataObjectBean goodsBean) {
        for (int i = 0; i < goodsBean.images.size(); i++) {
            images.add(goodsBean.images.get(i));
        }
        if (StringUtil.isNoEmpty(goodsBean.mainVideo)) {
            images.add(0, goodsBean.mainVideo);
        }
        banner.createView(new CreateViewCallBack() {
            @Override
            public View createView(Context context, ViewGroup viewGroup, int type) {
                return LayoutInflater.from(context).inflate(R.layout.custom_banner_page, null);
            }
        }).bindView(new BindViewCallBack<View, String>() {
            @Override
            public void bindView(View view, String urlResource, int position) {
                ImageView ivPic = view.findViewById(R.id.iv_pic);
                // The video is only ever at index 0, so it is matched by position plus the
                // non-empty mainVideo check rather than by its URL.
                if (position == 0 && !StringUtil.isEmpty(goodsBean.mainVideo)) {
                    videoplayer = view.findViewById(R.id.ivVideo);
                    videoplayer.setVisibility(View.VISIBLE);
                    ivPic.setVisibility(View.GONE);

                    LinkedHashMap map = new LinkedHashMap();
                    // The stream is played through the app's cached proxy URL under a single
                    // quality label, and the poster image comes from the video URL with
                    // Url.VideoEnd appended.
                    map.put("高清", MyApp.getProxy(mContext).getProxyUrl(goodsBean.mainVideo));
                    JZDataSource dataSource = new JZDataSource(map, "");
                    dataSource.looping = false; //不循环播放
                    GlideUtil.setImag(mContext, goodsBean.mainVideo + Url.VideoEnd, videoplayer.posterImageView);
                    videoplayer.setUp(dataSource, 0);
                } else {
                    GlideUtil.setImag(mContext, urlResource, ivPic);
                }
            }
        }).setOnClickBannerListener(new OnClickBannerListener<View, String>() {
            @Override
            public void onClickBanner(View view, String urlResource, int position) {
                // Tapping the video page opens no preview, so the player keeps its own touch
                // handling.
                if (!StringUtil.isEmpty(goodsBean.mainVideo) && position == 0) {
                    return;
                }
                // Builds an image-only list and shifts the index down once for each "mp4" entry.
                // For example, with [v.mp4, a.jpg, b.jpg] a tap on position 2 gives the list
                // [a.jpg, b.jpg] and index 1, which is b.jpg.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).contains("mp4")) {
                        position--;
                    } else {
                        list.add(images.get(i));
                    }
                }
                ImagePreview
                        .getInstance()
                        // 上下文
                        .setContext(GoodsDetailAct.this)

                        .setIndex(position)

                        // 加载的图片集合
                        .setImageList(list)
                        // 开启预览
                        .start();
            }
        }).execute(images);

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving page 0, where the video sits, pauses playback; returning to page 0 does
                // not resume it.
                if (position != 0) {
                    JzvdStd.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Loads the description page in two passes. The http(s) page loads first, and on finish the
     * injected script sends its HTML to showSource. refreshHtmlContent then reloads that HTML
     * through AppUtil.getHtmlData.
     */
    private void loadWeb(String url) {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links are loaded in this view. Returning true for every URL
                // means links with any other scheme are swallowed rather than handed to the
                // system.
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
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
                // Only the web page is read; the page made from its html (a data: url) is not
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                // Without this scheme check, finishing the reloaded data page would run the
                // extraction again, and each reload would trigger another without end.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                            "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }
                super.onPageFinished(view, url);
            }
        });

        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        // LOAD_NO_CACHE below makes each open fetch the description again. Mixed content is
        // allowed from API 21, where setMixedContentMode exists, so http resources inside an https
        // page still load.
        webSettings.setAllowFileAccess(false);

        webSettings.setSupportZoom(true);
        // 支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setUseWideViewPort(true);

        //添加js监听 这样html就能调用客户端
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        // The bridge must be added before this load, because the script injected in onPageFinished
        // calls window.local_obj.
        webView.loadUrl(url);
    }

    /**
     * Bridge object exposed to page script as "local_obj". Its only entry point takes the
     * extracted HTML.
     */
    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            // Called on the JavaScript bridge thread; the WebView is used on the UI thread
            runOnUiThread(() -> refreshHtmlContent(html));
        }

    }

    //重新加载页面内容
    private void refreshHtmlContent(String html) {
        // Replaces the page with the reformatted HTML. Its URL is not http(s), so onPageFinished
        // injects nothing this time.
        webView.loadData(AppUtil.getHtmlData(html), "text/html", "UTF-8");
    }


    /**
     * Places the blind-box draw for the user and said. Failure, success and the raw response
     * callback each dismiss the draw dialog; on success the local draw count for said goes down
     * and the prize detail is fetched with the returned pid.
     */
    private void blindboxorder() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("said", said);

        mOkHttpHelper.post_json(mContext, Url.blindboxorder, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                chouJiangDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                CurrentUtils.reduceCjTimes(mContext, said);
                getproductdetail2(bean.pid);
                chouJiangDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {
                chouJiangDialog.dismiss();
            }
        });
    }

    /**
     * Loads the drawn prize with the mode-2 detail endpoint and shows it in a prize dialog. Both
     * claiming and confirming "我要领取" after choosing to give up open ConfirmQpFra; the left button
     * of the give-up hint does nothing.
     */
    private void getproductdetail2(String pid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pid", pid);
        mOkHttpHelper.post_json(mContext, Url.getproductdetail2, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                DataObjectBean dataobject = bean.dataobject;
                if (dataobject != null) {
                    new CzJpDialog(mContext, dataobject.image, dataobject.name,
                            new CzJpDialog.OnJpDoListener() {
                                @Override
                                public void onGetJpClick() {
                                    ActivitySwitcher.startFragment(GoodsDetailAct.this, ConfirmQpFra.class);
                                }

                                @Override
                                public void onFangQiClick() {
                                    new HintDialog(mContext,
                                            "您已成功抽取奖品，确定要放弃\n领取吗？"
                                            , "不要了", "我要领取", new HintDialog.OnClick() {
                                        @Override
                                        public void onRightClickListener() {
                                            ActivitySwitcher.startFragment(GoodsDetailAct.this, ConfirmQpFra.class);
                                        }

                                        @Override
                                        public void onLeftClickListener() {

                                        }
                                    }).show();
                                }
                            }).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every click, including back, first passes CommentUtil.isLogin. When it returns false the
        // handler returns without acting.
        if (!CommentUtil.isLogin(mContext)) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvGoShop:
                EventBus.getDefault().post(new NormalEvent(NormalEvent.TOCAR));
                finish();
                break;
            case R.id.llCollect:
                if (CommentUtil.isLogin(mContext)) {
                    productcoll();
                }
                break;
            case R.id.tvMfd:
                // The sheet needs both the detail and the SKU reply; type 0 opens it in the mode
                // used for this button.
                if (goodsBean == null || skuBean == null) break; // detail not yet loaded
                bundle.putSerializable("goodsBean", bean);
                bundle.putSerializable("skuBean", skuBean);
                bundle.putInt("type", 0);
                GoodsSkuDialogFra goodsSkuDialogFra = new GoodsSkuDialogFra();
                goodsSkuDialogFra.setArguments(bundle);
                goodsSkuDialogFra.show(getSupportFragmentManager(), "");
                break;
            case R.id.tvBuy:
                if (type == 2) {
                    // CanCjTimes is a shared string compared as a decimal. A value of "0" or below
                    // shows the hint leading to GetCjjhFra instead of the draw dialog.
                    if (BigDecimalUtils.compare(AppConsts.CanCjTimes, "0") <= 0) {
                        new HintDialog(mContext,
                                "您暂无抽奖机会，现在获取抽奖机会\n参与抽奖"
                                , "我再看看", "获取机会", new HintDialog.OnClick() {
                            @Override
                            public void onRightClickListener() {
                                ActivitySwitcher.startFragment(GoodsDetailAct.this, GetCjjhFra.class);
                            }

                            @Override
                            public void onLeftClickListener() {

                            }
                        }).show();
                    } else {
                        chouJiangDialog = new ChouJiangDialog(mContext,
                                new ChouJiangDialog.OnChouJiangClickListener() {
                                    @Override
                                    public void onChouJiangClick() {
                                        blindboxorder();
                                    }
                                });
                        chouJiangDialog.show();
                    }
                } else {
                    if (goodsBean == null || skuBean == null) break; // detail not yet loaded
                    bundle.putSerializable("goodsBean", bean);
                    bundle.putSerializable("skuBean", skuBean);
                    // The sheet type follows the same priority as the button label: price1 gives
                    // 3, then price4 gives 2, and otherwise 1.
                    if (price1 != null) {
                        bundle.putInt("type", 3);
                        bundle.putString("price1", price1);
                    } else if (price4 != null) {
                        bundle.putInt("type", 2);
                        bundle.putString("price4", price4);
                    } else {
                        bundle.putInt("type", 1);
                    }
                    GoodsSkuDialogFra goodsSkuDialogFra1 = new GoodsSkuDialogFra();
                    goodsSkuDialogFra1.setArguments(bundle);
                    goodsSkuDialogFra1.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.tvMore:
                if (goodsBean == null) break; // detail not yet loaded
                bundle.putString("pid", goodsBean.pid);
                bundle.putString("isbuy", goodsBean.isbuy);
                ActivitySwitcher.startFragment(this, GoodsEvaluatFra.class, bundle);
                break;
            case R.id.tvShare:
                if (goodsBean == null) break; // detail not yet loaded
                // The share link is written into shared AppConsts fields before the dialog is
                // shown. For example, id "88" and type 2 give ShareGoodsUrl + "88&type=2", with
                // the product name as the description.
                AppConsts.ShareUrl = AppConsts.ShareGoodsUrl + id + "&type=" + type;
                AppConsts.SHAREDES = goodsBean.name;
                new ShareDialogFra()
                        .setImageUrl(goodsBean.image)
                        .show(getSupportFragmentManager(), "");
                break;
            case R.id.tvZxkf:
                new KfDialogFra().show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Runs on the main thread; only type 3 closes this screen, and other order events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        if (event.getType() == 3) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus keeps no reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
