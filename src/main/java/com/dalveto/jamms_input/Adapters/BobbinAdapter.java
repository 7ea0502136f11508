/*
 * Supplies bobbin choices to an auto-complete list and narrows them as the user types. The
 * constructor hands the caller's list to ArrayAdapter as its backing store and keeps a separate
 * copy as the full pool. The filter matches against that copy on a worker thread. Then, on the UI
 * thread, it clears the backing list and refills it with the matches. Because the same list object
 * backs both ArrayAdapter and getCount/getItem, clear() and add() change what those two report.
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

import com.dalveto.jamms_input.ModelClasses.Bobbintype;
import com.dalveto.jamms_input.R;

import java.util.ArrayList;
import java.util.List;

public class BobbinAdapter extends ArrayAdapter<Bobbintype> {
    private List<Bobbintype> items;
    private Context context;
    private int resourceId;
    /**
     * Snapshot of the starting items that is never changed here, so each filter pass searches the
     * full set rather than the previous, narrower result.
     */
    private List<Bobbintype> tempItems;
    private List<Bobbintype> suggestions;

    public BobbinAdapter(@NonNull Context context, int resourceId, List<Bobbintype> items) {
        super(context, resourceId, items);
        this.context = context;
        this.items = items;
        this.resourceId = resourceId;
        this.tempItems = new ArrayList<Bobbintype>(items);
        this.suggestions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Bobbintype getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        try{
            if (convertView == null){
                // Inflating through the Activity means the context passed in must be an Activity;
                // when convertView is not null, that row is reused instead.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(resourceId, parent, false);
            }
            Bobbintype bobbintype = getItem(position);
           // The layout given as resourceId must contain a TextView with the id shiftData.
           TextView bobbinText = view.findViewById(R.id.shiftData);
           bobbinText.setText(bobbintype.getBobbin());
        }catch (Exception e){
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
            Bobbintype  bobbintype = (Bobbintype) resultValue;
            return bobbintype.getBobbin();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results;
            if (charSequence != null){
                // Each pass fills a new list, so results still being published are never changed.
                suggestions = new ArrayList<>();
                for (Bobbintype bobbintype : tempItems){
                    // The match is a case-insensitive prefix test: typing "ab" keeps "ABX" but not
                    // "XAB", and an empty string keeps every item.
                    if (bobbintype.getBobbin().toLowerCase().startsWith(charSequence.toString().toLowerCase())){
                        suggestions.add(bobbintype);
                    }
                }

                 results = new FilterResults();
                results.values = suggestions;
                results.count = suggestions.size();
            }else {
                results = new FilterResults();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
           ArrayList<Bobbintype> tempValues = (ArrayList<Bobbintype>) filterResults.values;
           if (filterResults != null && filterResults.count > 0){
               clear();
               for (Bobbintype bobbintype : tempValues){
                   add(bobbintype);
                   notifyDataSetChanged();
               }
           }else {
               clear();
               notifyDataSetChanged();
           }
        }
    };
}
