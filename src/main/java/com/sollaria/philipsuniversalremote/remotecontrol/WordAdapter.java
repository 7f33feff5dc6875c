package com.sollaria.philipsuniversalremote.remotecontrol;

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

/**
 * {@link WordAdapter} is an {@link ArrayAdapter} that can provide the layout for each list
 * based on a data source, which is a list of {@link Word} objects.
 */
public class WordAdapter extends ArrayAdapter<Word> implements Filterable {

    /**
     * Row layout to inflate; the two-argument constructor uses the list row layout.
     */
    private int mLayout=0;
    /**
     * mproducts is the list currently shown and is replaced by each filter result;
     * mDisplayedValues holds the full list, captured on the first filter.
     */
    public ArrayList<Word> mproducts,mDisplayedValues;

    /**
     * Create a new {@link WordAdapter} object.
     *
     * @param context is the current context (i.e. Activity) that the adapter is being created in.
     * @param products is the list of {@link Word}s to be displayed.
     */
    public WordAdapter(Context context, ArrayList<Word> products,int layout) {
        super(context, 0, products);
        mLayout=layout;
        mproducts=products;

    }
    public WordAdapter(Context context,ArrayList<Word> words)
    {
        super(context,0,words);
        mLayout=R.layout.remote_list_item;
        mproducts=words;
    }


    /**
     * Counts come from mproducts rather than the superclass array, so filtered results are what
     * the list view sees.
     */
    public int getCount() {
        return mproducts.size();
    }

    @Override
    public Word getItem(int position) {
        return mproducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if the existing view is being reused, otherwise inflate the view
        View listItemView = convertView;
        if (listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(
                    mLayout, parent, false);
        }

        // Get the {@link Word} object located at this position in the list
        Word my_word = getItem(position);

        // Find the TextView with the ID default_text_view
        TextView nameTextView = listItemView.findViewById(R.id.default_text_view);
        // Set the name of the current Word on the name TextView
        if(nameTextView!=null)
            nameTextView.setText(my_word.getmText());

        //Find ImageView with the id image
        ImageView imageView=listItemView.findViewById(R.id.image);
        // Layouts differ in which views they contain, so each view is set only when it is present.
        if(imageView!=null) {
            if (my_word.hasImage()) {
                imageView.setImageResource(my_word.getImageResourceId());
                //Make sure the view is visible
                imageView.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so an entry without an image takes no space in its
                // row.
                imageView.setVisibility(View.GONE);

            }
        }
        // Set without a hasImage() check, so an entry without an image passes -1 here.
        ImageView imageViewFragment=listItemView.findViewById(R.id.image1);
        if(imageViewFragment!=null)
            imageViewFragment.setImageResource(my_word.getImageResourceId());

        TextView productNameTxt=listItemView.findViewById(R.id.txt_pdt_name);
        if(productNameTxt!=null)
            productNameTxt.setText(my_word.getmText());


        return listItemView;
    }


    @Override
    public Filter getFilter() {


        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          Filter.FilterResults results) {
                // Replaces the list being shown with the result; for an empty query this is the
                // full list kept in mDisplayedValues, not a copy.
                mproducts = (ArrayList<Word>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<Word> FilteredArrList = new ArrayList<Word>();

                // The snapshot is taken only once, before any result is published, so later
                // searches always filter the full list rather than an already filtered one.
                if (mDisplayedValues == null) {
                    mDisplayedValues = new ArrayList<Word>(mproducts); // saves the original data in mDisplayedValues
                }

                /********
                 *
                 *  If constraint(CharSequence that is received) is null or empty returns the mDisplayedValues(Original) values
                 *  else does the Filtering and returns FilteredArrList(Filtered)
                 *
                 ********/
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = mDisplayedValues.size();
                    results.values = mDisplayedValues;
                } else {
                    // Both the query and the names are lowercased in the same locale, so matching
                    // ignores case: "sa" matches Samsung.
                    constraint = constraint.toString().toLowerCase(Locale.getDefault());

                    for (int i = 0; i < mDisplayedValues.size(); i++) {
                        Word datanew = mDisplayedValues.get(i);
                        // Matching is by prefix only, so "ung" does not match Samsung.
                        if (datanew.getmText().toLowerCase(Locale.getDefault()).startsWith(constraint.toString())) {
                            FilteredArrList.add(datanew);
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
