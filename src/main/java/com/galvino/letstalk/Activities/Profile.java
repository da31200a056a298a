package com.galvino.letstalk.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.letstalk.Adapters.UserAdapter;
import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.FriendData;
import com.galvino.letstalk.constructor.ResetUserChat;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivityProfileBinding;
import com.galvino.letstalk.other.services.LocationService;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Screen for viewing and editing the signed-in user's name, status, profile image, chat auto-reset
 * interval and location-sharing audience. Every Firebase path here is keyed by the current uid, so
 * a signed-in user is required; requireNonNull throws if there is none.
 */
public class Profile extends AppCompatActivity {
    /**
     * When non-null, these bytes are decoded and shown in place of the default logo or the Storage
     * download, both offline and online.
     */
    byte[] image = null;
    UserAdapter adapter;
    FirebaseStorage storage;
    FirebaseAuth auth;
    FirebaseDatabase database;
    ProgressDialog progressDialog;
    ActivityProfileBinding binding;
    SharedPreferencesHelper helper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout using ViewBinding and set it as the content view
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set the color of the status bar to match the app theme
        getWindow().setStatusBarColor(Color.parseColor("#142232"));

        // Instances
        helper = new SharedPreferencesHelper(this);
        storage = FirebaseStorage.getInstance();
        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
        new ASH_db(this).insertCurrentUserInfoForForgetPassword(auth.getUid());

        // Update the save button text to "Update Profile"
        binding.saveButton.setText("Update Profile");

        // Set the auto-reset interval options using a Spinner
        String[] options = { "Weekly", "Monthly" };
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.reset.setAdapter(spinnerAdapter);
        // Index 0 ("Weekly") is shown until the AutoReset read below returns. Indexes follow the
        // order of the options array, so reordering it breaks setSelection(1) for "Monthly".
        binding.reset.setSelection(0);

        // Retrieve auto-reset setting for current user from Firebase Realtime Database and set spinner selection accordingly
        database.getReference().child("AutoReset").child("forUser").child(Objects.requireNonNull(auth.getCurrentUser()).getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    // Only a child keyed "resetOption" with the exact value "Monthly" moves the
                    // spinner. A missing node, any other key or any other value leaves "Weekly"
                    // selected.
                    if (Objects.equals(dataSnapshot.getKey(), "resetOption") && Objects.equals(dataSnapshot.getValue(), "Monthly")) {
                        binding.reset.setSelection(1);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

        // Back button functionality
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Profile.this, Chat_Section.class);
                startActivity(intent);
                finish();
            }
        });

        // Save button functionality
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get user name from edit text
                String username = binding.userNameEditText.getText().toString().trim();

                // Check if the save button is in "Update Profile" mode
                if(binding.saveButton.getText().toString().equals("Update Profile")){
                    // Hide  text views and show edit texts for name and status
                    binding.userNameTextView.setVisibility(View.GONE);
                    binding.userStatusTextView.setVisibility(View.GONE);

                    // Set edit text values with text view values
                    if (!binding.userNameTextView.getText().toString().equals("")){
                        binding.userNameEditText.setText(binding.userNameTextView.getText().toString());
                    }
                    if (!binding.userStatusTextView.getText().toString().equals("")){
                        binding.userStatusEditText.setText(binding.userStatusTextView.getText().toString());
                    }
                    binding.userStatusEditText.setVisibility(View.VISIBLE);
                    binding.userNameEditText.setVisibility(View.VISIBLE);

                    // Change save button text to "Save"
                    binding.saveButton.setText("Save");
                } else {
                    // Check if name edit text is empty
                    if(username.isEmpty()){
                        binding.userNameEditText.setError("Please enter your name first");
                        return;
                    }

                    // Check if status edit text is empty
                    if(binding.userStatusEditText.getText().toString().isEmpty()){
                        binding.userStatusEditText.setError("Please set your status");
                        return;
                    }

                    // Hide edit texts for name and status
                    binding.userStatusEditText.setVisibility(View.GONE);
                    binding.userNameEditText.setVisibility(View.GONE);

                    // Get user status from edit text
                    String userStatus = binding.userStatusEditText.getText().toString().trim();
                    String userName = binding.userNameEditText.getText().toString().trim();

                    // Update text views with user data
                    binding.userNameTextView.setText(userName);
                    binding.userNameTextView.setVisibility(View.VISIBLE);

                    binding.userStatusTextView.setText(userStatus);
                    binding.userStatusTextView.setVisibility(View.VISIBLE);

                    // Save user data to Firebase
                    HashMap<String, Object> obj = new HashMap<>();
                    obj.put("userName", userName);
                    obj.put("status", userStatus);

                    database.getReference()
                            .child("Users")
                            .child(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid()).updateChildren(obj);
                    // Only the name is copied into the locally cached user. The status lives only
                    // in Firebase and the text view.
                    Users users = helper.getCurrentUser();
                    users.setUserName(userName);
                    helper.setCurrentUser(users);

                    // Update the current user location info
                    LocationService.updateUserLocationInfo(users);

                    Toast.makeText(Profile.this, "Profile Updated", Toast.LENGTH_SHORT).show();

                    // Update user reset settings in Firebase
                    ResetUserChat chat = new ResetUserChat(binding.reset.getSelectedItem().toString(),"");
                    // setValue replaces the whole AutoReset/forUser/<uid> node with this object.
                    // The stored label is the spinner text, "Weekly" or "Monthly".
                    database.getReference().child("AutoReset").child("forUser").child(Objects.requireNonNull(auth.getUid())).setValue(chat);

                    // Change save button text to "Update Profile"
                    binding.saveButton.setText("Update Profile");
                }
            }
        });

        // Set up the progress dialog shown while loading data
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Data Checking");
        progressDialog.setMessage("We are setting your data, Please wait");

        // Add image button functionality
        binding.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open EditImage activity
                Intent intent = new Intent(Profile.this, EditImage.class);
                // finish() only marks this activity to close. startActivity still runs from it,
                // and the user cannot come back here with Back.
                finish();
                startActivity(intent);
            }
        });

        // Open Location Options button functionality
        binding.openLocationOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle visibility of location options layout
                if (binding.locationOptionsLayout.getVisibility() != View.VISIBLE){
                    binding.locationOptionsLayout.setVisibility(View.VISIBLE);
                }else {
                    binding.locationOptionsLayout.setVisibility(View.GONE);
                }
            }
        });

        // None button functionality
        binding.none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Update user location status to "none"
                updateUserLocationStatus("none");
            }
        });

        // All button functionality
        binding.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Update user location status to "all"
                updateUserLocationStatus("all");
            }
        });

        // All Friends button functionality
        binding.allFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Update user location status to "F" (friends)
                updateUserLocationStatus("F");
            }
        });

        // Selected Friends button functionality
        binding.selectedFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the allow friends layout
                binding.allowFriendsLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RadioGroup.check only changes which button is marked. It does not run the click
                // listeners above, so closing with nothing selected shows "All Friends" and writes
                // "F" itself, as the screen shows.
                binding.allowFriendsLayout.setVisibility(View.GONE);
                if (SharedPreferencesHelper.selectedUserData.isEmpty()){
                    binding.locationOptionsLayout.check(R.id.allFriends);
                    updateUserLocationStatus("F");
                }
            }
        });

        binding.saveSelectedFD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesHelper.selectedUserData.isEmpty()){
                    Toast.makeText(Profile.this, "Please select at lest one friend", Toast.LENGTH_LONG).show();
                }else{
                    // The old selection is removed first so friends dropped from the list lose
                    // their entry. The writes are issued in order, so the removal is applied
                    // before the new ids are added.
                    database.getReference().child("Users").child(Objects.requireNonNull(auth.getUid())).child("SFriendsForLocation").removeValue();
                    for (Users users : SharedPreferencesHelper.selectedUserData){
                        // The flag is written as the string "true" on the friend's own
                        // friends/<current uid> entry. The id is also kept under
                        // SFriendsForLocation as both key and value; adapter() reads the value
                        // back as the id.
                        database.getReference().child("Users").child(users.getUserId()).child("friends").child(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid()).child("locationStatus").setValue("true");
                        database.getReference().child("Users").child(Objects.requireNonNull(auth.getUid())).child("SFriendsForLocation").child(users.getUserId()).setValue(users.getUserId());
                    }
                    // "SF" is written only after the selected ids, and only when at least one
                    // friend is selected. The empty case returns with a toast and leaves the
                    // previous status in place.
                    database.getReference()
                            .child("Users")
                            .child(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())
                            .child("locationStatus").setValue("SF");
                    Toast.makeText(Profile.this, "Data has been updated", Toast.LENGTH_LONG).show();
                    binding.allowFriendsLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    // Function to update the user location status in the Firebase Realtime Database.
    public void updateUserLocationStatus(String status) {
        // Check if there is no internet connection available.
        if (!new ASH_db(getApplicationContext()).Connected(getApplicationContext())) {
            // If no connection, display a toast message.
            Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
        } else {
            // If there is a connection, update the user's location status in the database.
            database.getReference()
                    .child("Users")
                    .child(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())
                    .child("locationStatus")
                    .setValue(status); // Set the status in the user's location node.
            // The toast is shown as soon as the write is queued. It does not wait for the server
            // to confirm.
            Toast.makeText(Profile.this, "Profile Updated", Toast.LENGTH_SHORT).show(); // Confirm update.
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes this activity. The explicit start makes
        // Chat_Section the destination instead of whatever lies below in the back stack.
        super.onBackPressed();
        // Redirect to Chat Section activity and finish the current activity.
        startActivity(new Intent(Profile.this, Chat_Section.class));
        finish();
    }

    @Override
    protected void onStart() {
        // onStart runs each time the screen comes back to the foreground, so the dialog, friend
        // lists and profile data are reloaded every time. The dialog is dismissed on the offline
        // path or when the user read completes.
        super.onStart();
        image = new ASH_db(this, "metadata").getProfilePic();
        // Show progress dialog to indicate loading.
        progressDialog.show();

        // Check if there is an active internet connection before proceeding.
        if (!new ASH_db(Profile.this).Connected(Profile.this)) {
            // If no connection, show a toast message and dismiss progress dialog.
            if (image == null) {
                binding.userProfileImage.setImageResource(R.drawable.logo); // Default image if no image set.
            } else {
                // Decode and set the user's profile image if available.
                Bitmap bmp = BitmapFactory.decodeByteArray(image, 0, image.length);
                binding.userProfileImage.setImageBitmap(bmp);
            }
            Toast.makeText(Profile.this, "Please check your internet connection", Toast.LENGTH_SHORT).show(); // Show connection error.
            progressDialog.dismiss(); // Dismiss progress dialog without further action.
        } else {
            // If connected, proceed to load friend data adapter.
            adapter();

            // Fetch the current user's data from the Firebase database.
            database.getReference()
                    .child("Users")
                    .child(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            Users users = snapshot.getValue(Users.class); // Retrieve user data.

                            // Load user profile image from Firebase Storage or local cache.
                            try {
                                // The image is read from profile_pictures/<uid>. There is no
                                // failure listener, so a missing file keeps whatever image the
                                // view already shows.
                                if (image == null) {
                                    // If no cached image, load from Firebase.
                                    storage.getReference().
                                            child("profile_pictures")
                                            .child(Objects.requireNonNull(FirebaseAuth.getInstance().getUid()))
                                            .getDownloadUrl()
                                            .addOnSuccessListener(new OnSuccessListener<Uri>() {
                                                @Override
                                                public void onSuccess(Uri uri) {
                                                    try {
                                                        // Load and display the image using Picasso.
                                                        Picasso.get().load(uri).placeholder(R.drawable.logo).into(binding.userProfileImage);
                                                    } catch (Exception e) {
                                                        // Image loading failures are ignored.
                                                    }
                                                }
                                            });
                                } else {
                                    // If image is available as a byte array, decode and display it.
                                    Bitmap bmp = BitmapFactory.decodeByteArray(image, 0, image.length);
                                    binding.userProfileImage.setImageBitmap(bmp);
                                }
                            } catch (Exception e) {
                                // Fallback in case of an error while loading the profile image.
                                binding.userProfileImage.setImageResource(R.drawable.logo);
                            }

                            // If user data is retrieved, update UI elements.
                            if (users != null) {
                                // Set user status and name in the provided views.
                                if (users.getStatus() != null) {
                                    binding.userStatusTextView.setText(users.getStatus());
                                }
                                binding.userNameTextView.setText(users.getUserName());

                                // Set location sharing options based on the user's stored location status.
                                if (users.getLocationStatus() != null) {
                                    switch (users.getLocationStatus()) {
                                        case "none":
                                            binding.locationOptionsLayout.check(R.id.none); // Check if location sharing is disabled.
                                            break;
                                        case "all":
                                            binding.locationOptionsLayout.check(R.id.all); // Check if location is shared with all.
                                            break;
                                        case "F":
                                            binding.locationOptionsLayout.check(R.id.allFriends); // Check if location is shared with all friends.
                                            break;
                                        case "SF":
                                            binding.locationOptionsLayout.check(R.id.selectedFriends); // Check if location is shared with selected friends.
                                            break;
                                        // An unrecognised value is shown as "All Friends" and
                                        // written back as "F", so the stored value matches the
                                        // screen from then on.
                                        default:
                                            // Default to "All Friends" and update Firebase with this setting.
                                            binding.locationOptionsLayout.check(R.id.allFriends);
                                            database.getReference().child("Users")
                                                    .child(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())
                                                    .child("locationStatus").setValue("F");
                                            break;
                                    }
                                }
                            }

                            // Dismiss progress dialog after data is loaded.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                        }
                    });
        }
    }

    // A method that loads and displays the list of friends.
    public void adapter() {
        // Clear any existing data in the shared lists to ensure fresh data.
        SharedPreferencesHelper.selectedUserData.clear();
        SharedPreferencesHelper.allFriendsData.clear();

        // Initialize lists to store friend data and selected friend IDs.
        ArrayList<FriendData> list = new ArrayList<>();
        ArrayList<String> selectedList = new ArrayList<>();
        // A new list object is assigned rather than the old one cleared. Any holder of the
        // previous reference keeps its old contents.
        SharedPreferencesHelper.userLocationList = new ArrayList<>(); // Reset the user location list.

        // Fetch the list of selected friends for location sharing from the Firebase database.
        database.getReference()
                .child("Users")
                .child(Objects.requireNonNull(auth.getUid()))
                .child("SFriendsForLocation")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Add each selected friend to the 'selectedList'.
                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            // Values are friend user ids, stored under SFriendsForLocation with
                            // the id as both key and value.
                            selectedList.add(String.valueOf(snapshot1.getValue()));
                        }

                        // Fetch the list of all friends of the current user from the Firebase database.
                        database.getReference()
                                .child("Users")
                                .child(Objects.requireNonNull(auth.getUid()))
                                .child("friends")
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                                        // Add each friend to the 'list'.
                                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                                            FriendData friendData = snapshot1.getValue(FriendData.class);
                                            list.add(friendData);
                                        }

                                        // If no friends are found, display a placeholder message.
                                        if (list.isEmpty()) {
                                            binding.emptyText.setVisibility(View.VISIBLE);
                                        }

                                        // Check if the app is connected to the internet.
                                        if (!new ASH_db(getApplicationContext()).Connected(getApplicationContext())) {
                                            // If not connected, show a toast message asking the user to check their connection.
                                            Toast.makeText(Profile.this.getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // If connected, retrieve all users data from the Firebase database.
                                            database.getReference().child("Users")
                                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                                        @Override
                                                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                            // Clear the 'allFriendsData' list to ensure no old data persists.
                                                            SharedPreferencesHelper.allFriendsData.clear();

                                                            // Loop through each user in the database and check if they are a friend of the current user.
                                                            for (DataSnapshot snapshot12 : snapshot.getChildren()) {
                                                                // Every user node is compared with every friend
                                                                // entry. For 200 users and 10 friends that is 2,000
                                                                // id comparisons.
                                                                for (int i = 0; i <= list.size() - 1; i++) {
                                                                    // If the user is found in the 'list' of friends, create a Users object and add it to the list.
                                                                    if (Objects.equals(snapshot12.getKey(), list.get(i).getId())) {
                                                                        Users users = snapshot12.getValue(Users.class);
                                                                        Objects.requireNonNull(users).setUserId(snapshot12.getKey());

                                                                        // Check if the user is not the current user and add them to the appropriate list.
                                                                        if (!users.getUserId().equals(FirebaseAuth.getInstance().getUid())) {
                                                                            // If the user is a selected friend, add them to the 'selectedUserData' list.
                                                                            if (selectedList.contains(users.getUserId())) {
                                                                                SharedPreferencesHelper.selectedUserData.add(users);
                                                                                // A selected friend goes only into selectedUserData
                                                                                // and is kept out of allFriendsData. An unselected
                                                                                // friend has no break, so a friend id listed twice
                                                                                // is added twice.
                                                                                break; // Stop checking the friends list for this user.
                                                                            }
                                                                            // Otherwise, add them to the 'allFriendsData' list.
                                                                            SharedPreferencesHelper.allFriendsData.add(users);
                                                                        }
                                                                    }
                                                                }

                                                                // If there are selected friends, display them in the corresponding RecyclerView.
                                                                if (!SharedPreferencesHelper.selectedUserData.isEmpty()) {
                                                                    adapter = new UserAdapter(
                                                                            SharedPreferencesHelper.selectedUserData,
                                                                            Profile.this.getApplicationContext(),
                                                                            6,  // Adapter type for selected friends
                                                                            binding.friendsListRecycler,
                                                                            binding.selectedFriendsListRecycler
                                                                    );
                                                                    binding.selectedFriendsListRecycler.setAdapter(adapter);
                                                                    LinearLayoutManager layoutManager = new LinearLayoutManager(Profile.this.getApplicationContext());
                                                                    // The selected friends are laid out horizontally.
                                                                    // The all-friends list below uses the default
                                                                    // vertical layout.
                                                                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                                                    binding.selectedFriendsListRecycler.setLayoutManager(layoutManager);
                                                                }

                                                                // Display all friends in the 'friendsListRecycler' view.
                                                                adapter = new UserAdapter(
                                                                        SharedPreferencesHelper.allFriendsData,
                                                                        Profile.this.getApplicationContext(),
                                                                        5,  // Adapter type for all friends
                                                                        binding.friendsListRecycler,
                                                                        binding.selectedFriendsListRecycler
                                                                );
                                                                binding.friendsListRecycler.setAdapter(adapter);
                                                                LinearLayoutManager layoutManager = new LinearLayoutManager(Profile.this.getApplicationContext());
                                                                binding.friendsListRecycler.setLayoutManager(layoutManager);
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancelled(@NonNull DatabaseError error) {
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError error) {
                                    }
                                });
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }

}
