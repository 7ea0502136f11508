/*
 * Lists delivery records as cards showing company name, number of boxes and total mall weight. It
 * works on the caller's list by reference. newAddeddata appends a new DeliveryData and redraws
 * everything, while delete removes one entry and tells the RecyclerView that only that row went
 * away.
 */
package com.dalveto.jamms_input.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveto.jamms_input.ModelClasses.DeliveryData;
import com.dalveto.jamms_input.R;

import java.util.ArrayList;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.ViewHolder> {
    private Context context;
    private ArrayList<DeliveryData> list;


    public DeliveryAdapter(Context context, ArrayList<DeliveryData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each card is inflated from card_delivery without attaching it to the parent, because
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(context).inflate(R.layout.card_delivery, viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        DeliveryData data = list.get(i);
        viewHolder.companyName.setText(String.valueOf(data.getCompanyName()));
        viewHolder.NumberBoxes.setText(String.valueOf(data.getNumberOfBoxes()));
        viewHolder.totalMallWt.setText(String.valueOf(data.getTotalMallWeight()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView companyName;
        TextView NumberBoxes;
        TextView totalMallWt;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            companyName = itemView.findViewById(R.id.companyName);
            NumberBoxes = itemView.findViewById(R.id.numberBoxes);
            totalMallWt = itemView.findViewById(R.id.totalWt);


        }
    }
    public void newAddeddata( String orderId, String recieveDate,String deliveryDate,String inspectedBy,String vehicleNo,
                              String driver, String remark,String image){
        // The constructor and the setters receive the same values, so the stored fields match
        // these arguments either way.
        DeliveryData data = new DeliveryData(orderId,recieveDate,deliveryDate,inspectedBy,vehicleNo,driver,remark,image);
        data.setOrderId(orderId);
        data.setRecieveDate(recieveDate);
        data.setDeliveryDate(deliveryDate);
        data.setInspectedBy(inspectedBy);
        data.setVehicleNo(vehicleNo);
        data.setDriver(driver);
        data.setRemark(remark);
        data.setImage(image);
        list.add(data);
        notifyDataSetChanged();
    }
    public void delete(int pos){
        // pos has to be a valid index; later entries move up by one, e.g. removing 0 from a list
        // of 3 turns entries 1 and 2 into 0 and 1.
        list.remove(pos);
        notifyItemRemoved(pos);
    }
}
