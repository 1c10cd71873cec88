/*
 * Shows one product evaluation with its reviewer, rating, images and product, pages through the
 * replies posted under it, and lets the user post a comment, reply to a specific reply, or toggle
 * a like. initView reads the evaluation from the arguments, wires the adapters and listeners, and
 * starts the first page load. getList fetches the page held in page and either replaces or appends
 * to commentList. The comment and reply methods reset page to 1 and call getList on success, so
 * the list reloads from the start. The poedid field decides whether a sent message is a reply or a
 * top-level comment, and hiding the keyboard clears it.
 */
package com.dorrivik.kanba.ui.fragment.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.KeyboardStateObserver;
import com.dorrivik.baselibrary.utils.KeyboardUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.CommentEvluateAdapter;
import com.dorrivik.kanba.adapter.ImageAdapter2;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.utils.CommentUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 评价详情
 */

public class GoodsEvaluateDetailFra extends TitleFragment {


    @BindView(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAdtime)
    TextView tvAdtime;
    @BindView(R.id.star)
    MaterialRatingBar star;
    @BindView(R.id.tvSkuname)
    TextView tvSkuname;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.ivProductimage)
    RoundedImageView ivProductimage;
    @BindView(R.id.tvProductname)
    TextView tvProductname;
    @BindView(R.id.tvCommnum)
    TextView tvCommnum;
    @BindView(R.id.tvZannum)
    TextView tvZannum;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.llZan)
    LinearLayout llZan;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    /**
     * Current page of the reply list, counted from 1; refresh and every successful comment or
     * reply set it back to 1.
     */
    private int page = 1;
    /**
     * Page count reported by the server; it stays 1 until a response carries totalPage, so until
     * then load-more stops after the first page.
     */
    private int totalPage = 1;
    Unbinder unbinder;
    DataListBean detailBean;
    /**
     * Backing list shared with commentEvluateAdapter; getList changes it in place and then
     * notifies the adapter.
     */
    List<DataListBean> commentList;
    CommentEvluateAdapter commentEvluateAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_evaluate_detail, container, false);
        // Binds the @BindView fields to views in rootView; the returned Unbinder is kept so the
        // bindings can be released.
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "评价详情";
    }


    private void initView() {
        // The evaluation arrives as a Serializable under "bean"; the next lines read its userid
        // and later its poeid and images, so callers must supply it.
        detailBean = (DataListBean) getArguments().getSerializable("bean");
        // Only the exact string "1" marks the user as a buyer; null or any other value gives 0,
        // which productevaluatecomment rejects with a toast.
        isBuy = "1".equals(getArguments().getString("isbuy")) ? 1 : 0;
        commentList = new ArrayList<>();
        // The adapter's flag is true only when the logged-in user wrote this evaluation; a null
        // userId always gives false.
        if (userId != null && detailBean.userid.equals(userId)) {
            commentEvluateAdapter = new CommentEvluateAdapter(commentList, true);
        } else {
            commentEvluateAdapter = new CommentEvluateAdapter(commentList, false);
        }
        commentEvluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvHf:
                        if (!CommentUtil.isLogin(mContext)) {
                            return;
                        }
                        // Tapping a reply's reply button stores that reply's poedid, so the next
                        // send goes through productevaluatecommenthuifu; the hint shows the target
                        // username.
                        poedid = commentList.get(position).poedid;
                        etContent.setHint("回复：" + commentList.get(position).username);
                        etContent.requestFocus();
                        KeyboardUtil.showKeyboard(etContent);
                        break;
                }
            }
        });
        rvImage.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setAdapter(commentEvluateAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, load-more while on page 3 marks no more data instead
                // of requesting page 4.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page += 1;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so getList clears the list before adding;
                // setNoMoreData(false) re-enables load-more after an earlier end.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();

        if (detailBean != null) {
            // Without images an empty adapter is still set, so rvImage has an adapter in both
            // cases.
            if (detailBean.images != null) {
                ImageAdapter2 adapter = new ImageAdapter2(mContext, detailBean.images);
                rvImage.setAdapter(adapter);
                adapter.setOnItemClickListener(new ImageAdapter2.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        // Opens the full-screen previewer on the tapped image, with all of the
                        // evaluation's images available to swipe through.
                        ImagePreview.getInstance()
                                .setContext(mContext)
                                .setIndex(position)
                                .setImageList(detailBean.images)
                                .start();
                    }
                });
            } else {
                ImageAdapter2 adapter = new ImageAdapter2(mContext, new ArrayList<>());
                rvImage.setAdapter(adapter);
            }

            tvUserName.setText(detailBean.username);
            tvContent.setText(detailBean.content);
            tvAdtime.setText(detailBean.adtime);
            tvZannum.setText(detailBean.zannum);
            tvSkuname.setText(detailBean.skuname);
            tvCommnum.setText(detailBean.commnum);
            GlideUtil.setImag(mContext, detailBean.usericon, ivUserIcon);
            // An empty star shows no stars.
            star.setRating(StringUtil.isNoEmpty(detailBean.star) ? Float.parseFloat(detailBean.star) : 0);
            GlideUtil.setImag(mContext, detailBean.pimage, ivProductimage);
            tvProductname.setText(detailBean.pname);
            // Only "1" counts as already liked; isZan seeds the toggle that productevaluatezan
            // flips on success.
            if (detailBean.iszan != null && detailBean.iszan.equals("1")) {
                isZan = true;
                ivZan.setImageResource(R.mipmap.ic_zans);
            } else {
                isZan = false;
                ivZan.setImageResource(R.mipmap.ic_zan_item);
            }
        }
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is handled, and it is consumed even when the text is empty;
                // other actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!TextUtils.isEmpty(etContent.getText())) {
                        if (!CommentUtil.isLogin(mContext)) {
                            return true;
                        }
                        // A non-null poedid, set by tapping a reply, routes the text as a reply;
                        // otherwise it is posted as a top-level comment.
                        if (poedid != null) {
                            productevaluatecommenthuifu(etContent.getText().toString());
                        } else {
                            productevaluatecomment(etContent.getText().toString());
                        }

                        // The input is cleared and the keyboard hidden right after the send call,
                        // without waiting for its result.
                        etContent.setText("");
                        etContent.clearFocus();
                        KeyboardUtil.hideKeyboard(act);
                    }
                    return true;
                }
                return false;
            }
        });

        KeyboardStateObserver.getKeyboardStateObserver(getActivity()).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {

                    }

                    @Override
                    public void onKeyboardHide() {
                        // Hiding the keyboard abandons any pending reply target: poedid is
                        // cleared, the text emptied and the default hint restored, so the next
                        // send is a top-level comment.
                        poedid = null;
                        etContent.setText("");
                        etContent.setHint("我也来说两句");
                    }
                });

        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productevaluatezan();
            }
        });
        llGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the product page using this evaluation's pid.
                bundle.putString("id", detailBean.pid);
                ActivitySwitcher.start(act, GoodsDetailAct.class, bundle);
            }
        });
    }

    /**
     * 获取评价回复列表
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // The request names the evaluation by poeid and sends the page number as a string.
        map.put("poeid", detailBean.poeid);
        map.put("nowPage", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getproductsevaluatecommlist, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage arrives as a string and keeps its old value when absent.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // The finish calls also run on failure and error, so the refresh header and
                // load-more footer stop spinning in each of those outcomes.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list and later pages append. Example: after a refresh, page
                // 1's items replace the old ones; load-more then adds page 2's items after them.
                if (page == 1) {
                    commentList.clear();
                    commentEvluateAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    commentList.addAll(resultBean.dataList);
                }
                commentEvluateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 商品评论
     */
    private int isBuy = 0;//是否买过当前商品，0 为未购买
    /**
     * Reply target id: null means a send posts a new comment, non-null means it replies to that
     * reply. The reply button sets it and hiding the keyboard clears it.
     */
    private String poedid;

    private void productevaluatecomment(String content) {
        // Non-buyers get a toast and no request is made.
        if (isBuy == 0) {
            ToastUtil.show("只有购买商品才能评论！");
            return;
        }
        if (!CommentUtil.isLogin(mContext)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("poeid", detailBean.poeid);
        map.put("content", content);
        mOkHttpHelper.post_json(getContext(), Url.productevaluatecomment, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // On success the list reloads from page 1 and the shown comment count is raised
                // locally, for example from "4" to "5", instead of refetching the evaluation.
                page = 1;
                getList();

                int i = Integer.parseInt(tvCommnum.getText().toString()) + 1;
                tvCommnum.setText(i + "");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 商品评论回复
     */

    private void productevaluatecommenthuifu(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("poeid", detailBean.poeid);
        // poedid is read when the request is built, so clearing it later by hiding the keyboard
        // does not change this request.
        map.put("poedid", this.poedid);
        map.put("content", content);
        mOkHttpHelper.post_json(getContext(), Url.productevaluatecommenthuifu, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only the list reloads here; tvCommnum is left unchanged for replies.
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 评论点赞
     */
    private boolean isZan;

    private void productevaluatezan() {
        if (!CommentUtil.isLogin(mContext)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("poeid", detailBean.poeid);
        // The request carries no like or unlike flag; the client tracks the result by flipping
        // isZan when it succeeds.
        mOkHttpHelper.post_json(getContext(), Url.productevaluatezan, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                isZan = !isZan;
                // Example: a shown count of "7" becomes "8" when the toggle turns the like on, or
                // "6" when it turns it off.
                int i = Integer.parseInt(tvZannum.getText().toString());
                if (isZan) {
                    ivZan.setImageResource(R.mipmap.ic_zans);
                    i++;
                } else {
                    ivZan.setImageResource(R.mipmap.ic_zan_item);
                    i--;
                }
                tvZannum.setText(i + "");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }
}
