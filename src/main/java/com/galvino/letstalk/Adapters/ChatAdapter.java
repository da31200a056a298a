/*
 * Feeds a RecyclerView with one chat's messages and picks each row's layout from the sender uid.
 * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it directly
 * and tell the holder which text views to look up. Deleting removes the message from the room
 * keyed by the signed-in uid followed by receiverId. It then scans the mirror room, receiverId
 * followed by the signed-in uid, for a copy with the same sender, both times and the same text,
 * and removes the first match.
 */
package com.galvino.letstalk.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.MessageModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Shows the signed-in user's messages with sample_sender and the received ones with
 * sample_receiver. A long press offers to delete the message from both rooms.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    ArrayList<MessageModel> messageModels;
    Context context;
    String receiverId;

    public ChatAdapter(ArrayList<MessageModel> messageModels, Context context, String receiverId) {
        this.messageModels = messageModels;
        this.context = context;
        this.receiverId = receiverId;
    }

    @Override
    public int getItemViewType(int position) {
        // A layout id works as a view type because RecyclerView only needs distinct ints; any
        // sender other than the signed-in user gets sample_receiver.
        return messageModels.get(position).getSenderId().equals(FirebaseAuth.getInstance().getUid()) ? R.layout.sample_sender : R.layout.sample_receiver;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so comparing it with sample_sender tells
        // the holder which view ids to find.
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false), viewType == R.layout.sample_sender);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageModel model = messageModels.get(position);
        holder.message.setText(model.getMessage());
        holder.time.setText(model.getTime());
        // The listener is set on every bind, so a recycled row always deletes the message now
        // bound to it.
        holder.itemView.setOnLongClickListener(v -> {
            new AlertDialog.Builder(context).setTitle("Delete").setMessage("Delete this message?")
                    .setPositiveButton("Yes", (dialog, which) -> {
                        String me = FirebaseAuth.getInstance().getUid();
                        DatabaseReference chats = FirebaseDatabase.getInstance().getReference().child("chats");
                        // Room keys are the two uids joined together; for example, uids a1 and b2
                        // give a1b2 for this room and b2a1 for the mirror room below.
                        chats.child(me + receiverId).child(model.getMessageId()).removeValue();
                        // The other room's copy has its own push key, so it is found by its sender and times.
                        chats.child(receiverId + me).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                                    MessageModel copy = snapshot1.getValue(MessageModel.class);
                                    // All four fields must match; if two copies match, break stops
                                    // after removing the first.
                                    if (copy.getSenderId().equals(model.getSenderId()) && copy.getTimePicker().equals(model.getTimePicker())
                                            && copy.getTime().equals(model.getTime()) && copy.getMessage().equals(model.getMessage())) {
                                        chats.child(receiverId + me).child(snapshot1.getKey()).removeValue();
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {
                            }
                        });
                    }).setNegativeButton("No", null).show();
            // Returning true consumes the long press.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return messageModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView message, time;

        /**
         * sent chooses between the two layouts' id pairs, because sample_sender and
         * sample_receiver name their views differently.
         */
        public ViewHolder(@NonNull View itemView, boolean sent) {
            super(itemView);
            message = itemView.findViewById(sent ? R.id.sender : R.id.receiver);
            time = itemView.findViewById(sent ? R.id.time : R.id.receiverTime);
        }
    }
}
