/*
 * Pager adapter with exactly one page, a new ChatsFragment titled "Chats".
 */
package com.galvino.letstalk.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvino.letstalk.Fragments.ChatsFragment;

/**
 * Chat_Section's tabs: only the chats list.
 */
public class ChatFragmentsAdapter extends FragmentPagerAdapter {
    public ChatFragmentsAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // With getCount at 1 the position is always 0; FragmentPagerAdapter calls this only when
        // it holds no fragment for that position yet.
        return new ChatsFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Chats";
    }
}
