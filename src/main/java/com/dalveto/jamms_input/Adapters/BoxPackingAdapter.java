/*
 * Shows box packing records as cards in a RecyclerView, each with box id, gross weight, net weight
 * and a printer button. The adapter keeps the caller's list by reference, so newAddeddata and
 * delete change that same list and then tell the RecyclerView what changed. Clicks on the printer
 * button are passed to the listener together with the card's adapter position.
 */
package com.dalveto.jamms_input.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalveto.jamms_input.ModelClasses.BoxPackingData;
import com.dalveto.jamms_input.R;
import com.dalveto.jamms_input.RecyclerViewClickListener;

import java.util.ArrayList;

public class BoxPackingAdapter extends RecyclerView.Adapter<BoxPackingAdapter.ViewHolder> {
    private Context context;
    private ArrayList<BoxPackingData> list;
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it null.
     */
    private RecyclerViewClickListener itemListener;


    public BoxPackingAdapter(Context context, ArrayList<BoxPackingData> list) {
        this.context = context;
        this.list = list;
    }
    public BoxPackingAdapter(Context context, ArrayList<BoxPackingData> list ,RecyclerViewClickListener itemListener) {
        this.context = context;
        this.list = list;
        this.itemListener = itemListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.card_boxpacking, viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        BoxPackingData data = list.get(i);
        viewHolder.boxId.setText(String.valueOf(data.getBoxID()));
        viewHolder.grossWeight.setText(String.valueOf(data.getTotalGrossWt()));
        viewHolder.totalNet.setText(String.valueOf(data.getTotalNetWt()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView boxId;
        TextView grossWeight,totalNet;
        Button printer;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            boxId = itemView.findViewById(R.id.boxID);
            totalNet = itemView.findViewById(R.id.number);
            grossWeight = itemView.findViewById(R.id.grossweight);
            printer = itemView.findViewById(R.id.boxprinter);

            printer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reports where this card sits now, not where it was first
                    // bound; it is RecyclerView.NO_POSITION (-1) while the item is being removed.
                    itemListener.recyclerViewListClicked(v,getAdapterPosition());

                }
            });

        }
    }
    public void newAddeddata(String machineNumber, String orderId , String penkageId, String boxID, String blankBobbinWt,
                             String blankBoxWt, String totalGrossWt, String cuttingDate, String signatureSupervisor, String shift,
                             String totalNetWt, String boxColor, String cuttingType,String bobbin){
        // The same values go in through the constructor and then again through each setter, so the
        // object holds these arguments whatever the constructor stores.
        BoxPackingData data = new BoxPackingData(machineNumber,orderId,penkageId,boxID,blankBobbinWt,blankBoxWt,totalGrossWt,cuttingDate,signatureSupervisor,shift,totalNetWt,boxColor,cuttingType,bobbin);
        data.setMachineNumber(machineNumber);
        data.setOrderId(orderId);
        data.setPenkageId(penkageId);
        data.setBoxID(boxID);
        data.setBlankBobbinWt(blankBobbinWt);
        data.setBlankBoxWt(blankBoxWt);
        data.setTotalGrossWt(totalGrossWt);
        data.setCuttingDate(cuttingDate);
        data.setSignatureSupervisor(signatureSupervisor);
        data.setShift(shift);
        data.setTotalNetWt(totalNetWt);
        data.setBoxColor(boxColor);
        data.setCuttingType(cuttingType);
        data.setBobbin(bobbin);

       list.add(data);

        // A full refresh redraws every card, not only the new one appended at the end.
        notifyDataSetChanged();
        // Logs the whole list at error level after each add.
        Log.e("adapter", list.toString());


    }
    public void delete(int pos){
        // pos must be within 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException;
        // later cards shift up by one, e.g. deleting 1 of 4 moves items 2 and 3 to 1 and 2.
        list.remove(pos);
        // notifyItemRemoved lets the RecyclerView animate just this removal instead of rebinding
        // every card.
        notifyItemRemoved(pos);
    }
}
