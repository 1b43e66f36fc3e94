/*
 * Launches MainActivity under Robolectric and checks its start screen, settings menu, a single
 * draw and the history list against the draws table. The helpers launch the activity, check view
 * visibility and compare backgrounds; the row counts assume the table starts empty in each test.
 */
package com.brivitix.sampleapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Limiting the intent to this package lets the first test check that the launcher resolves to
     * MainActivity.
     */
    static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage("com.brivitix.sampleapp");

    static MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and can be clicked.
        return Robolectric.buildActivity(MainActivity.class, LAUNCHER).setup().get();
    }

    static void assertShows(int visibility, Activity activity, int... ids) {
        for (int id : ids) assertEquals(visibility, activity.findViewById(id).getVisibility());
    }

    static void assertBackground(Activity activity, int id, int drawable) {
        // Each getDrawable call returns a new object, but drawables from one resource share a
        // ConstantState, so the states are compared instead.
        assertSame(activity.getDrawable(drawable).getConstantState(),
                activity.findViewById(id).getBackground().getConstantState());
    }

    @Test
    public void startShowsDrawButtonLabelAndHistoryButton() {
        MainActivity activity = launch();
        assertEquals(MainActivity.class.getName(),
                activity.getPackageManager().resolveActivity(LAUNCHER, 0).activityInfo.name);
        assertShows(View.VISIBLE, activity, R.id.image, R.id.textView3, R.id.historyBtnR);
    }

    @Test
    public void settingsItemIsInflatedAndConsumed() {
        MainActivity activity = launch();
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void drawStoresNumberAndShowsItsDigitsOnItsBackground() {
        MainActivity activity = launch();
        activity.findViewById(R.id.image).performClick();

        assertShows(View.GONE, activity, R.id.image, R.id.textView3);
        assertShows(View.VISIBLE, activity, R.id.imageView1, R.id.imageView2);
        Cursor row = new MyDatabaseHelper(activity).getDraws(); // _id, date, number
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // The date must have a four-digit year, a two-digit month and day, then a two-digit hour,
        // minute and second.
        assertTrue(row.getString(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        int number = row.getInt(2);
        int[] digits = {R.drawable.num0, R.drawable.num1, R.drawable.num2, R.drawable.num3, R.drawable.num4,
                R.drawable.num5, R.drawable.num6, R.drawable.num7, R.drawable.num8, R.drawable.num9};
        // The number is split into two digit images: 47 puts num4 on imageView1 and num7 on
        // imageView2 and picks dark, since 47 is not above 50. A number outside 0–99 would index
        // past the array.
        assertBackground(activity, R.id.imageView1, digits[number / 10]);
        assertBackground(activity, R.id.imageView2, digits[number % 10]);
        assertBackground(activity, R.id.background, number > 50 ? R.drawable.light : R.drawable.dark);
    }

    @Test
    public void numCheckerIsTrueOnlyAboveFifty() {
        MainActivity activity = launch();
        // 50 counts as low and 51 as high, the same split the background check uses.
        assertFalse(activity.numChecker(50));
        assertTrue(activity.numChecker(51));
    }

    @Test
    public void historyListsEveryDrawAndClearEmptiesIt() {
        // The first activity draws once and is dropped; the second draws again, so the table holds
        // two rows before history opens.
        launch().findViewById(R.id.image).performClick();
        MainActivity activity = launch();
        activity.findViewById(R.id.image).performClick();
        activity.findViewById(R.id.historyBtnR).performClick();

        ListView list = (ListView) activity.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        Cursor row = new MyDatabaseHelper(activity).getDraws();
        // moveToPosition returns false past the last row, which ends the loop; list item i must
        // show row i's number and date, so the list keeps _id order.
        for (int i = 0; row.moveToPosition(i); i++) {
            View item = list.getAdapter().getView(i, null, list);
            assertEquals(row.getString(2) + " " + row.getString(1),
                    ((TextView) item.findViewById(android.R.id.text1)).getText() + " "
                            + ((TextView) item.findViewById(android.R.id.text2)).getText());
        }

        activity.findViewById(R.id.buttonD).performClick();
        assertEquals(0, new MyDatabaseHelper(activity).getDraws().getCount());
        // Checking the adapter as well shows that the list refreshed, not only that the table was
        // emptied.
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
    }
}
