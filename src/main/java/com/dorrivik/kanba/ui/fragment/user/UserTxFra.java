/*
 * Runs a withdrawal form: the user enters a bank name, an account holder, an account number and an
 * amount, and the fragment posts them as a withdrawal request. On creation it binds the views,
 * wires the listeners, then fires two independent requests: one for the fee rate and one for the
 * member's balance. Their callbacks fill the shared `rate` and `balance` fields, which the amount
 * watcher and the "all" shortcut later read. Submitting checks the fields in order and then the
 * agreement flag. On success it opens the success screen and calls `finishSelf` on the host.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.system.WebFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class UserTxFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etBankname)
    EditText etBankname;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvWithdrawalStandard)
    TextView tvWithdrawalStandard;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etBanknum)
    EditText etBanknum;
    /**
     * Set only by a successful `memberinfo` response and copied into the amount field by the "all"
     * shortcut; it is null until that response arrives.
     */
    private String balance;

    /**
     * The fee as a fraction in string form, from `getproportions`; while it is null the amount
     * watcher shows 0.
     */
    private String rate;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvXy)
    TextView tvXy;
    /**
     * Mirrors the checkbox through its listener; `addwithdrawal` refuses to post while it is
     * false.
     */
    private boolean isAgree;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_tx, container, false);
        // Binding must come before `initView`, because `initView` touches the bound views at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    @Override
    public String getTitleName() {
        return "提现";
    }


    private void initView() {
        tvSubmit.setOnClickListener(this);
        tvAllMoney.setOnClickListener(this::onClick);
        tvXy.setOnClickListener(this::onClick);

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // An empty amount, a lone decimal point, or no fee rate yet shows 0.
                if (TextUtils.isEmpty(etMoney.getText()) || TextUtils.equals(s, ".") || rate == null) {
                    tvPrice.setText("0");

                } else {

                    // amount actually received after the withdrawal fee rate is deducted
                    String multiply = BigDecimalUtils.multiply(etMoney.getText().toString(), "" + (1 - Double.parseDouble(rate)));
                    tvPrice.setText(multiply + "");
                }

            }
        });
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });
        // The two requests are not ordered relative to each other; each callback writes only its
        // own field, so either may finish first.
        getproportions();
        memberinfo();
    }

    private void addwithdrawal() {


        // This gate runs after `onClick` has already checked that all four fields are non-empty,
        // so the agreement prompt is the last check shown.
        if (!isAgree) {
            ToastUtil.show("请同意提现协议");
            return;
        }
        // Every value is sent as the raw text of its field; only non-emptiness was checked
        // beforehand, not number format.
        Map<String, Object> para = new HashMap<>();
        para.put("uid", userId);
        para.put("type", "1");
        para.put("bankname", etBankname.getText().toString());
        para.put("username", etUserName.getText().toString());
        para.put("banknum", etBanknum.getText().toString());
        para.put("money", etMoney.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.addwithdrawal, para, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {

                // The success screen is started before `finishSelf`, so the form is closed behind
                // it.
                ActivitySwitcher.startFragment(act, TxSuccessFra.class);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    private void getproportions() {
        Map<String, Object> para = new HashMap<>();
        para.put("type", "8");
        mOkHttpHelper.post_json(getContext(), Url.getproportions, para, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {

                rate = bean.datastr;
                // Shown as a percentage: datastr "0.1" becomes 100 × 0.1 = 10.
                tvWithdrawalStandard.setText(BigDecimalUtils.multiply("100", bean.datastr) + "");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }


    private void memberinfo() {
        // With no user id no request is sent, so `balance` stays null and the balance label keeps
        // its layout text.
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        Map<String, Object> para = new HashMap<>();
        para.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.memberinfo, para, new SpotsCallBack<ResultBean>(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, ResultBean bean) {


                balance = bean.dataobject.balance;
                tvMoney.setText("可提现余额¥" + balance + ",");


            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }


    @Override
    public void onClick(View v) {

        // One listener serves the "all" shortcut, the submit button and the agreement link, told
        // apart by view id.
        switch (v.getId()) {
            case R.id.tvAllMoney:
                etMoney.setText(balance);
                break;
            case R.id.tvSubmit:
                // The hint of the first empty field, checked in this order, is shown as the toast,
                // so each hint also serves as that field's error message.
                if (TextUtils.isEmpty(etBankname.getText())) {
                    ToastUtil.show(etBankname.getHint().toString());
                } else if (TextUtils.isEmpty(etUserName.getText())) {
                    ToastUtil.show(etUserName.getHint().toString());
                } else if (TextUtils.isEmpty(etBanknum.getText())) {
                    ToastUtil.show(etBanknum.getHint().toString());
                } else if (TextUtils.isEmpty(etMoney.getText())) {
                    ToastUtil.show(etMoney.getHint().toString());
                } else {
                    addwithdrawal();
                }
                break;
            case R.id.tvXy:
                Bundle bundle = new Bundle();
                bundle.putString("title", "提现协议");
                // The agreement page opens in `WebFra`, which receives its title through the
                // bundle.
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);

                break;
        }

    }
}
