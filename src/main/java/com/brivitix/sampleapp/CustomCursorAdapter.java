/*
 * Turns each cursor row into a two-line list item, with the "number" column on the first line and
 * "date" on the second. newView inflates the platform's two-line layout, and bindView fills it
 * from the current row.
 */
package com.brivitix.sampleapp;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class CustomCursorAdapter extends CursorAdapter {
    public CustomCursorAdapter(Context context, Cursor cursor) {
        // Flag 0 registers no content observer and sets no auto-requery, so the list does not
        // refresh by itself when the table changes.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView number = view.findViewById(android.R.id.text1);
        TextView date = view.findViewById(android.R.id.text2);
        number.setText(cursor.getString(cursor.getColumnIndexOrThrow("number")));
        date.setText(cursor.getString(cursor.getColumnIndexOrThrow("date")));
    }
}
