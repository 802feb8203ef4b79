/*
 * Shows a dialog with a two-page pager, a row of dot indicators and a tip text that follows the
 * selected page. mNum ties the dots to the pager: it names the highlighted dot, and onPageSelected
 * moves the highlight from that dot to the new page. The learn-more button opens a web page
 * through JumpUtilKt and then dismisses the dialog, while the other button only dismisses it.
 */
package com.zalrorel.winkchat.view.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.utils.JumpUtilKt;
import com.zalrorel.winkchat.utils.ScreenUtil;
import com.zalrorel.winkchat.view.adapter.CustomViewpagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FemaleTipDialogFragment extends DialogFragment implements View.OnClickListener,ViewPager.OnPageChangeListener{

    private View view;
    private LinearLayout mLinearLayout;
    /**
     * Index of the highlighted dot. Its default of 0 matches the first dot that initCircle
     * highlights and the pager's first page.
     */
    private int mNum;
    private ViewPager mViewPager;
    private List<View> mViewList;
    private TextView female_tip_info;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background means the window draws no colour of its own around the
        // inflated layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        view = inflater.inflate(R.layout.female_tip_fragment_layout, container, false);
        // Order matters: initItemView fills mViewList before init hands it to the adapter, and
        // init finds mLinearLayout before initCircle adds dots to it.
        initItemView();
        init();
        initCircle();
        // Added after the dots exist, since onPageSelected looks up children of mLinearLayout by
        // index.
        mViewPager.addOnPageChangeListener(this);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
    }



    private void init() {
        mViewPager = (ViewPager) view.findViewById(R.id.main_viewpager);
        CustomViewpagerAdapter mAdapter = new CustomViewpagerAdapter(mViewList);
        mViewPager.setAdapter(mAdapter);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.main_linear);
        RelativeLayout no_thanks= view.findViewById(R.id.rl_nothanks);
        RelativeLayout learn_more = view.findViewById(R.id.learn_more);
        learn_more.setOnClickListener(this);
        female_tip_info = view.findViewById(R.id.female_tip_info);
        no_thanks.setOnClickListener(this);
    }

    private void initItemView() {
        mViewList = new ArrayList<>();

        // Inflated with a null parent, so layout attributes on each page's root are not applied
        // here and the pager lays the pages out.
        View inflate1 = getActivity().getLayoutInflater().inflate(R.layout.female_tip_layout1, null);
        View inflate2 = getActivity().getLayoutInflater().inflate(R.layout.female_tip_layout2, null);

        mViewList.add(inflate1);
        mViewList.add(inflate2);
    }

    /**
     * 初始化小圆点
     */
    private void initCircle() {
        for (int i = 0; i < mViewList.size(); i++) {
            // Each dot is a 16x6dp holder with a 6x6dp circle inside, so a circle can widen to
            // 16dp without moving its neighbours. With two pages the row is 16 + 8 + 16 = 40dp
            // wide.
            LinearLayout linear = new LinearLayout(getActivity());
            LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(getActivity(), 16), ScreenUtil.dip2px(getActivity(), 6));
            if (i != 0) {
                p1.leftMargin = ScreenUtil.dip2px(getActivity(), 8);
            }
            linear.setLayoutParams(p1);
            View circle = new View(getActivity());
            circle.setBackgroundResource(R.drawable.vip_viewpage_bottom_circle_selector_background);
            circle.setEnabled(false);
            circle.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(getActivity(), 6), ScreenUtil.dip2px(getActivity(), 6)));
            linear.addView(circle);
            mLinearLayout.addView(linear);
        }
        // The first circle is enabled and stretched to fill its 16x6dp holder, marking page 0 as
        // selected.
        LinearLayout.LayoutParams defalutLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(getActivity(), 16), ScreenUtil.dip2px(getActivity(), 6));
        LinearLayout childAt = (LinearLayout) mLinearLayout.getChildAt(0);
        View childAt1 = childAt.getChildAt(0);
        childAt1.setEnabled(true);
        childAt1.setLayoutParams(defalutLayoutParams);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.learn_more:
                JumpUtilKt.jumpQiPaHtmlActivity(getActivity(),getResources().getString(R.string.Rule_Award),"v1/web/awardRule");
                this.dismiss();
                break;
            case R.id.rl_nothanks:
                this.dismiss();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping from page 0 to 1: mNum is 0, so dot 0 is disabled and shrunk to 6x6dp and dot 1
        // is enabled and widened to 16x6dp. Then mNum becomes 1, after both lookups that need the
        // old index, and the text shows female_tip2.
        LinearLayout linearLayout = (LinearLayout) mLinearLayout.getChildAt(mNum);
        View view1 = linearLayout.getChildAt(0);
        view1.setEnabled(false);
        view1.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(getActivity(), 6), ScreenUtil.dip2px(getActivity(), 6)));
        LinearLayout linearLayout1 = (LinearLayout) mLinearLayout.getChildAt(position);
        View view2 = linearLayout1.getChildAt(0);
        view2.setEnabled(true);
        view2.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(getActivity(), 16), ScreenUtil.dip2px(getActivity(), 6)));
        mNum = position;
        updateTipInfo(position);
    }

    private void updateTipInfo(int position){
        // Only pages 0 and 1 have text; any other position leaves the text as it was.
        switch (position){
            case 0:
                female_tip_info.setText(getString(R.string.female_tip1));
                break;
            case 1:
                female_tip_info.setText(getString(R.string.female_tip2));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
