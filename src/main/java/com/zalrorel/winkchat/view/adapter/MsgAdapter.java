/*
 * Renders a chat conversation in a RecyclerView, one row per Msg, using a single row layout whose
 * sub-layouts are switched on or off for each message. Each bind first hides every sub-layout and
 * then picks one kind: a system notice when the message has a title, a gift notice when it has a
 * gift, or otherwise a text or image bubble on the right or left, chosen from the message's type
 * and message-type values. All rows share the touch coordinates in m_x and m_y: a row's touch
 * listener records the last finger position, and its long-click listener hands that position to
 * the OnLongClickListener. Image bubbles are loaded with Glide and resized so their longer side is
 * 500 px. A time header appears on the first row and after any gap of more than five minutes.
 */
package com.zalrorel.winkchat.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.listener.OnLongClickListener;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.Msg;
import com.zalrorel.winkchat.module.chat.MatchUtil;
import com.zalrorel.winkchat.utils.DateUtils;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.view.P2PMessageActivity;
import com.zalrorel.winkchat.view.alert.ViewAnimationDrawable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

import java.util.Date;
import java.util.List;

/**
 * 消息
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    /**
     * Intent extra keys under which the gift notice's message button passes the sender id to
     * P2PMessageActivity.
     */
    private static final String SESSION_NAME = "sessionName";
    private static final String SESSION_ID = "sessionId";

    /**
     * The constructor stores this list as given and does not copy it. Binds read the neighbours at
     * position - 1 and position + 1, and the time-header rule subtracts the previous message's
     * time, so it expects the list in ascending time order.
     */
    private List<Msg> msgList;

    /**
     * This listener is optional: each image click handler checks it for null before calling it.
     */
    private OnBindingItemClickListener onItemClickListener;
    /**
     * This listener has no null check, because the long-click handler calls it directly.
     */
    private final OnLongClickListener onLongClickListener;

    Context context; //上下文
    /**
     * The last touch point, in the touched row's own coordinates. All rows share it: each row's
     * touch listener writes it and that row's long-click listener reads it.
     */
    private float m_x;
    private float m_y;
    /**
     * 构造函数
     *
     * @param context         上下文
     * @param msgList         数据
     * @param onItemClickListener
     * @param onLongClickListener
     */
    public MsgAdapter(Context context,
                      List<Msg> msgList,
                      OnBindingItemClickListener onItemClickListener,
                      OnLongClickListener onLongClickListener) {
        this.context = context;
        this.msgList = msgList;
        this.onItemClickListener = onItemClickListener;
        this.onLongClickListener = onLongClickListener;

    }

    /**
     * Caches every sub-view of msg_item once per holder, so binds can toggle and fill the views
     * without looking them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        LinearLayout leftTextLayout;
        LinearLayout rightTextLayout;
        RelativeLayout leftImageLayout;
        LinearLayout rightImageLayout;

        TextView leftMsg;
        LinearLayout rightTextBgLayout;
        TextView rightMsg;
        ImageView rightTextFail;
        ImageView rightTextLoaing;

        ImageView leftImage;
        ImageView rightImage;
        ImageView rightImageFail;
        ImageView rightImageLoaing;

        LinearLayout leftSystemMsgLayout;
        TextView systemTitle;
        TextView systemContent;
        TextView systemTime;
        Button systemBtn;

        LinearLayout leftGiftLayout;
        TextView giftAccount;
        TextView giftTime;
        ImageView videoImage;
        ImageView giftImage;
        ImageView addBtn;
        ImageView videoBtn;
        ImageView msgBtn;

        /**
         * These backgrounds are taken from the inflated layout when the holder is built. A later
         * bind can then restore them after an earlier bind replaced them with an end-of-run
         * drawable.
         */
        Drawable rightTextDefaultBg;
        Drawable leftTextDefaultBg;


        public ViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.p2p_msg_time_text);

            leftTextLayout = view.findViewById(R.id.left_text_layout);
            leftMsg = view.findViewById(R.id.left_msg);

            rightTextLayout = view.findViewById(R.id.right_text_layout);
            rightTextBgLayout = view.findViewById(R.id.right_text_bg_layout);
            rightTextFail = view.findViewById(R.id.text_msg_send_fail);
            rightTextLoaing = view.findViewById(R.id.text_msg_send_loading);
            rightMsg = view.findViewById(R.id.right_msg);

            leftImageLayout = view.findViewById(R.id.left_image_layout);
            leftImage = view.findViewById(R.id.left_image);

            rightImageLayout = view.findViewById(R.id.right_image_layout);
            rightImageLoaing = view.findViewById(R.id.img_msg_send_loading);
            rightImageFail = view.findViewById(R.id.img_msg_send_fail);
            rightImage = view.findViewById(R.id.right_image);

            leftSystemMsgLayout = view.findViewById(R.id.left_system_msg_layout);
            systemTitle = view.findViewById(R.id.left_system_title);
            systemContent = view.findViewById(R.id.left_system_content);
            systemTime = view.findViewById(R.id.left_system_time);
            systemBtn = view.findViewById(R.id.left_system_info_btn);


            leftGiftLayout = view.findViewById(R.id.left_gift_layout);
            giftAccount = view.findViewById(R.id.chat_gift_account);
            giftTime = view.findViewById(R.id.chat_gift_time);
            videoImage = view.findViewById(R.id.chat_gift_video_img);
            giftImage = view.findViewById(R.id.chat_gift_gift_img);
            addBtn = view.findViewById(R.id.chat_gift_add_btn);
            videoBtn = view.findViewById(R.id.chat_gift_video_btn);
            msgBtn = view.findViewById(R.id.chat_gift_msg_btn);

            rightTextDefaultBg = rightTextBgLayout.getBackground();
            leftTextDefaultBg = leftTextLayout.getBackground();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row inflates the same msg_item layout, and onBindViewHolder
        // decides which part of it is visible.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final Msg msg = msgList.get(position);
        // The touch listener only records where the finger is and returns false. The touch
        // therefore still reaches the view's own click and long-click handling.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("onBindViewHolder-up",event.getX() + "--" + event.getY());
                }
                m_x = event.getX();
                m_y = event.getY();
                Log.d("onBindViewHolder",event.getX() + "--" + event.getY());
                return false;
            }
        });
        // Returning true consumes the long press, so no click fires after it. The coordinates come
        // from the touch listener above: a press at (120, 40) inside the row reaches the listener
        // as m_x = 120, m_y = 40.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.d("setOnLongClickListener", position + "");

                onLongClickListener.onLongClick(v, position, m_x, m_y);
                return true;
            }

        });


        // Holders are reused, so every sub-layout is hidden before this message's kind is chosen.
        // Without this step, a recycled row would still show parts of the message it held before.
        holder.timeText.setVisibility(View.GONE);
        holder.leftTextLayout.setVisibility(View.GONE);
        holder.rightTextLayout.setVisibility(View.GONE);
        holder.leftImageLayout.setVisibility(View.GONE);
        holder.rightImageLayout.setVisibility(View.GONE);

        holder.leftSystemMsgLayout.setVisibility(View.GONE);
        holder.leftGiftLayout.setVisibility(View.GONE);

        // A non-null title marks a system notice. This branch returns early, so gift and bubble
        // handling never run for it, even if the message also carries a gift.
        if (msg.getTitle() != null) {//系统消息
            holder.leftSystemMsgLayout.setVisibility(View.VISIBLE);

            holder.systemTitle.setText(msg.getTitle());
            holder.systemContent.setText(msg.getContent());
            holder.systemTime.setText(DateUtils.formatFromLong(msg.getTime(), "yyyy-MM-dd HH:mm:ss"));

            return;
        }

        // A gift notice also returns early, before the time header, the image click handlers and
        // the bubble code run.
        if (msg.getGift() != null) {//礼物提醒

            holder.leftGiftLayout.setVisibility(View.VISIBLE);

            holder.giftAccount.setText(msg.getGift().getFrom_name());
            holder.giftTime.setText(DateUtils.formatFromLong(msg.getTime(), "yyyy-MM-dd HH:mm:ss"));

            // The moment cover falls back to icon_img if it fails to load. dontAnimate makes the
            // loaded image replace the old one at once, with no transition.
            Glide.with(context).load(msg.getGift().getMoment_cover())
                    .apply(new RequestOptions().error(R.mipmap.icon_img).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                    .into(holder.videoImage);

            // An empty string from Config means there is no image for this gift id. The old image
            // is then cleared.
            String imgUrl = Config.getImgOfIndex(msg.getGift().getGift_id());
            if (!"".equals(imgUrl))
                Glide.with(context).load(imgUrl)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                        .into(holder.giftImage);
            else Glide.with(context).clear(holder.giftImage);

            // The NIM friend service is asked again on every bind whether the sender is already a
            // friend. The add button shows only when the sender is not.
            boolean isMyFriend = NIMClient.getService(FriendService.class).isMyFriend(msg.getGift().getFrom_id());

            if (isMyFriend)
                holder.addBtn.setVisibility(View.GONE);//该用户已是好友
            else holder.addBtn.setVisibility(View.VISIBLE);//该用户不是好友

            // These click listeners are set again on every gift bind and replace those from the
            // previous bind. Each one closes over this msg, so it acts on the sender of the
            // message the row holds now.
            holder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YxUtil.getInstance().addFriend(context, msg.getGift().getFrom_id());
                }
            });

            holder.videoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchUtil.getInstance().callRequestLikeWeChat(context, msg.getGift().getFrom_id());
                }
            });

            holder.msgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the one-to-one chat with the gift sender. Both extras carry the
                    // sender's from_id.
                    Intent intent = new Intent(context, P2PMessageActivity.class);
                    intent.putExtra(SESSION_ID, msg.getGift().getFrom_id());
                    intent.putExtra(SESSION_NAME, msg.getGift().getFrom_id());
                    context.startActivity(intent);
                }
            });

            holder.videoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            holder.timeText.setVisibility(View.GONE);
            return;
        }

        // The header always shows on the first row. On later rows it shows only when this message
        // is more than 300000 ms (5 min) after the previous one. For example, times 1000000 and
        // 1400000 give a gap of 400000, so the header shows; a gap of 200000 hides it.
        holder.timeText.setVisibility(View.VISIBLE);
        if (position > 0) {
            if (msg.getTime() - msgList.get(position - 1).getTime() > 5 * 60 * 1000) {
                setMsgTime(holder.timeText, msg.getTime());
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else setMsgTime(holder.timeText, msg.getTime());

        // Each image click handler passes the clicked view and this message to the item listener.
        // giftImage gets one here as well.
        holder.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClicked(holder.leftImage, msg);
                }
            }
        });
        holder.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClicked(holder.rightImage, msg);
                }
            }
        });
        holder.giftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClicked(holder.giftImage, msg);
                }
            }
        });

        // The sending animation is held by ViewAnimationDrawable through static calls, so it is
        // stopped here before this row may start its own. Both failure icons are hidden because
        // the recycled holder may have shown one for an earlier message.
        ViewAnimationDrawable.dismiss();
        holder.rightTextFail.setVisibility(View.GONE);
        holder.rightImageFail.setVisibility(View.GONE);

        // For an outer or inner value other than the cases handled below, every bubble stays
        // hidden and only the time header can show.
        switch (msg.getType().getValue()) {
            case 0: //right
                switch (msg.getMsgType().getValue()) {
                    case 0: //文本
                        holder.rightTextLayout.setVisibility(View.VISIBLE);
                        holder.rightMsg.setVisibility(View.VISIBLE);
                        holder.rightMsg.setText(msg.getContent());

                        // Only the sending status starts the loading animation on this row, and
                        // only fail shows the failure icon. Any other status shows neither.
                        if (msg.getMsgStatus() == MsgStatusEnum.sending) {
                            ViewAnimationDrawable.init(holder.rightTextLoaing);
                            ViewAnimationDrawable.show();
                        } else if (msg.getMsgStatus() == MsgStatusEnum.fail) {
                            holder.rightTextFail.setVisibility(View.VISIBLE);
                        }

                        // The row gets the end-of-run background when it is the last item or the
                        // next message has a different type. Otherwise the default background is
                        // restored.
                        if (position < msgList.size() - 1) {
                            if (msg.getType() != msgList.get(position + 1).getType()) {
                                holder.rightTextBgLayout.setBackgroundResource(R.drawable.p2p_right_end_background);
                            } else {
                                holder.rightTextBgLayout.setBackground(holder.rightTextDefaultBg);
                            }
                        } else holder.rightTextBgLayout.setBackgroundResource(R.drawable.p2p_right_end_background);
                        break;
                    case 1: //图片
                        holder.rightImageLayout.setVisibility(View.VISIBLE);
                        holder.rightImage.setVisibility(View.VISIBLE);

                        // The thumbnail falls back to icon_img on error. The listener resizes the
                        // ImageView once the drawable is ready.
                        Glide.with(context).load(msg.getThumb())
                                .apply(new RequestOptions().error(R.mipmap.icon_img).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                                        // FIT_XY stretches the drawable to exactly the layout size
                                        // computed below, and that size keeps the image's aspect
                                        // ratio.
                                        if (holder.rightImage.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                            holder.rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                        }

                                        ViewGroup.LayoutParams layoutParams = holder.rightImage.getLayoutParams();

                                        //拿到图片的宽高
                                        Drawable drawable = resource;
                                        int width = drawable.getIntrinsicWidth();
                                        int height = drawable.getIntrinsicHeight();


                                        // The longer side becomes 500 px and the other side is
                                        // scaled by the same ratio. A 1000x2000 image gives ratio
                                        // 0.25 and a 250x500 view. An 800x400 image gives ratio
                                        // 0.625 and a 500x250 view. A square image takes the else
                                        // branch and becomes 500x500.
                                        if (resource.getIntrinsicHeight() > resource.getIntrinsicWidth()) {
                                            float ratio = 500f / height;

                                            layoutParams.width = Math.round(width * ratio);
                                            layoutParams.height = 500;
                                        } else {
                                            layoutParams.width = 500;

                                            float ratio = 500f / width;

                                            layoutParams.height = Math.round(height * ratio);
                                        }
                                        //设置ImageView大小
                                        holder.rightImage.setLayoutParams(layoutParams);
                                        // Returning false lets Glide go on and place the drawable
                                        // into the view after the resize.
                                        return false;
                                    }
                                })
                                .into(holder.rightImage);

                        // The status is checked just after the load is started and follows the
                        // same rule as text bubbles, using the image's loading and failure icons.
                        if (msg.getMsgStatus() == MsgStatusEnum.sending) {
                            ViewAnimationDrawable.init(holder.rightImageLoaing);
                            ViewAnimationDrawable.show();
                        } else if (msg.getMsgStatus() == MsgStatusEnum.fail) {
                            holder.rightImageFail.setVisibility(View.VISIBLE);
                        }
                        break;
                }

                break;
            case 1: //left
                switch (msg.getMsgType().getValue()) {
                    case 0: //文本
                        holder.leftTextLayout.setVisibility(View.VISIBLE);
                        holder.leftMsg.setVisibility(View.VISIBLE);

                        holder.leftMsg.setText(msg.getContent());
                        // Left text bubbles follow the same run rule as right ones, with the left
                        // end drawable and the cached leftTextDefaultBg. Left bubbles show no
                        // sending or failure state.
                        if (position < msgList.size() - 1) {
                            if (msg.getType() != msgList.get(position + 1).getType()) {
                                holder.leftTextLayout.setBackgroundResource(R.drawable.p2p_left_end_background);
                            } else {
                                holder.leftTextLayout.setBackground(holder.leftTextDefaultBg);
                            }
                        } else holder.leftTextLayout.setBackgroundResource(R.drawable.p2p_left_end_background);
                        break;
                    case 1: //图片
                        holder.leftImageLayout.setVisibility(View.VISIBLE);
                        holder.leftImage.setVisibility(View.VISIBLE);

                        // Loaded and resized exactly like the right image bubble: longer side 500
                        // px, with icon_img on error.
                        Glide.with(context).load(msg.getThumb())
                                .apply(new RequestOptions().error(R.mipmap.icon_img).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                                        if (holder.leftImage.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                            holder.leftImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                        }

                                        ViewGroup.LayoutParams layoutParams = holder.leftImage.getLayoutParams();

                                        //拿到图片的宽高
                                        Drawable drawable = resource;
                                        int width = drawable.getIntrinsicWidth();
                                        int height = drawable.getIntrinsicHeight();

                                        // For example, a 600x1200 image gives ratio 500/1200 and a
                                        // 250x500 view, while a 1200x600 image gives 500x250.
                                        if (resource.getIntrinsicHeight() > resource.getIntrinsicWidth()) {
                                            float ratio = 500f / height;

                                            layoutParams.width = Math.round(width * ratio);
                                            layoutParams.height = 500;
                                        } else {
                                            layoutParams.width = 500;

                                            float ratio = 500f / width;

                                            layoutParams.height = Math.round(height * ratio);
                                        }

                                        //设置ImageView大小
                                        holder.leftImage.setLayoutParams(layoutParams);
                                        return false;
                                    }
                                })
                                .into(holder.leftImage);

                        break;
                }
                break;
        }

    }

    /**
     * Labels a time relative to the start of today. Today, yesterday and the day before get their
     * localized word followed by " HH:mm:ss". Anything older gets "MM-dd HH:mm:ss", which has no
     * year.
     */
    private void setMsgTime(TextView textView, long time) {
        // now is moved back to 00:00:00 of the current day in the default time zone. Its
        // milliseconds are left as they were.
        Date now = new Date();
        now.setHours(0);
        now.setMinutes(0);
        now.setSeconds(0);
        if (time >= now.getTime()) { //今天
            textView.setText(context.getResources().getText(R.string.today) + DateUtils.formatFromLong(time, " HH:mm:ss"));
        } else if (time >= (now.getTime() - 86400000)) {  //昨天
            textView.setText(context.getResources().getText(R.string.yesterday) + DateUtils.formatFromLong(time, " HH:mm:ss"));
        } else if (time >= (now.getTime() - 86400000 * 2)) { //前天
            textView.setText(context.getResources().getText(R.string.beforeYesterday) + DateUtils.formatFromLong(time, " HH:mm:ss"));
        } else {
            textView.setText(DateUtils.formatFromLong(time, "MM-dd HH:mm:ss"));
        }
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so whoever changes the list must also notify
        // the adapter.
        return msgList.size();
    }

}
