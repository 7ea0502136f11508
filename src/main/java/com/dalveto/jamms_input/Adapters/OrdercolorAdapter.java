/*
 * Supplies order-color suggestions: a list of OrdercolorData shown one per row with its color
 * text, plus a Filter that narrows the rows to colors starting with the typed text.
 * performFiltering scans the full copy tempItems and builds a fresh suggestions list.
 * publishResults then clears the adapter's list and refills it from those results. ArrayAdapter
 * works on the very list passed to super, so clear() and add() also change items. Because getCount
 * and getItem read items, the row count follows the latest filter result.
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

import com.dalveto.jamms_input.ModelClasses.OrdercolorData;
import com.dalveto.jamms_input.R;

import java.util.ArrayList;
import java.util.List;

public class OrdercolorAdapter extends ArrayAdapter<OrdercolorData> {
    /**
     * Cast to Activity in getView to reach its layout inflater.
     */
    private Context context;
    private List<OrdercolorData> items,tempItems,suggestions;
    private int resourceId;


    public OrdercolorAdapter(Context context, int resourceId, List<OrdercolorData> items){
        super(context, resourceId, items);
        this.context = context;
        this.items = items;
        this.resourceId = resourceId;

        // Copy kept apart from the adapter's list so filtering always searches the full set
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public OrdercolorData getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // A row's id is its position.
        return i;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        View view = convertView;
        try {

            if (convertView == null) {
                // context must be an Activity here, since the cast is needed for
                // getLayoutInflater. When convertView is given, it is reused and only its text is
                // reset.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(resourceId, parent, false);
            }

            OrdercolorData ordercolorData = getItem(position);

            TextView ordercolor = view.findViewById(R.id.shiftData);

            // The color text goes into the view with id shiftData inside the resourceId layout.
            ordercolor.setText(ordercolorData.getOrdercolor());

        }catch (Exception e){
            // Any exception in the block is printed and not rethrown, and view is returned as it
            // stands.
            e.printStackTrace();
        }

        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Every call returns the same Filter instance.
        return suggestionFilter;
    }

    private Filter suggestionFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Gives the color text as the string form of a result, so a picked item reads as its
            // color rather than as the object's toString.
            OrdercolorData ordercolorData = (OrdercolorData) resultValue;
            return ordercolorData.getOrdercolor();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults;
            if (constraint != null) {
                // Each pass fills a new list, so results still being published are never changed.
                suggestions = new ArrayList<>();

                for (OrdercolorData data : tempItems) {
                    // This is a case-insensitive prefix match against the full set. With "re",
                    // "Red" and "reddish" match but "Dark Red" does not. An empty constraint
                    // matches every entry.
                    if ((data.getOrdercolor().toLowerCase()).startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(data);
                    }
                }

                filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives results with count 0, which publishResults treats like
                // no match and so empties the list.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<OrdercolorData> tempValues = (ArrayList<OrdercolorData>) results.values;
            if (results != null && results.count > 0) {
                // clear() followed by add() rewrites the adapter's list, which is items. getCount
                // therefore drops to the number of matches, for example 2 for the "re" case.
                clear();
                for (OrdercolorData ordercolorData : tempValues) {
                    add(ordercolorData);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
}
