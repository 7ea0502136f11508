/*
 * Keeps two caller-owned lists of orders. newAddeddata appends a full OrdersData entry to list,
 * and shortData appends a ShortOrderData entry to short_list; each is followed by a full refresh.
 * onCreateViewHolder inflates a card and caches three TextViews, which onBindViewHolder fills from
 * the entry at that position. Since both lists are held by reference, the caller sees every append
 * and removal.
 */
package com.dalveto.jamms_input.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveto.jamms_input.ModelClasses.OrdersData;
import com.dalveto.jamms_input.ModelClasses.ShortOrderData;
import com.dalveto.jamms_input.R;

import java.util.ArrayList;

/**
 * Displays OrdersData entries as card_order cards. short_list holds ShortOrderData entries that
 * this adapter never binds. The row count comes from list alone.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder>{

    private Context context;
    private ArrayList<OrdersData> list;
    private ArrayList<ShortOrderData> short_list;
    public OrdersAdapter(Context context, ArrayList<OrdersData> list,ArrayList<ShortOrderData> short_list){
        this.context = context;
        this.list = list;
        this.short_list = short_list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.card_order,viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // Only the company name, color and boxes are shown; the other fields set in newAddeddata
        // are not read here.
        OrdersData ordersData = list.get(i);
        viewHolder.companyName.setText(String.valueOf(ordersData.getCompanyName()));
        viewHolder.color.setText(String.valueOf(ordersData.getColor()));
        viewHolder.boxes.setText(String.valueOf(ordersData.getBoxes()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView companyName,color,boxes ;
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The name goes into id company, the color into productColor and the box count into
            // totalboxes.
            companyName            =  itemView.findViewById(R.id.company);
            color          = itemView.findViewById(R.id.productColor);
            boxes          = itemView.findViewById(R.id.totalboxes);

        }
    }
    /**
     * The ten strings are passed to the constructor and also written through each matching setter.
     * The new entry lands at position list.size()-1, and notifyDataSetChanged rebinds every row.
     */
    public void newAddeddata(String Selector, String company_name, String Company_address, String Company_phone, String Company_email, String Receive_date, String Delivery_date, String Company_color, String Net_weight,String Boxes){
        OrdersData ordersData = new OrdersData(Selector,company_name,Company_address, Company_phone, Company_email,Receive_date,Delivery_date, Company_color, Net_weight,Boxes);

        ordersData.setSelector(Selector);
        ordersData.setCompanyName(company_name);
        ordersData.setCompanyAddress(Company_address);
        ordersData.setCompanyPhone(Company_phone);
        ordersData.setCompanyEmail(Company_email);
        ordersData.setReceiveDate(Receive_date);
        ordersData.setDeliveryDate(Delivery_date);
        ordersData.setColor(Company_color);
        ordersData.setNetWeight(Net_weight);
        ordersData.setBoxes(Boxes);
        list.add(ordersData);
        notifyDataSetChanged();
    }
    /**
     * Adds only to short_list. Neither getItemCount nor binding reads short_list, so the displayed
     * rows stay as they were.
     */
    public void shortData(String Selector, String Receive_date, String Delivery_date, String Company_color, String Net_weight,String Boxes){
        // The six values are passed to the constructor and also set through the setters below.
        ShortOrderData ordersData = new ShortOrderData(Selector, Receive_date, Delivery_date, Company_color, Net_weight,Boxes);

        ordersData.setSelector(Selector);
        ordersData.setReceiveDate(Receive_date);
        ordersData.setDeliveryDate(Delivery_date);
        ordersData.setColor(Company_color);
        ordersData.setNetWeight(Net_weight);
        ordersData.setBoxes(Boxes);
        short_list.add(ordersData);

        // The refresh still rebinds every visible row from list.
        notifyDataSetChanged();
    }

    /**
     * Removes only from list. short_list keeps its entries, so positions in the two lists are not
     * kept in step. position must be within 0..size-1.
     */
    public void delete(int position){
        // The entry is removed before the notify, so the count the RecyclerView reads afterwards
        // already matches. Rows after position move up by one.
        list.remove(position);
        notifyItemRemoved(position);
    }

}
