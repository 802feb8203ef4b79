/*
 * Shows a stack of user cards that the viewer drags aside, and lets them gift, message, report or
 * befriend the card's user. The cards live in meetList, which the adapter draws from. The last
 * element is the card being handled, and users fetched from the server are slipped in at the
 * front. The touch handler drags and flings the card under the finger, then onMoveOut sends the
 * swipe to the server through meetLike. On success the user is dropped; on refusal the viewer gets
 * a reset alert, a coin top-up alert or a VIP dialog, depending on the cached account. Gift
 * donations keep the gift under a timestamp key so the answer can play its SVGA animation.
 */
package com.zalrorel.winkchat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.DonatedCallback;
import com.zalrorel.winkchat.model.beans.Gift;
import com.zalrorel.winkchat.model.beans.IntCall;
import com.zalrorel.winkchat.model.beans.User;
import com.zalrorel.winkchat.model.beans.UserList;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.DialogUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.view.adapter.MatchReportAdapter;
import com.zalrorel.winkchat.view.alert.MeetResetAlert;
import com.zalrorel.winkchat.view.fragment.CustomDialogFragment;
import com.zalrorel.winkchat.view.swipecard.MeetAdapter;
import com.zalrorel.winkchat.view.swipecard.SwipeCardCallBack;
import com.zalrorel.winkchat.view.swipecard.SwipeCardLayoutManager;
import com.zalrorel.winkchat.view.toast.IToast;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the listener interfaces itself: the adapter receives this instance in setData, and
 * the touch handler calls onMoveOut directly once a fling ends.
 */
public class MeetFragment extends Fragment implements View.OnClickListener, OnBindingItemClickListener , SwipeCardCallBack.SwipeChangeListener, Gift.GiftOnLoadCallback {
    /**
     * Kept so the report item listener can close the bottom sheet it opened, and cleared once a
     * reason is chosen.
     */
    private AlertDialog alertReportDialog;

    View mView;
    /**
     * Backing list shared by reference with MeetAdapter. The last element is the card the fling
     * handler treats as swiped and the one curUser follows, and new users are inserted at index 0.
     */
    ArrayList<User> meetList = new ArrayList<>();

    /**
     * Recipient of startDonateGift. It is set to the list's last element after a fetch into an
     * empty list or after a successful swipe, and while it is null, donations are ignored.
     */
    private User curUser;
    private MeetAdapter mAdatper;
    private RecyclerView tv_content;
    private SVGAImageView svgaImageView;
    private Dialog dialog;
    /**
     * Gifts waiting on a donation answer, keyed by the millisecond timestamp sent with the
     * request.
     */
    private Map<String, Gift> donateGifts = new HashMap<>();
    private CustomDialogFragment vipDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_tab, container, false);
        svgaImageView = mView.findViewById(R.id.vod_svga_show);
        tv_content = mView.findViewById(R.id.meet_rvContent);
        // meetList is replaced before setData hands it to the adapter. Replacing it afterwards
        // would leave the adapter drawing an old list that later adds and removes never reach.
        meetList = new ArrayList<>();
        setData();
        // The fetch starts after setData has built mAdatper, which the response callback
        // refreshes.
        getMeetUsers();
        return mView;
    }

    /**
     * Puts each fetched user at index 0, so a batch lands beneath the existing cards in reverse
     * order. With [X] present and a result of [A, B, C], the list becomes [C, B, A, X] and X stays
     * last. A failed call leaves the list as it was.
     */
    public void getMeetUsers() {
        PostRequest.getMeetUsers(2, new Callback<UserList>() {
            @Override
            public void onResponse(Call<UserList> call, Response<UserList> response) {
                UserList userList = response.body();
                // Checked before adding, so curUser is set only when this batch fills an empty
                // stack.
                boolean isEmpty = meetList.size() == 0;

                // An error answer has no body and adds nothing.
                if (userList != null && userList.getResult() != null) {
                    for (int i = 0; i < userList.getResult().size(); i++) {
                        meetList.add(0, userList.getResult().get(i));

                    }

                    mAdatper.notifyDataSetChanged();
                }


                // From an empty list, the result [A, B, C] becomes [C, B, A], making A the current
                // user.
                if (isEmpty && meetList.size() > 0) {
                    curUser = meetList.get(meetList.size() - 1);
                }
            }

            @Override
            public void onFailure(Call<UserList> call, Throwable t) {

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setData() {
        // The layout manager stacks the cards, and its bottomPosition is the adapter position
        // looked up on ACTION_DOWN.
        SwipeCardLayoutManager swipeCardLayoutManager = new SwipeCardLayoutManager(mView.getContext());
        tv_content.setLayoutManager(swipeCardLayoutManager);
        mAdatper = new MeetAdapter(meetList, mView.getContext(), this);
        tv_content.setAdapter(mAdatper);

        // Release threshold: a drag shorter than this on both axes springs back, and a longer one
        // on either axis flings the card out.
        float distance = getResources().getDimension(R.dimen.dp80);
        tv_content.setOnTouchListener((v, event) -> {
            // The view is disabled while a fling plays, so no new ACTION_DOWN can replace
            // viewHolder before the fling's end listener uses it.
            if (!v.isEnabled()) {
                return false;
            }
            //记录当前触摸点的X坐标和Y坐标
            float currentX = event.getRawX();
            float currentY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // With no holder at that position the gesture is refused, and the MOVE and UP
                    // branches then find no holder and refuse too.
                    viewHolder = tv_content.findViewHolderForAdapterPosition(swipeCardLayoutManager.bottomPosition);
                    if (viewHolder == null) {
                        return false;
                    }
                    if (viewHolder.itemView == null) {
                        return false;
                    }
                    // The offsets in MOVE and UP are measured from this raw screen point.
                    firstX = currentX;
                    firstY = currentY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (viewHolder == null) {
                        return false;
                    }
                    if (viewHolder.itemView == null) {
                        return false;
                    }
                    float deltaX = currentX - firstX;

                    viewHolder.itemView.setTranslationX(deltaX);
                    viewHolder.itemView.setTranslationY(currentY - firstY);
                    // Tilt grows with the horizontal drag, reaching 22.5 degrees at 720 px.
                    // Dragging 360 px right gives r = 0.5, a rotation of 11.25 degrees and a scale
                    // of 0.875. Math.min caps r at 1 only for rightward drags.
                    float r = Math.min((deltaX) / 720f, 1f);
                    //旋转
                    ((MeetAdapter.UniversalViewHolder) viewHolder).itemView.setRotation((22.5f * r));

                    //缩放
                    float scale = 1 - Math.abs(r) / 4f;
                    ((MeetAdapter.UniversalViewHolder) viewHolder).itemView.setScaleX(scale);
                    ((MeetAdapter.UniversalViewHolder) viewHolder).itemView.setScaleY(scale);

                    // Icon opacity reaches full at 200 px: a 100 px drag gives 0.5, and 300 px
                    // gives 1.5, which is clamped to 1.
                    float alpha = Math.abs(deltaX) / 200f;
                    if (alpha > 1f) {
                        alpha = 1f;
                    }
                    // The drag direction picks which icon fades in: 2 for right, 1 for left, and 0
                    // when there is no horizontal offset.
                    if (deltaX > 0) {
                        ((MeetAdapter.UniversalViewHolder) viewHolder).showIcon(2, alpha);
                    } else if (deltaX < 0) {
                        ((MeetAdapter.UniversalViewHolder) viewHolder).showIcon(1, alpha);
                    } else {
                        ((MeetAdapter.UniversalViewHolder) viewHolder).showIcon(0, alpha);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (viewHolder == null) {
                        return false;
                    }
                    if (viewHolder.itemView == null) {
                        return false;
                    }
                    // Both offsets at release decide the outcome. With a threshold of 200 px, a
                    // release 50 px right and 30 px down springs back, while one 10 px right and
                    // 250 px down flings, because either axis is enough.
                    float lastX = currentX - firstX;
                    float lastY = currentY - firstY;

                    if (Math.abs(lastX) < distance && Math.abs(lastY) < distance) {
                        View recoverView = ((MeetAdapter.UniversalViewHolder) viewHolder).itemView;
                        //复原item,一个个属性恢复
                        ObjectAnimator rotation = ObjectAnimator.ofFloat(recoverView, "rotation",
                                recoverView.getRotation(),
                                0);
                        // All five recovery animators run for the same 50 ms, so the card returns
                        // to rest in one motion.
                        rotation.setDuration(50);
                        rotation.start();
                        ((MeetAdapter.UniversalViewHolder) viewHolder).showIcon(-1);

                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(recoverView, "scaleX", recoverView.getScaleX(), 1f);
                        scaleX.setDuration(50);
                        scaleX.start();

                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(recoverView, "scaleY", recoverView.getScaleY(), 1f);
                        scaleY.setDuration(50);
                        scaleY.start();
                        ObjectAnimator translationX = ObjectAnimator.ofFloat(recoverView, "translationX", recoverView.getTranslationX(), 0);
                        translationX.setDuration(50);
                        translationX.start();

                        ObjectAnimator translationY = ObjectAnimator.ofFloat(recoverView, "translationY", recoverView.getTranslationY(), 0);
                        translationY.setDuration(50);
                        translationY.start();

                    } else {
                        //如果拖动距离超过一定值,执行滑出角落动画
                        v.setEnabled(false);
                        // The card keeps moving along its drag line to 2.5 times the release
                        // offset, so released at (300, -40) it ends at (750, -100).
                        ObjectAnimator animator = ObjectAnimator.ofFloat(viewHolder.itemView, "translationX", lastX, lastX * 2.5f);
                        animator.setDuration(150);
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                // The holder's activeNum is passed to onMoveOut as the swipe
                                // direction, together with the list's last element as the swiped
                                // user.
                                int curActiveNum = ((MeetAdapter.UniversalViewHolder) viewHolder).activeNum;
                                onMoveOut(meetList.get(meetList.size() - 1), (MeetAdapter.UniversalViewHolder) viewHolder, curActiveNum);
                                ((MeetAdapter.UniversalViewHolder) viewHolder).itemView.setVisibility(View.GONE);
                                //还原状态,移除动画
                                ((MeetAdapter.UniversalViewHolder) viewHolder).itemView.setRotation(0);
                                ((MeetAdapter.UniversalViewHolder) viewHolder).showIcon(-1);
                                ((MeetAdapter.UniversalViewHolder) viewHolder).itemView.setScaleX(1);
                                ((MeetAdapter.UniversalViewHolder) viewHolder).itemView.setScaleY(1);
                                // Transforms are reset after hiding, so the holder is at rest when
                                // the RecyclerView reuses it.
                                viewHolder.itemView.setTranslationY(0);
                                viewHolder.itemView.setTranslationX(0);
                                // Touches are accepted again only once the fling has finished.
                                v.setEnabled(true);
                            }
                        });
                        // The vertical animator runs 146 ms, so it has stopped before the 150 ms
                        // horizontal one, whose listener does the cleanup.
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(viewHolder.itemView, "translationY", lastY, lastY * 2.5f);
                        animator1.setDuration(146);
                        animator1.start();
                        animator.start();
                    }
                    break;
            }
            return true;
        });
    }

    @Override
    public void onMoveOut(User user, MeetAdapter.UniversalViewHolder swipeViewHolder, int direction) {
        // Only directions 1 and 2 reach the server; any other value only redraws the list without
        // removing the user.
        if ((direction == 1 || direction == 2)) {
            // Removal goes by id rather than position, because a fetch can insert users at index 0
            // while the request is pending.
            final String uid = user.getId();
            PostRequest.meetLike(user.getId(), direction, new Callback<BaseBean<Boolean>>() {
                @Override
                public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                    BaseBean<Boolean> bean = response.body();
                    // An ok answer drops the first entry with this id, sets curUser to the new
                    // last element and refills when fewer than two cards remain. If the list is
                    // now empty, curUser is left as it was here, and getMeetUsers sets it when its
                    // batch arrives.
                    if (bean != null && bean.isOk()) {
                        if(meetList.size() > 0){
                            for(int i = 0; i < meetList.size(); i++){
                                if(meetList.get(i).getId().equals(uid)){
                                    meetList.remove(i);
                                    break;
                                }
                            }
                        }

                        if (meetList.size() > 0) {
                            curUser = meetList.get(meetList.size() - 1);
                        }

                        if(meetList.size() < 2){
                            getMeetUsers();
                        }


                        mAdatper.notifyDataSetChanged();

                    } else {
                        // A missing or refused answer routes by the cached account. A VIP with at
                        // least meet_price coins gets the reset alert, any other VIP gets the
                        // top-up alert, and everyone else gets the VIP dialog.
                        if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult().isVip()) {
                            // The cached coin string is parsed as an int. A balance of "30"
                            // against a price of 20 shows the reset alert, and "10" shows the pay
                            // alert.
                            if (Config.getConfig() != null && Integer.parseInt(UserInfoCache.init().getUser().getResult().getCoin()) >= Config.getConfig().getResult().getMeet_price()) {
                                MeetResetAlert.show(MeetFragment.this, new MeetResetAlert.ClickCallBack() {
                                    @Override
                                    public void backCall(int result) {
                                        // A positive result drops the swiped user, and the list is
                                        // redrawn whatever the result.
                                        if(result > 0){
                                            for(int i = 0; i < meetList.size(); i++){
                                                if(meetList.get(i).getId().equals(uid)){
                                                    meetList.remove(i);
                                                    break;
                                                }
                                            }
                                        }

                                        mAdatper.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                showPayAlert();
                                // The list is redrawn at once, and the user stays in it whatever
                                // the top-up dialog leads to.
                                mAdatper.notifyDataSetChanged();
                            }
                        } else {
                            vipDialog = new CustomDialogFragment();
                            vipDialog.setListener((it) -> {
                                // Same rule as the reset alert: a positive value drops the user,
                                // and the list is redrawn in every case. The listener expects a
                                // return value, so null is returned.
                                if(it > 0){
                                    for(int i = 0; i < meetList.size(); i++){
                                        if(meetList.get(i).getId().equals(uid)){
                                            meetList.remove(i);
                                            break;
                                        }
                                    }
                                }
                                mAdatper.notifyDataSetChanged();

                                return null;
                            });

                            Bundle b = new Bundle();
                            b.putInt("mId", 14);
                            b.putInt("position", 6);

                            vipDialog.setArguments(b);
                            // Shown through the child fragment manager, so the dialog is tied to
                            // this fragment's lifecycle.
                            vipDialog.show(getChildFragmentManager(), "dialog");
                        }

                    }
                }

                @Override
                public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                    // The swiped card was hidden by the touch handler; redrawing brings it back.
                    mAdatper.notifyDataSetChanged();
                }
            });


        } else {
            //刷新数据
            mAdatper.notifyDataSetChanged();
        }
    }

    /**
     * Builds a two-button dialog whose message shows meet_price. The dialog is held in a field
     * because both button listeners close it. It needs Config loaded and a context that is an
     * Activity, since it reads one and casts the other.
     */
    private void showPayAlert() {
        String msg = String.format(mView.getContext().getResources().getString(R.string.meet_reset_coin2_label), "" + Config.getConfig().getResult().getMeet_price());
        dialog = DialogUtil.createIosDialog((Activity) mView.getContext(),
                mView.getContext().getResources().getString(R.string.meet_reset_coin2_title),
                msg,
                mView.getContext().getResources().getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                },
                mView.getContext().getResources().getString(R.string.recharge),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Recharge closes the dialog before opening the coin purchase screen.
                        Intent i = new Intent(mView.getContext(), BuyCoinActivity.class);
                        i.putExtra("mId", 15);
                        mView.getContext().startActivity(i);
                    }
                }, true, true, R.color.main_color, R.color.main_color);
        dialog.show();
    }

    @Override
    public void onClicked(View view, Object data) {
        User user = (User) data;
        if (user == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivGift:// 点击礼物按钮
                // With no config or an empty gift list there is nothing to donate, so the gift
                // panel stays closed.
                if (Config.getConfig() == null || Config.getConfig().getResult().getGifts().size() <= 0) {
                    return;
                }
                // Any gift animation still playing is stopped and hidden before the panel opens.
                // The host must be a DiscoveryActivity, as the context is cast to it.
                svgaImageView.stopAnimation(true);
                svgaImageView.setVisibility(View.GONE);
                ((DiscoveryActivity) mView.getContext()).showGiftLayout(true);


                break;
            case R.id.ivMsg:// 点击消息按钮 (the card's message button)
                // Opens the chat screen with the card user's id and name as the session.
                Intent intent = new Intent(mView.getContext(), P2PMessageActivity.class);
                intent.putExtra("sessionId", user.getId());
                intent.putExtra("sessionName", user.getName());
                mView.getContext().startActivity(intent);

                break;
            case R.id.ivReport:

                // Opens a bottom sheet listing report reasons. Choosing one closes the sheet and
                // sends a report for this user tagged "meet".
                alertReportDialog = DialogUtil.showBottomDialog(getContext(), R.layout.jubao_layout, view1 -> {
                    RecyclerView rv = view1.findViewById(R.id.match_report);
                    DialogUtil.updateReportBottomDialog(getContext(), rv);

                    ((MatchReportAdapter) rv.getAdapter()).setReportItemclickListener(item -> {

                        if(alertReportDialog != null){
                            alertReportDialog.dismiss();
                        }

                        // Nulled after dismissal, so the null check above keeps a second selection
                        // from dismissing the same sheet again.
                        alertReportDialog = null;

                        // The callback shows the success toast whenever it runs. When an activity
                        // is attached and a result came back, the IntCall result is sent as a
                        // string to reportPhotoToService, which needs the host to be a
                        // BaseActivity.
                        PostRequest.report(user.getId(), item, "meet", 0L, (type, message, o1) -> {
                            IToast.show(getContext(), getString(R.string.Discover_ReportSuceesTip));
                            if (getActivity() != null && o1 != null) {
                                ((BaseActivity) getActivity()).reportPhotoToService("" + ((IntCall) o1).getResult());
                            }

                        });

                    });

                });


                break;
            case R.id.ivAdd://添加好友 (the card's add button)
                // Friend requests go through YxUtil with the card user's id.
                YxUtil.getInstance().addFriend(mView.getContext(), user.getId());

                break;
        }
    }

    /**
     * Plays the gift animation once. An unloaded gift is loaded first with this fragment as
     * callback, and giftOnload then starts the playback.
     */
    private void showSVGA(Gift gift) {
        if (svgaImageView == null) {
            return;
        }
        svgaImageView.setVisibility(View.VISIBLE);
        if (gift.isOnload() == false) {
            gift.load(mView.getContext(), this, null);
        } else {

            svgaImageView.setImageDrawable(gift.getDrawable());
            svgaImageView.setLoops(1);
            svgaImageView.startAnimation();

        }
    }

    @Override
    public void giftOnload(Gift gift, Object userData) {
        // Runs the same one-shot playback as the loaded branch of showSVGA, once loading
        // completes.
        svgaImageView.setImageDrawable(gift.getDrawable());
        svgaImageView.setLoops(1);
        svgaImageView.startAnimation();
    }

    /**
     * Donates one unit of the gift to curUser, and does nothing until a card has been set.
     */
    public void startDonateGift(Gift gift) {


        if (curUser == null) {
            return;
        }

        // The millisecond timestamp is both the map key and the tail of the sign string, which is
        // the own user id followed by it: id 42 at time 123456 gives "42123456".
        String curTimesign = "" + new Date().getTime();
        String sign = UserInfoCache.init().getUser().getResult().getId() + curTimesign;

        // Stored before the request so the answer can find the gift by the same key. Two donations
        // in the same millisecond share a key, and the later gift replaces the earlier.
        donateGifts.put(curTimesign, gift);
        PostRequest.giftDonate(C.SERVER_TOKEN, curUser.getId(), gift.getId(), 1, false, 1, sign, "meet", 0L, curTimesign, new Callback<DonatedCallback>() {
            @Override
            public void onResponse(Call<DonatedCallback> call, Response<DonatedCallback> response) {
                DonatedCallback donatedCallback = response.body();
                // A refused or error answer has no result and plays nothing.
                if (donatedCallback == null || donatedCallback.getResult() == null) return;
                // The server's reported coin balance replaces the cached one before the animation
                // plays.
                UserInfoCache.init().getUser().getResult().setCoin("" + donatedCallback.getResult().getCoin());
                // Looked up by the timestamp key rather than the gift parameter; entries are not
                // removed after use.
                Gift gift = donateGifts.get(curTimesign);
                if (gift != null) {
                    showSVGA(gift);
                }

                // Asks for a coin refresh after the balance has been set from the answer.
                PostRequest.getCoin();

            }

            // A failed call shows nothing and leaves the cached coins unchanged.
            @Override
            public void onFailure(Call<DonatedCallback> call, Throwable t) {

            }
        });

    }

    /**
     * Empty, so any view wired to this listener gets no reaction here.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Raw screen coordinates of the last accepted ACTION_DOWN, from which the drag offsets are
     * measured.
     */
    float firstX = 0.0f;
    float firstY = 0.0f;
    /**
     * Card grabbed on ACTION_DOWN and shared by the MOVE and UP branches and the fling's end
     * listener. It stays set after the gesture until the next ACTION_DOWN.
     */
    RecyclerView.ViewHolder viewHolder = null;
}
