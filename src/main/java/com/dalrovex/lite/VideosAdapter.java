/*
 * Adapter that turns a list of file paths into grid cells showing each file's name and a video
 * thumbnail. The holder finds its two views once per inflated cell, and each bind reads the path
 * at that position and makes the thumbnail right there, on the binding thread.
 */
package com.dalrovex.lite;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {

    Context context;
    List<String> videolist;

    public VideosAdapter(Context context, List<String> videolist) {
        this.context = context;
        this.videolist = videolist;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailIv;
        TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnailIv = itemView.findViewById(R.id.thumbnailIv);
            nameTv = itemView.findViewById(R.id.nameTv);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and false leaves attaching to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = videolist.get(position);
        // Shows only the last path segment, e.g. "/x/y/a.mp4" gives "a.mp4".
        holder.nameTv.setText(new File(path).getName());
        // Null, and so a blank cell, where no thumbnail can be made.
        holder.thumbnailIv.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
    }

    @Override
    public int getItemCount() {
        // The caller's list is held, not copied, so its size at each call sets the count.
        return videolist.size();
    }
}
