/*
 * Robolectric checks of ASH_db, the app's local SQLite store, made on the application context.
 * setUp() clears the Firebase root, signs out and drains the looper before building a fresh
 * ASH_db. Most tests write through one group of ASH_db methods and read back through its matching
 * getter. The store converts spaces in names to underscores and back, and matches names ignoring
 * case. Methods that read Firebase (the forget-password cache and the current-user name) finish on
 * the main looper, so those tests call idle() after every write and every such call.
 */
package com.galvino.letstalk.Database;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;

import com.galvino.letstalk.constructor.Path_values;
import com.galvino.letstalk.constructor.Subject_Name;
import com.galvino.letstalk.constructor.Table_detail;
import com.galvino.letstalk.constructor.TopicInfo;
import com.galvino.letstalk.constructor.TopicInfoForBackUpData;
import com.galvino.letstalk.constructor.Users;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ASH_dbTest {
    Context context = RuntimeEnvironment.getApplication();
    ASH_db db;

    @Before
    public void setUp() {
        // Remote data and the signed-in account are reset so the Firebase-backed caches start
        // empty.
        FirebaseDatabase.getInstance().getReference().removeValue();
        FirebaseAuth.getInstance().signOut();
        // Runs work queued by the reset before the store is built.
        idle();
        // Built with "Java" as its second argument; profilePictureCopy() makes its own instances
        // with "metadata".
        db = new ASH_db(context, "Java");
    }

    /**
     * Drains the main looper so Firebase callbacks complete before the next assertion.
     */
    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Keeps the row order, so the list assertions also check order.
     */
    static List<String> names(ArrayList<Subject_Name> rows) {
        return rows.stream().map(Subject_Name::getSubjectName).collect(Collectors.toList());
    }

    static TopicInfo info(String question, String answer) {
        TopicInfo info = new TopicInfo();
        info.setQuestion(question);
        info.setAnswer(answer);
        return info;
    }

    static DatabaseReference user(String uid) {
        return FirebaseDatabase.getInstance().getReference().child("Users").child(uid);
    }

    // Each save replaces the copy; Profile reads it through another instance.
    @Test
    public void profilePictureCopy() {
        ASH_db meta = new ASH_db(context, "metadata");
        // Gives null before any picture has been saved.
        assertNull(meta.getProfilePic());
        meta.updateProfileDetails(new byte[]{1, 2});
        meta.updateProfileDetails(new byte[]{3});
        // A new instance reads back {3}, the second save.
        assertArrayEquals(new byte[]{3}, new ASH_db(context, "metadata").getProfilePic());
    }

    // The Users/<uid> record is cached, but not its password; a uid with no record leaves the cache as it was.
    @Test
    public void forgetPasswordAccountCache() {
        // The getter gives a Users object even with nothing cached, its email null.
        assertNull(db.getRecordOfCurrentUserInfoForForgetPassword().getEmail());
        user("u1").setValue(new Users("Ann Lee", "ann@x.com", "pw1"));
        idle();
        // Reads Users/u1 from Firebase, so the cache is filled only after idle().
        db.insertCurrentUserInfoForForgetPassword("u1");
        idle();
        db.insertCurrentUserInfoForForgetPassword("nobody");
        idle();
        Users cached = db.getRecordOfCurrentUserInfoForForgetPassword();
        assertEquals("Ann Lee", cached.getUserName());
        assertEquals("ann@x.com", cached.getEmail());
        assertNull(cached.getPassword());
        assertEquals("u1", cached.getUserId());
    }

    @Test
    public void currentUserNameCache() {
        assertEquals("", db.getCurrentUser());
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The create call signs the account in, so auth.getUid() below is its uid.
        auth.createUserWithEmailAndPassword("ashdb" + System.nanoTime() + "@x.com", "secret1");
        idle();
        user(auth.getUid()).setValue(new Users("Bob Ray", "bob@x.com", "secret1"));
        idle();
        // Looks up the Users record of the signed-in uid; the name appears only after idle().
        db.upDateCurrentUser();
        idle();
        assertEquals("Bob Ray", db.getCurrentUser());
    }

    // An empty author keeps the stored one.
    @Test
    public void subjectList() {
        // Stored with an underscore but read back as "Data Structures", as asserted below.
        db.insertRecordOfSubject(new Subject_Name("Data_Structures", "Ann", new byte[]{1}));
        db.insertRecordOfSubject(new Subject_Name("Java", "Bob", new byte[]{2}));
        // Besides the author rule, the picture is replaced: {2} becomes {5}.
        db.updateColumnValueOfSubjectList(new Subject_Name("Java", "", new byte[]{5}));
        db.updateColumnValueOfSubjectList(new Subject_Name("Data_Structures", "Cy", new byte[]{6}));
        ArrayList<Subject_Name> rows = db.getAllRecordOfSubject();
        assertEquals(List.of("Data Structures", "Java"), names(rows));
        assertEquals("Cy", rows.get(0).getAuthorName());
        assertEquals("Bob", rows.get(1).getAuthorName());
        assertArrayEquals(new byte[]{5}, rows.get(1).getSubjectPic());
        // Deletion takes the underscore form of the name.
        db.deleteRecordOfSubjectList("Data_Structures");
        assertEquals(List.of("Java"), names(db.getAllRecordOfSubject()));
    }

    @Test
    public void topicTables() {
        // Returns true when a new table was made.
        assertTrue(db.create_table("Loops"));
        db.insertRecord("Loops", "for");
        db.insertRecord("Loops", "while");
        // Renames the row "while" to "do while", so after deleting "for" only "do while" remains.
        db.updateTopic("Loops", "while", "do while");
        db.deleteRecord("Loops", "for");
        assertEquals(List.of("do while"), names(db.getAllRecordOfTopic("Loops")));
        db.drop_table("Loops");
        // Reading a dropped table gives an empty list, and the name can then be created again.
        assertTrue(db.getAllRecordOfTopic("Loops").isEmpty());
        assertTrue(db.create_table("Loops"));
    }

    @Test
    public void tableListPaths() {
        db.insert_Table_Record("Sorting", "Java/Algorithms", "sorts");
        db.insert_Table_Record("Trees", "Java/Data", "");
        // An empty path leaves "Java/Data" in place while the information becomes "bst".
        db.updateColumnValueOfTableList(new Table_detail("Trees", "", "bst"));
        Path_values trees = db.getRecordFromTableList("Table_list", "Trees");
        assertEquals("Java/Data", trees.getPath());
        assertEquals("bst", trees.getInformation());
        // A name with no row gives null.
        assertNull(db.getRecordFromTableList("Table_list", "Graphs"));
        // The same deleteRecord serves topic tables and Table_list.
        db.deleteRecord("Table_list", "Sorting");
        ArrayList<Path_values> all = db.getAllRecordFromTableList();
        assertEquals(1, all.size());
        assertEquals("Trees", all.get(0).getTableName());
    }

    @Test
    public void searchPathIgnoresCaseAndSpaces() {
        db.insert_Table_Record("Binary Trees", "Java/Data/Trees", "");
        // Both "binary trees" and "BINARY_TREES" find the row stored as "Binary Trees"; an unknown
        // name gives "".
        assertEquals("Java/Data/Trees", db.search_path("binary trees"));
        assertEquals("Java/Data/Trees", db.search_path("BINARY_TREES"));
        assertEquals("", db.search_path("Graphs"));
    }

    // "" before any write; each update replaces the last value.
    @Test
    public void currentTopicAndDataBase() {
        assertEquals("", db.getCurrentTopic());
        assertEquals("", db.getCurrentDataBase());
        db.updateCurrentTopicRecord("Linked Lists");
        db.updateCurrentTopicRecord("Hash Maps");
        db.updateCurrentDataBaseRecord("Data Structures");
        assertEquals("Hash Maps", db.getCurrentTopic());
        assertEquals("Data Structures", db.getCurrentDataBase());
    }

    @Test
    public void infoTables() {
        // Creating an info table also lists its name in Info_table_record, checked at the end.
        db.create_info_table("For Loops");
        db.insert_Table_info_Record("For Loops", info("What is it?", "A loop"));
        db.insert_Table_info_Record("For Loops", info("Syntax?", "for(;;)"));
        // The third argument, the old question "Syntax?", picks the row; both question and answer
        // are replaced.
        db.updateColumnValueOfInfoTable("For Loops", info("Syntax:", "for (i; t; s)"), "Syntax?");
        db.deleteRecordOfInfoTable("For Loops", "What is it?");
        ArrayList<TopicInfo> rows = db.getAllRecordOfTopicInfo("For Loops");
        assertEquals(1, rows.size());
        assertEquals("Syntax:", rows.get(0).getQuestion());
        assertEquals("for (i; t; s)", rows.get(0).getAnswer());
        assertEquals(List.of("For Loops"), names(db.getAllRecordOfTopic("Info_table_record")));
    }

    // An update rewrites the syntax of the row with the same content.
    @Test
    public void codeAndSyntaxTables() {
        // false before creation, then true for "ARRAYS" once created as "Arrays".
        assertFalse(db.check_info_table_of_Code_and_Syntax("Arrays"));
        db.create_info_table_of_Code_and_Syntax("Arrays");
        assertTrue(db.check_info_table_of_Code_and_Syntax("ARRAYS"));
        db.insert_Table_CS_info_Record("Arrays", new TopicInfoForBackUpData("declare", "int[] a;"));
        db.insert_Table_CS_info_Record("Arrays", new TopicInfoForBackUpData("length", "a.length"));
        db.updateColumnValueOf_CS_Table("Arrays", new TopicInfoForBackUpData("declare", "int[] a = {};"));
        db.deleteRecordOf_CS_Table("Arrays", "length");
        ArrayList<TopicInfo> rows = db.getAllRecordOf_CS_table("Arrays");
        assertEquals(1, rows.size());
        assertEquals("declare", rows.get(0).getQuestion());
        assertEquals("int[] a = {};", rows.get(0).getAnswer());
    }

    @Test
    public void backupTables() {
        db.createBackupData("Old Java");
        // The third argument is read back as the row's mother table.
        db.insert_backUp_Record("Old Java", new Table_detail("Sorting", "Java/Algo", "sorts"), "Java");
        db.insert_backUp_Record("Old Java", new Table_detail("Trees", "Java/Data", ""), "Java");
        // Changes only the information column of the "Sorting" row.
        db.updateColumnValueOfBackUpList("Old Java", "Sorting", "quick sort");
        db.deleteBackUpRecord("Old Java", "Trees");
        ArrayList<Subject_Name> rows = db.getAllRecordOf_backUpData_table("Old Java");
        assertEquals(1, rows.size());
        assertEquals("Sorting", rows.get(0).getTableName());
        assertEquals("Java/Algo", rows.get(0).getPath());
        assertEquals("quick sort", rows.get(0).getInformation());
        assertEquals("Java", rows.get(0).getMotherTable());
    }

    // A code is 1 to 3 parts, each a number 1..100 and a letter.
    @Test
    public void bookCodesAndRandomCode() {
        // An unknown topic gives "".
        assertEquals("", db.getBookCode("Java"));
        db.updateBookCode("Java", "12b");
        db.updateBookCode("Python", "7k");
        // Deleting the Java code leaves the Python code untouched.
        db.deleteBookCode("Java");
        assertEquals("", db.getBookCode("Java"));
        assertEquals("7k", db.getBookCode("Python"));
        for (int i = 0; i < 300; i++) {
            // For example "12b" and "100a7k" match, while "0a", "101a" and a fourth part fail.
            assertTrue(db.randomCode().matches("(([1-9][0-9]?|100)[a-z]){1,3}"));
        }
    }

    @Test
    public void bookCodeIsReplaced() {
        db.updateBookCode("Java", "12b");
        db.updateBookCode("Java", "5c");
        assertEquals("5c", db.getBookCode("Java"));
        // Exactly one Java row proves the second update replaced the first instead of adding a
        // row.
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "BookCode", "topic=?", new String[]{"Java"}));
    }

    @Test
    public void ignoreValue() {
        // 0 before any value is stored; afterwards the last stored value wins.
        assertEquals(0, db.getIgnoreValue());
        db.upDateIgnoreValue(3);
        db.upDateIgnoreValue(7);
        assertEquals(7, db.getIgnoreValue());
    }

    @Test
    public void connected() {
        assertTrue(db.Connected(context));
        // Setting the active network info to null makes Connected() report false; before that it
        // is true.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(db.Connected(context));
    }

    @Test
    public void spacesStoredAsUnderscoresAndReadBackAsSpaces() {
        // The two helpers invert each other: spaces become underscores, and underscores become
        // spaces again.
        assertEquals("Hash_Maps", db.add_toCheckTextForTableCreate("Hash Maps"));
        assertEquals("Hash Maps", db.checkTextForTableData("Hash_Maps"));
        db.create_table("Hash Maps");
        // The underscore form reaches the same table as "Hash Maps", and the stored "put_and get"
        // is read back as "put and get".
        db.insertRecord("Hash_Maps", "put_and get");
        assertEquals(List.of("put and get"), names(db.getAllRecordOfTopic("Hash Maps")));
    }

    // Names match whatever their case and spaces or underscores.
    @Test
    public void duplicateChecks() {
        db.insertRecordOfSubject(new Subject_Name("Data Structures", "Ann", new byte[0]));
        assertTrue(db.check_table_value("DataBaseNameList", "data_structures"));
        // Only whole names match; "Data" is not enough for "Data Structures".
        assertFalse(db.check_table_value("DataBaseNameList", "Data"));
        db.insert_Table_Record("Quick Sort", "Java", "");
        assertTrue(db.check_table_value("Table_list", "QUICK_SORT"));
        // Each lookup searches only the named table.
        assertFalse(db.check_table_value("Table_list", "Data Structures"));
        assertTrue(db.create_table("Loops"));
        // The same name in another case counts as existing, so creation returns false.
        assertFalse(db.create_table("loops"));
    }
}
