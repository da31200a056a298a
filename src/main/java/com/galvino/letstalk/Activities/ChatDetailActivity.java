/*
 * Shows one conversation between the signed-in user and the user whose id, name and picture arrive
 * as intent extras, and lets the user send new messages. Each pair of users has two rooms under
 * "chats", keyed by the two ids joined in either order. The screen listens to the sender's room
 * and rebuilds the list on every change, while sending writes to the sender's room first and then
 * copies the message to the receiver's room. A one-time read on open clears the sender's room once
 * it holds more than 100 messages. The live listener kept in a field is detached in onDestroy, and
 * a toggle button shows or hides a share-location control.
 */
package com.galvino.letstalk.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvino.letstalk.Adapters.ChatAdapter;
import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.MessageModel;
import com.galvino.letstalk.databinding.ActivityChatDetailBinding;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class ChatDetailActivity extends AppCompatActivity {
  FirebaseDatabase database;
  FirebaseAuth auth;
  ActivityChatDetailBinding binding;
  /**
   * Reference and listener for the sender's room, kept so onDestroy detaches the same listener
   * that onCreate attached; chatListener stays null when no connection was found at start.
   */
  DatabaseReference chatReference;
  ValueEventListener chatListener;
  /**
   * Tracks whether the share-location button is visible; each tap on the resources button flips
   * it.
   */
  boolean shareLocationShown = false;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityChatDetailBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    getWindow().setStatusBarColor(Color.parseColor("#142232"));
    database = FirebaseDatabase.getInstance();
    auth = FirebaseAuth.getInstance();

    String senderId = auth.getUid();
    String receiveId = getIntent().getStringExtra("userId");
    String userName = getIntent().getStringExtra("userName");
    String profilePic = getIntent().getStringExtra("profilePic");

    // Room keys are the two ids concatenated, so ids "A" and "B" give "AB" for this side and "BA"
    // for the other; each user reads only the room that starts with their own id.
    final String senderRoom = senderId + receiveId;
    String receiverRoom = receiveId + senderId;
    chatReference = database.getReference().child("chats").child(senderRoom);

    // The size check runs only when ASH_db.Connected returns true; otherwise the user just gets a
    // connection toast.
    ASH_db helper = new ASH_db(getApplicationContext());
    // Reset the chat once it holds more than 100 messages
    if ( helper.Connected(getApplicationContext()))
      database.getReference().child("chats").child(senderRoom).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Children are counted one by one; with 101 or more messages the whole sender room is
        // removed, while the receiver's copy is left as it is.
        int totalMsg = 0;
        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
          totalMsg++;
        }
        if (totalMsg > 100) {
          database.getReference().child("chats").child(senderRoom).removeValue();
          Toast.makeText(ChatDetailActivity.this, "Your chat has been reset", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError error) {
      }
    });
    else
      Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();

    binding.userName.setText(userName);
    // A null or empty picture is swapped for a non-empty string so load always gets a value, and
    // the placeholder logo is shown while it loads.
    if (profilePic == null||profilePic.isEmpty()) {
      profilePic = "image not found";
    }

      // Any exception thrown by the load call is caught and ignored, so the screen still opens
      // without a picture.
      try {
        Picasso.get().load(profilePic).placeholder(R.drawable.logo).into(binding.profileImage);
      }catch (Exception e){

      }
    binding.back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Finishes this screen before returning to the chat list.
        Intent intent = new Intent(ChatDetailActivity.this, Chat_Section.class);
                finish();
        startActivity(intent);
      }
    });
    // Shared list reused by the listener: it is cleared and refilled from the snapshot on every
    // change, so it mirrors the room's full contents.
    ArrayList<MessageModel> messageModels = new ArrayList<>();

      if ( new ASH_db(getApplicationContext()).Connected(getApplicationContext()))
        chatListener = chatReference.addValueEventListener(new ValueEventListener() {
              @Override
              public void onDataChange(@NonNull DataSnapshot snapshot) {
                messageModels.clear();
                for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                  MessageModel model = snapshot1.getValue(MessageModel.class);
                  // The push key is not part of the stored value, so it is copied onto the model
                  // as its message id.
                  model.setMessageId(snapshot1.getKey());
                  messageModels.add(model);
                }
                // A new adapter and layout manager are installed on each update instead of
                // notifying the existing adapter.
                adapter(messageModels, receiveId);
              }
    
              @Override
              public void onCancelled(@NonNull DatabaseError error) {
    
              }
            });
      else
        Toast.makeText(ChatDetailActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();

    binding.send.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
                // Empty text stops the send and marks the field with an error; text made only of
                // spaces is not empty and is sent.
                String message = binding.senderMessage.getText().toString();
                if(message.isEmpty()){
                  binding.senderMessage.setError("please enter your message first");
                  return;
                }
                // timePicker is seconds:day-of-month:month:year; getMonth counts from 0 and
                // getYear counts from 1900, so subtracting 100 leaves the years past 2000, which
                // are then prefixed with "20".
                String seconds = String.valueOf(new Date().getSeconds());
                String date = String.valueOf(new Date().getDate());
                String month = String.valueOf(new Date().getMonth());
                String year = String.valueOf(new Date().getYear() - 100);
                String timePicker = seconds + ":" + date + ":" + month + ":20" + year;
                // Display time is hour:minute with no zero padding, so five past nine becomes
                // "9:5".
                String timeForMessage = String.valueOf(new java.util.Date().getHours()) + ":" + new java.util.Date().getMinutes();

                final MessageModel model = new MessageModel(senderId, message,timeForMessage, timePicker);
                // The input is cleared before the write finishes; the model built above already
                // holds the text.
                binding.senderMessage.setText("");
                // The copy to the receiver's room is written only after the sender's write
                // succeeds, and each room gets its own push key, so the two copies have different
                // ids.
                database.getReference().child("chats").child(senderRoom).push().setValue(model).addOnSuccessListener(new OnSuccessListener<Void>() {
                  @Override
                  public void onSuccess(Void unused) {
                    database.getReference().child("chats").child(receiverRoom)
                            .push().setValue(model);
                  }
                });
              }
            });

    binding.resources.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Animation animateButton = AnimationUtils.loadAnimation(ChatDetailActivity.this,R.anim.open_animate_button);
        Animation closeButton = AnimationUtils.loadAnimation(ChatDetailActivity.this,R.anim.close_animate_button);

        Animation rotate_open = AnimationUtils.loadAnimation(ChatDetailActivity.this,R.anim.rotate_open);
        Animation rotate_close = AnimationUtils.loadAnimation(ChatDetailActivity.this,R.anim.rotate_close);

        // Hiding sets GONE before the close animation; showing sets VISIBLE first so the open
        // animation runs on a visible view.
        if(shareLocationShown){
          binding.shareLocation.setVisibility(View.GONE);
          binding.shareLocation.startAnimation(closeButton);
          binding.resources.startAnimation(rotate_close);
          shareLocationShown = false;

        }else {
          binding.shareLocation.setVisibility(View.VISIBLE);
          binding.shareLocation.startAnimation(animateButton);
          binding.resources.startAnimation(rotate_open);
          shareLocationShown = true;
        }

      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The room is followed only while this screen lives
    if (chatListener != null) chatReference.removeEventListener(chatListener);
  }

  @Override
  public void onBackPressed() {
    // Runs the default back handling, which finishes this screen, then opens the chat list.
    super.onBackPressed();
    Intent intent = new Intent(ChatDetailActivity.this, Chat_Section.class);
    startActivity(intent);
  }

  /**
   * Builds a fresh ChatAdapter over the given list and attaches it; stackFromEnd keeps the newest
   * messages at the bottom in view.
   */
  public ChatAdapter adapter(ArrayList<MessageModel> messageModels, String receiverId){
    ChatAdapter adapter = new ChatAdapter(messageModels, ChatDetailActivity.this, receiverId);
    binding.chatRecyclerView.setAdapter(adapter);
    LinearLayoutManager layoutManager = new LinearLayoutManager(ChatDetailActivity.this);
    layoutManager.setStackFromEnd(true);
    binding.chatRecyclerView.setLayoutManager(layoutManager);
    return adapter;
  }
}
