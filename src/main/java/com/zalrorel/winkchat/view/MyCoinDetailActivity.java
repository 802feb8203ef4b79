/*
 * Shows a paged list of gold coin records for a time range, loaded from the server ten at a time.
 * The first page is requested in initData, pull-down reloads from offset "0", pull-up asks for the
 * page after the last loaded id, and picking a month sets the range and reloads. Every result
 * comes back through the PostRequest callback into onResponse, which clears the list for a fresh
 * load and then appends the page. pendingRequests and reloadQueued hold a reload back while a page
 * is in flight and send it once no request remains outstanding.
 */
package com.zalrorel.winkchat.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.databinding.ActivityCoindetailListBinding;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.GoldCoinInfoBean;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.DateUtils;
import com.zalrorel.winkchat.utils.extend.ListExtendFunKt;
import com.zalrorel.winkchat.view.adapter.MyCoinAdapter;
import com.zalrorel.winkchat.viewmodel.MyCoinDetailVM;
import com.lt.ltviews.lt_listener.OnUpAndDownListener;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCoinDetailActivity extends BaseBindActivity<ActivityCoindetailListBinding> implements Presenter, PostRequest.onCallbackListener {
    private LTRecyclerView rv;
    private MyCoinDetailVM myCoinDetailVM;
    private ArrayList<GoldCoinInfoBean> list = new ArrayList<>();
    /**
     * Paging cursor sent with each request, which is the id of the last loaded record; "0" marks a
     * fresh first page and also tells onResponse to clear the list.
     */
    private String offsetId = "0";
    /**
     * Requests sent whose response has not arrived yet.
     */
    private int pendingRequests = 0;
    /**
     * Set when a reload was asked for while a page request was still outstanding.
     */
    private boolean reloadQueued = false;
    /**
     * End of the range in epoch seconds; -1 until a month is picked, and while it is -1 each
     * request uses the current time as the end.
     */
    private int date = -1;
    private TextView tvDate;
    /**
     * Start of the range in epoch seconds, 0 until a month is picked.
     */
    private int startDate = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.msgTitleLayout.setPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        rv = findViewById(R.id.rv);
        tvDate = findViewById(R.id.tv_date);
        tvDate.setText(DateUtils.date2yyyyMM(System.currentTimeMillis()));
        myCoinDetailVM = new MyCoinDetailVM(this);
        mBinding.msgTitleLayout.title.setText(R.string.Coin_Detail);
        mBinding.msgTitleLayout.rightContent.setVisibility(View.GONE);
        rv.setAdapter(new MyCoinAdapter(list)).setOnUpAndDownListener(new OnUpAndDownListener() {
            @Override
            public void up() {
                // An empty list has no last id to continue from, and an outstanding request must
                // finish first, so paging is skipped.
                if (list.size() == 0 || pendingRequests > 0) {
                    return;
                }
                // The id is turned into a string by concatenation, since the request takes the
                // cursor as a String.
                offsetId = list.get(list.size() - 1).getId() + "";
                pendingRequests++;
                // Page size is 10, which onResponse compares against to decide whether more pages
                // may exist.
                PostRequest.getDetailsOfGoldCoins(C.SERVER_TOKEN, startDate, date == -1 ? (int) (System.currentTimeMillis() / 1000) : date, offsetId, 10);
            }

            @Override
            public void down() {
                // Only an outstanding page request defers the reload; if the one in flight is
                // itself a reload (offsetId already "0"), a second reload is sent at once.
                if (pendingRequests > 0 && !"0".equals(offsetId)) {
                    reloadQueued = true;
                    return;
                }
                offsetId = "0";
                pendingRequests++;
                PostRequest.getDetailsOfGoldCoins(C.SERVER_TOKEN, startDate, date == -1 ? (int) (System.currentTimeMillis() / 1000) : date, offsetId, 10);
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        // Registers this activity with PostRequest before the first request, so its result reaches
        // onResponse.
        PostRequest.setmCallbackListener(this);
        pendingRequests++;
        PostRequest.getDetailsOfGoldCoins(C.SERVER_TOKEN, startDate, date == -1 ? (int) (System.currentTimeMillis() / 1000) : date, offsetId, 10);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coindetail_list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                myCoinDetailVM.finishActivity(this);
                break;
            case R.id.time_llt:
                // The lambda parameter date hides the field, which is why the field is written as
                // this.date below.
                DateUtils.showSelectDate(this, false, System.currentTimeMillis(), System.currentTimeMillis(), (date, v) -> {
                    String currentYear = DateUtils.date2yyyyMM(date.getTime());
                    tvDate.setText(currentYear);
                    startDate = (int) (date.getTime() / 1000);
                    // The end is the start plus getMonthNumber's result in days of 86,400 seconds;
                    // for example a result of 30 puts the end 2,592,000 seconds after startDate.
                    this.date = startDate + DateUtils.getMonthNumber(currentYear) * 24 * 60 * 60;
                    if (pendingRequests > 0 && !"0".equals(offsetId)) {
                        reloadQueued = true;
                        return;
                    }
                    offsetId = "0";
                    pendingRequests++;
                    PostRequest.getDetailsOfGoldCoins(C.SERVER_TOKEN, startDate, this.date == -1 ? (int) (System.currentTimeMillis() / 1000) : this.date, offsetId, 10);
                });
                break;
        }
    }

    @Override
    public void onResponse(ResponseType.type type, String tag, RCallback result) {
        if (type == ResponseType.type.GET_COIN_DETAIL) {
            rv.setTopRefresh(false);
            pendingRequests--;
            BaseBean<List<GoldCoinInfoBean>> baseBean = (BaseBean<List<GoldCoinInfoBean>>) result;
            // Paging waits for outstanding requests and reloads wait for an outstanding page, so
            // the current offsetId matches the request this response answers.
            if ("0".equals(offsetId)) {
                list.clear();
            }
            // Pull-up stays enabled only after a full page; 10 results leave it on, while 7
            // results or a null result turn it off.
            rv.setBottomRefresh(baseBean != null && baseBean.getResult() != null && baseBean.getResult().size() == 10);
            if (baseBean != null) {
                ListExtendFunKt.addAllNotNull(list, baseBean.getResult());
            }
            rv.notifyDataSetChanged();
            // The queued reload goes out only when the last outstanding response has arrived, so
            // it cannot be mixed with an older page.
            if (reloadQueued && pendingRequests == 0) {
                reloadQueued = false;
                offsetId = "0";
                pendingRequests++;
                PostRequest.getDetailsOfGoldCoins(C.SERVER_TOKEN, startDate, date == -1 ? (int) (System.currentTimeMillis() / 1000) : date, offsetId, 10);
            }
        }
    }

    @Override
    public void onError(ResponseType.type type, Throwable t, String key) {
        // A failed request gets no response, so it no longer holds back paging or reloads; a
        // reload queued behind it is dropped.
        pendingRequests = Math.max(0, pendingRequests - 1);
        reloadQueued = false;
        rv.setTopRefresh(false);
        PostRequest.onError(type, t);
    }
}
