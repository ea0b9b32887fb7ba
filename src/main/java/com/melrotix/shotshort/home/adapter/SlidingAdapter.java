/*
 * Extends the ViewPager2 fragment-state adapter with an abstract `getPageTitle`, so each subclass
 * supplies both the pages and a title for every position.
 */
package com.melrotix.shotshort.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class SlidingAdapter extends FragmentStateAdapter {
    public SlidingAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public SlidingAdapter(Fragment fragment) {
        super(fragment);
    }

    public abstract CharSequence getPageTitle(int position);

}
