/*
 * Tests VideosActivity against a folder on external storage: one cell per file in a two-column
 * grid, an empty-state text when there are no files, and the up arrow closing the screen.
 */
package com.dalrovex.lite;

import static org.junit.Assert.*;

import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {

    /**
     * The folder whose files the tests expect to show up as cells.
     */
    File folder = new File(Environment.getExternalStorageDirectory(), "MessengerLite");

    @Test
    public void showsACellAFileInTwoColumns() throws Exception {
        folder.mkdirs();
        new File(folder, "a.mp4").createNewFile();
        new File(folder, "b.mp4").createNewFile();
        VideosActivity activity = Robolectric.setupActivity(VideosActivity.class);
        assertEquals(View.GONE, activity.noVideosTv.getVisibility());
        assertEquals(2, ((GridLayoutManager) activity.videosRV.getLayoutManager()).getSpanCount());
        // Counts laid-out cells; both files fit on screen, so both appear.
        assertEquals(2, activity.videosRV.getChildCount());
        TextView name = (TextView) activity.videosRV.getChildAt(0).findViewById(R.id.nameTv);
        // File order is not fixed, so either name passes for the first cell.
        assertTrue(name.getText().toString().matches("[ab]\\.mp4"));
    }

    @Test
    public void showsNoVideosWhenTheFolderIsMissingOrEmpty() {
        // The first pass finds no folder; the update step creates it, so the second pass sees it
        // empty.
        for (int i = 0; i < 2; i++, folder.mkdirs()) {
            VideosActivity activity = Robolectric.setupActivity(VideosActivity.class);
            assertEquals(View.VISIBLE, activity.noVideosTv.getVisibility());
            assertEquals(View.GONE, activity.videosRV.getVisibility());
        }
    }

    @Test
    public void upArrowFinishes() {
        VideosActivity activity = Robolectric.setupActivity(VideosActivity.class);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
