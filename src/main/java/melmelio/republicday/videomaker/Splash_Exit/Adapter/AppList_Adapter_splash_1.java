/*
 * Fills a RecyclerView with app entries from a MoreApp_Data list, one row per entry showing its
 * name and logo, and opens that app's store page when the row is tapped. onCreateViewHolder
 * inflates the row layout, MyViewHolder looks up its views once, onBindViewHolder fills them from
 * the list entry at the bound position, and getItemCount reports the list size. The constructor
 * keeps the given list reference, so the list must be non-null before the RecyclerView asks for a
 * count.
 */
package melmelio.republicday.videomaker.Splash_Exit.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.MoreApp_Data;

import melmelio.republicday.videomaker.R;

import java.util.List;

public class AppList_Adapter_splash_1 extends RecyclerView.Adapter<AppList_Adapter_splash_1.MyViewHolder> {
    private Context context;
    List<MoreApp_Data> datass;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public int position;
        public FrameLayout cv_main;
        public ImageView imglogo;
        public TextView txtname;

        public MyViewHolder(View view) {
            super(view);

            position = getAdapterPosition();

            imglogo = view.findViewById(R.id.imglogo);

            txtname = view.findViewById(R.id.txtname);

        }

    }

    public AppList_Adapter_splash_1(Context context, List<MoreApp_Data> datass) {
        this.context = context;
        this.datass = datass;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.s_list_appstore_splash1, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        holder.txtname.setText(datass.get(position).getApp_name());
        // Selecting the label is what lets a marquee ellipsize setting on the TextView scroll a
        // long app name.
        holder.txtname.setSelected(true);

        // Glide loads the logo off the main thread and shows the launcher icon until the image
        // arrives.
        Glide.with(context).load(datass.get(position).getApp_logo())
                .placeholder(R.mipmap.ic_launcher).into(holder.imglogo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position passed at bind time, so a row holding package com.example.app
                // opens the store details page for id com.example.app.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + datass.get(position).getApp_packageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // startActivity throws ActivityNotFoundException when no app handles the view
                    // intent, and the catch shows a toast instead of crashing.
                    context.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datass.size();
    }
}
