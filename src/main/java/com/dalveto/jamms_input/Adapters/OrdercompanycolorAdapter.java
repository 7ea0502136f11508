/*
 * Shows OrdercompanycolorData entries in a RecyclerView, one company_orders row each with color,
 * company, order id, box count and weight. onCreateViewHolder inflates the row and caches its five
 * TextViews in a ViewHolder. onBindViewHolder copies the entry at that position into them as text.
 * The adapter reads the list passed in and never changes it, so any change made by the caller
 * needs a notify call before it appears.
 */
package com.dalveto.jamms_input.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveto.jamms_input.ModelClasses.OrdercompanycolorData;
import com.dalveto.jamms_input.R;

import java.util.ArrayList;

public class OrdercompanycolorAdapter  extends RecyclerView.Adapter<OrdercompanycolorAdapter.ViewHolder>{

    private Context context;
    private ArrayList<OrdercompanycolorData> list;
    public OrdercompanycolorAdapter(Context context, ArrayList<OrdercompanycolorData> list){
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.company_orders,viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // i comes from the RecyclerView and stays below getItemCount, the size of this same list.
        OrdercompanycolorData ordercompanycolorData = list.get(i);
        // Each value goes through String.valueOf before setText, whatever its type.
        viewHolder.color.setText(String.valueOf(ordercompanycolorData.getColor()));
        viewHolder.company.setText(String.valueOf(ordercompanycolorData.getCompany()));
        viewHolder.orderId.setText(String.valueOf(ordercompanycolorData.getOrderid()));
        viewHolder.box.setText(String.valueOf(ordercompanycolorData.getBox()));
        viewHolder.weight.setText(String.valueOf(ordercompanycolorData.getWeight()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the looked-up TextViews so binding does not search the view tree again each time a row
     * is reused.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView color,company,orderId,box ,weight;
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            color           =  itemView.findViewById(R.id.color);
            company         = itemView.findViewById(R.id.companyName);
            orderId         = itemView.findViewById(R.id.orderId);
            box             = itemView.findViewById(R.id.box);
            weight          = itemView.findViewById(R.id.weight);

        }
    }
}
