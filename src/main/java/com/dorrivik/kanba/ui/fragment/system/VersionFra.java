/*
 * Shows the installed version and asks the server for a newer one. initView writes the current
 * version name, attaches the download action to tvCheck and posts versionupdate at once. When the
 * server's num compares above the local version code, the callback sets a hint, enables tvCheck
 * and stores apkurl in downloadUrl. A tvCheck click then hands that URL to AllenVersionChecker as
 * a download-only mission. Both callbacks return early once the view is gone.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtils;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.HashMap;

import okhttp3.Response;

public class VersionFra extends TitleFragment {


    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvCurrentCode)
    TextView tvCurrentCode;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    Unbinder unbinder;
    /**
     * Null until versionupdate succeeds with a newer version; read only when tvCheck is clicked.
     */
    private String downloadUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_version, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;

    }

    private void initView() {
        tvCurrentCode.setText("当前版本V" + AppUtils.getVersionName(mContext));
        tvCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // downloadUrl is read at click time, so this uses whatever the latest successful
                // check stored.
                AllenVersionChecker
                        .getInstance()
                        .downloadOnly(UIData.create().setDownloadUrl(downloadUrl))  //只下载apk，下载完成后需要自行处理
                        .executeMission(mContext);
            }
        });
        versionupdate();
    }

    //版本更新 versionupdate
    private void versionupdate() {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(mContext, Url.versionupdate, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The request can finish after onDestroyView has unbound and nulled tvHint and
                // tvCheck; a null getView() marks that case.
                if (getView() == null) return;
                // The local version code is turned into a string so both sides pass through
                // BigDecimalUtils.compare; only a result above zero counts as newer, so an equal
                // or lower num changes nothing.
                if (BigDecimalUtils.compare(resultBean.dataobject.num, AppUtils.getVersionCode(mContext) + "") > 0) {
                    tvHint.setText("发现新版本");
                    tvCheck.setEnabled(true);
                    downloadUrl = resultBean.dataobject.apkurl;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (getView() == null) return;
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

    @Override
    public String getTitleName() {
        return "检查更新";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
