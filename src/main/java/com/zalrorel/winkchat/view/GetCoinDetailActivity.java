/*
 * Shows a paged history of coin income for a chosen month, loading pages of 10 rows from the
 * server through PostRequest. The first load, pulling down and picking a month all start from
 * offset "0" and replace the list. Scrolling up past the end sends the last row's id as offsetId
 * to fetch the next page. pendingRequests and reloadQueued keep page requests and reloads from
 * overlapping, so onResponse can tell from offsetId whether a reply is a first page. The range
 * sent runs from startDate to date in seconds, where date -1 means now.
 */
package com.zalrorel.winkchat.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.databinding.ActivityGetcoindetailListBinding;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.GoldCoinInfoBean;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.DateUtils;
import com.zalrorel.winkchat.utils.extend.ListExtendFunKt;
import com.zalrorel.winkchat.view.adapter.MyCoinAdapter;
import com.zalrorel.winkchat.viewmodel.GetCoinDetailVM;
import com.lt.ltviews.lt_listener.OnUpAndDownListener;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GetCoinDetailActivity extends BaseBindActivity<ActivityGetcoindetailListBinding>
        implements Presenter, PostRequest.onCallbackListener {

    private GetCoinDetailVM getCoinDetailVM;
    private LTRecyclerView rv;
    private TextView tvDate;
    /**
     * Rows shown by MyCoinAdapter, cleared only when a first-page reply arrives.
     */
    private ArrayList<GoldCoinInfoBean> list = new ArrayList<>();
    /**
     * "0" marks a first-page request; any other value is the id of the last row shown, from which
     * the next page continues.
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
     * End of the query range in seconds; -1 means the current time is taken at each request.
     */
    private int date = -1;
    /**
     * Start of the query range in seconds, 0 until a month is picked.
     */
    private int startDate = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_getcoindetail_list;
    }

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
        getCoinDetailVM = new GetCoinDetailVM(this);

        mBinding.msgTitleLayout.title.setText(R.string.Withdraw_IncomeDetail);

        mBinding.msgTitleLayout.rightContent.setVisibility(View.GONE);
        rv.setAdapter(new MyCoinAdapter(list))
                .setOnUpAndDownListener(new OnUpAndDownListener() {
                    @Override
                    public void up() {
                        // With an empty list there is no last id to page from, and an outstanding
                        // request must finish first, so loading more is skipped.
                        if (list.size() == 0 || pendingRequests > 0) {
                            return;
                        }
                        // For a last row with id 57, offsetId becomes "57" and the server is asked
                        // for up to 10 rows after it.
                        offsetId = list.get(list.size() - 1).getId() + "";
                        pendingRequests++;
                        PostRequest.getDiamondsCoins(C.SERVER_TOKEN, startDate, date == -1 ? (int) (System.currentTimeMillis() / 1000) : date, offsetId, 10);
                    }

                    @Override
                    public void down() {
                        // A reload waits only for an outstanding page request. If the outstanding
                        // request is itself a reload (offsetId "0"), another reload is sent at
                        // once.
                        if (pendingRequests > 0 && !"0".equals(offsetId)) {
                            reloadQueued = true;
                            return;
                        }
                        // Resetting offsetId before sending makes onResponse treat the reply as a
                        // first page and clear the list.
                        offsetId = "0";
                        pendingRequests++;
                        PostRequest.getDiamondsCoins(C.SERVER_TOKEN, startDate, date == -1 ? (int) (System.currentTimeMillis() / 1000) : date, offsetId, 10);
                    }
                });
        findViewById(R.id.navi_back).setOnClickListener(l -> {
            finish();
        });
    }

    private void initData() {
        // Must be registered before the first request so its reply reaches onResponse.
        PostRequest.setmCallbackListener(this);
        pendingRequests++;
        PostRequest.getDiamondsCoins(C.SERVER_TOKEN, startDate, date == -1 ? (int) (System.currentTimeMillis() / 1000) : date, offsetId, 10);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_back:
                getCoinDetailVM.finishActivity(this);
                break;
            case R.id.right_content:
                // Picking a month sets the range and reloads from the first page, under the same
                // waiting rule as down().
                DateUtils.showSelectDate(this, false, System.currentTimeMillis(), System.currentTimeMillis(), ((date, view1) -> {
                    String stringDate = DateUtils.date2yyyyMM(date.getTime());

                    tvDate.setText(stringDate);
                    startDate = (int) (date.getTime() / 1000);

                    // The end is startDate plus getMonthNumber(stringDate) days of 86400 seconds.
                    // If that returns 30, the end lies 2,592,000 seconds after the start.
                    this.date = startDate + DateUtils.getMonthNumber(stringDate) * 86400;
                    if (pendingRequests > 0 && !"0".equals(offsetId)) {
                        reloadQueued = true;
                        return;
                    }
                    offsetId = "0";
                    pendingRequests++;
                    PostRequest.getDiamondsCoins(C.SERVER_TOKEN,
                            startDate,
                            this.date == -1 ? (int) (System.currentTimeMillis() / 1000) : this.date,
                            offsetId,
                            10);
                }));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(ResponseType.type what, String response, RCallback resData) {
        if (what == ResponseType.type.GET_DIAMONDS_COINS) {
            // The top spinner stops on every reply, whether it answers a reload or a page.
            rv.setTopRefresh(false);
            // Decremented before the queued-reload check below, so that check sees whether
            // anything else is still outstanding.
            pendingRequests--;
            BaseBean<List<GoldCoinInfoBean>> bean = (BaseBean<List<GoldCoinInfoBean>>) resData;
            // offsetId tells whether this reply is a first page or a later one. Paging waits for
            // outstanding requests and reloads wait for an outstanding page, so it matches the
            // request this reply answers.
            if ("0".equals(offsetId)) {
                list.clear();
            }

            // Loading more stays enabled only when a full page of exactly 10 rows came back. A
            // shorter, empty or missing page turns it off.
            rv.setBottomRefresh(bean != null && bean.getResult() != null && bean.getResult().size() == 10);

            if (bean != null) {
                // addAllNotNull is used so a null result adds no rows.
                ListExtendFunKt.addAllNotNull(list, bean.getResult());
            }
            rv.notifyDataSetChanged();
            // A reload queued behind a page request is sent once nothing else is outstanding,
            // again starting from offset "0".
            if (reloadQueued && pendingRequests == 0) {
                reloadQueued = false;
                offsetId = "0";
                pendingRequests++;
                PostRequest.getDiamondsCoins(C.SERVER_TOKEN, startDate, date == -1 ? (int) (System.currentTimeMillis() / 1000) : date, offsetId, 10);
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
        // offsetId is left as it was, and the error is passed on to PostRequest's shared handler.
        PostRequest.onError(type, t);
    }
}
