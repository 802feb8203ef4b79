package com.zalrorel.winkchat.view.iwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.faceunity.FURenderer;
import com.zalrorel.winkchat.R;

/**
 * 美颜面板：美肤（磨皮、美白、大眼、瘦脸，拖动条调节程度）、滤镜、美妆三页，选择结果交给 FURenderer
 */
public class BeautyControlView extends FrameLayout {

    private static final int TAB_SKIN = 0;
    private static final int TAB_FILTER = 1;
    private static final int TAB_MAKEUP = 2;

    private static final int SKIN_BLUR = 0;
    private static final int SKIN_COLOR = 1;
    private static final int SKIN_EYE = 2;
    private static final int SKIN_CHEEK = 3;

    // 滤镜、美妆的名字（与 assets 里的资源对应），显示名见 strings
    private static final String[] FILTER_NAMES = {"origin", "bailiang1", "fennen1", "xiaoqingxin1", "lengsediao1", "nuansediao1"};
    private static final String[] MAKEUP_NAMES = {"none", "makeup_natural", "makeup_sweet", "makeup_elegant"};

    // 美肤各项程度 0..1：女性默认
    private static final float[] FEMALE_SKIN_LEVELS = {0.7f, 0.5f, 0.4f, 0.4f};
    // 男性默认（较轻）
    private static final float[] MALE_SKIN_LEVELS = {0.5f, 0.3f, 0.1f, 0.1f};

    private FURenderer mOnFUControlListener;

    private final float[] skinLevels = FEMALE_SKIN_LEVELS.clone();
    private int currentTab = TAB_SKIN;
    private int currentSkin = SKIN_BLUR;
    private int filterIndex = 0;
    private int makeupIndex = 0;

    private final TextView[] tabs = new TextView[3];
    private final LinearLayout itemsLayout;
    private final SeekBar seekBar;
    private boolean showMakeup = true;

    public BeautyControlView(Context context) {
        this(context, null);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.beauty_control_view, this, true);
        tabs[TAB_SKIN] = findViewById(R.id.beauty_tab_skin);
        tabs[TAB_FILTER] = findViewById(R.id.beauty_tab_filter);
        tabs[TAB_MAKEUP] = findViewById(R.id.beauty_tab_makeup);
        itemsLayout = findViewById(R.id.beauty_items);
        seekBar = findViewById(R.id.beauty_seek_bar);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && currentTab == TAB_SKIN) {
                    skinLevels[currentSkin] = progress / 100f;
                    applySkin(currentSkin);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
        }
        selectTab(TAB_SKIN);
    }

    public void setOnFUControlListener(FURenderer onFUControlListener) {
        mOnFUControlListener = onFUControlListener;
        applyAll();
    }

    /**
     * 界面恢复时把当前设置重新交给 FURenderer
     */
    public void onResume() {
        applyAll();
    }

    /**
     * 当前滤镜名
     */
    public String getFilterName() {
        return FILTER_NAMES[filterIndex];
    }

    /**
     * 当前美妆名
     */
    public String getFaceMakeupName() {
        return MAKEUP_NAMES[makeupIndex];
    }

    /**
     * 按用户性别调整：男性（1）用较轻的美肤默认值并隐藏美妆页
     */
    public void updateBottomShow(int gender) {
        float[] defaults = gender == 1 ? MALE_SKIN_LEVELS : FEMALE_SKIN_LEVELS;
        System.arraycopy(defaults, 0, skinLevels, 0, skinLevels.length);
        showMakeup = gender != 1;
        tabs[TAB_MAKEUP].setVisibility(showMakeup ? VISIBLE : GONE);
        if (!showMakeup) {
            makeupIndex = 0;
        }
        selectTab(!showMakeup && currentTab == TAB_MAKEUP ? TAB_SKIN : currentTab);
        applyAll();
    }

    private void selectTab(int tab) {
        currentTab = tab;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
        seekBar.setVisibility(tab == TAB_SKIN ? VISIBLE : INVISIBLE);
        int namesRes;
        int selected;
        if (tab == TAB_SKIN) {
            namesRes = R.array.beauty_skin_names_call;
            selected = currentSkin;
            seekBar.setProgress((int) (skinLevels[currentSkin] * 100));
        } else if (tab == TAB_FILTER) {
            namesRes = R.array.beauty_filter_names_call;
            selected = filterIndex;
        } else {
            namesRes = R.array.beauty_makeup_names_call;
            selected = makeupIndex;
        }
        String[] labels = getResources().getStringArray(namesRes);
        itemsLayout.removeAllViews();
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.beauty_control_item, itemsLayout, false);
            item.setText(labels[i]);
            item.setSelected(i == selected);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(index);
                }
            });
            itemsLayout.addView(item);
        }
    }

    private void onItemClick(int index) {
        if (currentTab == TAB_SKIN) {
            currentSkin = index;
            seekBar.setProgress((int) (skinLevels[index] * 100));
        } else if (currentTab == TAB_FILTER) {
            filterIndex = index;
            if (mOnFUControlListener != null) {
                mOnFUControlListener.onFilterNameSelected(FILTER_NAMES[index]);
            }
        } else {
            makeupIndex = index;
            if (mOnFUControlListener != null) {
                mOnFUControlListener.onFaceMakeupSelected(MAKEUP_NAMES[index]);
            }
        }
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            itemsLayout.getChildAt(i).setSelected(i == index);
        }
    }

    private void applySkin(int skin) {
        if (mOnFUControlListener == null) {
            return;
        }
        float level = skinLevels[skin];
        switch (skin) {
            case SKIN_BLUR:
                mOnFUControlListener.onBlurLevelSelected(level);
                break;
            case SKIN_COLOR:
                mOnFUControlListener.onColorLevelSelected(level);
                break;
            case SKIN_EYE:
                mOnFUControlListener.onEyeEnlargeSelected(level);
                break;
            case SKIN_CHEEK:
                mOnFUControlListener.onCheekThinningSelected(level);
                break;
            default:
                break;
        }
    }

    private void applyAll() {
        if (mOnFUControlListener == null) {
            return;
        }
        for (int i = 0; i < skinLevels.length; i++) {
            applySkin(i);
        }
        mOnFUControlListener.onFilterNameSelected(FILTER_NAMES[filterIndex]);
        mOnFUControlListener.onFaceMakeupSelected(MAKEUP_NAMES[makeupIndex]);
    }
}
