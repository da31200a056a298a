/*
 * Shows the requests waiting for the signed-in user, rebuilt from a live listener on the whole
 * Users node. onCreateView adds the listener and keeps it in listener, and onDestroyView removes
 * that same listener, so callbacks stop once the view is gone.
 */
package com.galvino.letstalk.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.letstalk.Adapters.UserAdapter;
import com.galvino.letstalk.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Lists the friend requests sent to the signed-in user, each with accept and reject.
 */
public class NotificationFragment extends Fragment {
    DatabaseReference users = FirebaseDatabase.getInstance().getReference().child("Users");
    ValueEventListener listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.chatRecyclerView);
        // Live, so an answered request leaves the list.
        listener = users.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The uid is read on each callback; the list is built from the full snapshot and
                // the request child under the current user's record.
                recyclerView.setAdapter(new UserAdapter(UserAdapter.usersOf(snapshot, snapshot.child(FirebaseAuth.getInstance().getUid()).child("request")), getContext(), 3));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the listener would keep firing and setting adapters on a destroyed view's
        // RecyclerView.
        users.removeEventListener(listener);
    }
}
