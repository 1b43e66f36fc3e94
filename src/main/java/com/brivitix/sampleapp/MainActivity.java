/*
 * Runs a two-digit draw and keeps its history. Tapping the image button picks two random digits,
 * shows each as a digit image, stores the combined number with a timestamp through
 * MyDatabaseHelper, and sets a light or dark background depending on that number. The history
 * button replaces the whole content view with a history layout, whose list is filled from the
 * stored draws by a CustomCursorAdapter. Its delete button empties the table and rebuilds that
 * list. onDestroy hands the list's adapter a null cursor, but only when the history layout is the
 * one showing.
 */
package com.brivitix.sampleapp;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class MainActivity extends ActionBarActivity {
    ListView myList;
    Button imageButton;
    /**
     * The text view that is hidden, along with the image button, as soon as the first draw is
     * made.
     */
    TextView name;
    /**
     * Returns true only for values strictly above 50, so 50 gives false and 51 gives true.
     */
    public boolean numChecker(int randomNum){
        if(randomNum>50){
            return true;
        }else return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdView adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        myList = new ListView(this);
        // Declared final so that both click listeners can capture it; the draw handler writes
        // through this one helper and the history handlers read through it.
        final MyDatabaseHelper databaseHelper = new MyDatabaseHelper(this);
        // A final local is needed here because the anonymous listener below refers to it.
        final Button imageButton = (Button)findViewById(R.id.image);
        name = (TextView)findViewById(R.id.textView3);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imageButton.setVisibility(View.GONE);
                name.setVisibility(View.GONE);
                Random rand = new Random();
                // nextInt(10) yields 0 to 9, so each digit can be matched directly to a digit
                // image.
                int randomNum1 = rand.nextInt(10) + 0;
                int randomNum2 = rand.nextInt(10) + 0;
                String str1 = Integer.toString(randomNum1);
                String str2 = Integer.toString(randomNum2);
                // Joining the strings makes the first digit the tens place. For example, 3 and 7
                // give "37", which is 37, and 0 and 5 give "05", which parses to 5, so randomNum
                // falls in 0 to 99.
                String str = str1+str2;
                int randomNum = Integer.valueOf(str);
                View background = findViewById(R.id.background);
                View num1 = findViewById(R.id.imageView1);
                View num2 = findViewById(R.id.imageView2);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String formattedDate = df.format(c.getTime());
                // The draw is saved before any view is updated, so it is recorded even if a later
                // step fails.
                databaseHelper.addDraw(formattedDate, randomNum);
                num1.setVisibility(View.VISIBLE);
                num2.setVisibility(View.VISIBLE);
                // Since the digit is always 0 to 9, exactly one of these ten checks matches and
                // sets the first image.
                if (randomNum1==0){
                    num1.setBackgroundResource(R.drawable.num0);
                }
                if (randomNum1==1){
                    num1.setBackgroundResource(R.drawable.num1);
                }
                if (randomNum1==2){
                    num1.setBackgroundResource(R.drawable.num2);
                }
                if (randomNum1==3){
                    num1.setBackgroundResource(R.drawable.num3);
                }
                if (randomNum1==4){
                    num1.setBackgroundResource(R.drawable.num4);
                }
                if (randomNum1==5){
                    num1.setBackgroundResource(R.drawable.num5);
                }
                if (randomNum1==6){
                    num1.setBackgroundResource(R.drawable.num6);
                }
                if (randomNum1==7){
                    num1.setBackgroundResource(R.drawable.num7);
                }
                if (randomNum1==8){
                    num1.setBackgroundResource(R.drawable.num8);
                }
                if (randomNum1==9){
                    num1.setBackgroundResource(R.drawable.num9);
                }
                // The same one-of-ten mapping is applied to the second digit's image.
                if (randomNum2==0){
                    num2.setBackgroundResource(R.drawable.num0);
                }
                if (randomNum2==1){
                    num2.setBackgroundResource(R.drawable.num1);
                }
                if (randomNum2==2){
                    num2.setBackgroundResource(R.drawable.num2);
                }
                if (randomNum2==3){
                    num2.setBackgroundResource(R.drawable.num3);
                }
                if (randomNum2==4){
                    num2.setBackgroundResource(R.drawable.num4);
                }
                if (randomNum2==5){
                    num2.setBackgroundResource(R.drawable.num5);
                }
                if (randomNum2==6){
                    num2.setBackgroundResource(R.drawable.num6);
                }
                if (randomNum2==7){
                    num2.setBackgroundResource(R.drawable.num7);
                }
                if (randomNum2==8){
                    num2.setBackgroundResource(R.drawable.num8);
                }
                if (randomNum2==9){
                    num2.setBackgroundResource(R.drawable.num9);
                }
                // For example, 72 gives the light background, while 37 or 50 give the dark one.
                if(numChecker(randomNum)){
                    background.setBackgroundResource(R.drawable.light);
                }
                else background.setBackgroundResource(R.drawable.dark);

            }
        });
        Button historyBtn = (Button)findViewById(R.id.historyBtnR);
        historyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swapping the content view discards the main layout's views, so after this the
                // draw button and its images are no longer on screen.
                setContentView(R.layout.history_activity_main);
                // The delete handler rebuilds the same layout it is attached to, so it must
                // re-register itself each time.
                Button del = (Button)findViewById(R.id.buttonD);
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            // The table is cleared first, and then the current list's adapter
                            // receives a null cursor before its layout is replaced.
                            databaseHelper.cleanTable();
                            ((CustomCursorAdapter) ((ListView) findViewById(R.id.listView)).getAdapter()).changeCursor(null);
                            setContentView(R.layout.history_activity_main);
                            findViewById(R.id.buttonD).setOnClickListener(this);
                            // This query reads the now-empty table, so the rebuilt list shows no
                            // rows.
                            Cursor draws = databaseHelper.getDraws();
                            ListView  lvItems = (ListView) findViewById(R.id.listView);
                            CustomCursorAdapter adapter = new CustomCursorAdapter(MainActivity.this, draws );
                            lvItems.setAdapter(adapter);

                    }});

                // This fills the list with every stored draw when the history screen first opens.
                Cursor draws = databaseHelper.getDraws();
                ListView lvItems = (ListView) findViewById(R.id.listView);
                CustomCursorAdapter adapter = new CustomCursorAdapter(MainActivity.this, draws);
                lvItems.setAdapter(adapter);
            }
        });

    }


    @Override
    protected void onDestroy() {
        // The lookup returns null while the main layout is showing, so the cursor is only released
        // when the history list exists.
        ListView lvItems = (ListView) findViewById(R.id.listView);
        if (lvItems != null) ((CustomCursorAdapter) lvItems.getAdapter()).changeCursor(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
