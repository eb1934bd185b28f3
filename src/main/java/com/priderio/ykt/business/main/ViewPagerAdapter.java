/*
 * Feeds a ViewPager2 from a fixed list of web fragments: position n returns the list's n-th
 * fragment, and the page count is the list size.
 */
package com.priderio.ykt.business.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.priderio.ykt.business.web.AgentWebFragment;

import java.util.List;

/**
 * 每页一个网页 Fragment
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Holds the caller's list itself, so later changes to that list reach the pager without
     * notifying it.
     */
    private final List<AgentWebFragment> fragments;

    public ViewPagerAdapter(@NonNull FragmentActivity activity, List<AgentWebFragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
