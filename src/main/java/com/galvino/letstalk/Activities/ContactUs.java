/*
 * Offers two ways to reach the developer: opening a chat with the developer's account, or emailing
 * feedback over SMTP. The chat path reads the developer's user id from admin/developerId/dev1,
 * refuses when it matches the signed-in user, then loads that user's record and starts
 * ChatDetailActivity with the id, picture and name extras it reads. The feedback path composes a
 * mail from the text field and the user cached by SharedPreferencesHelper and sends it on a
 * background thread. A progress dialog covers the chat lookup and is dismissed on each of its
 * outcomes.
 */
package com.galvino.letstalk.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivityContactUsBinding;
import com.galvino.letstalk.other.CustomDialog.AshDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class ContactUs extends AppCompatActivity {
  ActivityContactUsBinding binding;
  /**
   * Progress dialog shown while the developer lookup runs; every branch of both reads dismisses
   * it.
   */
  AshDialog dialog;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityContactUsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    getWindow().setStatusBarColor(Color.parseColor("#142232"));
      dialog = new AshDialog(this);

    SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this);
    // Cached user read once at start; its name and email go into the feedback subject and
    // signature.
    Users currentUser = sharedPreferencesHelper.getCurrentUser();

    binding.adminContact.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          dialog.show();
          FirebaseDatabase.getInstance().getReference().child("admin").child("developerId").child("dev1").addListenerForSingleValueEvent(new ValueEventListener() {
              @Override
              public void onDataChange(@NonNull DataSnapshot snapshot) {
                  // A missing developer id just closes the dialog with no message.
                  String developerId = snapshot.getValue(String.class);
                  if (developerId != null) {
                      // Chatting with oneself is blocked, since the two ids would build the same
                      // room key on both sides.
                      if (Objects.equals(FirebaseAuth.getInstance().getUid(), developerId)) {
                          dialog.dismiss();
                          Toast.makeText(ContactUs.this, "You can't talk yourself", Toast.LENGTH_SHORT).show();
                          return;
                      }
                      FirebaseDatabase.getInstance().getReference().child("Users").child(developerId).addListenerForSingleValueEvent(new ValueEventListener() {
                          @Override
                          public void onDataChange(@NonNull DataSnapshot snapshot) {
                              dialog.dismiss();
                              Users users = snapshot.getValue(Users.class);
                              if (users != null) {
                                  // The snapshot key is taken as the user's id and passed as the
                                  // userId extra.
                                  users.setUserId(snapshot.getKey());
                                  Intent intent = new Intent(ContactUs.this, ChatDetailActivity.class);
                                  intent.putExtra("userId", users.getUserId());
                                  intent.putExtra("profilePic", users.getProfilePic());
                                  intent.putExtra("userName", users.getUserName());
                                              // This screen is finished before the chat opens.
                                              finish();
                                  startActivity(intent);
                              }
                          }

                          @Override
                          public void onCancelled(@NonNull DatabaseError error) {
                              dialog.dismiss();
                          }
                      });

                  }
                  else {
                          dialog.dismiss();
                  }
              }

              @Override
              public void onCancelled(@NonNull DatabaseError error) {
                      dialog.dismiss();
              }
          });
      }
    });

    binding.send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Empty feedback is rejected with a long toast before any mail setup.
        if (binding.feedbackMessage.getText().toString().isEmpty()) {
          Toast.makeText(ContactUs.this, "Please add your feedback first", Toast.LENGTH_LONG).show();
          return;
        }
        try {
          // Settings go into the shared system properties: SSL SMTP on port 465 with
          // authentication, and the Session built from them asks the authenticator for the login.
          Properties properties = System.getProperties();
          properties.put("mail.smtp.host", "smtp.gmail.com");
          properties.put("mail.smtp.port", "465");
          properties.put("mail.smtp.ssl.enable", "true");
          properties.put("mail.smtp.auth", "true");

          Session session = Session.getInstance(properties, new javax.mail.Authenticator() {
            protected PasswordAuthentication getPasswordAuthentication() {
              return new PasswordAuthentication("feedback-sender@example.com", "YOUR_APP_PASSWORD");

            }
          });
          MimeMessage mimeMessage = new MimeMessage(session);
          mimeMessage.addRecipient(Message.RecipientType.TO, new InternetAddress("feedback-inbox@example.com"));
          // The subject is the user's name followed by " Feedback"; the body is the message, four
          // line breaks, then the name and email on separate lines.
          mimeMessage.setSubject(currentUser.getUserName() + " Feedback");
          mimeMessage.setText(binding.feedbackMessage.getText().toString() + "\n\n\n\n" + currentUser.getUserName() + "\n" + currentUser.getEmail());
          // Transport.send does network I/O, which Android does not allow on the main thread, so
          // it runs on a new thread.
          new Thread(new Runnable() {
            @Override
            public void run() {
              try {
                Transport.send(mimeMessage);
              } catch (MessagingException e) {
                // Toasts must be shown on the UI thread
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    Toast.makeText(ContactUs.this, "Sorry we can't send the feedback, try again after some time", Toast.LENGTH_LONG).show();
                  }
                });
              }
            }
          }).start();
          // Clearing the field and the success toast happen right after the thread starts, without
          // waiting for the send; a failure afterwards shows its own toast.
          binding.feedbackMessage.setText("");
          Toast.makeText(ContactUs.this, "Feedback sent successfully", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {

        }


      }
    });

  }

  @Override
  public void onBackPressed() {
    // After the default back handling, the chat hub is started explicitly and this screen is
    // finished.
    super.onBackPressed();
    Intent intent = new Intent(this, Chat_Section.class);
            finish();
    startActivity(intent);
  }
}
