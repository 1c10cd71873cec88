/*
 * Builds the new-album form: a four-column grid of chosen keywords, a keyword picker, a classify
 * picker, a language picker and a submit button that opens TxSuccessFra. onCreateView inflates the
 * layout and binds the views, then initView wires the click handlers and seeds a pool of five
 * local keywords into allKeywordsList. getplateslist can append server entries to that same pool.
 * Picking keywords replaces the contents of keywordsList, which the grid adapter shows, and each
 * chip's delete icon removes one entry. The chosen language is held as an index in yyPosition and
 * shown in tvYuyan.
 */
package com.dorrivik.kanba.ui.fragment.zhuanji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.SpaceItemDecoration;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.adapter.ZjKeywordsAdapter;
import com.dorrivik.kanba.ui.fragment.dialog.DoubleClassifyDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.SelectKeywordDialogFra;
import com.dorrivik.kanba.ui.fragment.dialog.SingleChooseDialogFra2;
import com.dorrivik.kanba.ui.fragment.user.TxSuccessFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * 新建专辑
 */
public class CreateZjFra extends TitleFragment implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView through CreateZjFra_ViewBinding, so these views
     * are null before that call and after unbind.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvSelectKeyword)
    TextView tvSelectKeyword;
    @BindView(R.id.tvClassifyName)
    TextView tvClassifyName;
    @BindView(R.id.tvYuyan)
    TextView tvYuyan;
    /**
     * Returned by ButterKnife.bind; calling unbind on it sets all five bound view fields back to
     * null.
     */
    Unbinder unbinder;
    private List<String> imageList = new ArrayList<>();
    ZjKeywordsAdapter keywordsAdapter;
    /**
     * The keywords the user has chosen, shown by keywordsAdapter; every change here is followed by
     * notifyDataSetChanged so the grid redraws.
     */
    List<DataListBean> keywordsList;
    /**
     * Pool offered in the keyword dialog: the five local seeds first, then any entries
     * getplateslist appends.
     */
    List<DataListBean> allKeywordsList;
    /**
     * Language labels; a position from the language dialog indexes this list directly.
     */
    List<String> yYList;
    /**
     * Index into yYList of the chosen language; -1 means none is chosen yet, and the value is
     * handed back to the dialog as the current choice.
     */
    private int yyPosition = -1;

    /**
     * Data for the two-level classify dialog; nothing in this class fills it, so the dialog gets
     * an empty list.
     */
    private List<DataListBean> shopClassifyList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_create_zj, container, false);
        // Binding must come before initView, which calls methods on the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "新建专辑";
    }

    private void initView() {
        tvSelectKeyword.setOnClickListener(this);
        // Passing this::onClick or this gives the same result: every tap lands in the switch in
        // onClick.
        tvClassifyName.setOnClickListener(this::onClick);
        tvYuyan.setOnClickListener(this::onClick);
        tvSubmit.setOnClickListener(this::onClick);
        // Five labels in fixed order, so picking position 2 shows the third label in tvYuyan.
        yYList = new ArrayList<>();
        yYList.add("安多语");
        yYList.add("卫藏语");
        yYList.add("康巴语");
        yYList.add("书面语");
        yYList.add("英语");

        keywordsList = new ArrayList<>();
        allKeywordsList = new ArrayList<>();
        keywordsAdapter = new ZjKeywordsAdapter(keywordsList);
        // Only taps on a chip's ivDelete child remove an entry. For example, deleting position 1
        // from [A, B, C] leaves [A, C].
        keywordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    keywordsList.remove(position);
                    keywordsAdapter.notifyDataSetChanged();
                }
            }
        });
        // Five dp of spacing converted to pixels for the current density; with four columns, six
        // keywords fill two rows (4 + 2).
        rv.addItemDecoration(new SpaceItemDecoration(AppUtil.dip2px(mContext, 5)));
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv.setAdapter(keywordsAdapter);
        allKeywordsList = new ArrayList<>();
        // Local seed keywords; each bean has only content set, which the dialog and chips show.
        DataListBean dataListBean = new DataListBean();
        dataListBean.content = "虐恋";
        DataListBean dataListBean1 = new DataListBean();
        dataListBean1.content = "古言";
        DataListBean dataListBean2 = new DataListBean();
        dataListBean2.content = "重生";
        DataListBean dataListBean3 = new DataListBean();
        dataListBean3.content = "皇帝";
        DataListBean dataListBean4 = new DataListBean();
        dataListBean4.content = "悬疑";
        allKeywordsList.add(dataListBean);
        allKeywordsList.add(dataListBean1);
        allKeywordsList.add(dataListBean2);
        allKeywordsList.add(dataListBean3);
        allKeywordsList.add(dataListBean4);

    }


    //获取板块列表，加入可选关键字
    private void getplateslist() {
        // The request body is an empty JSON map.
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(mContext, Url.getplateslist, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList leaves the pool as it is; otherwise server entries go after the
                // local seeds rather than replacing them.
                if (resultBean.dataList != null) {
                    allKeywordsList.addAll(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSelectKeyword:
                // With an empty pool a toast is shown and no dialog opens.
                if (ListUtil.isEmpty(allKeywordsList)) {
                    ToastUtil.show("暂无关键字可选！");
                    return;
                }
                // The confirmed list replaces keywordsList as a whole, so a chip left out of the
                // new selection disappears from the grid.
                new SelectKeywordDialogFra().setData(allKeywordsList, new SelectKeywordDialogFra.OnConfirmClick() {
                    @Override
                    public void onConfirmClick(List<DataListBean> list) {
                        keywordsList.clear();
                        keywordsList.addAll(list);
                        keywordsAdapter.notifyDataSetChanged();
                    }
                }).show(getChildFragmentManager(), "");
                break;
            case R.id.tvClassifyName:
                new DoubleClassifyDialogFra().setData(shopClassifyList).setOnConfirmClick(new DoubleClassifyDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(int oneClassifyPosition, int twoClassifyPosition) {

                    }
                }).show(getChildFragmentManager(), "");
                break;

            case R.id.tvYuyan://选择语言
                // The current yyPosition goes to the dialog as its starting choice, so reopening
                // it shows the last pick, or none when the value is -1.
                new SingleChooseDialogFra2().setData("请选择您的语言", yYList, new SingleChooseDialogFra2.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        yyPosition = position;
                        tvYuyan.setText(yYList.get(yyPosition));
                    }
                }, yyPosition).show(getChildFragmentManager(), "");

                break;

            case R.id.tvSubmit:
                // Submit only moves to TxSuccessFra through ActivitySwitcher with the host act.
                ActivitySwitcher.startFragment(act, TxSuccessFra.class);
                break;

        }
    }
}
