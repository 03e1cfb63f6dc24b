/*
 * Shows every entry of the MessengerLite folder on external storage as a two-column grid, handing
 * each entry's absolute path to VideosAdapter. When the folder cannot be listed or holds nothing,
 * the grid is hidden and the no-videos text is shown instead. When it has entries, those
 * visibilities are swapped.
 */
package com.dalrovex.lite;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideosActivity extends AppCompatActivity {

    RecyclerView videosRV;
    TextView noVideosTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        videosRV = findViewById(R.id.videosRV);
        noVideosTv  = findViewById(R.id.noVideosTv);

        Toolbar toolbar = findViewById(R.id.activity_main_toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        toolbar.setTitle(getResources().getString(R.string.videos_download));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "MessengerLite" + File.separator);
        // listFiles gives null when the folder is missing, is not a directory or cannot be read,
        // which is why the null case below falls back to the empty message.
        File[] listOfFiles  = folder.listFiles();

        List<String> videolist = new ArrayList<String>();
        if(listOfFiles!=null)
        {
            for (int i = 0; i < listOfFiles.length; i++) {

                Log.i("video name",listOfFiles[i].getName());
                // Every entry is added with no filter on name or type, so subfolders and non-video
                // files reach the adapter too.
                videolist.add(listOfFiles[i].getAbsolutePath());
            }

            if(videolist.size()>0)
            {
                VideosAdapter mAdapter = new VideosAdapter(this, videolist);
                // Two spans per row, and with the default span size each path fills one cell, so
                // three files make two rows.
                GridLayoutManager mLayoutManager = new GridLayoutManager(this,2);
                videosRV.setLayoutManager(mLayoutManager);
                videosRV.setItemAnimator(new DefaultItemAnimator());
                videosRV.setAdapter(mAdapter);
                noVideosTv.setVisibility(View.GONE);
                videosRV.setVisibility(View.VISIBLE);
            }
            else
            {
                noVideosTv.setVisibility(View.VISIBLE);
                videosRV.setVisibility(View.GONE);
            }

        }
        else
        {
            // Reached when the folder could not be listed at all, and handled the same way as an
            // empty folder.
            noVideosTv.setVisibility(View.VISIBLE);
            videosRV.setVisibility(View.GONE);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
