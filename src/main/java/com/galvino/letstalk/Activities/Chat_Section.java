/*
 * Main hub after sign-in: a tabbed pager of chat lists, a navigation drawer with the user's
 * profile and links, a notification panel and a popup menu. When ASH_db.Connected is true,
 * onCreate reads the user's profile once to fill the drawer header and avatar. It also attaches a
 * live listener on the user's request node that drives a count badge, kept in fields so onDestroy
 * can detach it. Most navigation goes through callActivity, which finishes this screen before
 * starting the next. onResume starts the location service through GoogleMapsClass and asks for
 * location permission when needed, and leaving by back needs a second press within two seconds.
 */
package com.galvino.letstalk.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.galvino.letstalk.Adapters.ChatFragmentsAdapter;
import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.Fragments.NotificationFragment;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivityChatSectionBinding;
import com.galvino.letstalk.other.GoogleMapIntegration.GoogleMapsClass;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public class Chat_Section extends AppCompatActivity {
  FirebaseDatabase database;
  FirebaseAuth auth;
  ActivityChatSectionBinding binding;
  /**
   * Kept so onDestroy detaches the same listener; both stay null when no connection was found at
   * start.
   */
  DatabaseReference requestReference;
  ValueEventListener requestListener;
  GoogleMapsClass googleMapsClass;
  /**
   * Set by the first back press and cleared by a timer 2000 ms later; a second press while it is
   * set leaves the screen.
   */
  boolean doubleBackPressed = false;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityChatSectionBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    getWindow().setStatusBarColor(Color.parseColor("#142232"));

    // Built with the API key from resources; onResume uses it to start location tracking and
    // request permission.
    googleMapsClass = new GoogleMapsClass(this, getString(R.string.google_map_api_kay));

    auth = FirebaseAuth.getInstance();
    database = FirebaseDatabase.getInstance();

    String noteText = getString(R.string.note);
    SpannableString spannable = new SpannableString(noteText);
    // Style the sections of the navigation note
    ForegroundColorSpan spanColor1 = new ForegroundColorSpan(Color.WHITE);
    ForegroundColorSpan spanColor2 = new ForegroundColorSpan(Color.WHITE);
    ForegroundColorSpan spanColor3 = new ForegroundColorSpan(Color.parseColor("#979797"));
    ForegroundColorSpan spanColor4 = new ForegroundColorSpan(Color.parseColor("#979797"));

    StyleSpan boldStyleSpan1 = new StyleSpan(Typeface.BOLD);
    StyleSpan boldStyleSpan3 = new StyleSpan(Typeface.BOLD);
    StyleSpan italicStyleSpan1 = new StyleSpan(Typeface.ITALIC);
    StyleSpan italicStyleSpan2 = new StyleSpan(Typeface.ITALIC);

    // Ranges are [0,6), [7,46), [47,67) and [68, length-1): two white bold parts and two grey
    // italic parts, with the characters at 6, 46 and 67 left unstyled. The offsets are fixed, so
    // they only fit the current R.string.note text, which must be long enough to reach past index
    // 68.
    spannable.setSpan(spanColor1, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(boldStyleSpan1, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    spannable.setSpan(spanColor3, 7, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(italicStyleSpan1, 7, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    spannable.setSpan(spanColor2, 47, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(boldStyleSpan3, 47, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // The last range ends at length-1, so the final character of the note keeps the default style.
    spannable.setSpan(spanColor4, 68, spannable.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(italicStyleSpan2, 68, spannable.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.navNote.setText(spannable);

    // The pager starts visible; the notification panel in the replace container takes its place
    // when toggled.
    binding.viewPager.setVisibility(View.VISIBLE);
    ChatFragmentsAdapter chatFragmentsAdapter = new ChatFragmentsAdapter(getSupportFragmentManager());
    binding.viewPager.setAdapter(chatFragmentsAdapter);
    binding.tabLayout.setupWithViewPager(binding.viewPager);

    binding.navProfile.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.drawerLayout.openDrawer(GravityCompat.START);
      }
    });

      ASH_db helper = new ASH_db(getApplicationContext());
      if ( helper.Connected(getApplicationContext())) {
          // requireNonNull throws if no user is signed in, before any database read is made.
          database.getReference().child("Users").child(Objects.requireNonNull(auth.getUid())).addListenerForSingleValueEvent(new ValueEventListener() {
              @Override
              public void onDataChange(@NonNull DataSnapshot snapshot) {
                  Users users = snapshot.getValue(Users.class);
                  if (users != null) {
                      TextView userName;
                      TextView userEmail;
                      ImageView userProfileImage;

                      // Header views come from the first header of the drawer's navigation view,
                      // which the layout must provide with these ids.
                      userName = binding.navigationView.getHeaderView(0).findViewById(R.id.userName);
                      userEmail = binding.navigationView.getHeaderView(0).findViewById(R.id.userEmail);
                      userProfileImage = binding.navigationView.getHeaderView(0).findViewById(R.id.userImage);
                      // A missing picture is replaced by a non-null string so Uri.parse gets a
                      // value; the same image fills both the toolbar avatar and the drawer header.
                      if (users.getProfilePic() == null) users.setProfilePic("image not found");
                    
                     Picasso.get().load(Uri.parse(users.getProfilePic())).placeholder(R.drawable.logo).into(binding.navProfile);
                     Picasso.get().load(Uri.parse(users.getProfilePic())).placeholder(R.drawable.logo).into(userProfileImage);

                      userEmail.setText(users.getEmail());
                      userName.setText(users.getUserName());
                  }
              }

              @Override
              public void onCancelled(@NonNull DatabaseError error) {

              }
          });

          // This listener stays attached until the screen is destroyed, so the badge follows the
          // request count live. It shows the count when above zero and is hidden at zero.
          requestReference = database.getReference().child("Users").child(Objects.requireNonNull(auth.getUid())).child("request");
          requestListener = requestReference.addValueEventListener(new ValueEventListener() {
              @Override
              public void onDataChange(@NonNull DataSnapshot snapshot) {
                  // Each child of the request node counts as one request, so three children put
                  // "3" on the badge.
                  int totalRequest = 0;
                  for (DataSnapshot ds : snapshot.getChildren()) {
                      totalRequest++;
                  }
                  if (totalRequest > 0) {
                      binding.notificationNo.setVisibility(View.VISIBLE);
                      binding.notificationNo.setText(String.valueOf(totalRequest));
                  } else {
                      binding.notificationNo.setVisibility(View.GONE);
                  }

              }

              @Override
              public void onCancelled(@NonNull DatabaseError error) {

              }
          });
      }
      else
          Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
    binding.notificationImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The replace container's visibility is the toggle state, GONE meaning the panel is
        // closed. Each opening commits a new NotificationFragment into it, while closing only
        // hides the container and leaves the fragment in place.
        if (binding.replace.getVisibility() == View.GONE) {

          binding.viewPager.setVisibility(View.GONE);
          binding.replace.setVisibility(View.VISIBLE);
          FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
          fragmentTransaction.replace(R.id.replace, new NotificationFragment());
          fragmentTransaction.commit();
        } else {
          binding.viewPager.setVisibility(View.VISIBLE);
          binding.replace.setVisibility(View.GONE);
        }
      }
    });
    binding.menu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The popup is built anew on every tap and anchored to the tapped view.
        PopupMenu popupMenu = new PopupMenu(Chat_Section.this, v);
        popupMenu.getMenuInflater().inflate(R.menu.chat_info_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.profile) {
              Intent intent = new Intent(Chat_Section.this, SettingsActivity.class);
              // SettingsActivity receives "C" under the activityName extra; this screen is
              // finished before it starts.
              intent.putExtra("activityName", "C");
                            finish();
              startActivity(intent);
            }

            return true;
          }
        });
        popupMenu.show();
      }
    });

    binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
      @Override
      public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each choice except sharing goes through callActivity and so finishes this screen;
        // returning true marks the item as selected in the drawer.
        if (item.getItemId() == R.id.myProfile) {
          callActivity(Profile.class);
        } else if (item.getItemId() == R.id.Settings) {
          callActivity(SettingsActivity.class);
        } else if (item.getItemId() == R.id.showMap) {
          callActivity(Map.class);
        } else if (item.getItemId() == R.id.aboutUs) {
          callActivity(About_Developer.class);
        } else if (item.getItemId() == R.id.contactUs) {
          callActivity(ContactUs.class);
        } else if (item.getItemId() == R.id.shareApp) {
          // Sharing keeps this screen open and goes through a chooser; the item is unchecked 100
          // ms later so the drawer does not stay highlighted on it.
          Intent intent = getShareIntent();
          startActivity(Intent.createChooser(intent, "Share Using"));
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              item.setChecked(false);
            }
          }, 100);
        } else if (item.getItemId() == R.id.logOut) {
          // Signs out before moving to SignIn so the next screen sees no current user.
          auth.signOut();
          callActivity(SignIn.class);
        }
        return true;
      }
    });
  }

  /**
   * Builds a plain-text ACTION_SEND intent with a fixed subject and promotional text; any
   * exception while building it is rethrown as an unchecked exception.
   */
  private Intent getShareIntent() {
    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      String shareBody = "This Is Let's Talk Application \nChat with me on LET'S TALK! It lets us message privately with friends and family and allow us to share our live location....";
      shareBody += " \nIT WILL EASILY AVAILABLE ON PLAY STORE .AND IF U WANT TO DOWNLOAD GO THROUGH LINK \nhttps://play" +
          ".google.com/store/apps/details?id=com.galvino.letstalk&pcampaignid=web_share";
      intent.putExtra(Intent.EXTRA_SUBJECT, "LET'S TALK");
      intent.putExtra(Intent.EXTRA_TEXT, shareBody);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      return intent;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflates the toolbar options menu; its items are handled in onOptionsItemSelected.
    getMenuInflater().inflate(R.menu.menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // The chat room item only shows a toast; settings and logout mirror the drawer entries, and
    // every item is reported as handled.
    if (item.getItemId() == R.id.chatRoom) {
      Toast.makeText(this, "GroupChatActivity", Toast.LENGTH_SHORT).show();
    } else if (item.getItemId() == R.id.settings) {
      callActivity(SettingsActivity.class);
    } else if (item.getItemId() == R.id.logout) {
      auth.signOut();
      callActivity(SignIn.class);
    }
    return true;
  }

  @Override
  protected void onResume() {
    // Runs on every return to the screen: the location service is started first, then permission
    // is requested only if the map services check passes and the static GoogleMapsClass flag says
    // it is not yet granted.
    super.onResume();
    googleMapsClass.startLocationService();
    if (googleMapsClass.checkMapServices()) {
      if (!GoogleMapsClass.locationPermissionGranted) {
        googleMapsClass.getLocationPermission();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches the badge listener so it stops updating views of a destroyed screen; skipped when
    // it was never attached.
    if (requestListener != null) requestReference.removeEventListener(requestListener);
  }

  @Override
  public void onBackPressed() {
    // Three cases: if the shared static flag is set, it is cleared and the hub is restarted; if a
    // press happened in the last two seconds, the default back handling runs; otherwise this press
    // only arms the timer.
    if (SharedPreferencesHelper.valueToSwitchLayout) {
      SharedPreferencesHelper.valueToSwitchLayout = false;
      callActivity(Chat_Section.class);
    } else if (doubleBackPressed) {
      super.onBackPressed();
    } else {
      // The first press shows a Snackbar on the root layout and also closes the notification panel
      // by bringing back the pager.
      LinearLayout linearLayout = findViewById(R.id.chat_section_layout);
      doubleBackPressed = true;
      Snackbar.make(linearLayout, "Press again to move on Main Page", Snackbar.LENGTH_SHORT).show();

      binding.viewPager.setVisibility(View.VISIBLE);
      binding.replace.setVisibility(View.GONE);

      // After 2000 ms the flag clears, so a later press counts as a first press again.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          doubleBackPressed = false;
        }
      }, 2000);
    }
  }

  /**
   * Finishes this screen before starting the target, so these destinations replace the hub on the
   * back stack; the intent is built from the application context.
   */
  public void callActivity(Class activity) {
    Intent intent = new Intent(getApplicationContext(), activity);
    finish();
    startActivity(intent);
  }
}
