/*
 * Shows a two-column grid of hot video moments fetched ten at a time, and sends taps to a player
 * or to an upload or recording screen. getData stores the requested page and calls
 * PostRequest.getHotMoments with this fragment as the Retrofit callback. onResponse clears the
 * list for page 0, then passes the body through onPostResponse to setHotMoments, which appends to
 * hotMoments and refreshes the adapter. hotMoments and the scroll position live in fields, so a
 * recreated view reuses them instead of fetching again. Pulling down reloads page 0, pulling up
 * asks for curMaxPage + 1, and a failed request moves curMaxPage back one page.
 */
package com.zalrorel.winkchat.view.vod;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.model.beans.Moment;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.extend.ListExtendFunKt;
import com.zalrorel.winkchat.view.FUEffectActivity;
import com.zalrorel.winkchat.view.VodShowActivity;
import com.zalrorel.winkchat.view.VodUploadActivity;
import com.zalrorel.winkchat.view.adapter.VodMainAdapter;
import com.lt.ltviews.lt_listener.OnUpAndDownListener;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VodMainFragment extends Fragment implements View.OnClickListener, OnBindingItemClickListener, OnUpAndDownListener, Callback<Moment> {
    public VodMainFragment() {
    }

    public static final String TAG = "VodMainFragment";

    private View mView;
    private LTRecyclerView recyclerView;
    /**
     * Filled by setMyMoment when a GET_MOMENT result arrives, and null until then; onClick uses it
     * to choose between the upload and recording screens.
     */
    private Moment myMoment;

    /**
     * Zero-based index of the page most recently requested, so up() knows which page comes next.
     */
    private int curMaxPage;
    private List<Moment.result> hotMoments = new ArrayList<>();

    /**
     * Set when the camera button is tapped before myMoment has arrived, so setMyMoment can open
     * the right screen once the data comes in.
     */
    private boolean isAutoFUEffectActivity = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_vod_main, container, false);
        initView();
        // 创建好后，查询数据
        if (hotMoments.size() == 0)
            getData(0);
        return mView;
    }


    private void initView() {
        recyclerView = mView.findViewById(R.id.vod_main_recycler);
        // Lays the items out in two columns.
        recyclerView.setSpanCount(2);
        recyclerView.setOnUpAndDownListener(this);
        mView.findViewById(R.id.vod_main_cam).setOnClickListener(this);
        // 视图重建时已有数据，直接复用并恢复滚动位置
        if (hotMoments.size() != 0){
            vodMainAdapter = new VodMainAdapter(mView.getContext(), hotMoments, this);
            recyclerView.setAdapter(vodMainAdapter);
            // Bottom loading stays on only when the count is a whole number of pages: 20 items
            // means a full last page and maybe more, while 23 means the last page was short.
            vodMainAdapter.setRefresh(hotMoments.size() % LIMIT_COUNT == 0);
            recyclerView.getRecyclerView().scrollToPosition(position);
        }
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (gridLayoutManager != null) {
                    // 记录第一个可见条目的位置
                    position = gridLayoutManager.findFirstVisibleItemPosition();
                }
            }
        });

    }

    /**
     * Index of the first visible item, updated by the scroll listener and restored when the view
     * is rebuilt.
     */
    private int position = 0;

    private void getData(int curMaxPage) {
        this.curMaxPage = curMaxPage;
        // Page 2 gives a start index of 20 and asks for items 20 to 29.
        int START_INDEX = curMaxPage * LIMIT_COUNT;//每页10个视频
        PostRequest.getHotMoments(START_INDEX, LIMIT_COUNT, this);
    }

    final int LIMIT_COUNT = 10;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.vod_main_cam) {
            if (myMoment != null) {
                // A user with at least one moment of their own goes to upload; otherwise the
                // recording screen opens with from = 1.
                if (myMoment.getResult() != null && myMoment.getResult().size() > 0) {
                    startActivity(new Intent(mView.getContext(), VodUploadActivity.class));
                } else {
                    Intent intent = new Intent(mView.getContext(), FUEffectActivity.class);
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
            }else {
                // Defers the choice until setMyMoment receives the user's moments.
                isAutoFUEffectActivity = true;
            }

        }

    }

    /**
     * Sends a parsed response to the setter that matches its type.
     */
    public void onPostResponse(ResponseType.type type, RCallback callback) {
        if (type == ResponseType.type.GET_HOT_MOMENT) {
            setHotMoments((Moment) callback);
        } else if (type == ResponseType.type.GET_MOMENT) {
            setMyMoment((Moment) callback);
        }
    }

    VodMainAdapter vodMainAdapter;

    public void setHotMoments(Moment hotMoment) {
        // The data is appended even when the view is gone, so it appears the next time the view is
        // created.
        ListExtendFunKt.addAllNotNull(hotMoments, hotMoment == null ? null : hotMoment.getResult());
        if (mView == null || recyclerView == null)
            return;
        // The first batch creates the adapter over the shared hotMoments list, and later batches
        // only notify it of the change.
        if(vodMainAdapter == null){
            vodMainAdapter = new VodMainAdapter(mView.getContext(), hotMoments, this);
            recyclerView.setAdapter(vodMainAdapter);
        }else
            vodMainAdapter.notifyDataSetChanged();
        // A null or short page ends paging: 7 results is fewer than 10, so there is nothing
        // further to load.
        if (hotMoment == null || hotMoment.getResult() == null || hotMoment.getResult().size() < LIMIT_COUNT)
            recyclerView.setBottomRefresh(false);//没有更多数据了
    }

    public void setMyMoment(Moment myMoment) {
        this.myMoment = myMoment;
        if (isAutoFUEffectActivity) {
            // Makes the same upload-or-record choice as onClick, for a tap that came before this
            // data.
            if (myMoment.getResult() != null && myMoment.getResult().size() > 0) {
                startActivity(new Intent(mView.getContext(), VodUploadActivity.class));
            } else {
                Intent intent = new Intent(mView.getContext(), FUEffectActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
            }
            // Cleared so that later moment updates do not open the screen again.
            isAutoFUEffectActivity = false;
        }
    }

    @Override
    public void onClicked(View view, Object object) {
        // The adapter passes the tapped item's play id as an Integer.
        int PLAY_ID = (int) object;
        Intent intent = new Intent(mView.getContext(), VodShowActivity.class);
        intent.putExtra(VodShowActivity.PLAY_ID, PLAY_ID);
        List<Moment.result> videoList = hotMoments;
        // Hands the whole loaded list to the player, together with the current page index.
        intent.putExtra(VodShowActivity.VIDEO_LIST, (Serializable) videoList);
        intent.putExtra(VodShowActivity.HOT_CUR_MAX_PAGE_ID, curMaxPage);
        mView.getContext().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these lets late network callbacks skip the UI work through their null checks.
        vodMainAdapter = null;
        recyclerView = null;
        mView = null;
    }


    @Override
    public void up() {
        // Pull-up loads the next page.
        getData(curMaxPage + 1);
    }

    @Override
    public void down() {
        // Pull-down reloads from the first page.
        getData(0);
    }

    @Override
    public void onResponse(@NonNull Call<Moment> call, @NonNull Response<Moment> response) {
        // A page-0 result replaces the list, so the clear runs before setHotMoments appends.
        if (curMaxPage == 0)
            hotMoments.clear();
        if(recyclerView != null){
            recyclerView.setTopRefresh(false);
        }
        onPostResponse(ResponseType.type.GET_HOT_MOMENT, response.body());
    }

    @Override
    public void onFailure(@NonNull Call<Moment> call, @NonNull Throwable t) {
        // Steps back so the next up() asks for the same page again: if page 3 fails, curMaxPage
        // becomes 2 and the next pull-up asks for 3.
        if (curMaxPage > 0)
            curMaxPage--;
        if (recyclerView != null) {
            recyclerView.setTopRefresh(false);
        }
    }


}
