/*
 * Lists newspapers with a logo, name and favourite toggle, and filters them by name. Two lists
 * hold the items: mValues is what is shown, while backuppojo keeps the full set that filter
 * rebuilds mValues from. Tapping the favourite icon writes the change through Application.getDB()
 * using the category id stored by sendcategoryid, so that call must come before any tap. filter
 * also switches the visibility of the list, the no-found text and img_fav passed to the
 * constructor.
 */
package com.priteren.india.newspapers.Modules.HomeScreen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priteren.india.newspapers.Application;
import com.priteren.india.newspapers.CommanConstants.CommanConstants;
import com.priteren.india.newspapers.Modules.DataBase.Tables.NewsPaperDBPojo;
import com.priteren.india.newspapers.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;

public class NewsPaperRecyclerViewAdapter extends RecyclerView.Adapter<NewsPaperRecyclerViewAdapter.ViewHolder> {

    private List<NewsPaperDBPojo> mValues = new ArrayList<>();
    /**
     * Static, so it is shared by every instance: the latest sendcategoryid call on any adapter
     * decides the category that all favourite writes use.
     */
    private static String catid;
    private List<NewsPaperDBPojo> backuppojo = new ArrayList<>();
    boolean isfavourite = false;
    Context context;
    RecyclerView toplist;
    TextView txt_no_found;
    ImageView img_fav;

    public NewsPaperRecyclerViewAdapter(Context context, RecyclerView mTopStoresListsView, TextView txt_no_found, ImageView img_fav) {
        this.context = context;
        this.toplist = mTopStoresListsView;
        this.txt_no_found = txt_no_found;
        this.img_fav = img_fav;
    }

    public void sendcategoryid(String catid) {

        NewsPaperRecyclerViewAdapter.catid = catid;
    }


    /**
     * Adds only to mValues, not backuppojo, so an item added this way disappears after the next
     * filter call, including an empty query.
     */
    public void addTopStoresdata(NewsPaperDBPojo catlist) {

        try {
            mValues.add(catlist);
            notifyItemInserted(mValues.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both lists receive the same object references, so a favourite flag changed through mValues
     * is also seen when filter later copies from backuppojo.
     */
    public void addTopStoresdata(List<NewsPaperDBPojo> catlist) {

        try {
            mValues.addAll(catlist);
            backuppojo.addAll(catlist);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears both lists, unlike clearData, which keeps backuppojo.
     */
    public void clearAllList() {
        try {
            mValues.clear();
            backuppojo.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public NewsPaperDBPojo getStroresList(int position) {
        return mValues.get(position);
    }


    /**
     * Returns the live list, so a caller's changes to it are not followed by any notify call.
     */
    public List<NewsPaperDBPojo> getAllStoresList() {
        return mValues;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_topstores_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (mValues != null && mValues.size() > 0) {
            holder.mItem = mValues.get(position);
            holder.txtstorename.setText(mValues.get(position).getStore_name());
            // With a null logo no image load is started; the path is only logged.
            if (mValues.get(position).getStore_logo() != null) {
                Log.e("NewsNAME", CommanConstants.newspaperIconPath + "/" + mValues.get(position).getStore_logo());
                Glide.with(context).load(CommanConstants.newspaperIconPath + "/" + mValues.get(position).getStore_logo())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.inpblacik_white)
                        .centerCrop()
                        .into(holder.imgstore);
            } else {
                Log.e("NewsNAMENOtFound", CommanConstants.newspaperIconPath + "/" + mValues.get(position).getStore_logo());
            }
            // 0 means not a favourite; any other value is treated as a favourite.
            if (mValues.get(position).getIs_favourite() == 0) {
                holder.img_favourite.setBackgroundResource(R.drawable.ic_vfav_empty);
            } else {
                holder.img_favourite.setBackgroundResource(R.drawable.ic_vfav_fill);
            }
            // Both the toggle and its surrounding layout run the same handler with the position
            // captured when this row was bound.
            holder.img_favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setfavIcon(holder, position);
                }
            });
            holder.img_favourite_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setfavIcon(holder, position);
                }
            });
        }


    }

    /**
     * The DB call receives the flag as it was before the flip; the local flag and icon change only
     * after it returns, so if it throws, the row keeps its old state. Example: flag 0 is sent as
     * 0, then set to 1 and the filled icon shown. The row is updated directly, without notify.
     */
    private void setfavIcon(ViewHolder holder, int position) {
        try {
            Application.getDB().AddRemoveFavourite(mValues.get(position).getStore_name(), catid, mValues.get(position).getIs_favourite());
            if (mValues.get(position).getIs_favourite() == 0) {
                mValues.get(position).setIs_favourite(1);
                holder.img_favourite.setBackgroundResource(R.drawable.ic_vfav_fill);
            } else {
                mValues.get(position).setIs_favourite(0);
                holder.img_favourite.setBackgroundResource(R.drawable.ic_vfav_empty);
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
        public NewsPaperDBPojo mItem;
        ImageView imgstore;
        TextView txtstorename;
        ToggleButton img_favourite;
        LinearLayout img_favourite_layout;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            imgstore = mView.findViewById(R.id.img_topstore);
            txtstorename = mView.findViewById(R.id.store_name);
            img_favourite = mView.findViewById(R.id.img_favourite);
            img_favourite_layout = mView.findViewById(R.id.img_favourite_layout);

        }
    }

    /**
     * Leaves backuppojo intact, so a later filter with an empty query brings the items back.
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
     * Does a case-insensitive substring match on store name using the default locale. A null query
     * leaves mValues as it is but still notifies. An empty query restores backuppojo.
     */
    public void filter(String charText) {
        if (charText != null) {
            charText = charText.toLowerCase(Locale.getDefault());
            mValues.clear();
            if (charText.length() == 0) {
                if (backuppojo != null && backuppojo.size() > 0) {
                    mValues.addAll(backuppojo);
                }
            } else {
                if (backuppojo != null && backuppojo.size() > 0) {
                    // Both sides are lowercased, so a query "Times" matches a store named "The
                    // Times"; null entries and null names are skipped.
                    for (NewsPaperDBPojo wp : backuppojo) {
                        if (wp != null && wp.getStore_name() != null
                                && wp.getStore_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                            mValues.add(wp);
                        }
                    }
                }
            }
            // When nothing matches, the list is hidden and the no-found text and img_fav are
            // shown. Any match, or the full list that an empty query restores, reverses that.
            if (mValues.size() <= 0) {
                txt_no_found.setVisibility(View.VISIBLE);
                toplist.setVisibility(View.GONE);
                img_fav.setVisibility(View.VISIBLE);
            } else {
                toplist.setVisibility(View.VISIBLE);
                txt_no_found.setVisibility(View.GONE);
                img_fav.setVisibility(View.GONE);
            }
        }
        // Runs for every call, including a null query, which leaves the list as it was.
        notifyDataSetChanged();
    }
}
