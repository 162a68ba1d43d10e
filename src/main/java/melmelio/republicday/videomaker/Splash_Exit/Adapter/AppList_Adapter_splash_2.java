/*
 * Adapter for a RecyclerView of app entries from a MoreApp_Data list, drawn as cards whose colours
 * rotate every four rows. Each row shows the entry's name and logo and opens the app's store page
 * on tap, and this row layout also holds a background image and a download icon. onBindViewHolder
 * fills the text and logo, wires the click, then picks one of four themes from the position, so
 * the background, icon and name colour change together.
 */
package melmelio.republicday.videomaker.Splash_Exit.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.MoreApp_Data;

import melmelio.republicday.videomaker.R;

import java.util.List;

public class AppList_Adapter_splash_2 extends RecyclerView.Adapter<AppList_Adapter_splash_2.MyViewHolder> {
    private Context context;
    List<MoreApp_Data> datass;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public int position;
        public ImageView img_explore_app_icon,ivToBack,download;
        public TextView txt_explore_app_name;
        public MyViewHolder(View view) {
            super(view);

            position = getAdapterPosition();

            // All four ids must exist in the s_list_appstore_splash2 layout; a missing id leaves
            // its field null, and binding fails when it sets that view.
            img_explore_app_icon = view.findViewById(R.id.img_explore_app_icon);
            txt_explore_app_name = view.findViewById(R.id.txt_explore_app_name);
            ivToBack = view.findViewById(R.id.ivToBack);
            download = view.findViewById(R.id.download);
        }
    }


    /**
     * Keeps the context for Glide and for starting the store activity, and the list reference that
     * both binding and getItemCount read.
     */
    public AppList_Adapter_splash_2(Context context, List<MoreApp_Data> datass) {
        this.context = context;
        this.datass = datass;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.s_list_appstore_splash2, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_explore_app_name.setText(datass.get(position).getApp_name());
        // The selected state lets a marquee setting on the label scroll long names.
        holder.txt_explore_app_name.setSelected(true);

        Glide.with(context).load(datass.get(position).getApp_logo())
                .placeholder(R.mipmap.ic_launcher).into(holder.img_explore_app_icon);

        // The listener reads the entry at the position given when bound; a row holding package
        // com.example.app opens the store details page for that id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + datass.get(position).getApp_packageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                // A device with no app for the view intent gets a long toast instead of an
                // ActivityNotFoundException crash.
                try {
                    context.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Cycle through four background/download/colour themes
        // Position modulo 4 picks the theme. For example, rows 0, 4 and 8 get theme 0, and rows 1,
        // 5 and 9 get theme 1. All three views are set in every case because holders are recycled,
        // so a skipped case would keep the old row's theme.
        switch (position % 4) {

            case 0:
                holder.ivToBack.setImageResource(R.drawable.s_ad_exit_back1);
                holder.download.setImageResource(R.drawable.s_ad_today_d_4);
                holder.txt_explore_app_name.setTextColor(Color.parseColor("#ff4569"));
                break;
            case 1:
                holder.ivToBack.setImageResource(R.drawable.s_ad_exit_back2);
                holder.download.setImageResource(R.drawable.s_ad_today_d_2);
                holder.txt_explore_app_name.setTextColor(Color.parseColor("#19d3d3"));
                break;
            case 2:
                holder.ivToBack.setImageResource(R.drawable.s_ad_exit_back3);
                holder.download.setImageResource(R.drawable.s_ad_today_d_3);
                holder.txt_explore_app_name.setTextColor(Color.parseColor("#895dd1"));
                break;
            case 3:
                holder.ivToBack.setImageResource(R.drawable.s_ad_exit_back4);
                holder.download.setImageResource(R.drawable.s_ad_today_d_6);
                holder.txt_explore_app_name.setTextColor(Color.parseColor("#00c468"));
                break;
        }

        System.gc();
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows and a null list fails
        // here.
        return datass.size();
    }
}
