/*
 * Shows language categories as a list of round icons with names, where each item's selected flag
 * picks its background and which icon folder is loaded. Callers fill the adapter with
 * addBestOfferscatdata, empty it with either clear method and flip one item's flag with
 * imgSelected, each followed by a full redraw. getPositionBaseOnCat maps a category id to its list
 * index so a caller can then read or toggle that item.
 */
package com.priteren.india.newspapers.Modules.HomeScreen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priteren.india.newspapers.CommanConstants.CommanConstants;
import com.priteren.india.newspapers.Modules.DataBase.Tables.language_category;
import com.priteren.india.newspapers.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class LanguageCategoryRecyclerViewAdapter extends RecyclerView.Adapter<LanguageCategoryRecyclerViewAdapter.ViewHolder> {

    /**
     * The adapter owns this list and only ever appends to it, so a caller reloading data must
     * clear it first or the old items stay in front of the new ones.
     */
    private final List<language_category> mValues = new ArrayList<>();
    Context context;
    static boolean is_Selected = false;

    public LanguageCategoryRecyclerViewAdapter(Context context) {
        this.context = context;

    }


    /**
     * Appends rather than replaces, then redraws every row; a null argument makes ArrayList.addAll
     * throw, which is caught and printed, leaving the list unchanged.
     */
    public void addBestOfferscatdata(List<language_category> cats) {

        try {
            mValues.addAll(cats);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike clearData, this notifies even when the list is already empty.
     */
    public void clearAllNotifications() {
        try {
            mValues.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Notifies only when something was actually removed, so clearing an empty adapter causes no
     * redraw.
     */
    public void clearData() {
        try {
            if (mValues != null && mValues.size() > 0) {
                mValues.clear();
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * No bounds check: a position outside 0..size-1 throws IndexOutOfBoundsException to the
     * caller.
     */
    public language_category getBestofferscatDetails(int position) {
        return mValues.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_bestoffers_category_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            if (mValues != null && mValues.size() > 0) {
                holder.mItem = mValues.get(position);
                holder.cat_name.setText(mValues.get(position).getCategory_name());

                // The flag decides both the background and the icon base path; the URL is that
                // base path plus "/" plus image_url, so an image_url of "a.png" loads from the
                // selected or deselected folder's "a.png".
                if (mValues.get(position).getIs_selected()) {
                    holder.imgcat.setBackgroundResource(R.drawable.category_circular_bgred);
                    Glide.with(context).load(CommanConstants.languageCatIconPathselected + "/" + mValues.get(position).getImage_url())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.ic_launcher)
                            .into(holder.imgcat);
                } else {
                    holder.imgcat.setBackgroundResource(R.drawable.category_circular_bg);
                    Glide.with(context).load(CommanConstants.languageCatIconPathdeselected + "/" + mValues.get(position).getImage_url())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.ic_launcher)
                            .into(holder.imgcat);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public language_category mItem;
        ImageView imgcat;
        TextView cat_name;
        LinearLayout cat_layout;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            imgcat = mView.findViewById(R.id.img_category);
            cat_name = mView.findViewById(R.id.txt_category);
            cat_layout = mView.findViewById(R.id.cat_layout);

        }
    }


    /**
     * Changes only the item at position, so several items can be selected at once; an invalid
     * position is caught and printed and nothing is redrawn.
     */
    public void imgSelected(boolean isChecked, int position) {
        try {

            if (isChecked) {
                mValues.get(position).setIs_selected(true);
                notifyDataSetChanged();
            } else {
                mValues.get(position).setIs_selected(false);
                notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Linear scan that returns the first index whose id equals catid, or -1 when none matches or
     * the scan throws.
     */
    public int getPositionBaseOnCat(String catid) {
        try {
            int size = mValues.size();
            for (int i = 0; i < size; i++) {
                if (mValues.get(i).getId().equals(catid))
                    return i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
