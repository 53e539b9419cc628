/*
 * Supplies the fragments of the shopping screen's pager, with tab titles taken by position from a
 * fixed array. setFragments replaces the whole list and notifies the pager; until it is called,
 * the pager has no pages.
 */
package com.daltevan.smartshop.shopping.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daltevan.smartshop.shopping.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Pages of the shopping screen: the cart first, then (when given) the shopping list. Tab titles
 * follow the page position.
 */
public class ShoppingPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index i holds the title of page i, so at most two pages have titles.
     */
    private static final int[] TITLES = {R.string.shopping, R.string.shopping_lists};

    private final Context context;
    private List<Fragment> fragments = Collections.emptyList();

    public ShoppingPagerAdapter(Context context, FragmentManager fragmentManager) {
        // Only the visible page reaches RESUMED; the other pages stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    public void setFragments(Fragment... fragments) {
        this.fragments = Arrays.asList(fragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
