/*
 * Holds a caller-supplied list of MallCutterData entries and shows each one as a card_mallcutting
 * row with machine number, penkage id, date and shift. newAddeddata builds an entry from five
 * strings, appends it and refreshes every row. delete removes one position and animates only that
 * removal. Both methods change the same list the caller passed in, so the caller sees the
 * additions and removals too.
 */
package com.dalveto.jamms_input.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveto.jamms_input.ModelClasses.MallCutterData;
import com.dalveto.jamms_input.R;

import java.util.ArrayList;

public class MallCuttingAdapter extends RecyclerView.Adapter<MallCuttingAdapter.ViewHolder> {

    private Context context;
    private ArrayList<MallCutterData> list;

    public MallCuttingAdapter(Context context, ArrayList<MallCutterData> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.card_mallcutting,viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Binding at position i reads list.get(i); i is always below getItemCount, which reads the
        // same list.
        MallCutterData mallCutterData = list.get(i);
        viewHolder.MachineNumber.setText(String.valueOf(mallCutterData.getMachineNo()));
        viewHolder.PenkageId.setText(String.valueOf(mallCutterData.getPenkageID()));
        viewHolder.date.setText(String.valueOf(mallCutterData.getDate()));
        viewHolder.shift.setText(String.valueOf(mallCutterData.getShift()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        TextView MachineNumber, PenkageId, date, shift;
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            MachineNumber   =  itemView.findViewById(R.id.machinenumber);
            PenkageId       = itemView.findViewById(R.id.penkage);
            // The date text goes into the view with id operatorName and the shift into helperName,
            // as the card layout's ids stand.
            date            = itemView.findViewById(R.id.operatorName);
            shift           = itemView.findViewById(R.id.helperName);

        }
    }
    /**
     * The scrap weight is stored on the entry but is not read by onBindViewHolder.
     * notifyDataSetChanged rebinds all rows, not only the new last one.
     */
    public void newAddeddata(String PenkageId, String MachineNumber, String date, String shift,String ScrapWt){
        MallCutterData mallCutterData = new MallCutterData(PenkageId,MachineNumber,date, shift , ScrapWt);

        mallCutterData.setPenkageID(PenkageId);
        mallCutterData.setMachineNo(MachineNumber);
        mallCutterData.setDate(date);
        mallCutterData.setShift(shift);
        mallCutterData.setScrapWt(ScrapWt);
        list.add(mallCutterData);
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException. The
     * entry is removed before notifyItemRemoved, so the count the RecyclerView reads already
     * matches the list. Later rows shift up by one: deleting position 1 of [A,B,C] leaves C at
     * position 1.
     */
    public void delete(int position){
        list.remove(position);
        notifyItemRemoved(position);
    }

}
