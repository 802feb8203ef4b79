package com.zalrorel.winkchat.view.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.InitView;
import com.zalrorel.winkchat.model.beans.AreaOption;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.module.chat.call.VideoChatExtras;
import com.zalrorel.winkchat.utils.DialogUtil;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.adapter.RegionSelectAdapter;

import java.util.List;

/**
 * 首页匹配筛选：性别筛选弹框和区域选择弹框，选择结果通过 AlertCallback 交给界面
 */
public class AlertUtil {

    public enum CallbackEnum {
        BLACK_REGION_CANCEL, // 取消选择区域
        BLACK_CANCEL,        // 关闭筛选弹框
        CLICK_MAIL,          // 只匹配男生
        CLICK_FEMAIL,        // 只匹配女生
        CLICK_ALLPEOPLE,     // 全部性别
        CLICK_REGION,        // 打开区域选择
        CLICK_REGION_DONE    // 选中了某个区域
    }

    public interface AlertCallback {
        /**
         * @param isCoinLow 性别筛选时金币不足以支付一次匹配
         * @param position  CLICK_REGION_DONE 时为区域在列表中的位置
         */
        void callBack(CallbackEnum myEnum, boolean isCoinLow, int position);
    }

    private static AlertUtil instance;

    private AlertCallback alertCallback;
    private AlertDialog matchDialog;
    private AlertDialog regionDialog;

    public static AlertUtil getInstance() {
        if (instance == null) {
            synchronized (AlertUtil.class) {
                if (instance == null) {
                    instance = new AlertUtil();
                }
            }
        }
        return instance;
    }

    private AlertUtil() {
    }

    public void setAlertCallback(AlertCallback alertCallback) {
        this.alertCallback = alertCallback;
    }

    /**
     * 界面离开时关闭弹框，不再持有界面
     */
    public void setNullContext() {
        dismiss(matchDialog);
        dismiss(regionDialog);
        matchDialog = null;
        regionDialog = null;
    }

    /**
     * 性别 / 区域筛选弹框
     */
    public void showMatchDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss(matchDialog);
        matchDialog = DialogUtil.showBottomDialog2(activity, R.layout.alert_match_select, new InitView() {
            @Override
            public void initView(final View view) {
                updateMatchSelect(view);
                view.findViewById(R.id.match_select_male).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack(CallbackEnum.CLICK_MAIL, isCoinLow(), 0);
                        updateMatchSelect(view);
                    }
                });
                view.findViewById(R.id.match_select_female).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack(CallbackEnum.CLICK_FEMAIL, isCoinLow(), 0);
                        updateMatchSelect(view);
                    }
                });
                view.findViewById(R.id.match_select_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack(CallbackEnum.CLICK_ALLPEOPLE, false, 0);
                        updateMatchSelect(view);
                    }
                });
                view.findViewById(R.id.match_select_region).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 区域弹框接着打开，这里只关闭，不算取消
                        dismiss(matchDialog);
                        matchDialog = null;
                        callBack(CallbackEnum.CLICK_REGION, false, 0);
                    }
                });
                view.findViewById(R.id.match_select_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss(matchDialog);
                        matchDialog = null;
                        callBack(CallbackEnum.BLACK_CANCEL, false, 0);
                    }
                });
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                matchDialog = null;
                callBack(CallbackEnum.BLACK_CANCEL, false, 0);
            }
        });
    }

    /**
     * 区域选择弹框；选中后由界面决定是否 cancelSelectRegionDialog
     */
    public void showSelectRegionDialog(Activity activity, final List<AreaOption> areaList) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss(regionDialog);
        final Activity context = activity;
        regionDialog = DialogUtil.showBottomDialog2(activity, R.layout.alert_select_region, new InitView() {
            @Override
            public void initView(View view) {
                RecyclerView recyclerView = view.findViewById(R.id.select_region_recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                RegionSelectAdapter adapter = new RegionSelectAdapter(context, areaList);
                adapter.setOnItemClickListener(new RegionSelectAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        callBack(CallbackEnum.CLICK_REGION_DONE, false, position);
                    }
                });
                recyclerView.setAdapter(adapter);
                view.findViewById(R.id.select_region_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss(regionDialog);
                        regionDialog = null;
                        callBack(CallbackEnum.BLACK_REGION_CANCEL, false, 0);
                    }
                });
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                regionDialog = null;
                callBack(CallbackEnum.BLACK_REGION_CANCEL, false, 0);
            }
        });
    }

    public void cancelSelectRegionDialog() {
        dismiss(regionDialog);
        regionDialog = null;
    }

    private void callBack(CallbackEnum myEnum, boolean isCoinLow, int position) {
        if (alertCallback != null) {
            alertCallback.callBack(myEnum, isCoinLow, position);
        }
    }

    /**
     * 性别筛选每次匹配要花费 match_cost 金币，余额不够即为金币不足
     */
    private boolean isCoinLow() {
        Config config = Config.getConfig();
        int cost = (config != null && config.getResult() != null) ? config.getResult().getMatch_cost() : 0;
        if (cost <= 0) {
            return false;
        }
        int coin = 0;
        if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null) {
            try {
                coin = Integer.parseInt(UserInfoCache.init().getUser().getResult().getCoin());
            } catch (Exception e) {
                coin = 0;
            }
        }
        return coin < cost;
    }

    /**
     * 按已保存的筛选条件显示选中状态和区域名
     */
    private void updateMatchSelect(View view) {
        int gender = SPUtil.readInt(VideoChatExtras.MATCH_SP_FILENAME, VideoChatExtras.MATCH_SELECT_GENDER_KEY);
        view.findViewById(R.id.match_select_male).setSelected(gender == VideoChatExtras.MATCH_SELECT_GENDER_MALE);
        view.findViewById(R.id.match_select_female).setSelected(gender == VideoChatExtras.MATCH_SELECT_GENDER_FEMALE);
        view.findViewById(R.id.match_select_all).setSelected(gender == VideoChatExtras.MATCH_SELECT_GENDER_ALL);
        TextView region = view.findViewById(R.id.match_select_region_name);
        region.setText(SPUtil.readString(VideoChatExtras.MATCH_SP_FILENAME, VideoChatExtras.MATCH_SELECT_REGION_NAME_KEY));
    }

    private void dismiss(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
}
