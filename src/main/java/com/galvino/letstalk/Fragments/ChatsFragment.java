/*
 * Builds the chats tab from one live listener on the Users node and a name search over the same
 * data. onCreateView registers the listener, and each callback stores the whole Users snapshot in
 * users and rebuilds the chat list. The search button later reads that stored snapshot, so it
 * searches whatever the listener last delivered. The add-friend button only hides the chat list
 * and shows the add-friend layout. onDestroyView removes the listener that onCreateView stored, so
 * the two must stay paired.
 */
package com.galvino.letstalk.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.letstalk.Adapters.UserAdapter;
import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.Users;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Chat_Section's chats tab: the signed-in user's friends, and the add-friend part that finds users
 * by name to send them a friend request.
 */
public class ChatsFragment extends Fragment {
    DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child("Users");
    /**
     * Kept so onDestroyView can remove exactly the listener this view added.
     */
    ValueEventListener listener;
    // The latest Users read, searched by name.
    DataSnapshot users;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chats, container, false);
        RecyclerView chatRecyclerView = view.findViewById(R.id.chatRecyclerView);
        String me = FirebaseAuth.getInstance().getUid();
        // The admin who turned users visibility on in Settings sees every user instead of friends.
        SharedPreferences preferences = requireContext().getSharedPreferences("showUsers", Context.MODE_PRIVATE);
        // Read once per view creation and captured by the listener, so a Settings change shows
        // only once the view is rebuilt; both the flag and a matching adminId are needed.
        boolean allUsers = preferences.getBoolean("isUserVisible", false) && me.equals(preferences.getString("adminId", ""));
        listener = usersRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                users = snapshot;
                // Any change anywhere under Users fires this and replaces the adapter; the second
                // argument is the full snapshot in the admin case, otherwise the current user's
                // friends child.
                chatRecyclerView.setAdapter(new UserAdapter(UserAdapter.usersOf(snapshot, allUsers ? snapshot : snapshot.child(me).child("friends")), getContext(), 1));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

        view.findViewById(R.id.addFriend).setOnClickListener(v -> {
            // Chat_Section's back press then restarts it, which leaves this part.
            SharedPreferencesHelper.valueToSwitchLayout = true;
            chatRecyclerView.setVisibility(View.GONE);
            view.findViewById(R.id.addFriendLayout).setVisibility(View.VISIBLE);
        });
        EditText requestEditText = view.findViewById(R.id.requestEditText);
        view.findViewById(R.id.search).setOnClickListener(v -> {
            // Trimmed and lowercased so matching ignores case and outer spaces: "  Ann " becomes
            // "ann", which matches a userName of "Joanna".
            String name = requestEditText.getText().toString().trim().toLowerCase();
            if (name.isEmpty()) {
                requestEditText.setError("Please enter a name");
                return;
            }
            ArrayList<Users> found = new ArrayList<>();
            for (Users user : UserAdapter.usersOf(users, users)) {
                if (user.getUserName().toLowerCase().contains(name)) found.add(user);
            }
            ((RecyclerView) view.findViewById(R.id.chatRecyclerViewToAddFriend)).setAdapter(new UserAdapter(found, getContext(), 2));
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        usersRef.removeEventListener(listener);
    }
}
