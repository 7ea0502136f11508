/*
 * Offers cutting types as suggestions and filters them by what the user types, reading getCutting
 * for both matching and display. The list passed in becomes ArrayAdapter's own storage, while
 * tempItems keeps a copy that does not change. performFiltering runs off the UI thread over that
 * copy. publishResults then runs on the UI thread and swaps the storage contents for the matches.
 * getCount and getItem read the storage list, so they reflect the latest published result.
 */
package com.dalveto.jamms_input.Adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.dalveto.jamms_input.ModelClasses.CuttingType;
import com.dalveto.jamms_input.R;

import java.util.ArrayList;
import java.util.List;

public class CuttingTypeAdapter extends ArrayAdapter<CuttingType> {
    private List<CuttingType> items;
    private Context context;
    private int resourceId;
    /**
     * Full pool fixed at construction; because it is a separate copy, later changes to the
     * caller's list are not seen by the filter.
     */
    private List<CuttingType> tempItems;
    private List<CuttingType> suggestions;

    public CuttingTypeAdapter(@NonNull Context context, int resourceId, List<CuttingType> items) {
        super(context, resourceId, items);
        this.context = context;
        this.items = items;
        this.resourceId = resourceId;
        this.tempItems = new ArrayList<CuttingType>(items);
        this.suggestions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CuttingType getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // A row's id is its position in the current, possibly filtered, list, so the same item can
        // get a different id after filtering.
        return i;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        try {
            if (convertView == null) {
                // Requires an Activity as context; any exception while building the row is
                // printed, and the view is returned as it stands.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(resourceId, parent, false);
            }
            CuttingType cuttingType = getItem(position);
            TextView ordercolor = view.findViewById(R.id.shiftData);
            ordercolor.setText(cuttingType.getCutting());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    @NonNull
    public Filter getFilter() {
        return suggestionFilter;
    }

    private Filter suggestionFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Picking a suggestion puts the cutting name into the input.
            CuttingType cuttingType = (CuttingType) resultValue;
            return cuttingType.getCutting();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results;
            if (charSequence != null) {
                // Each pass fills a new list, so results still being published are never changed.
                suggestions = new ArrayList<>();
                for (CuttingType cuttingType : tempItems) {
                    // Example: typing "Sl" keeps "slit" and "SLIT-2" but drops "Reslit", since the
                    // test is a case-insensitive startsWith.
                    if (cuttingType.getCutting().toLowerCase().startsWith(charSequence.toString().toLowerCase())) {
                        suggestions.add(cuttingType);
                    }
                }

                results = new FilterResults();
                results.values = suggestions;
                results.count = suggestions.size();
            } else {
                results = new FilterResults();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            ArrayList<CuttingType> tempValues = (ArrayList<CuttingType>) filterResults.values;
            // With no matches the else branch still clears, so the dropdown shows nothing rather
            // than the old items.
            if (filterResults != null && filterResults.count > 0) {
                clear();
                for (CuttingType cuttingType : tempValues) {
                    add(cuttingType);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
}
