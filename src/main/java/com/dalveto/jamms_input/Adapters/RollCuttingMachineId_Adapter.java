/*
 * Feeds a list-style view from a list of RollCuttingMachinesId_Data, one shift_list row per entry
 * showing its roll-cutting machine id. getView inflates a row only when no recycled view is
 * offered, and it stores a small holder with the TextView in the view's tag. On reuse it reads
 * that holder back instead of searching the layout again. The inflater is fetched once, from the
 * context's system service, in the constructor.
 */
package com.dalveto.jamms_input.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalveto.jamms_input.ModelClasses.RollCuttingMachinesId_Data;
import com.dalveto.jamms_input.R;

import java.util.List;

public class RollCuttingMachineId_Adapter extends BaseAdapter {
    private Context context;
    private List<RollCuttingMachinesId_Data> list;
    LayoutInflater inflater;

    public RollCuttingMachineId_Adapter(Context context, List<RollCuttingMachinesId_Data> list){
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if(view == null){
            assert inflater != null;
            view = inflater.inflate(R.layout.shift_list,parent,false);
            holder = new ViewHolder();
            holder.rollcuttingmachineId = view.findViewById(R.id.shiftData);
            view.setTag(holder);
        }else{
            // A recycled view always carries a holder, because every view this method inflates
            // gets one set as its tag.
            holder = (ViewHolder) view.getTag();
        }

        // The text is reset on every call, so a reused row never keeps the previous entry's id.
        holder.rollcuttingmachineId.setText(list.get(position).getRollcutting_machineId());

        return view;
    }

    private static class ViewHolder{
        TextView rollcuttingmachineId;
    }
}
