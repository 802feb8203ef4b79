/*
 * Static holder shared by every caller in the process. Each getter returns whatever its setter
 * last stored, or null and 0 before any set or after clear. Nothing here creates fragments.
 */
package com.zalrorel.winkchat.view.fragment;

import com.zalrorel.winkchat.view.MeetFragment;
import com.zalrorel.winkchat.view.vod.VodMainFragment;

/**
 * 缓存发现Fragment的两个子Fragment及当前位置
 */
public class DiscoveryFragmentManager {

    private static VodMainFragment vodMainFragment;
    private static MeetFragment meetFragment;
    private static int position;

    /**
     * Resets all three fields together, so every getter returns null or position 0 until a setter
     * runs again.
     */
    public static void clear() {
        vodMainFragment = null;
        meetFragment = null;
        position = 0;
    }

    public static int getPosition() {
        return position;
    }

    public static void setPosition(int position) {
        DiscoveryFragmentManager.position = position;
    }

    public static VodMainFragment getVodMainFragment() {
        return vodMainFragment;
    }

    public static void setVodMainFragment(VodMainFragment vodMainFragment) {
        DiscoveryFragmentManager.vodMainFragment = vodMainFragment;
    }

    public static MeetFragment getMeetFragment() {
        return meetFragment;
    }

    public static void setMeetFragment(MeetFragment meetFragment) {
        DiscoveryFragmentManager.meetFragment = meetFragment;
    }
}
