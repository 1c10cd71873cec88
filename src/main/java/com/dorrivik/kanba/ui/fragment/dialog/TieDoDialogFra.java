/*
 * Presents a bottom-anchored action sheet for one post held in a DataListBean. Tapping a share row
 * only shows a toast and closes the sheet. The four rows gated by isBz send a setup request with
 * type "0" to "3", and the report row sends a chosen reason. onCreateView binds the views and
 * routes every row to the single onClick switch. It also starts two background fetches that later
 * fill bkList and reasonList, and marks rows from the bean's state fields. The setters must run
 * before the sheet is shown, because onCreateView reads pid, bean and isBz once; onResume restyles
 * the window on every resume.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.LabelListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.event.MoveTieEvent;
import com.dorrivik.kanba.ui.dialog.HintDialog;
import com.dorrivik.kanba.utils.CommentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TieDoDialogFra extends DialogFragment implements View.OnClickListener {

    /**
     * Label list from getplateslist; it stays null until that request succeeds, and its order is
     * the order shown in the category chooser.
     */
    List<LabelListBean> bkList;
    /**
     * When true and a bean is set, the four setup rows are shown; when false they are hidden.
     */
    private boolean isBz;

    /**
     * Read from shared preferences in onCreateView with an empty default, and sent as "uid" in
     * setup and report requests.
     */
    private String userId;
    @BindView(R.id.llWx)
    LinearLayout llWx;
    @BindView(R.id.llQQ)
    LinearLayout llQQ;
    @BindView(R.id.llPyq)
    LinearLayout llPyq;
    @BindView(R.id.llZd)
    LinearLayout llZd;
    @BindView(R.id.llSwgg)
    LinearLayout llSwgg;
    @BindView(R.id.llSwjx)
    LinearLayout llSwjx;
    @BindView(R.id.llYdfl)
    LinearLayout llYdfl;
    @BindView(R.id.llJb)
    LinearLayout llJb;

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvZd)
    TextView tvZd;
    @BindView(R.id.tvSwgg)
    TextView tvSwgg;
    @BindView(R.id.tvSwjx)
    TextView tvSwjx;

    /**
     * Builder-style setter that returns this for chaining; only a pid set before the view is
     * created triggers the plate fetch.
     */
    public TieDoDialogFra setPid(String pid) {
        this.pid = pid;
        return this;
    }

    private String pid;
    Window window;
    View frView;
    Unbinder unbinder;

    /**
     * The bean is needed by every request (bean.did) and by the state checks; without it the
     * visibility block is skipped and the rows keep their layout defaults.
     */
    public TieDoDialogFra setData(DataListBean bean) {
        this.bean = bean;
        return this;
    }


    public TieDoDialogFra setBz(boolean bz) {
        isBz = bz;
        return this;
    }

    DataListBean bean;

    /**
     * Report reasons from getreportreason; the content of the chosen entry is sent as the reason.
     */
    List<DataListBean> reasonList;

    /******************回调******************/
    public interface OnItemClick {
        void onItemClick(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the content view is attached, so it comes before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        frView = inflater.inflate(R.layout.dialog_fra_tie_do, null);
        // Bound fields are null until this call, so listener wiring has to follow it; the returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, frView);

        tvCancel.setOnClickListener(this::onClick);
        llPyq.setOnClickListener(this::onClick);
        llWx.setOnClickListener(this::onClick);
        llQQ.setOnClickListener(this::onClick);
        llZd.setOnClickListener(this::onClick);
        llSwgg.setOnClickListener(this::onClick);
        llSwjx.setOnClickListener(this::onClick);
        llYdfl.setOnClickListener(this::onClick);
        llJb.setOnClickListener(this::onClick);

        // Both fetches run asynchronously, so the lists may still be null when the user first taps
        // a row.
        if (pid != null) {
            getplateslist();
        }

        getreportreason();

        userId = SharePrefUtil.getString(getContext(), "uid", "");

        if (bean != null) {
            if (isBz) {
                llZd.setVisibility(View.VISIBLE);
                llSwgg.setVisibility(View.VISIBLE);
                llSwjx.setVisibility(View.VISIBLE);
                llYdfl.setVisibility(View.VISIBLE);
            } else {
                llZd.setVisibility(View.GONE);
                llSwgg.setVisibility(View.GONE);
                llSwjx.setVisibility(View.GONE);
                llYdfl.setVisibility(View.GONE);
            }
            // state1..state3 must be non-null or equals throws. Each marks its own row.
            if (bean.state1.equals("1"))
                tvZd.setText("已置顶");
            if (bean.state2.equals("1"))
                tvSwgg.setText("已设公告");
            if (bean.state3.equals("1"))
                tvSwjx.setText("已设精选");
        }

        return frView;
    }

    /**
     * Posts a setup request for the post; onClick picks the type ("0" to "3") and passes a plid
     * only for "3". For example, tapping llSwjx sends {uid, did, type:"2"}. On success it shows a
     * toast, posts MoveTieEvent(0) only for type "3", and dismisses the sheet.
     */
    private void adddynamicsetup(String type, String plid) {
        Map<String, Object> map = new HashMap<>();

        map.put("uid", userId);
        map.put("did", bean.did);
        map.put("type", type);
        if (plid != null)
            map.put("plid", plid);

        OkHttpHelper.getInstance().post_json(getContext(), Url.adddynamicsetup, map,
                new SpotsCallBack<ResultBean>(getContext()) {
                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        ToastUtil.show("成功！");
                        if (type.equals("3"))
                            EventBus.getDefault().post(new MoveTieEvent(0));
                        TieDoDialogFra.this.dismiss();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });
    }

    /**
     * Posts pid to the plate detail URL and keeps its labelList; on failure or error bkList keeps
     * its previous value.
     */
    private void getplateslist() {
        Map<String, Object> map = new HashMap<>();

        map.put("pid", pid);

        OkHttpHelper.getInstance().post_json(getContext(), Url.getplatesdetail, map,
                new BaseCallback<ResultBean>() {
                    @Override
                    public void onBeforeRequest(Request request) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        bkList = bean.labelList;
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }

                    @Override
                    public void onResponse(Response response) {

                    }
                });
    }

    /**
     * Sends an empty body; a success replaces reasonList with the returned dataList.
     */
    private void getreportreason() {
        HashMap<String, Object> map = new HashMap<>();

        OkHttpHelper.getInstance().post_json(getContext(), Url.getreportreason, map,
                new BaseCallback<ResultBean>() {
                    @Override
                    public void onBeforeRequest(Request request) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        reasonList = bean.dataList;
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }

                    @Override
                    public void onResponse(Response response) {

                    }
                });
    }

    /**
     * Reports the post with the given reason text and dismisses the sheet on success.
     */
    private void addreports(String reason) {
        Map<String, Object> map = new HashMap<>();

        map.put("uid", userId);
        map.put("did", bean.did);
        map.put("reason", reason);

        OkHttpHelper.getInstance().post_json(getContext(), Url.addreports, map,
                new SpotsCallBack<ResultBean>(getContext()) {
                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        ToastUtil.show("成功！");
                        TieDoDialogFra.this.dismiss();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The window is fetched here rather than in onCreateView, and its layout is reapplied on
        // every resume.
        window = getDialog().getWindow();
        //去掉Dialog的间距
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity together with a width equal to the screen width makes the sheet span the
        // bottom edge.
        lp.gravity = Gravity.BOTTOM;
        lp.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the network callbacks only touch the lists and dismiss, not
        // these views.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.llPyq:
                ToastUtil.show("朋友圈");
                dismiss();
                break;
            case R.id.llWx:
                ToastUtil.show("微信");
                dismiss();
                break;
            case R.id.llQQ:
                ToastUtil.show("QQ");
                dismiss();
                break;
            case R.id.llZd:
                // Only this row asks for confirmation; the left button just closes the hint, and
                // the right button sends type "0".
                new HintDialog(getContext(), "您确定要置顶此帖子吗？", "取消", "确定", new HintDialog.OnClick() {
                    @Override
                    public void onLeftClickListener() {

                    }

                    @Override
                    public void onRightClickListener() {
                        adddynamicsetup("0", null);
                    }
                }).show();

                break;
            case R.id.llSwgg:
                // These two rows send their request right away, without a confirmation step.
                adddynamicsetup("1", null);
                break;
            case R.id.llSwjx:
                adddynamicsetup("2", null);
                break;
            case R.id.llYdfl:
                // An empty list, or one still null because the fetch has not returned, stops here
                // with a toast.
                if (ListUtil.isEmpty(bkList)) {
                    ToastUtil.show("没有可选的分类");
                    return;
                }
                // Wraps each plname into a DataListBean so the chooser shows the labels in bkList
                // order. For example, with three labels, picking position 1 sends type "3" with
                // the second label's plid.
                List<DataListBean> list = new ArrayList<>();
                for (int i = 0; i < bkList.size(); i++) {
                    DataListBean bean = new DataListBean();
                    bean.name = bkList.get(i).plname;
                    list.add(bean);
                }

                new SingleChooseDialogFra().setData("选择分类", list, new SingleChooseDialogFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        adddynamicsetup("3", bkList.get(position).plid);
                    }
                }, -1).show(getChildFragmentManager(), "");
                break;
            case R.id.llJb:
                if (ListUtil.isEmpty(reasonList)) {
                    ToastUtil.show("没有原因可选");
                    return;
                }

                new SingleSelectDialogFra().setData(reasonList,
                        new SingleSelectDialogFra.OnItemClick() {
                            @Override
                            public void onItemClick(int position) {
                                // The report is sent only when the login check passes; otherwise
                                // nothing is posted from here.
                                if (CommentUtil.isLogin(getContext()))
                                    addreports(reasonList.get(position).content);
                            }
                        }).show(getFragmentManager(), "");

                break;
        }
    }
}
