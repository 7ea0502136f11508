/*
 * Lists roll-cutting entries as card_rollcutting rows that show machine number, roll number and
 * penkage count. newAddeddata builds a RollCutterData from five strings, appends it to the
 * caller's list and redraws all rows. delete drops one position and tells the RecyclerView about
 * only that removal. The date and shift are kept on each entry, but binding does not show them.
 */
package com.dalveto.jamms_input.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveto.jamms_input.ModelClasses.RollCutterData;
import com.dalveto.jamms_input.R;

import java.util.ArrayList;

public class RollCuttingAdapter extends RecyclerView.Adapter<RollCuttingAdapter.ViewHolder>{

    private Context context;
    private ArrayList<RollCutterData> list;

    public RollCuttingAdapter(Context context, ArrayList<RollCutterData> list){
        this.context = context;
        this.list = list;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.card_rollcutting,viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // i stays within the list, since getItemCount reports its size.
        RollCutterData rollCutterData = list.get(i);
        viewHolder.MachineNumber.setText(String.valueOf(rollCutterData.getMachineNumber()));
        viewHolder.RollNumber.setText(String.valueOf(rollCutterData.getRollNumber()));
        viewHolder.NumberofPenkages.setText(String.valueOf(rollCutterData.getPenkages()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the three TextViews found once per inflated card.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView MachineNumber,RollNumber,NumberofPenkages;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            MachineNumber         = itemView.findViewById(R.id.machinenumber);
            RollNumber            = itemView.findViewById(R.id.rollnumber);
            NumberofPenkages           = itemView.findViewById(R.id.number_penkages);
        }

    }
    /**
     * The new entry always goes to the end, so it appears as the last row once
     * notifyDataSetChanged rebinds everything.
     */
    public void newAddeddata(String machineNumber, String rollNumber, String numberPenkages, String date, String shift){
        RollCutterData rollCutterData = new RollCutterData(machineNumber,rollNumber,numberPenkages, date, shift);

        rollCutterData.setMachineNumber(machineNumber);
        rollCutterData.setRollNumber(rollNumber);
        rollCutterData.setPenkages(numberPenkages);
        rollCutterData.setDate(date);
        rollCutterData.setShift(shift);
        list.add(rollCutterData);
        notifyDataSetChanged();
    }

    /**
     * position must be in 0..size-1, or ArrayList.remove throws. After removing index 0 from
     * [A,B], B moves to position 0, and the notify lets the RecyclerView animate A out.
     */
    public void delete(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }


}
