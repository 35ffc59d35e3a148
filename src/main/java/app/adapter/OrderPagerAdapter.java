/*
 * Supplies pre-built fragments and titles to a view pager for order lists. Pages are not removed
 * when they leave the pager's window: destroyItem only hides the fragment and instantiateItem
 * shows it again, so each fragment stays added to the manager. getItem stamps each fragment's
 * arguments with its position and the current orderState.
 */
package app.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public final class OrderPagerAdapter extends FragmentPagerAdapter {
    public ArrayList fragments;
    public ArrayList titles;
    public FragmentManager fragmentManager;

    /**
     * Read only inside getItem, so it has to be set before the pager first asks for pages; a later
     * change does not reach fragments already added.
     */
    public String orderState;

    public OrderPagerAdapter(FragmentManager instance, ArrayList newItems, ArrayList newTitles) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(instance , 1);
        this.fragmentManager = instance;
        this.fragments = newItems;
        this.titles = newTitles;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Hides instead of calling super, so the fragment is never detached and its view survives
        // until the page is shown again.
        Fragment fragment = (Fragment) this.fragments.get(position);
        FragmentManager manager = this.fragmentManager;
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commit();
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages.
        return this.fragments == null ? 0 : this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = (Fragment) this.fragments.get(position);
        // Existing arguments are reused, so keys set by whoever built the fragment are kept;
        // position and order_state are added or overwritten.
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("position", position);
        bundle.putString("order_state", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Super finds or adds the fragment; the extra transaction shows it again in case
        // destroyItem hid it earlier.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentManager manager = this.fragmentManager;
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
        return fragment;
    }

    /**
     * fragments, titles and fragmentManager stay null until assigned, so getCount reports zero
     * pages.
     */
    public OrderPagerAdapter(FragmentManager instance, int behavior) {
        super(instance, behavior);
    }
}
