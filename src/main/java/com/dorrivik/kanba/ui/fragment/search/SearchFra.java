/*
 * Search entry screen that keeps a history of recent keywords in shared preferences and opens
 * ShopSearchResultFra for a keyword that is typed or tapped. history backs both the adapter and
 * the stored string, so every change goes through save(), which writes the list and redraws it.
 * search() checks the keyword, moves it to the front of history, then forwards it together with
 * any "sid" argument.
 */
package com.dorrivik.kanba.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索：输入关键词或点搜索历史 → ShopSearchResultFra；参数里有 "sid" 时只搜该店铺
 */
public class SearchFra extends TitleFragment {
    private static final String HISTORY = "search_history";
    private EditText etSearch;
    private final List<String> history = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    public String getTitleName() {
        return "搜索";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search, container, false);
        etSearch = rootView.findViewById(R.id.etSearch);
        RecyclerView rvHistory = rootView.findViewById(R.id.rvHistory);
        String saved = SharePrefUtil.getString(mContext, HISTORY, "");
        // An empty stored string is skipped because splitting it would yield one empty entry.
        if (!saved.isEmpty()) {
            history.addAll(Arrays.asList(saved.split("\n")));
        }
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history, history) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvContent, item);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> search(history.get(position)));
        rvHistory.setLayoutManager(new FlowLayoutManager());
        rvHistory.setAdapter(adapter);
        rootView.findViewById(R.id.tvSearch).setOnClickListener(v -> search(etSearch.getText().toString().trim()));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        // Clearing empties the list and saves at once, so the stored history is erased too.
        rootView.findViewById(R.id.tvClear).setOnClickListener(v -> {
            history.clear();
            save();
        });
        return rootView;
    }

    private void search(String keyword) {
        // Input of only spaces arrives empty after trim() and stops here with a toast, so blank
        // keywords never enter history.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show("请输入搜索内容");
            return;
        }
        // 最近的在前，不重复，最多 10 条
        history.remove(keyword);
        // E.g. with history [a, b, c] and keyword b, removing gives [a, c] and inserting at 0
        // gives [b, a, c].
        history.add(0, keyword);
        while (history.size() > 10) {
            // Removing index 10 repeatedly trims from the end, so an 11th keyword drops the oldest
            // one.
            history.remove(10);
        }
        save();
        Bundle bundle = new Bundle();
        bundle.putString("content", keyword);
        // sid is copied only when arguments exist; without a "sid" key it is put as null.
        if (getArguments() != null) {
            bundle.putString("sid", getArguments().getString("sid"));
        }
        ActivitySwitcher.startFragment(getActivity(), ShopSearchResultFra.class, bundle);
    }

    private void save() {
        // History is joined with "\n" for storage, matching the split on load, and the adapter
        // then redraws from the same list.
        SharePrefUtil.saveString(mContext, HISTORY, ListUtil.separateList(history, "\n"));
        adapter.notifyDataSetChanged();
    }
}
