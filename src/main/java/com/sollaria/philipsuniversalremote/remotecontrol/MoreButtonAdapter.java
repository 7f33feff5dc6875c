/*
 * List and grid adapter for MoreButton items, with prefix search. getCount, getItem and getView
 * all read mproducts, and the filter replaces mproducts with its result. Filtering therefore
 * changes what the list shows without touching the list the ArrayAdapter base was given. The first
 * filter call copies the full list into mDisplayedValues, and each later search runs against that
 * copy.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class MoreButtonAdapter extends ArrayAdapter<MoreButton> implements Filterable {

    public ArrayList<MoreButton> mDisplayedValues;
    private int mLayout;
    public ArrayList <MoreButton> mproducts ;




    /**
     * Shows the products in the given row layout; the other constructor uses the list row layout.
     */
    public MoreButtonAdapter (Context context, ArrayList<MoreButton> products, int layout){
        // mproducts is the caller's own list object, also passed to the base class, until a filter
        // result replaces it.
        super(context, 0,products );
        mLayout = layout;
        mproducts = products;

    }
    public MoreButtonAdapter (Activity context,  ArrayList<MoreButton> words){

        super(context, 0, words);
        mLayout = R.layout.remote_list_item;
        mproducts = words;
    }
    /**
     * Overridden so the count follows mproducts, which the filter swaps, rather than the base
     * class list.
     */
    @Override
    public int getCount() {
        return mproducts.size();
    }

    @Override
    public MoreButton getItem(int position) {
        return mproducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItemView = convertView;
        // Reuses a recycled row when one is given, and inflates mLayout only otherwise.
        if (listItemView == null){
            listItemView = LayoutInflater.from(getContext()).inflate(mLayout, parent, false);
        }
        MoreButton my_word = getItem(position);
        // Each lookup is null-checked so one adapter can serve layouts that hold only some of
        // these views.
        final TextView textView = listItemView.findViewById(R.id.default_text_view);
        if (textView != null) {
            textView.setText(my_word.getmButtonName());
        }
        final ImageView imageView = listItemView.findViewById(R.id.image);

        if (imageView != null){
            // The image is shown only when the item has one; for items built by MoreButton's
            // constructor hasImage is false, so the view is hidden.
            if (my_word.hasImage()) {
                imageView.setImageResource(my_word.getImageResourceId());
                imageView.setVisibility(View.VISIBLE);
            }else {
                imageView.setVisibility(View.GONE);}
        }

        final ImageView imageView1 = listItemView.findViewById(R.id.image1);
        if (imageView1 != null) {
            imageView1.setImageResource(my_word.getImageResourceId());
        }
        TextView productNameTxt = listItemView.findViewById(R.id.txt_pdt_name);
        if (productNameTxt != null) {
            productNameTxt.setText(my_word.getmButtonName());
        }
        return listItemView;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {

                // Swapping the list reference and then notifying makes getCount, getItem and
                // getView follow the new result.
                mproducts = (ArrayList<MoreButton>) results.values;
                notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<MoreButton> FilteredArrList = new ArrayList<MoreButton>();

                // Copied once, from the list as it is at the first search. Later searches filter
                // this copy, so shortening the query can widen the results again.
                if (mDisplayedValues == null) {
                    mDisplayedValues = new ArrayList<MoreButton>(mproducts);
                }


                // A null or empty query returns the whole copy, which undoes any earlier filter.
                if (constraint == null || constraint.length() == 0) {


                    // set the Original result to return
                    results.count = mDisplayedValues.size();
                    results.values = mDisplayedValues;
                } else {
                    Locale locale = Locale.getDefault();
                    // Query and names are both lowercased with the default locale and then matched
                    // by prefix: the query po matches Power but not Set Power.
                    constraint = constraint.toString().toLowerCase(locale);

                    for (int i = 0; i < mDisplayedValues.size(); i++) {
                        MoreButton customItemClass = mDisplayedValues.get(i);
                        String data = customItemClass.getmButtonName().toLowerCase(locale);
                        if (data.startsWith(constraint.toString())) {
                            FilteredArrList.add(customItemClass);
                        }
                    }

                    // set the Filtered result to return
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
    }
}
