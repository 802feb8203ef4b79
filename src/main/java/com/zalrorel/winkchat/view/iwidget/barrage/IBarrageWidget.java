/*
 * Shows a horizontally scrolling overlay of user cards, with at most one new card every three
 * seconds. Beans arrive through the add and addQueue methods. addDanmuToQueue builds a card view,
 * tags it with the user id as its content description, and queues it. Once startPlay knows the
 * width and height, a main-looper handler polls the queue and shows a card only if the YxUtil
 * singleton still holds its id and no child already shows it, then reschedules itself. showDanmu
 * slides each card from the right edge to off the left in five seconds, then removes it and its
 * YxUtil entry; clicking a card passes its id to the static listener, if set, and deletes it.
 */
package com.zalrorel.winkchat.view.iwidget.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.OfferResult;
import com.zalrorel.winkchat.model.beans.User;
import com.zalrorel.winkchat.model.beans.notification.ApplyNotificationBean;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.BaseApplication;
import com.zalrorel.winkchat.view.FUEffectActivity;
import com.zalrorel.winkchat.view.iwidget.face.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class IBarrageWidget extends FrameLayout {

    private static final String TAG = "IBarrageWidget";

    /**
     * 宽
     */
    private int mWidth;

    /**
     * 高
     */
    private int mHeight;

    /**
     * Delay between queue polls in ms, which limits the overlay to one new card per poll.
     */
    private static final long DEFAULT_QUERY_DURATION = 3000;

    /**
     * 动画默认执行时间
     */
    private static final long DEFAULT_ANIM_DURATION = 5000;

    /**
     * 待显示的弹幕队列
     */
    private LinkedList<View> linkedList = new LinkedList<>();

    private Handler mUIHandler = new Handler();

    /**
     * Set when the first card is shown and cleared only by clearAllBarrage; while it is set,
     * startPlay does not start the poll loop.
     */
    private boolean isQuerying;

    /**
     * True puts every card on the vertical center line; false picks a random lane for each card.
     */
    private boolean TopDirectionFixed;
    /**
     * Maps user id to hash; updateBarrageHash only edits keys already present here.
     */
    private HashMap<String, String> barrageHashMap = new HashMap<>();

    /**
     * The card currently animating, or null once the last animation has ended.
     */
    private View currentShowView;

    /**
     * Top margins of lanes taken by flying cards; each card's margin is stored as its tag and
     * released when its animation ends.
     */
    private Set<Integer> existMarginValues = new HashSet<>();

    /**
     * The last view taken from the queue by mQueryHandler.
     */
    private View view;

    /**
     * Manual size override; startPlay measures the view only for a dimension still at 0.
     */
    public void setHeight(int height) {
        this.mHeight = height;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    /**
     * Static, so one listener serves every instance; it is held weakly, so the caller must keep it
     * referenced or clicks go unreported.
     */
    private static WeakReference<barrageOnclickListener> mBarrageOnclickListener;

    /**
     * Unlike the single-bean overload, this does not register the beans with YxUtil, so the poll
     * loop shows them only if YxUtil already reports their ids.
     */
    public void add(List<ApplyNotificationBean> barrageStyle) {
        for (int i = 0; i < barrageStyle.size(); i++) {
            addDanmuToQueue(barrageStyle.get(i));
        }

    }

    public void add(ApplyNotificationBean barrageStyle) {
        // Registering first lets the poll loop's YxUtil.isHaveBarrage check pass for this card.
        YxUtil.getInstance().addBarrage(barrageStyle);
        addDanmuToQueue(barrageStyle);

    }

    public void addbarrage(OfferResult offerResult) {
        // A null result or an empty list adds nothing.
        if (offerResult == null || offerResult.getResult().size() == 0) {
            return;
        }

        List<User> users = offerResult.getResult();
        for (int i = 0; i < users.size(); i++) {
            ApplyNotificationBean applyNotificationBean = new ApplyNotificationBean();
            applyNotificationBean.setUser(users.get(i));
            add(applyNotificationBean);
        }

    }

    /**
     * Only replaces the hash of an existing entry and never adds an id missing from the map; every
     * entry visited along the way is printed to standard output.
     */
    public void updateBarrageHash(ApplyNotificationBean barrageStyle) {
        if (barrageStyle == null) {
            return;
        }
        Iterator<Map.Entry<String, String>> it = barrageHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
            if (entry.getKey().equals(barrageStyle.getUser().getId())) {
                entry.setValue(barrageStyle.getHash());
                break;
            }
        }

    }

    private void addIdHash(ApplyNotificationBean barrageStyle) {
        if (barrageStyle != null && barrageHashMap != null) {
            barrageHashMap.put(barrageStyle.getUser().getId(), barrageStyle.getHash());
        }
    }

    /**
     * Queues without registering in YxUtil, like the list overload.
     */
    public void addQueue(ApplyNotificationBean barrageStyle) {
        addDanmuToQueue(barrageStyle);
    }

    /**
     * Removes the entry from YxUtil; if none remain, all views are cleared, otherwise only the
     * barrage shown for that id is removed.
     */
    public void delete(String hashId) {
        // Removing from YxUtil first also covers queued copies, since the poll loop shows a card
        // only while YxUtil still reports its id.
        YxUtil.getInstance().removeBarrage(hashId);
        List<ApplyNotificationBean> barrageBeans = YxUtil.getInstance().getApplyNotificationBeanList();
        // A null list falls to the else branch, which removes by id.
        if (barrageBeans != null && barrageBeans.size() == 0) {
            removeAllViews();
        } else {
            // Walks backward so removing a child does not shift the indexes still to be visited.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (hashId != null && hashId.equals(getChildAt(i).getContentDescription())) {
                    removeView(getChildAt(i));
                }
            }
        }
    }

    public IBarrageWidget(Context context) {
        this(context, null);
    }

    public IBarrageWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IBarrageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stops the poll loop; queued cards stay queued and visible cards keep animating.
     */
    public void pauseHandler() {
        if (mQueryHandler != null) {
            mQueryHandler.removeMessages(0);
        }
    }

    /**
     * Restarts the loop after one full interval and never starts a second loop when a poll is
     * already pending.
     */
    public void resumeHandler() {
        if (mQueryHandler != null && !mQueryHandler.hasMessages(0)) {
            mQueryHandler.sendEmptyMessageDelayed(0, DEFAULT_QUERY_DURATION);
        }
    }

    private void addDanmuToQueue(ApplyNotificationBean barrageBean) {
        // Cards are built only while the current activity is FUEffectActivity; otherwise the bean
        // is dropped, not deferred.
        if (!(((BaseApplication) BaseApplication.getApp()).getCurrentActivity() instanceof FUEffectActivity)) {
            return;
        }
        if (barrageBean == null) {
            return;
        }
        Activity activity = ((BaseApplication) BaseApplication.getApp()).getCurrentActivity();
        View view;
        if (activity != null) {
            view = View.inflate(activity, R.layout.new_barrage_layout, null);
        } else {
            view = View.inflate(getContext(), R.layout.new_barrage_layout, null);
        }

        TextView nameView = view.findViewById(R.id.username);
        if (barrageBean.getUser() != null && barrageBean.getUser().getName() != null) {
            nameView.setText(barrageBean.getUser().getName());
        }

        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.electric).error(R.mipmap.electric)
                .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);

        CircleImageView avatarView = view.findViewById(R.id.civ_icon);
        if (barrageBean.getUser() != null && barrageBean.getUser().getPhoto() != null) {
            if (barrageBean.getUser().getPhoto().getBig_url() != null && !"".equals(barrageBean.getUser().getPhoto().getBig_url())) {
                // Glide.with(activity) ties the image request to that activity's lifecycle.
                if (activity != null) {
                    Glide.with(activity)
                            .load(barrageBean.getUser().getPhoto().getBig_url())
                            .apply(options)
                            .into(avatarView);
                } else {
                    Glide.with(getContext())
                            .load(barrageBean.getUser().getPhoto().getBig_url())
                            .apply(options)
                            .into(avatarView);
                }
            }
        }

        ImageView genderView = view.findViewById(R.id.gender);
        // Gender 1 gets the icon_m image; any other value, or a missing user, gets icon_wm.
        if (barrageBean.getUser() != null && barrageBean.getUser().getGender() == 1) {
            genderView.setBackgroundResource(R.mipmap.icon_m);
        } else {
            genderView.setBackgroundResource(R.mipmap.icon_wm);
        }

        TextView ageView = view.findViewById(R.id.age);
        ageView.setText("" + barrageBean.getUser().getAge());


        String flags = barrageBean.getUser().getCc();
        if (flags != null && !"".equals(flags)) {
            ImageView flagView = view.findViewById(R.id.country_flag);
            ViewExtendFunKt.loadGq(flagView, flags);
        }

        ViewExtendFunKt.click(view, 1000, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Log.d(TAG, "onClick: itemclick");

                // The id is read back from the content description set below; a card without one
                // ignores clicks.
                String idHash = (String) view.getContentDescription();
                if (idHash == null) {
                    return null;
                }

                if (mBarrageOnclickListener != null) {
                    barrageOnclickListener listener = mBarrageOnclickListener.get();
                    if (listener != null) {
                        listener.onClick(idHash);
                    }
                    // Deletion runs only when a listener reference was registered, even if its
                    // target has since been collected.
                    delete(idHash);
                }
                return null;
            }
        });

        // Measured once with no size limit so its natural width and height can size its layout
        // params and set the scroll distance in showDanmu.
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

        if (barrageBean != null
                && barrageBean.getUser() != null
                && barrageBean.getUser().getId() != null) {
            // The user id becomes the card's identity for duplicate checks, clicks, deletion and
            // YxUtil lookups.
            view.setContentDescription(barrageBean.getUser().getId());
        }

        // Only on-screen children are checked, not the queue, so the same id can be queued twice;
        // the poll loop checks again before showing.
        if (!isHaveBarrage(view)) {
            linkedList.offerLast(view);
        }
    }

    /**
     * Matches by equals, so only an id identical to a shown child's id counts as present.
     */
    private boolean isHaveBarrage(View addView) {
        if (addView == null) {
            return false;
        }
        // A card with no id never matches.
        String showId = (String) addView.getContentDescription();

        for (int i = 0; i < getChildCount(); i++) {
            String hash = (String) this.getChildAt(i).getContentDescription();
            if (hash != null && showId != null) {
                if (showId.equals(hash)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void setmBarrageOnclickListener(barrageOnclickListener barrageOnclickListener) {
        mBarrageOnclickListener = new WeakReference<>(barrageOnclickListener);
    }

    private Handler mQueryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each poll takes one card; a card that fails either check is dropped, not requeued.
            view = linkedList.poll();
            if (view != null) {

                String descript = (String) view.getContentDescription();
                if (descript != null) {
                    if (YxUtil.getInstance().isHaveBarrage(descript)) {
                        if (!isHaveBarrage(view)) {
                            showDanmu(view);
                        }
                    }
                }

            }
            // Reschedules itself, so the loop runs until pauseHandler or clearAllBarrage removes
            // the pending message.
            sendEmptyMessageDelayed(0, DEFAULT_QUERY_DURATION);
        }
    };


    /**
     * Sets the lane mode, then starts the poll loop at once if the size is known, or otherwise
     * after the first layout pass.
     */
    public void startPlay(boolean topDirectionFixed) {
        this.TopDirectionFixed = topDirectionFixed;
        if (mWidth == 0 || mHeight == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @SuppressLint("NewApi")
                public void onGlobalLayout() {
                    // 只需要执行一次即可
                    getViewTreeObserver().removeOnGlobalLayoutListener(
                            this);
                    // Only dimensions still at 0 are measured, taken inside the padding; the
                    // listener removed itself just above, so this runs once.
                    if (mWidth == 0) {
                        mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                    }

                    if (mHeight == 0) {
                        mHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                    }


                    // The hasMessages check keeps a second loop from starting when a poll is
                    // already pending.
                    if (!isQuerying && !mQueryHandler.hasMessages(0)) {
                        mQueryHandler.sendEmptyMessage(0);
                    }
                }
            });
        } else {
            if (!isQuerying && !mQueryHandler.hasMessages(0)) {
                mQueryHandler.sendEmptyMessage(0);
            }
        }
    }

    private void showDanmu(final View view) {
        if (view == null) {
            return;
        }
        currentShowView = view;
        isQuerying = true;
        Log.d(TAG, "mWidth:" + mWidth + " mHeight:" + mHeight);
        // Sized to the measurement taken in addDanmuToQueue.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(view.getMeasuredWidth(),
                view.getMeasuredHeight());


        // Starts just past the right edge.
        lp.leftMargin = mWidth;
        if (TopDirectionFixed) {
            lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        } else {
            lp.gravity = Gravity.LEFT | Gravity.TOP;
            lp.topMargin = getRandomTopMargin(view);
        }

        view.setLayoutParams(lp);
        // Stores the lane so the end listener can release it from existMarginValues; in centered
        // mode the margin is 0 and was never added.
        view.setTag(lp.topMargin);
        // Moves left by mWidth plus the card width in a fixed 5000 ms, so speed varies with size:
        // with mWidth 1000, a 300 px card travels 1300 px, 260 px per second.
        ValueAnimator animator = ValueAnimator.ofInt(mWidth, -view.getMeasuredWidth());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.leftMargin = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });

        addView(view);
        animator.setDuration(DEFAULT_ANIM_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the card and its YxUtil entry, so the poll loop later skips any queued
                // copy with this id.
                currentShowView = null;
                view.clearAnimation();
                existMarginValues.remove(view.getTag());
                removeView(view);
                YxUtil.getInstance().removeBarrage((String) view.getContentDescription());
                animation.cancel();
            }
        });
    }

    private void hideCurrentViewShow() {
        if (currentShowView != null) {
            if (currentShowView.isShown()) {
                removeView(currentShowView);
            }
        }
    }

    /**
     * Resets isQuerying so a later startPlay can restart the loop, and empties the YxUtil list as
     * well as the queue.
     */
    public void clearAllBarrage() {
        YxUtil.getInstance().clearBarrageList();
        if (mQueryHandler != null) {
            mQueryHandler.removeMessages(0);
        }
        removeAllViews();
        isQuerying = false;
        if (linkedList != null) {
            linkedList.clear();
        }
    }

    /**
     * Splits the height into lanes at least one card high and picks a random free lane, kept 10 px
     * off the top edge.
     */
    private int getRandomTopMargin(View view) {

        // 根据view的高度 计算有多少条轨道
        int lines = mHeight / view.getMeasuredHeight();
        // At least one lane, even when the card is taller than the widget.
        lines = lines > 1 ? lines : 1;
        Log.d(TAG, "linesCount:" + lines);
        int marginValue;

        // Draws again while the lane is taken, but once as many lanes are taken as exist it
        // accepts a taken one, so cards then share lanes.
        do {
            // Random lane index times lane height: mHeight 600 and a 150 px card give four lanes
            // at 0, 150, 300 and 450, and 0 is then turned into 10.
            marginValue = ((int) (Math.random() * lines)) * (mHeight / lines);

            // Only reached when the card is taller than the widget: mHeight 100 and a 150 px card
            // give 100 - 150 - 10 = -60.
            if (marginValue > mHeight - view.getMeasuredHeight()) {
                marginValue = mHeight - view.getMeasuredHeight() - 10;
            }

            if (marginValue == 0) {
                marginValue = 10;
            }
        } while (existMarginValues.contains(marginValue) && existMarginValues.size() < lines);
        existMarginValues.add(marginValue);

        Log.d(TAG, "marginValue:" + marginValue);
        return marginValue;
    }

    /**
     * Receives the clicked card's user id.
     */
    public interface barrageOnclickListener {
        void onClick(String hashStr);
    }
}
