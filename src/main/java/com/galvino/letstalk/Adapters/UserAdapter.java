/*
 * Binds user records, a name and a profile picture, to rows and turns a tap into the action chosen
 * by the constructor's type. Requests and friendships are written directly under Users. A request
 * goes under the target's request node, keyed by the sender uid, and accepting it writes a
 * FriendData entry into both users' friends nodes and clears the request. Types 5 and 6 work with
 * two static lists in SharedPreferencesHelper and with the two RecyclerViews passed to the second
 * constructor, rebuilding both adapters after each move. usersOf turns a node of uid keys into
 * Users objects for such lists.
 */
package com.galvino.letstalk.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.letstalk.Activities.ChatDetailActivity;
import com.galvino.letstalk.Activities.ForgetPassword;
import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.FriendData;
import com.galvino.letstalk.constructor.Users;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists users. A tap depends on type: 1 opens the chat, 2 sends a friend request, 3 shows accept
 * and reject, 4 recovers the account (ForgetEmail), 5 and 6 move a friend between Profile's all and
 * selected friends lists.
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {
    ArrayList<Users> list;
    Context context;
    int type;
    /**
     * Set only by the second constructor and used only by types 5 and 6.
     */
    RecyclerView friendsListRecycler, selectedFriendsListRecycler;

    public UserAdapter(ArrayList<Users> list, Context context, int type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    public UserAdapter(ArrayList<Users> list, Context context, int type, RecyclerView friendsListRecycler, RecyclerView selectedFriendsListRecycler) {
        this(list, context, type);
        this.friendsListRecycler = friendsListRecycler;
        this.selectedFriendsListRecycler = selectedFriendsListRecycler;
    }

    /**
     * The users of allUsers whose uids are the keys of ids, leaving out the signed-in user.
     */
    public static ArrayList<Users> usersOf(DataSnapshot allUsers, DataSnapshot ids) {
        ArrayList<Users> list = new ArrayList<>();
        // Only the keys of ids are read, so any node keyed by uid can be passed.
        for (DataSnapshot snapshot : ids.getChildren()) {
            // Skipping the signed-in uid keeps the viewer out of their own lists.
            if (!snapshot.getKey().equals(FirebaseAuth.getInstance().getUid())) {
                Users users = allUsers.child(snapshot.getKey()).getValue(Users.class);
                // The uid is taken from the key and set on the object, since later taps depend on
                // getUserId.
                users.setUserId(snapshot.getKey());
                list.add(users);
            }
        }
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 3 uses the notification layout with accept and reject, type 6 the selected-users
        // layout, and every other type sample_show_user.
        int layout = type == 3 ? R.layout.notification_recyclerview_design : type == 6 ? R.layout.selected_users_recyclerview_design : R.layout.sample_show_user;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Users users = list.get(position);
        holder.userName.setText(users.getUserName());
        // The logo shows until the picture loads.
        Picasso.get().load(users.getProfilePic()).placeholder(R.drawable.logo).into(holder.image);
        String me = FirebaseAuth.getInstance().getUid();
        DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child("Users");
        // Only type 3 wires the accept and reject buttons.
        if (type == 3) {
            // Accepting makes each user a friend of the other; both buttons remove the request.
            holder.accept.setOnClickListener(v -> {
                // A FriendData entry is written under each side's uid so that both users' friends
                // nodes hold the pair.
                usersRef.child(me).child("friends").child(users.getUserId()).setValue(new FriendData(users.getUserId()));
                usersRef.child(users.getUserId()).child("friends").child(me).setValue(new FriendData(me));
                usersRef.child(me).child("request").child(users.getUserId()).removeValue();
            });
            holder.reject.setOnClickListener(v -> usersRef.child(me).child("request").child(users.getUserId()).removeValue());
        }
        holder.itemView.setOnClickListener(v -> {
            if (type == 1) {
                Intent intent = new Intent(context, ChatDetailActivity.class);
                intent.putExtra("userId", users.getUserId());
                intent.putExtra("userName", users.getUserName());
                intent.putExtra("profilePic", users.getProfilePic());
                context.startActivity(intent);
            } else if (type == 2) {
                // The request is stored under the receiver's request node with the sender uid as
                // both key and value; the type 3 buttons later remove that same child.
                usersRef.child(users.getUserId()).child("request").child(me).setValue(me);
                Toast.makeText(context, "Friend request sent", Toast.LENGTH_SHORT).show();
            } else if (type == 4) {
                Intent intent = new Intent(context, ForgetPassword.class);
                // Hands ForgetPassword the FE marker together with the tapped user's uid and
                // email.
                intent.putExtra("activityName", "FE");
                intent.putExtra("uId", users.getUserId());
                intent.putExtra("email", users.getEmail());
                context.startActivity(intent);
            } else if (type > 4) {
                // Removing by object, not index, takes out exactly the tapped user; after the
                // first move the list held here is one of the static lists itself, so the user
                // leaves one list and joins the other.
                list.remove(users);
                (type == 5 ? SharedPreferencesHelper.selectedUserData : SharedPreferencesHelper.allFriendsData).add(users);
                // Both recyclers get new adapters instead of change notifications, so each one
                // redraws from the updated static lists.
                friendsListRecycler.setAdapter(new UserAdapter(SharedPreferencesHelper.allFriendsData, context, 5, friendsListRecycler, selectedFriendsListRecycler));
                selectedFriendsListRecycler.setAdapter(new UserAdapter(SharedPreferencesHelper.selectedUserData, context, 6, friendsListRecycler, selectedFriendsListRecycler));
                // Profile sets the selected list's horizontal layout only when it starts non-empty.
                selectedFriendsListRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView userName;
        View accept, reject;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.profile_image);
            userName = itemView.findViewById(R.id.userName);
            accept = itemView.findViewById(R.id.accept);
            reject = itemView.findViewById(R.id.reject);
        }
    }
}
