/*
 * Forwards to the reward-rules web page: onCreate hands the localized title and the
 * "v1/web/awardRule" path to JumpUtilKt and then closes itself. Its own title-bar setup, WebView
 * loading of a WEB_AWARD_RULE reply, and back handling through HtmlVM are defined alongside.
 */
package com.zalrorel.winkchat.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.databinding.ActivityHtmlBinding;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.DensityUtil;
import com.zalrorel.winkchat.utils.JumpUtilKt;
import com.zalrorel.winkchat.viewmodel.HtmlVM;

@Deprecated
public class HtmlActivity extends BaseBindActivity<ActivityHtmlBinding> implements PostRequest.onCallbackListener,
        Presenter {

    private HtmlVM htmlVM;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpUtilKt.jumpQiPaHtmlActivity(this, getResources().getString(R.string.Rule_Award), "v1/web/awardRule");
        // Finishing right after the jump removes this screen from the back stack, so going back
        // from the opened page does not return here.
        finish();
    }

    private void registerListener() {
        mBinding.msgTitleLayout.setPresenter(this);
        PostRequest.setmCallbackListener(this);
    }

    private void init() {
        htmlVM = new HtmlVM(this);
        mBinding.msgTitleLayout.title.setText(getResources().getString(R.string.Rule_Award));
        mBinding.msgTitleLayout.rightContent.setVisibility(View.GONE);
        RelativeLayout.LayoutParams naviBack = (RelativeLayout.LayoutParams) mBinding.msgTitleLayout.naviBack.getLayoutParams();
        // The back button is placed 11 dp from the left and 34 dp from the top, converted to
        // pixels for the screen's density.
        naviBack.setMargins(DensityUtil.dp2px(this, 11), DensityUtil.dp2px(this, 34), 0, 0);
        mBinding.msgTitleLayout.naviBack.setLayoutParams(naviBack);
    }

    /**
     * 加载服务器获取的数据
     */
    private void loadHtmlData(BaseBean<String> response) {
        Log.d("OkHttp", "loadHtmlData: htmlData:" + response.getResult());
        // The server's string is loaded as HTML, with the charset given in the MIME type and a
        // null encoding argument.
        mBinding.wbContend.loadData(response.getResult(), "text/html; charset=UTF-8", null);
    }

    @Override
    public void onResponse(ResponseType.type what, String response, RCallback resData) {
        if (what == ResponseType.type.WEB_AWARD_RULE) {
            // The cast requires a WEB_AWARD_RULE reply to carry a BaseBean whose result is the
            // HTML text.
            BaseBean<String> baseBean = (BaseBean<String>) resData;
            if (baseBean != null) { //如果有数据就加载
                loadHtmlData(baseBean);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_back:
                htmlVM.finishActivity(this);
                break;
            default:
                break;
        }
    }
}
