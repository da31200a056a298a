/*
 * Stores a learning app's subjects, topic lists, question-and-answer tables, code-and-syntax
 * tables, backup tables and single-row "current" settings in one SQLite file per subject or in a
 * shared metadata.db, with a few values filled from Firebase. Tables named from user text go
 * through add_toCheckTextForTableCreate (spaces become underscores) and quoteIdentifier, and
 * several readers turn underscores back into spaces with checkTextForTableData, so writers and
 * readers must be given the same readable name. Info and code-and-syntax tables get "info_" and
 * "CS_" prefixes and are listed in Info_table_record and CS_table_record. A single setting is kept
 * by dropping its one-column table, recreating it and inserting one row, and readers take the last
 * row or fall back to "", 0 or null. Most failures are caught and either ignored or passed to
 * showMessage with a numbered code.
 */
package com.galvino.letstalk.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvino.letstalk.constructor.Path_values;
import com.galvino.letstalk.constructor.Subject_Name;
import com.galvino.letstalk.constructor.Table_detail;
import com.galvino.letstalk.constructor.TopicInfo;
import com.galvino.letstalk.constructor.TopicInfoForBackUpData;
import com.galvino.letstalk.constructor.Users;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

@SuppressWarnings("ALL")
public class ASH_db extends SQLiteOpenHelper {

    /**
     * The database is opened while the object is being built, right after the SQLiteOpenHelper
     * constructor has set the file name, so a new file gets its tables from onCreate before any
     * method runs; the getWritableDatabase() calls elsewhere return this same open connection.
     */
    SQLiteDatabase db = this.getWritableDatabase();
    private ByteArrayOutputStream byteArrayOutputStream;
    private byte[] imageInBytes;
    String dataBaseName;
    Context context;


    /**
     * Opens "<dataBaseName>.db", so "Java" gives Java.db, which gets the full table set including
     * Table_list and Info_table_record.
     */
    public ASH_db
            (@Nullable Context context, String dataBaseName) {
        super(context, dataBaseName+".db", null, 1);
        this.context = context;
        this.dataBaseName = dataBaseName;
    }

    /**
     * Opens the shared metadata.db; dataBaseName stays null here, and onCreate leaves Table_list
     * and Info_table_record out of this file.
     */
    public ASH_db(@Nullable Context context) {
        super(context, "metadata.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
            // getDatabaseName() returns the file name given to super, so a two-argument helper
            // built with "metadata" also opens metadata.db and skips these two tables.
            if (!Objects.equals(getDatabaseName(), "metadata.db")){
                db.execSQL("create table Table_list(tableName text, path text, information text)");
                db.execSQL("create table Info_table_record(topic text)");
            }
            db.execSQL("create table Current_topic(topic text)");
            db.execSQL("create table Current_DataBase(topic text)");
            db.execSQL("create table DataBaseNameList(subjectName text, authorName text, subjectImg blob)");
            db.execSQL("create table Current_User(topic text)");
            db.execSQL("create table ignoreValue(value number)");
            db.execSQL("create table CS_table_record(topic text)");
            db.execSQL("create table BookCode(topic text, code text)");
            db.execSQL("create table ProfileDetails(profileImg blob)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists Subject_Name");
        onCreate(db);
    }
    /**
     * Dropping and recreating the table leaves it holding only this one image row.
     */
    public void updateProfileDetails(byte[] profileImg){
        db.execSQL("drop table if exists ProfileDetails");
        db.execSQL("create table ProfileDetails(profileImg blob)");
        ContentValues contentValues = new ContentValues();
        contentValues.put("profileImg",profileImg);
        try {db.insert("ProfileDetails", null, contentValues);}catch (Exception e){
        }
    }
    /**
     * Returns the blob of the last row, or null if the table is empty or the query fails.
     */
    public byte[] getProfilePic(){
        byte[] bytes = null;
        try {
            Cursor cursor = db.rawQuery("select * from ProfileDetails", null);
            cursor.moveToFirst();
            byte[] lastBytes = null;
            while (!cursor.isAfterLast()){
                lastBytes = cursor.getBlob(0);
                cursor.moveToNext();
            }
            bytes = lastBytes;
        }catch (Exception e){
        }
        return bytes;
    }
    /**
     * The one-time Firebase read of Users/<topic> finishes later, and only then is the local table
     * replaced; a snapshot with no children leaves the previous row in place.
     */
    public void insertCurrentUserInfoForForgetPassword(String topic){
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference reference = firebaseDatabase.getReference().child("Users").child(topic);
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.hasChildren()){
                    Users value = snapshot.getValue(Users.class);
                    db.execSQL("drop table if exists CurrentUserInfoForForgetPassword");
                    db.execSQL("create table CurrentUserInfoForForgetPassword(userName text, email text, password text, userId text)");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("userName",value.getUserName());
                    contentValues.put("email",value.getEmail());
                    // userId comes from the snapshot key, which is the topic passed in, and not
                    // from a field of Users.
                    contentValues.put("userId",snapshot.getKey());
                    try {db.insert("CurrentUserInfoForForgetPassword", null, contentValues);}catch (Exception e){
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
    /**
     * Columns are read by position in creation order: userName, email, password, userId. If the
     * table was never created, the query throws and an empty Users is returned; with several rows,
     * the last one wins.
     */
    public Users getRecordOfCurrentUserInfoForForgetPassword(){
        Users users = new Users();
        try {
            Cursor cursor = db.rawQuery("select * from CurrentUserInfoForForgetPassword", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                users.setUserName(cursor.getString(0));
                users.setEmail(cursor.getString(1));
                users.setPassword(cursor.getString(2));
                users.setUserId(cursor.getString(3));
                cursor.moveToNext();
            }
        }catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 2");
        }
        return users;
    }
    /**
     * Deleting first keeps at most one code per topic, so this replaces a code rather than adding
     * a second one.
     */
    public void updateBookCode(String topic,String code){
        db.delete("BookCode","topic=?",new String[]{topic});
        ContentValues contentValues = new ContentValues();
        contentValues.put("topic",topic);
        contentValues.put("code",code);
        try {db.insert("BookCode", null, contentValues);}catch (Exception e){};
    }
    /**
     * Scans every row and keeps the code of the last row whose topic matches exactly; returns ""
     * when nothing matches or when topic is null, because the NullPointerException is caught.
     */
    public String getBookCode(String topic){
        String code = "";
        try {
            Cursor cursor = db.rawQuery("select * from BookCode", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                if (topic.equals(cursor.getString(0))) {
                    code = cursor.getString(1);
                }
                cursor.moveToNext();
            }
        }catch (Exception e){
        }
        return code;
    }
    public void deleteBookCode(String topic){
        db.delete("BookCode", "topic=?", new String[]{topic});
    }
    /**
     * drop_table runs the name through underscore conversion and quoting, which leaves
     * "ignoreValue" unchanged; the recreated table then holds one row.
     */
    public  void upDateIgnoreValue(int value){
        drop_table("ignoreValue");
        db.execSQL("create table ignoreValue(value number)");
        ContentValues content = new ContentValues();
        content.put("value",value);
        try {db.insert("ignoreValue", null, content);}catch (Exception e){};
    }
    /**
     * Returns the last stored value, and 0 when no row exists or the query fails.
     */
    public int getIgnoreValue(){
        int ignoreValue = 0;
        try {
            Cursor cursor = db.rawQuery("select value from ignoreValue", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                ignoreValue = cursor.getInt(0);
                cursor.moveToNext();
            }
        }catch (Exception e){

        }
        return ignoreValue;
    }
    /**
     * Objects.requireNonNull throws at once if no user is signed in to FirebaseAuth. Otherwise
     * Current_User is replaced with the userName only when the read of Users/<uid> returns, so a
     * getCurrentUser call made before that still sees the old value or "".
     */
    public void upDateCurrentUser(){
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference reference = database.getReference().child("Users").child(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid());
            reference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.hasChildren()) {
                        Users value = snapshot.getValue(Users.class);
                        drop_table("Current_User");
                        db.execSQL("create table Current_User(topic text)");
                        ContentValues content = new ContentValues();
                        content.put("topic", value.getUserName());
                        try {db.insert("Current_User", null, content);}catch (Exception e){};
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

    }
    /**
     * Returns the last stored name, or "" if the table is empty or missing.
     */
    public String getCurrentUser(){
        String data = "";
        try {
            Cursor cursor = db.rawQuery("select topic from Current_User", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                data = cursor.getString(0);
                cursor.moveToNext();
            }
        }catch (Exception e){}
        return data;
    }
    /**
     * No duplicate check happens here; check_table_value("DataBaseNameList", name) is the lookup
     * that finds an existing subject name while ignoring case and spaces.
     */
    public void insertRecordOfSubject(Subject_Name subject_name){
        ContentValues content_values = new ContentValues();
        content_values.put("subjectName",subject_name.getSubjectName());
        content_values.put("authorName",subject_name.getAuthorName());
        content_values.put("subjectImg",subject_name.getSubjectPic());
        try {db.insert("DataBaseNameList", null, content_values);}catch (Exception e){};
    }
    /**
     * The image is always overwritten, while the author changes only when it is not "" (a null
     * author is written as null). Rows are matched on the exact subjectName.
     */
    public void updateColumnValueOfSubjectList(Subject_Name subject_name){
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("subjectImg",subject_name.getSubjectPic());
        if (!Objects.equals(subject_name.getAuthorName(), "")){
            contentValues.put("authorName",subject_name.getAuthorName());
        }
        try {writableDatabase.update("DataBaseNameList" , contentValues , "subjectName=?" , new String[]{subject_name.getSubjectName()});}catch (Exception e){};
    }
    /**
     * Underscores in the name and author are returned as spaces. A null name or author throws
     * inside the loop; the exception is caught, so the list holds only the rows read before it.
     */
    public ArrayList<Subject_Name> getAllRecordOfSubject(){
        ArrayList<Subject_Name> records = new ArrayList<>();
        try {
            Cursor cursor = db.rawQuery("select * from DataBaseNameList", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Subject_Name s = new Subject_Name();
                s.setSubjectName(checkTextForTableData(cursor.getString(0)));
                s.setAuthorName(checkTextForTableData(cursor.getString(1)));
                s.setSubjectPic(cursor.getBlob(2));
                records.add(s);
                cursor.moveToNext();
            }
        }catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 11");
        }
        return records;
    }
    public void deleteRecordOfSubjectList(String subjectName){
        db.delete("DataBaseNameList" , "subjectName=?" , new String[]{subjectName});
    }
    /**
     * Example: "Data Structures" creates the table "Data_Structures" with one topic column.
     * Returns false if execSQL throws, for instance when that table already exists.
     */
    public boolean create_table(String topic) {
        String text = "";
        topic  =  add_toCheckTextForTableCreate(topic);
        text = " create table " + quoteIdentifier(topic) + "(topic text)";
        boolean success = false;
        try {
            db.execSQL(text);
            success = true;
        } catch (SQLException e) {
            showMessage("There is a problem in the database, contact the developer error code 12");
        }
        return success;
    }
    /**
     * The table name goes through the same conversion as in create_table, so callers pass the
     * readable name; the value itself is stored as given.
     */
    public void insertRecord(String tableName , String insert){
        tableName = add_toCheckTextForTableCreate(tableName);
        ContentValues contentValues = new ContentValues();
        contentValues.put("topic",insert);
        try {db.insert(quoteIdentifier(tableName), null, contentValues);}catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 13");
        };
    }
    /**
     * Changes every row whose topic equals prevTopic exactly.
     */
    public void updateTopic(String tableName , String prevTopic , String updatedTopic){
        tableName = add_toCheckTextForTableCreate(tableName);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("topic",updatedTopic);
        try {writableDatabase.update(quoteIdentifier(tableName) , contentValues , "topic=?" , new String[]{prevTopic});}catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 14");
        };
    }
    /**
     * Stored values come back with underscores turned into spaces, so "a_b" and "a b" both read as
     * "a b". Any failure, including a missing table or a null value, gives an empty or partial
     * list.
     */
    public ArrayList<Subject_Name> getAllRecordOfTopic(String tableName){
        ArrayList<Subject_Name> records = new ArrayList<>();
        try {
            tableName = add_toCheckTextForTableCreate(tableName);
            String text = "select topic from " + quoteIdentifier(tableName);
            Cursor cursor = db.rawQuery(text, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Subject_Name s = new Subject_Name();
                s.setSubjectName(checkTextForTableData(cursor.getString(0)));
                records.add(s);
                cursor.moveToNext();
            }
            cursor.close();
        }catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 15");
        }
        return records;
    }
    /**
     * This insert has no try block; SQLiteDatabase.insert reports a failure by returning -1, and
     * that result is ignored here. Table_list does not exist in metadata.db.
     */
    public void insert_Table_Record(String tableName , String path , String information){
        ContentValues contentValues = new ContentValues();
        contentValues.put("tableName",tableName);
        contentValues.put("path",path);
        contentValues.put("information",information);
        db.insert("Table_list", null, contentValues);
    }
    /**
     * tableName is quoted but not converted, so it must be the real table name. The first column
     * is compared exactly, so case and spaces matter; returns null when nothing matches or the
     * query fails.
     */
    public Path_values getRecordFromTableList (String tableName , String needToOpenTable){
        String text = "";
        Path_values t = null;
        try {
            text = "select * from " + quoteIdentifier(tableName);
            Cursor cursor = db.rawQuery(text, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (cursor.getString(0).equals(needToOpenTable)){
                    t = new Path_values(cursor.getString(0) , cursor.getString(1) , cursor.getString(2));
                    break;
                }
                cursor.moveToNext();
            }
        }catch (Exception e){};
        return t;
    }
    /**
     * An empty or missing table gives an empty list.
     */
    public ArrayList<Path_values> getAllRecordFromTableList (){
        ArrayList<Path_values> records = new ArrayList<>();
        try {
            String text = "select * from Table_list";
            Cursor cursor = db.rawQuery(text, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Path_values s = new Path_values(cursor.getString(0) , cursor.getString(1) , cursor.getString(2));
                records.add(s);
                cursor.moveToNext();
            }
        }catch (Exception e){};
        return records;
    }
    /**
     * Only the information column changes, for rows whose tableName matches exactly.
     */
    public void updateColumnValueOfTableList(Table_detail table_detail){
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("information",table_detail.getInformation());
        try {writableDatabase.update("Table_list" , contentValues , "tableName=?" , new String[]{table_detail.getTableName()});}catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 16");
        }
    }
    /**
     * The topic is stored in underscore form; getCurrentTopic reads it back through
     * getAllRecordOfTopic, which turns underscores into spaces, so "My Topic" comes back as "My
     * Topic".
     */
    public void updateCurrentTopicRecord(String topic){
        db.execSQL("drop table if exists Current_topic");
        db.execSQL("create table Current_topic(topic text)");
        ContentValues contentValues = new ContentValues();
        contentValues.put("topic",add_toCheckTextForTableCreate(topic));
        try {db.insert("Current_topic", null, contentValues);}catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 17");
        }
    }
    public void updateCurrentDataBaseRecord(String topic){
        db.execSQL("drop table if exists Current_DataBase");
        db.execSQL("create table Current_DataBase(topic text)");
        ContentValues contentValues = new ContentValues();
        contentValues.put("topic",add_toCheckTextForTableCreate(topic));
        try {db.insert("Current_DataBase", null, contentValues);}catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 18");
        }
    }
    /**
     * Only the first row counts; returns "" when the table is empty or cannot be read.
     */
    public String getCurrentTopic(){
        ArrayList<Subject_Name> subject_names = getAllRecordOfTopic("Current_topic");
        ArrayList<String> subject = new ArrayList<>();
        for (Subject_Name i : subject_names){
            subject.add(i.getSubjectName());
        }
        return !subject.isEmpty() && subject.get(0) != null ? subject.get(0) : "";
    }
    /**
     * Works like getCurrentTopic, reading Current_DataBase instead.
     */
    public String getCurrentDataBase(){
        ArrayList<Subject_Name> subject_names = getAllRecordOfTopic("Current_DataBase");
        ArrayList<String> subject = new ArrayList<>();
        for (Subject_Name i : subject_names){
            subject.add(i.getSubjectName());
        }
        return !subject.isEmpty() && subject.get(0) != null ? subject.get(0) : "";
    }
    /**
     * Example: "Linked List" creates "info_Linked_List" with question and answer columns. It
     * records "Linked_List" in Info_table_record only if creation succeeded, because that insert
     * follows execSQL inside the try.
     */
    public void create_info_table(String topic){
        topic = add_toCheckTextForTableCreate(topic);
        String text = " create table " + quoteIdentifier("info_" + topic) + "(question text, answer text)";
        try {
            db.execSQL(text);
        insertRecord("Info_table_record",topic);
        }catch (SQLException e){
            showMessage("There is a problem in the database, contact the developer error code 19");
        }
    }
    public void insert_Table_info_Record(String topic , TopicInfo data){
        // The prefix is added before conversion, which gives the same name create_info_table
        // built: "info_" + "Linked List" becomes "info_Linked_List".
        topic = "info_"+topic;
        topic = add_toCheckTextForTableCreate(topic);
        ContentValues contentValues = new ContentValues();
        contentValues.put("question",data.getQuestion());
        contentValues.put("answer",data.getAnswer());
        db.insert(quoteIdentifier(topic), null, contentValues);
    }
    /**
     * Columns are read by position, question then answer, and underscores in the values are kept
     * as they are.
     */
    public ArrayList<TopicInfo> getAllRecordOfTopicInfo(String topic){
        ArrayList<TopicInfo> records = new ArrayList<>();
        try {
            topic = "info_" + topic;
            topic = add_toCheckTextForTableCreate(topic);
            String text = "select * from " + quoteIdentifier(topic);
            Cursor cursor = db.rawQuery(text, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TopicInfo s = new TopicInfo();
                s.setQuestion((cursor.getString(0)));
                s.setAnswer(cursor.getString(1));
                records.add(s);
                cursor.moveToNext();
            }
        }catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 20");
        }
        return records;
    }
    /**
     * Rows are matched on the previous question text, so both the question and the answer of that
     * row can change.
     */
    public void updateColumnValueOfInfoTable(String topic , TopicInfo data , String prevValue){
        topic = "info_"+topic;
        topic = add_toCheckTextForTableCreate(topic);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("question",data.getQuestion());
        contentValues.put("answer",data.getAnswer());
        try {writableDatabase.update(quoteIdentifier(topic) , contentValues , "question=?" , new String[]{prevValue});}catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 21");
        }
    }
    /**
     * Deletes every row whose question equals value.
     */
    public void deleteRecordOfInfoTable(String topic , String value){
        topic = "info_"+topic;
        topic = add_toCheckTextForTableCreate(topic);
        db.delete(quoteIdentifier(topic) , "question=?" , new String[]{value});
    }
    /**
     * Uses the same naming as create_info_table but with a "CS_" prefix and content and syntax
     * columns. Any failure, including a table that already exists, is ignored and nothing is
     * recorded.
     */
    public void create_info_table_of_Code_and_Syntax(String topic){
        topic = add_toCheckTextForTableCreate(topic);
        String text = " create table " + quoteIdentifier("CS_" + topic) + "(content text, syntax text)";
        try {
            db.execSQL(text);
            insertRecord("CS_table_record",topic);
        }catch (Exception e){
        }
    }
    /**
     * Compares lowercase, underscore forms on both sides, so "Linked List" matches a stored
     * "linked_list", and stops at the first match. Only SQLException is caught here.
     */
    public boolean check_info_table_of_Code_and_Syntax(String topic){
    boolean  value = false;
    topic = add_toCheckTextForTableCreate(topic);
    try {
        String text = "select topic from CS_table_record";
        Cursor cursor = db.rawQuery(text, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String main = add_toCheckTextForTableCreate(cursor.getString(0).toLowerCase(Locale.ROOT));
            if (main.equals(topic.toLowerCase(Locale.ROOT))){
                value = true;
                showMessage("Data is already exist  error code 22");
                break;
            }
            cursor.moveToNext();
        }
    }catch (SQLException e){
        showMessage("There is something wrong in your Input, Please check it  error code 23");
    }
    return value;
}
    /**
     * The question field is written to content and the answer field to syntax.
     */
    public void insert_Table_CS_info_Record(String topic , TopicInfoForBackUpData data){
        topic = "CS_"+topic;
        topic = add_toCheckTextForTableCreate(topic);
        ContentValues contentValues = new ContentValues();
        contentValues.put("content",data.getQuestion());
        contentValues.put("syntax",data.getAnswer());
        db.insert(quoteIdentifier(topic), null, contentValues);
    }
    /**
     * Reads content into question and syntax into answer, the reverse of
     * insert_Table_CS_info_Record.
     */
    public ArrayList<TopicInfo> getAllRecordOf_CS_table(String topic){
        ArrayList<TopicInfo> records = new ArrayList<>();
        try {
            topic = "CS_" + topic;
            topic = add_toCheckTextForTableCreate(topic);
            String text = "select * from " + quoteIdentifier(topic);
            Cursor cursor = db.rawQuery(text, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TopicInfo s = new TopicInfo();
                s.setQuestion((cursor.getString(0)));
                s.setAnswer(cursor.getString(1));
                records.add(s);
                cursor.moveToNext();
            }
        }catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 24");
        }
        return records;
    }
    /**
     * The where clause uses the same content that is being written. So only the syntax of a row
     * whose content already equals data.getQuestion() changes, and new content text matches no
     * row.
     */
    public void updateColumnValueOf_CS_Table(String topic , TopicInfoForBackUpData data ){
        topic = "CS_"+topic;
        topic = add_toCheckTextForTableCreate(topic);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("content",data.getQuestion());
        contentValues.put("syntax",data.getAnswer());
        try {writableDatabase.update(quoteIdentifier(topic) , contentValues , "content=?" , new String[]{data.getQuestion()});}catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 25");
        }
    }
    /**
     * Deletes the rows whose content equals value.
     */
    public void deleteRecordOf_CS_Table(String topic , String value){
        topic = "CS_"+topic;
        topic = add_toCheckTextForTableCreate(topic);
        db.delete(quoteIdentifier(topic), "content=?", new String[]{value});
    }
    /**
     * Unlike the info and CS tables, a backup table name gets no prefix, only the underscore
     * conversion; errors during creation, such as an existing table, are ignored.
     */
    public void createBackupData(String topic){
        topic = add_toCheckTextForTableCreate(topic);
        try {
            String text = "create table " + quoteIdentifier(topic) + "(tableName text, path text, information text, motherTable text)";
            db.execSQL(text);
        }
        catch (Exception e){
        }
    }
    /**
     * Copies one Table_list-style record and stores the table it came from in motherTable.
     */
    public void insert_backUp_Record(String topic , Table_detail data , String motherTable){
        ContentValues contentValues = new ContentValues();
        contentValues.put("tableName",data.getTableName());
        contentValues.put("path",data.getPath());
        contentValues.put("information",data.getInformation());
        contentValues.put("motherTable",motherTable);
        db.insert(quoteIdentifier(add_toCheckTextForTableCreate(topic)), null, contentValues);
    }
    /**
     * Updates information for rows whose tableName matches exactly.
     */
    public void updateColumnValueOfBackUpList(String backUpTable , String tableName , String information){
        backUpTable = add_toCheckTextForTableCreate(backUpTable);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("information",information);
        try {writableDatabase.update(quoteIdentifier(backUpTable) , contentValues , "tableName=?" , new String[]{tableName});}catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 26");
        }
    }
    /**
     * Values are returned as stored, without turning underscores into spaces.
     */
    public ArrayList<Subject_Name> getAllRecordOf_backUpData_table(String topic){
        ArrayList<Subject_Name> records = new ArrayList<>();
        try {
            topic  = add_toCheckTextForTableCreate(topic);
            String text = "select * from " + quoteIdentifier(topic);
            Cursor cursor = db.rawQuery(text, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Subject_Name s = new Subject_Name();
                s.setTableName((cursor.getString(0)));
                s.setPath(cursor.getString(1));
                s.setInformation(cursor.getString(2));
                s.setMotherTable(cursor.getString(3));
                records.add(s);
                cursor.moveToNext();
            }
        }catch (Exception e){
            showMessage("There is a problem in the database, contact the developer error code 27");
        }
        return records;
    }
    /**
     * Removes the rows of the backup table whose tableName equals key.
     */
    public void deleteBackUpRecord(String backUpTable , String key){
        backUpTable = add_toCheckTextForTableCreate(backUpTable);
        db.delete(quoteIdentifier(backUpTable), "tableName=?", new String[]{key});
    }
    /**
     * Table_list is used by its literal name and keys its rows on the tableName column; every
     * other table name is converted and its rows are matched on the topic column.
     */
    public void deleteRecord(String tableName , String topic){
        if (tableName.equals("Table_list")){
            db.delete(tableName , "tableName=?" , new String[]{topic});
        }else {
            tableName = add_toCheckTextForTableCreate(tableName);
            db.delete(quoteIdentifier(tableName), "topic=?", new String[]{topic});
        }
    }
    /**
     * Example: "My Topic" drops the table "My_Topic" if it is present; a missing table does not
     * cause an error.
     */
    public void drop_table(String tableName) {
        tableName = add_toCheckTextForTableCreate(tableName);
        String text = "drop table if exists " + quoteIdentifier(tableName);


        try {
            db.execSQL(text);
        } catch (SQLException e) {
           showMessage("There is a problem in the database, contact the developer error code 28");
        }
    }
    /**
     * Replaces every space with an underscore and keeps all other characters, so "Data Structures"
     * becomes "Data_Structures". "" gives "", and null throws NullPointerException.
     */
    public String add_toCheckTextForTableCreate(String value){
        String text = "";
        int length = value.length();
        for (int i = 0 ; i<= length -1 ; i++){
            char l = value.charAt(i);
            if (l == ' '){
                text += "_";
            }else {
                text+=l;
            }
        }
        return text;
    }
    /**
     * Reverses add_toCheckTextForTableCreate: "Data_Structures" becomes "Data Structures". Any
     * underscore that the original text already held also turns into a space.
     */
    public String checkTextForTableData(String value){
        String text = "";
        int length = value.length();
        for (int i = 0 ; i<= length -1 ; i++){
            char l = value.charAt(i);
            if (l == '_'){
                text += " ";
            }else {
                text+=l;
            }
        }
        return text;
    }
    /**
     * Any tableName other than "DataBaseNameList" searches Table_list. Both sides are lowercased
     * and converted, so "Data Structures" matches "data_structures". Returns false if no row
     * matches or the query fails.
     */
    public boolean check_table_value(String tableName, String topic) {
        topic = add_toCheckTextForTableCreate(topic.toLowerCase(Locale.ROOT));
        boolean result = false;
        try {
            String text = tableName.equals("DataBaseNameList") ? "select subjectName from DataBaseNameList": "select tableName from Table_list";
            Cursor cursor = db.rawQuery(text, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String main = add_toCheckTextForTableCreate(cursor.getString(0).toLowerCase(Locale.ROOT));
                if (main.equals(topic)){
                    result = true;
                    break;
                }
                cursor.moveToNext();
            }
        }catch (Exception e){}
        return result;
    }
    /**
     * check_table_value first confirms that a match exists. The same case- and space-insensitive
     * comparison then runs again over Table_list to fetch the path column, and "" is returned when
     * nothing is found.
     */
    public String search_path(String need){
        String path = "";
        boolean result = check_table_value("Table_list",add_toCheckTextForTableCreate(need));
        if (result){
            Cursor cursor = db.rawQuery("select * from Table_list", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                String main = add_toCheckTextForTableCreate(cursor.getString(0).toLowerCase(Locale.ROOT));
                if (main.equals(add_toCheckTextForTableCreate(need.toLowerCase(Locale.ROOT)))){
                    path = cursor.getString(1);
                    break;
                }
                cursor.moveToNext();
            }
            cursor.close();
        }
        return path;
    }
    /**
     * Wraps the name in double quotes and doubles any quote inside it, so a"b becomes "a""b". A
     * table name built from user text is then read as one identifier.
     */
    private String quoteIdentifier(String name){
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
    /**
     * Produces 1 to 3 parts. Example: nextInt(3) returns 1, which gives two parts; the numbers 42
     * and 7 with the letters k and b give "42k7b".
     */
    public String randomCode(){
      String code = "";
      Random random = new Random();
      String[] letters = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z",};
       int code_length = random.nextInt(3)+1;
       int n = 0;
       // each part is a number from 1 to 100 followed by a letter
       while (code_length > n){
           int number = random.nextInt(100)+1;
           int letter = random.nextInt(letters.length);
           code+=number+letters[letter];
           n++;
       }
        return code;
    }
    /**
     * Returns false when there is no active network, and true only when the active network reports
     * connected or connecting.
     */
    public boolean Connected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }
    public void showMessage(String code){
    }
  
}
