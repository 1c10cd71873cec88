/*
 * Shows a user's home page, with an avatar and a follow or edit button in the header and two
 * tabbed fragments below. The viewed id comes from the intent or falls back to the logged-in user,
 * and it is passed to both fragments and to every request. getmemberinfodetail runs on each
 * resume, fills userBean and sets the button text; onClick then branches on that text, opening
 * profile editing on one's own page and following or unfollowing otherwise. memberfollow flips the
 * local isfollow flag after success instead of reloading.
 */
package com.dorrivik.kanba.ui.act;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.dialog.UserZanDialog;
import com.dorrivik.kanba.ui.fragment.user.UserInfoFra;
import com.dorrivik.kanba.ui.fragment.user.UserJjFra;
import com.dorrivik.kanba.ui.fragment.user.UserZjFra;
import com.dorrivik.kanba.ui.view.SimpleToolbar;
import com.dorrivik.kanba.utils.CommentUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 功能描述：用户首页
 */
public class UserHomeAct extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivUserIcon)
    RoundedImageView ivUserIcon;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvAttend)
    TextView tvAttend;

    /**
     * Pager pages in tab order; initPager fills this list once from onCreate.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private boolean isInit;

    /**
     * Id of the user whose page this is: the intent's "id", or the logged-in user's own page.
     */
    private String id;

    /**
     * The viewed user, filled by getmemberinfodetail.
     */
    DataObjectBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        id = getIntent().hasExtra("id") ? getIntent().getStringExtra("id") : userId;

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        initView();
    }


    private void initView() {
        toolbar.setClickListener(this, false, 0);
        tvAttend.setOnClickListener(this);
        findViewById(R.id.llZan).setOnClickListener(this);
        initPager();
    }

    /**
     * Fetches the viewed user's details on each resume and fills the header.
     */
    private void getmemberinfodetail() {
        Map<String, Object> map = new HashMap<>();
        // uid is the viewer and taid the viewed user; on one's own page both hold the same id.
        map.put("uid", userId);
        map.put("taid", id);
        mOkHttpHelper.post_json(mContext, Url.getmemberinfodetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                userBean = resultBean.dataobject;
                GlideUtil.setImag(mContext, userBean.icon, ivUserIcon);
                // Label choice: own page gives 编辑资料; otherwise isfollow "1" gives 已关注, and any
                // other value, null included, gives 关注.
                tvAttend.setText(id.equals(userId) ? "编辑资料" : "1".equals(userBean.isfollow) ? "已关注" : "关注");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 关注
     */
    private void memberfollow() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("taid", id);
        mOkHttpHelper.post_json(mContext, Url.memberfollow, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Each success flips the follow state locally, so the label flips from 已关注 to 关注
                // or back without a fresh detail request.
                if (userBean.isfollow != null && userBean.isfollow.equals("1")) {
                    userBean.isfollow = "0";
                    tvAttend.setText("关注");
                } else {
                    userBean.isfollow = "1";
                    tvAttend.setText("已关注");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void initPager() {
        // Both pages share one Bundle holding the viewed user's id.
        final Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // Titles must stay in the same order as the fragments added below.
        String[] titles = {"简介", "发布的专辑"};
        UserJjFra userJjFra = new UserJjFra();
        userJjFra.setArguments(bundle);
        UserZjFra userZjFra = new UserZjFra();
        userZjFra.setArguments(bundle);
        fragments.add(userJjFra);
        fragments.add(userZjFra);
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        isInit = true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        getmemberinfodetail();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // The zan dialog only opens on the user's own page (id equals the logged-in userId),
            // once the user is loaded.
            case R.id.llZan:
                if (id.equals(userId) && userBean != null) {
                    new UserZanDialog(mContext, userBean.num3).show();
                }
                break;
            case R.id.tvAttend:
                // Branches on the label itself, so these strings must stay identical to the ones
                // set in getmemberinfodetail and memberfollow; any other text does nothing.
                switch (tvAttend.getText().toString()) {
                    case "编辑资料":
                        ActivitySwitcher.startFragment(UserHomeAct.this, UserInfoFra.class);
                        break;
                    case "已关注":
                    case "关注":
                        // Follow and unfollow are sent only when CommentUtil.isLogin() allows it,
                        // and once the viewed user is loaded (memberfollow toggles its state).
                        if (userBean != null && CommentUtil.isLogin(mContext)) {
                            memberfollow();
                        }
                        break;
                }
                break;
        }
    }
}
